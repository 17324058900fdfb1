/*
 * Decodes an image file into a Bitmap shrunk by a sample factor chosen from its real size, a
 * requested width and height, and a pixel cap. decodeSampledBitmap reads only the bounds first,
 * computeInitialSampleSize turns them into a raw factor, and calculateInSampleSize rounds it
 * before the full decode.
 */
package com.games.dota.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.games.dota.view.AppDataCache;

import java.io.File;

public class BitmapUtils {
	
	/**
	 * Rounds the raw factor up: to a power of two while it is at most 8 (3 gives 4, 5 gives 8),
	 * and above 8 to a multiple of 8 (10 gives 16, 17 gives 24).
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, int maxNumOfPixels) {
	    int initialSize = computeInitialSampleSize(options, reqWidth,reqHeight,maxNumOfPixels );
	    Logger.logDebug("BitmapUtils", "initialSize="+initialSize);
	    int roundedSize;

	    if (initialSize <= 8) {
	        roundedSize = 1;
	        while (roundedSize < initialSize) {
	            roundedSize <<= 1;
	        }
	    } else {
	        roundedSize = (initialSize + 7) / 8 * 8;
	    }

	    return roundedSize;
	}

	public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth,int reqHeight, int maxNumOfPixels) {
		File file=new File(imagePath);
		if(!file.exists()){
			return null;
		}
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass fills only outWidth and outHeight, so the sample size is set before any pixels
		// load.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);

	    int oldWidth = options.outWidth;
	    int oldHeight = options.outHeight;
	    options.inSampleSize = calculateInSampleSize(options, reqWidth,																		
				reqHeight, maxNumOfPixels);
	    Logger.logDebug("BitmapUtils", "inSampleSize="+options.inSampleSize+",oldWidth="+oldWidth+",oldHeight="+oldHeight+",width="+reqWidth+",height="+reqHeight+",maxNumOfPixels="+maxNumOfPixels);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(imagePath, options);
	}


	/**
	 * A value of -1 means no limit; lowerBound keeps pixels under the cap. Example: 4000x3000 with
	 * 800x600 requested and no cap gives minSideLength 600, upperBound min(6,5)=5 and lowerBound
	 * 1. On a 1080-wide screen, 4000 exceeds 2160, so 6 is returned, which rounds to 8.
	 */
	private static int computeInitialSampleSize(BitmapFactory.Options options,
			 int width, int height, int maxNumOfPixels) {
	    double w = options.outWidth;
	    double h = options.outHeight;
	    int lowerBound = (maxNumOfPixels == -1) ? 1 :
	            (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
	    int minSideLength = 1;
	    if(width == -1 && height ==-1){
	    	minSideLength = -1;
	    }else if(width == -1){
	    	minSideLength = height;
	    }else if(height == -1){
	    	minSideLength = width;
	    }else{
	    	minSideLength = Math.min(width, height);
	    }
	    Logger.logDebug("BitmapUtils", "1minSideLength="+minSideLength+",w="+w+",h="+h+",width="+width+",height="+height);
	    int upperBound = (minSideLength == -1) ? 128 :(int)Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
	    if (upperBound < lowerBound) {
	        return lowerBound;
	    }
	    Logger.logDebug("BitmapUtils", "2minSideLength="+minSideLength+",upperBound="+upperBound+",w="+w+",h="+h);
	    if((maxNumOfPixels == -1) && (minSideLength == -1)){
	    	return 1;
	    }else if(minSideLength == -1){
	    	return lowerBound;
	    }else{
	    	if(w>(AppDataCache.getInstance().getScreenWidth()*2)){
	    		upperBound++;
	    	}
	    	return upperBound;
	    }
	}

}
