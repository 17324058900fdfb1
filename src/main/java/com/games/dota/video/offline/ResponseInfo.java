/*
 * Wraps an HttpClient response: fromResponse reads the status, entity length, Content-Disposition,
 * Accept-Ranges, ETag and Content-Range into fields and opens the body stream, unzipping it when
 * the entity's encoding mentions gzip. Callers read the values through getters and the body
 * through getContent, then call close, which closes that stream and consumes the entity.
 */
package com.games.dota.video.offline;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class ResponseInfo implements Closeable {
    private String acceptRanges;
    private String cacheControl;
    private String charset;
    private String connection;
    private InputStream content = null;
    private String contentType;
    /**
     * -1 here and in the three range fields means the value was not supplied or could not be
     * parsed.
     */
    private long contentLength = -1;
    private String cookie;
    private boolean hasContentRange = false;
    private String disposition = null;
    private String etag = null;
    private boolean gzip = false;
    private String lastModified;
    private String location;
    private String server;
    private long rangeEnd = -1;
    private long rangeStart = -1;
    private long rangeTotal = -1;
    private HttpResponse response = null;
    private int statusCode = -1;

    /**
     * Returns a new object in which any header that is absent keeps its default.
     */
    public static ResponseInfo fromResponse(HttpResponse rsp) {
        String val;

        ResponseInfo rt = new ResponseInfo();
        rt.response = rsp;
        rt.setStatusCode(rsp.getStatusLine().getStatusCode());
        // HttpEntity reports a negative length when the size is unknown, for example with chunked
        // transfer.
        rt.setContentLength(rsp.getEntity().getContentLength());
        Header encoding = rsp.getEntity().getContentEncoding();
        Header disp = rsp.getFirstHeader("Content-Disposition");
        if (disp != null) {
            rt.setDisposition(disp.getValue());
        }
        // Only the values bytes and none, in any letter case, are stored, normalised to lower
        // case; any other value leaves acceptRanges null.
        Header r = rsp.getFirstHeader("Accept-Ranges");
        if (r != null) {
            val = r.getValue();
            if (val != null && val.equalsIgnoreCase("bytes")) {
                rt.setAcceptRanges("bytes");
            }
            if (val != null && val.equalsIgnoreCase("none")) {
                rt.setAcceptRanges("none");
            }
        }
        Header etagHeader = rsp.getFirstHeader("ETag");
        if (etagHeader != null) {
            rt.setEtag(etagHeader.getValue());
        }
        Header cr = rsp.getFirstHeader("Content-Range");
        if (cr != null) {
            rt.parseContentRange(cr.getValue());
        }
        // This is a substring test, so an encoding such as x-gzip also counts as gzip.
        if (encoding != null ? encoding.getValue().contains("gzip") : false) {
            rt.setGzip(true);
        } else {
            rt.setGzip(false);
        }
        InputStream in = null;
        // If the body cannot be opened, the IOException is dropped and content stays null, which
        // StreamDownloader reports as status 8.
        try {
            if (rt.isGzip()) {
                in = new GZIPInputStream(rsp.getEntity().getContent());
            } else {
                in = rsp.getEntity().getContent();
            }
        }
        catch (IOException e) {
        }
        if (in != null) {
            rt.content = in;
        }
        return rt;
    }

    // Parses a header of the form "bytes start-end/total".
    private void parseContentRange(String contentRange) {
        // For "bytes 100-999/1000" the text after the six-character prefix is split at "-" into
        // "100" and "999/1000", giving start 100, end 999 and total 1000; hasContentRange is set
        // only when all three parse.
        if (contentRange != null) {
            int prefixLength = "bytes ".length();
            if (prefixLength <= contentRange.length()) {
                String range;
                try {
                    range = contentRange.substring(prefixLength, contentRange.length());
                }
                catch (IndexOutOfBoundsException e) {
                    return;
                }
                String[] strs = range.split("-");
                // A value with more or fewer than one dash is ignored; a total of "*" fails to
                // parse, leaving hasContentRange false while rangeStart and rangeEnd keep the
                // numbers already read.
                if (strs != null && strs.length == 2) {
                    try {
                        this.rangeStart = Long.parseLong(strs[0].trim());
                        String[] ends = strs[1].split("/");
                        this.rangeEnd = Long.parseLong(ends[0].trim());
                        // A missing "/total" part throws ArrayIndexOutOfBoundsException here,
                        // which the catch below absorbs like a number format error.
                        this.rangeTotal = Long.parseLong(ends[1].trim());
                        this.hasContentRange = true;
                    }
                    catch (Exception e) {
                    }
                }
            }
        }
    }

    private void setEtag(String etag) {
        this.etag = etag;
    }

    private void setAcceptRanges(String acceptRanges) {
        this.acceptRanges = acceptRanges;
    }

    public String getEtag() {
        return this.etag;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
    }

    public void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    public InputStream getContent() {
        return this.content;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Content is nulled after closing, so a second call skips the stream; the entity is then
     * consumed so HttpClient can release its content, with any failure ignored.
     */
    @Override
    public void close() {
        this.location = null;
        this.server = null;
        this.cookie = null;
        this.charset = null;
        this.lastModified = null;
        this.contentType = null;
        this.acceptRanges = null;
        this.connection = null;
        this.cacheControl = null;
        this.disposition = null;
        if (this.content != null) {
            try {
                this.content.close();
            }
            catch (Exception e) {
            }
            this.content = null;
        }
        if (this.response != null) {
            HttpEntity entity = this.response.getEntity();
            if (entity != null) {
                try {
                    entity.consumeContent();
                }
                catch (Exception e) {
                }
            }
        }
    }

    public long getContentLength() {
        return this.contentLength;
    }

    public boolean isGzip() {
        return this.gzip;
    }

    public String getLocation() {
        return this.location;
    }

    public String getServer() {
        return this.server;
    }

    public String getAcceptRanges() {
        return this.acceptRanges;
    }

    /**
     * True only after a Content-Range header has parsed completely.
     */
    public boolean hasRange() {
        return this.hasContentRange;
    }

    public long getRangeTotal() {
        return this.rangeTotal;
    }

    public long getRangeStart() {
        return this.rangeStart;
    }

    public long getRangeEnd() {
        return this.rangeEnd;
    }

    public String getDisposition() {
        return this.disposition;
    }
}
