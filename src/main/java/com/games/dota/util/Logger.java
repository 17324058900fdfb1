/*
 * Static tag-and-message logging calls used across the code; callers still build their message
 * strings, but nothing is recorded.
 */
package com.games.dota.util;

/**
 * Logging is disabled: every method is a no-op.
 */
public class Logger {
	public static void logInfo(String tag,String msg){
	}
	
	public static void logError(String tag,String msg,Throwable ex){
	}

	public static void logError(String tag,Throwable throwable){
	}

	public static void logDebug(String tag,String msg){
	}
	
	public static void logWarning(String tag,String msg){
	}
	
	public static void logVerbose(String tag,String msg){
	}
}
