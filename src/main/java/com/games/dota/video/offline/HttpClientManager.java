/*
 * Builds Apache HttpClient instances whose https scheme uses SystemTrustSSLSocketFactory, and
 * shares one lazily created thread-safe client across all instances. execute hands that shared
 * client to a RangeRequest. setTimeouts changes the shared client for every caller. close only
 * drops expired pooled connections, so the client stays usable afterwards.
 */
package com.games.dota.video.offline;

import android.text.format.DateUtils;

import java.io.Closeable;
import java.io.IOException;
import java.security.KeyStore;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import com.games.dota.util.Logger;

public class HttpClientManager implements Closeable {

	/**
	 * Static, so one client and its connection pool serve every HttpClientManager; if createClient
	 * fails it stays null and getClient tries again on the next call.
	 */
	private static HttpClient client = null;

	private static HttpClient getClient() {
		if (client == null) {
			// Pooled thread-safe client with a 3 second connect timeout and a 30 second socket
			// timeout.
			client = createClient(true, (int) DateUtils.SECOND_IN_MILLIS * 3, (int) DateUtils.SECOND_IN_MILLIS * 30);
		}
		return client;
	}

	public static HttpClient createClient(boolean threadSafe, int connectionTimeout, int requestTimeout) {
		try {
			// An empty keystore is loaded only to satisfy the parent constructor; sockets made by
			// this factory are checked through SystemTrustManager instead.
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			SSLSocketFactory sf = new SystemTrustSSLSocketFactory(trustStore);
			// Browser-compatible matching lets a wildcard certificate name also match hosts with
			// extra subdomain levels.
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();

			// Caps the whole pool at 100 connections; the per-route limit keeps the library
			// default.
			ConnManagerParams.setMaxTotalConnections(params, 100);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
			HttpConnectionParams.setSoTimeout(params, requestTimeout);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = null;
			// The pooled manager can serve several threads at once, while the single-connection
			// manager holds one connection at a time.
			if (threadSafe) {
				ccm = new ThreadSafeClientConnManager(params, registry);
			} else {
				ccm = new SingleClientConnManager(params, registry);
			}

			DefaultHttpClient client = new DefaultHttpClient(ccm, params);
			// Zero retries, and sent requests are never resent, so any I/O failure reaches the
			// caller at once.
			client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false));

			return client;
		} catch (Exception e) {
			// Any setup failure is logged here and createClient returns null.
			Logger.logError("SmttRequester", e);
		}
		return null;

	}

	HttpClientManager() {
		;
	}

	/**
	 * A null request returns null without creating the client; otherwise the request runs on the
	 * shared client and its IOException propagates.
	 */
	public ResponseInfo execute(RangeRequest request) throws IOException {
		if (request != null) {
			return request.execute(getClient());
		}
		return null;
	}

	/**
	 * Changes the shared client's parameters, so the new timeouts apply to every user, not just
	 * this instance.
	 */
	public void setTimeouts(int connectionTimeout, int requestTimeout) {
		HttpClient client = getClient();
		client.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectionTimeout);
		client.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, requestTimeout);
	}

	/**
	 * Closes only expired pooled connections and ignores failures; the shared client remains for
	 * later requests.
	 */
	public void close() {
		if (client != null) {
			try {
				client.getConnectionManager().closeExpiredConnections();
			} catch (Exception e) {
			}
		}
	}

}
