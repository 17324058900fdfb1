/*
 * Static helpers for screen units, free storage, cache file naming, update checks, app version,
 * email syntax and network type. genFileName hashes a URL through md5 and bytesToHex, and
 * FileUtils uses the result as a cache file name, so one URL always maps to the same file.
 */
package com.games.dota.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;

import com.umeng.update.UmengUpdateAgent;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	/**
	 * Adding 0.5 before the int cast rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5, so 5.
	 */
	public static int dpToPx(Context context,float dp) {
	    final float scale = context.getResources().getDisplayMetrics().density;
	    return (int) (dp * scale + 0.5f);
	}
	
	/**
	 * Free bytes on external storage, computed as available blocks times block size, multiplied as
	 * longs.
	 */
	public static long getAvailableStorage() {
    	StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		@SuppressWarnings("deprecation")
		long blockSize = stat.getBlockSize();
		@SuppressWarnings("deprecation")
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks*blockSize;
    }
	
	public static String genFileName(String url){
		String filename=null;
		Logger.logInfo("Utils", "Begin genFileName, url="+url);
		String temp= null;
		// Long URLs keep only their last 128 characters.
		if(url.length()<128){
			temp=url;
		}else{
			temp=String.valueOf(url.subSequence(url.length()-128, url.length()));
		}
		Logger.logDebug("Utils", "genFileName ,temp url="+url);
		try {
			// Gives 32 uppercase hex characters; filename stays null if UTF-8 were unsupported.
			filename = md5(temp.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			Logger.logError("Utils", "UnsupportedEncodingException", e);
		}
		Logger.logDebug("Utils", "End genFileName, filename="+filename);
		return filename;
	}

	/**
	 * Returns an empty string when MD5 is unavailable.
	 */
	private static String md5(byte[] array) {
		String algorithm = "MD5";
		String result = "";
		MessageDigest md;
		try {
			md = MessageDigest.getInstance(algorithm);
			md.reset();
			md.update(array);
			result = bytesToHex(md.digest());
		} catch (NoSuchAlgorithmException e) {
			Logger.logError("Utils", "NoSuchAlgorithmException", e);
		}
		return result;
	}
	
	/**
	 * Allows update checks on any network type, starts one, and registers a listener that toasts
	 * non-success download results.
	 */
	public static void setupUmengUpdate(Context context){
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(context);
		UmengUpdateAgent.setOnDownloadListener(new ToastDownloadListener(context));
	}
	
	/**
	 * versionName must be a plain decimal such as 1.2, because other forms make Double.valueOf
	 * throw a NumberFormatException that is not caught here. Returns 0 when the package is not
	 * found.
	 */
	public static double getAppVersion(Context context){
		PackageManager pm=context.getPackageManager();
		PackageInfo pi;
		double version = 0;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			String versionName = pi.versionName;
			version = Double.valueOf(versionName);
		} catch (NameNotFoundException e) {
			Logger.logError("Utils","NameNotFoundException", e);
		}
		return version;
	}

	private static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
    	for(byte b: bytes){
   			// Masking with 0xF0 before the shift keeps negative bytes from sign-extending: byte
   			// 0xAB gives a, then b, uppercased to AB.
   			sb.append(Integer.toHexString((b & 0xF0) >>> 4));
   			sb.append(Integer.toHexString(b & 0xF));
    	}
    	return sb.toString().toUpperCase();
	}
	
	public static boolean isValidEmail(String account) {
		String  check;
		check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern eregex = Pattern.compile(check);
		Matcher m = eregex.matcher(account);
		return m.matches();
	}
	
	/**
	 * Returns NETWORKTYPE_NONE when no active network is available, NETWORKTYPE_WIFI for Wi-Fi,
	 * and NETWORKTYPE_G for mobile and every other type.
	 */
	public static int getNetworkType(Context context){
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		if(activeNetworkInfo == null || !activeNetworkInfo.isAvailable()){
			return NETWORKTYPE_NONE;
		}else{
			if( activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI){
				return NETWORKTYPE_WIFI;
			}else if(activeNetworkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
				return NETWORKTYPE_G;
			}else{
				return NETWORKTYPE_G;
			}
		}
	}
	
	public static final int NETWORKTYPE_NONE = 0;
	public static final int NETWORKTYPE_WIFI = 1;
	public static final int NETWORKTYPE_G = 2;
}
