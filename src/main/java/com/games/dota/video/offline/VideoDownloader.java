/*
 * Base for download work. Static helpers derive a cache file name from a URL or a
 * Content-Disposition header, sleep or close without throwing, and locate a cache folder on
 * external storage. Each instance holds one URL with its request, response, stream and client
 * holder. releaseResources closes and clears them. cancel sets a volatile flag that other threads
 * can read and cancels the request on newer platforms.
 */
package com.games.dota.video.offline;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.Closeable;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoDownloader {
	/**
	 * The backreference requires a closing quote only when an opening one is present: for
	 * attachment; filename="clip.mp4", group 2 is clip.mp4.
	 */
	private static final Pattern contentDispositionPattern = Pattern.compile(
			"attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*$", Pattern.CASE_INSENSITIVE);

	static String getFileNameFromDisposition(String disposition) {
		String name = null;
		try {
			Matcher m = contentDispositionPattern.matcher(disposition);
			if (m.find()) {
				name = m.group(2);
			}
		} catch (IllegalStateException ex) {
			// This function is defined as returning null when it can't parse
			// the
			// header
		}
		return name;
	}

	/**
	 * The name is the URL's absolute hash plus an extension. The extension comes from the last
	 * path segment, else from the disposition filename, else mp4. A URL ending in /v/a.flv?x=1
	 * loses its query, segment a.flv gives flv, and the name is the hash plus .flv.
	 */
	public static final String generateFileName(String originalURL, String disposition) {
		String urlPath = null;
		String originalURLDecoded = Uri.decode(originalURL);
		if (originalURLDecoded != null) {
			int index = originalURLDecoded.indexOf('?');
			// index > 0 leaves a string starting with '?' intact.
			if (index > 0) {
				originalURLDecoded = originalURLDecoded.substring(0, index);
			}
			if (!originalURLDecoded.endsWith("/")) {
				// Adding 1 turns a missing slash (-1) into 0, which the check rejects, so a
				// slashless string gives no segment.
				index = originalURLDecoded.lastIndexOf('/') + 1;
				if (index > 0) {
					urlPath = originalURLDecoded.substring(index);
				}
			}
		}
		if (urlPath == null && disposition != null) {
			String name = VideoDownloader.getFileNameFromDisposition(disposition);
			if (name != null) {
				// Keeps the part after the last slash, so a header naming dir/clip.mp4 yields
				// clip.mp4.
				int index = name.lastIndexOf('/') + 1;
				if (index > 0) {
					name = name.substring(index);
				}
				urlPath = name;
			}
		}

		String ext = null;
		if (urlPath != null) {
			int index = urlPath.lastIndexOf('.');
			// index > 0 ignores a leading dot, so .hidden gives no extension and the name falls
			// back to mp4.
			if (index > 0) {
				ext = urlPath.substring(index + 1);
			}
		}

		// The full URL, query included, is hashed, so URLs differing only in query get different
		// names.
		int urlHashCode = originalURL.hashCode();
		// Math.abs leaves Integer.MIN_VALUE unchanged, so that one hash keeps its minus sign.
		urlHashCode = Math.abs(urlHashCode);
		StringBuffer buf = new StringBuffer();
		buf.append(Integer.toString(urlHashCode));
		if (ext != null) {
			buf.append(".").append(ext);
		} else {
			buf.append(".mp4");
		}
		return buf.toString();
	}

	/**
	 * An interrupt ends the sleep early and is otherwise ignored.
	 */
	protected static void sleepQuietly(long duration) {
		try {
			Thread.sleep(duration);
		} catch (InterruptedException e) {
		}
	}

	protected static void closeQuietly(Closeable input) {
		if (input != null) {
			try {
				input.close();
			} catch (Exception e) {
			}
		}
	}

	private static String cacheDir = null;

	/**
	 * Built once from the external storage root plus DotaVideoCache/; later calls return the
	 * cached string, and the folder is not created here.
	 */
	public static String getCacheDir() {
		if (cacheDir == null) {
			StringBuffer sb = new StringBuffer();
			sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
			sb.append("/DotaVideoCache/");

			cacheDir = sb.toString();
		}
		return cacheDir;
	}

	protected int connectTimeout = 20 * 1000;
	protected int readTimeout = 30 * 1000;
	protected String url;

	protected volatile boolean cancelled = false;
	protected RangeRequest connection = null;
	protected ResponseInfo response = null;
	protected HttpClientManager clientHolder = null;

	protected InputStream inputStream = null;
	protected int totalLength = -1;

	public VideoDownloader(String url) {
		this.url = url;
	}

	/**
	 * Closes the request, response, stream and client holder in that order, nulling each so a
	 * second call does nothing; close errors are ignored.
	 */
	protected void releaseResources() {
		closeQuietly(this.connection);
		this.connection = null;
		closeQuietly(this.response);
		this.response = null;
		closeQuietly(this.inputStream);
		this.inputStream = null;
		closeQuietly(clientHolder);
		clientHolder = null;

	}

	public void cancel() {
		this.cancelled = true;
		// The request itself is cancelled only above API level 8; on older platforms only the flag
		// is set.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO && this.connection != null) {
			this.connection.cancel();
		}
	}
}
