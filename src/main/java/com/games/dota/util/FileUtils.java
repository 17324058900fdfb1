/*
 * Builds picture cache paths on external storage and creates their folders. initPaths must run
 * first, because until then sdCardPath is null and the paths built start with the text null.
 */
package com.games.dota.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
	private static String sdCardPath;
	public static String cachePath;
	public static String savePath;
	
	public static String getCachedPicPath(String imgUrl){
		String fileName = Utils.genFileName(imgUrl);
		String filePath = sdCardPath+"dotaPic/"+fileName;
		return filePath;
	}
	
	/**
	 * mkdir makes a single level, so the cache folder has to exist before savePath, which sits
	 * inside it.
	 */
	public static void createDirectories() {
		File folder = new File(cachePath);
		Logger.logDebug("FileUtils", "mkdir path="+cachePath);
		if(!folder.exists()){
			folder.mkdir();
		}
		folder = new File(savePath);
		if(!folder.exists()){
			folder.mkdir();
		}
	}

	public static void initPaths(Context context) {
		sdCardPath = Environment.getExternalStorageDirectory()+"/";
		Logger.logDebug("FileUtils", "sd_card="+sdCardPath);
		
		cachePath = sdCardPath+"dotaPic/";
		Logger.logDebug("FileUtils", "CACHE_PATH="+cachePath);
		
		savePath = cachePath+"savePictures/";
		Logger.logDebug("FileUtils", "SAVE_PATH="+savePath);
	}
	
	/**
	 * Checks the same path that getCachedPicPath builds from the Utils.genFileName hash.
	 */
	public static boolean isPicCached(String imgUrl){
		String fileName = Utils.genFileName(imgUrl);
		String filePath = sdCardPath+"dotaPic/"+fileName;
		File file = new File(filePath);
		return file.exists();
	}
}
