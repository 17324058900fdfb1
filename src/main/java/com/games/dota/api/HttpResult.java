/*
 * Holds the status code and body text of one response; HttpHelper sets both before returning it,
 * and a failed request gives null instead.
 */
package com.games.dota.api;

public class HttpResult
{
    private int statusCode;
    private String body;
    
    public int getStatusCode()
    {
        return statusCode;
    }
    
    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }
    
    public void setBody(String body)
    {
        this.body = body;
    }
    
    public String getBody()
    {
        return body;
    }
    
    
}
