/*
 * Replaces every non-overlapping occurrence, left to right, without regular expressions: replacing
 * "{x}" with "1" in "{x}-{x}" gives "1-1".
 */
package com.games.dota.video.parser;

public class StringReplacer {
	
	public static String replaceAll(String str, String sourceStr,
			String replaceStr) {
		StringBuffer sb = new StringBuffer();
		while (true) {
			int intex = str.indexOf(sourceStr);
			if(intex < 0){
				sb.append(str);
				break;
			}else{
				sb.append(str.substring(0, intex)).append(replaceStr);
				// Scanning resumes after the match, so inserted text is never rescanned.
				str = str.substring(intex + sourceStr.length());
			}
		}
		return sb.toString();
	}
}
