/*
 * Sends HTTP requests through one shared Apache HttpClient whose thread-safe connection pool lets
 * callers on several threads use it at once. Every URL first passes through server, which can
 * point the fixed server address at the host named by the dota.server property. The GET and POST
 * methods wrap the status code and UTF-8 body in an HttpResult. downloadBytes returns the raw
 * body, unzipped when the response says gzip. All three return null when an I/O or encoding error
 * is caught.
 */
package com.games.dota.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.games.dota.util.Logger;

public class HttpHelper
{
    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static HttpHelper instance = new HttpHelper();
    private HttpClient client;
    
    private HttpHelper()
    {
        BasicHttpParams params = new BasicHttpParams();
        // Up to 100 pooled connections in total, across all threads.
        ConnManagerParams.setMaxTotalConnections(params, 100);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        
        // Both limits are in milliseconds: 20 s to connect and 20 s of silence while reading.
        HttpConnectionParams.setConnectionTimeout(params, 20000);
        HttpConnectionParams.setSoTimeout(params, 20000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Only plain http is registered, with 80 as its default port; URLs naming another port
        // still use this scheme.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        
        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
                params, schemeRegistry);
        client = new DefaultHttpClient(manager, params);
    }
    
    public static HttpHelper getInstance()
    {
        return instance;
    }
    
    /**
     * The System property dota.server, when set, takes the place of the app server's address.
     */
    private static String server(String url)
    {
        // With dota.server set to some host H, every occurrence of the fixed address in the URL
        // becomes H. When it is unset, the default equals the searched text, so the URL is
        // unchanged.
        return url.replace("203.0.113.10", System.getProperty("dota.server", "203.0.113.10"));
    }
    
    /**
     * Copies the whole stream into memory, through a GZIPInputStream when gzipped. It stops when
     * read returns -1 and leaves closing the stream to the caller.
     */
    private byte[] readStream(InputStream in, boolean gzipped)
            throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream(4096);
        
        if (gzipped)
            in = new GZIPInputStream(in);
        
        byte[] buffer = new byte[1024];
        int read = 0;
        while ((read = in.read(buffer)) > 0)
            out.write(buffer, 0, read);
        
        return out.toByteArray();
    }
    
    public HttpResult sendGetRequest(String url,String contentType) 
    {
        HttpGet httpGet = null;
        HttpResult result = null;
        try
        {
            httpGet = new HttpGet(server(url));
            // The log shows the URL as passed in, before server rewrote it.
            Logger.logDebug("MRHttpClient", "sendGetRequest url="+ url);
            httpGet.addHeader("Content-Type", contentType); 
            
            HttpResponse httpResponse = client.execute(httpGet);
            HttpEntity entity = httpResponse.getEntity();
            Header[] headers = httpResponse.getAllHeaders();
            for(int i=0;i<headers.length;i++){
                Logger.logDebug("MRHttpClient", "headers["+i+"]="+headers[i].toString()); 
            }
            result = new HttpResult();
            // Any status, including error codes, yields a result, so callers must check the code.
            result.setStatusCode(httpResponse.getStatusLine().getStatusCode());
            result.setBody(EntityUtils.toString(entity,"UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            Logger.logError("MRHttpClient", "UnsupportedEncodingException", e);
        }
        catch (ClientProtocolException e)
        {
            Logger.logError("MRHttpClient", "ClientProtocolException", e);
        }
        catch (IOException e)
        {
            Logger.logError("MRHttpClient", "IOException", e);
        }
        finally
        {
            // Aborting in finally releases the connection even when execute or reading the body
            // threw.
            if (httpGet != null)
                httpGet.abort();
        }
        return result;
    }
    
    public HttpResult sendPostRequest(String url,String contentType,HashMap<String,Object> params)
    {
        JSONObject param = new JSONObject();
        HttpResult result = null;
        try
        {
            // Each map entry becomes one field of a single JSON object sent as the body.
            for(Map.Entry<String, Object> entry : params.entrySet()) {
                param.put(entry.getKey(), entry.getValue()); 
            } 
            HttpPost httpPost = new HttpPost(server(url));
            httpPost.addHeader("Content-Type", "application/json");  
            StringEntity entity = new StringEntity(param.toString(), "utf8"); 
            httpPost.setEntity(entity);  
            HttpResponse httpResponse = client.execute(httpPost);
            HttpEntity rEntity = httpResponse.getEntity();
            result = new HttpResult();
            result.setStatusCode(httpResponse.getStatusLine().getStatusCode());
            result.setBody(EntityUtils.toString(rEntity, "UTF-8"));
        }
        catch (JSONException e)
        {
            Logger.logError("MRHttpClient", "JSONException", e);
        }
        catch (UnsupportedEncodingException e)
        {
            Logger.logError("MRHttpClient", "UnsupportedEncodingException", e);
        }
        catch (IOException e)
        {
            Logger.logError("MRHttpClient", "IOException", e);
        }
        return result;
    }
    
    public byte[] downloadBytes(String url)
    {
        HttpGet httpGet = new HttpGet(server(url));
        try
        {
            httpGet.setHeader("Accept",
                    "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
            httpGet.setHeader("Accept-Language", "zh-cn,zh;q=0.5");
            httpGet.setHeader("Accept-Charset", "GB2312,utf-8;q=0.7,*;q=0.7");
            httpGet.setHeader("Accept-Encoding", "gzip");
            
            HttpResponse httpResponse = client.execute(httpGet);
            
            boolean gzipped = false;
            // The body is unzipped only when the response's Content-Encoding mentions gzip; asking
            // for gzip does not ensure the server uses it.
            Header header = httpResponse.getEntity().getContentEncoding();
            if (header != null)
            {
                gzipped = header.getValue().contains("gzip");
            }
            
            return readStream(httpResponse.getEntity().getContent(), gzipped);
        }
        catch (IOException e)
        {
            Logger.logError("VideoHttpClient", "Exception", e);
        }
        finally
        {
            // Runs after readStream has copied the body, or after a failure, so the connection is
            // always released.
            httpGet.abort();
        }
        
        return null;
    }
    
    /**
     * Exposes the shared client, so calls on it use the same pool and timeouts but skip the
     * rewrite done by server.
     */
    public HttpClient getClient()
    {
        return client;
    }
}
