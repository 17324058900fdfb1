/*
 * Builds an HTTP GET with fixed browser-style headers and an optional byte Range, runs it on a
 * caller-supplied HttpClient to wrap the reply in a ResponseInfo, and aborts it on cancel or
 * close.
 */
package com.games.dota.video.offline;

import java.io.Closeable;
import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class RangeRequest implements Closeable {
    private static String USER_AGENT = "Mozilla/5.0 (Linux; U; Android 4.0.2; zh-tw; Galaxy Nexus Build/ICL53F) AppleWebKit/534.30 (KHTML like Gecko) Version/4.0 Mobile Safari/534.30";
    private String cache;
    private HttpGet request;
    private String url;

    public RangeRequest(String url, long start, long end) {
        this.url = url;
        this.request = new HttpGet(url);
        this.request.setHeader("Connection", "keep-alive");
        this.request.setHeader("Cache-Control", "max-age=0");
        this.request.setHeader("Accept-Language", "zh-cn,zh;q=0.8");
        this.request.setHeader("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.3");
        // Identity asks the server for an uncompressed body, so the ranged byte offsets match the
        // bytes written to disk.
        this.request.setHeader("Accept-Encoding", "identity");
        String range = "";
        if (start >= 0) {
            range = range + start;
        }
        range = range + "-";
        if (end > 0) {
            range = range + end;
        }
        // A Range header is sent only when it narrows the request: start 100 with end -1 gives
        // "bytes=100-", start 0 with end 499 gives "bytes=0-499", while start 0 with end -1 or a
        // negative start sends none and so asks for the whole body.
        if (start > 0) {
            this.request.setHeader("Range", "bytes=" + range);
        } else if (start == 0 && end > 0) {
            this.request.setHeader("Range", "bytes=" + range);
        }
        this.request.setHeader("User-Agent", getUserAgent());
    }

    public static String getUserAgent() {
        return USER_AGENT;
    }

    ResponseInfo execute(HttpClient client) throws IOException {
        return ResponseInfo.fromResponse(client.execute(this.request));
    }

    public String getUrl() {
        return this.url;
    }

    public void cancel() {
        if (this.request != null) {
            this.request.abort();
        }
    }

    @Override
    public void close() {
        // Clears the URL, so getUrl returns null afterwards, and aborts the request just as cancel
        // does.
        this.url = null;
        this.cache = null;
        if (this.request != null) {
            this.request.abort();
        }
    }
}
