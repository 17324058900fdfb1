/*
 * Turns a video page URL into a list of segment download URLs. fetchVideoInfo takes the id after
 * "id_" and requests the playlist JSON. It collects key1, key2, seed, the stream file id, the
 * segment count and each segment's key into a map. buildSegmentUrls fills the URL template
 * placeholders once per segment. getVideoUrls tries file types in order and stops at the first
 * non-empty list. One lazily created instance is shared.
 */
package com.games.dota.video.parser;

import com.games.dota.api.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优酷Url处理器。
 * 
 */
public class YoukuUrlProcessor {

	private final String processorName = "YoukuUrlProcessor";
	/**
	 * The {sid}, {filetype}, {fileid} and {key} placeholders are substituted per segment through
	 * StringReplacer.
	 */
	private String playListUrlTemplate = "http://v.youku.com/player/getPlayList/VideoIDS/{videoId}";
	private String segmentUrlTemplate = "http://f.youku.com/player/getFlvPath/sid/{sid}_00/st/{filetype}/fileid/{fileid}?K={key}";
	Map headers = new HashMap();

	static YoukuUrlProcessor instance = null;
	
	/**
	 * Creates the instance on first call and returns the same one afterwards.
	 */
	public static YoukuUrlProcessor getInstance(){
		if(instance == null){
			instance = new YoukuUrlProcessor();
		}
		return instance;
	}

	/**
	 * 从seed构建字符位置表。
	 * 
	 * @param seed
	 *            随机数(种子)。
	 * @return 打乱后的字符表。
	 */
	private String buildShuffledAlphabet(int seed) {

		// Each character is taken out once, so the result is a permutation of these 68 characters
		// whose order depends only on seed.
		String ASCALL = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ/\\:._-1234567890";
		int newLen = ASCALL.length();
		String newAscall = "";

		for (int i = 0; i < newLen; i++) {
			// Advances a linear congruential generator and scales it to the characters still left.
			// Seed 0 becomes 30031, and 30031 / 65536 * 68 is about 31.2, picking index 31, 'F'.
			// replace then removes 'F' so the range shrinks by one.
			seed = (seed * 211 + 30031) % 65536;
			double index = seed / 65536.0 * ASCALL.length();
			char c = ASCALL.charAt((int) index);

			newAscall += c;
			ASCALL = ASCALL.replace("" + c, "");
		}
		return newAscall;
	}
	
	/**
	 * 解码得到fileId，优酷采用的字符置换方式。
	 * 
	 * @param fileId
	 *            优酷返回的 fileId，其中有固定字符映射关系。
	 * @param seed
	 *            Json 数据中返回的 seed 值，会根据这个种子重新生成一次映射表。
	 * @return 真实的 fileId，即 GET 请求中提交的 fileId。
	 */
	private String decodeFileId(String fileId, int seed) {

		// fileId is a list of indexes separated by '*', each picking one character of the shuffled
		// table: with seed 0, "31" gives the character at 31 of that table. A non-numeric part
		// throws NumberFormatException.
		String shuffled_string = buildShuffledAlphabet(seed);
		String[] split_array = fileId.split("\\*");
		String fileid = "";
		for (int i = 0; i < split_array.length; i++) {
			int idx = Integer.parseInt(split_array[i]);
			fileid += shuffled_string.charAt(idx);
		}
		return fileid;

	}
	
	/**
	 * xorHexId。
	 * 
	 * @param hex1
	 *            hex1。
	 * @param hex2
	 *            hex2。
	 * @return hex2 后接 hex1 与 0xA55AA5A5 异或所得的十六进制串。
	 */
	private String xorHexId(String hex1, String hex2) {
		// hex1 is parsed as hex, cut to its low 32 bits and XORed with the constant. The result is
		// printed in lowercase hex without leading zeros and appended to hex2. For hex1 "0" the
		// suffix is "a55aa5a5".
		Long hex_long = Long.valueOf(hex1, 16);
		int hex_int = hex_long.intValue();
		hex_int ^= 0xA55AA5A5;
		String hex2_new = Integer.toHexString(hex_int);

		return hex2 + hex2_new;
	}
	
	/**
	 * 构建视频片段 URL。
	 * 
	 * @param param
	 *            视频信息参数表。
	 * @param fileType
	 *            文件类型。
	 * @return 片段 URL 列表，参数中没有 seed 时返回 null。
	 */
	private List<String> buildSegmentUrls(Map param,String fileType) {

		ArrayList list = new ArrayList();
		
		//如果获取视频信息时发生错误，则参数中不包括seed
		if (((String) param.get("seed")) == null) {
			return null;
		}
		// fetchVideoInfo puts all six entries together, so a present seed means the other five are
		// there too.
		int seed = Integer.parseInt((String) param.get("seed"));
		String key1 = (String) param.get("key1");
		String key2 = (String) param.get("key2");
		String fileid = (String) param.get("fileid");
		int fileSegTotal =  (Integer) param.get("fileSegTotal");
		String[] keyArray = (String[]) param.get("keyArray");
		
		//获取sid
		String sID = generateSessionId();
		
		// 必须提交的 fileId
		String fileId = decodeFileId(fileid, seed);

		// key1 与 key2 拼接生成 key
		String ekey = xorHexId(key1, key2);

		// keyArray holds exactly fileSegTotal keys, since both come from the same segs array.
		for (int i = 0; i < fileSegTotal; i++) {

			String tmpUrl = segmentUrlTemplate;
			
			//替换filetype
			if(!fileType.equals("flv")){
				tmpUrl = StringReplacer.replaceAll(tmpUrl, "{filetype}", fileType);
			}else{
				tmpUrl = StringReplacer.replaceAll(tmpUrl, "{filetype}", "flv");
			}

			//替换sid
			tmpUrl = StringReplacer.replaceAll(tmpUrl, "{sid}", sID);
			
			//替换key
			tmpUrl = StringReplacer.replaceAll(tmpUrl, "{key}", keyArray[i]);

			// Two uppercase hex digits: segment 10 gives "0A" and 255 gives "FF"; from 256 the
			// string has three digits and only the first two are used.
			String seg_index = Integer.toHexString(i).toUpperCase();
			if (seg_index.length() == 1) {
				seg_index = "0" + seg_index;
			}

			// A fresh copy of the id per segment keeps earlier edits out; an id shorter than 10
			// characters throws ArrayIndexOutOfBoundsException.
			char[] char_array = fileId.toCharArray();
			// 片段序数写入 fileId 的第 8、9 位
			char_array[8] = seg_index.toCharArray()[0];
			char_array[9] = seg_index.toCharArray()[1];
			tmpUrl = StringReplacer.replaceAll(tmpUrl, "{fileid}",
					String.valueOf(char_array));
			
			if(i >= 10){
				list.add(StringReplacer.replaceAll(tmpUrl, "{fileindex}", String.valueOf(i+1)));
			}else{
				list.add(StringReplacer.replaceAll(tmpUrl, "{fileindex}", "0" + String.valueOf(i+1)));
			}
		}
		return list;
	}

	/**
	 * 生成sid。
	 * 
	 * @return sid
	 */
	private String generateSessionId() {

		// Current milliseconds followed by a number from 1000 to 1998 and one from 1000 to 9999,
		// with no separators.
		int temp_int1 = (int) (Math.floor(999 * Math.random()) + 1000);
		int temp_int2 = (int) (Math.floor(9 * 1000 * Math.random()) + 1000);
		String sid = System.currentTimeMillis() + "" + temp_int1 + temp_int2;

		return sid;
	}

	/**
	 * 获取视频片段参数。
	 * 
	 * @param url
	 *            视频所在页面URL。
	 * @param fileType
	 *            文件类型。
	 * @return 片段参数表，出错时为空表。
	 */
	private Map fetchVideoInfo(String url, String fileType) {

		headers.put("User-Agent",
				"Mozilla/4.0 (compatible; MSIE 7.0; Windows NT 5.1)");
		headers.put("Content-Type", "text/html; charset=GBK");

		Map urlMap = new HashMap();
		try {

			// Everything after "id_" becomes the id, suffix included, so a page ending in
			// id_ABC.html gives "ABC.html". Without "id_", indexOf's -1 plus 3 drops only the
			// first two characters.
			int index1 = url.indexOf("id_") + 3;
			String videoId = url.substring(index1);

			String data = HttpHelper.getInstance().sendGetRequest(
					StringReplacer.replaceAll(playListUrlTemplate,
							"{videoId}", videoId), "text/html; charset=GBK").getBody();
			// A blank body skips parsing and returns the empty map.
			if (data != null && data.trim().length() > 0) {
				JSONObject json = new JSONObject(data);

				// Only the first entry of the data array is used.
				JSONObject jsonObject = (JSONObject) json.getJSONArray("data")
						.get(0);
				String key1 = jsonObject.getString("key1");
				String key2 = jsonObject.getString("key2");
				String seed = jsonObject.getString("seed");
				String fileid = jsonObject.getJSONObject("streamfileids")
						.getString(fileType);

				int fileSegTotal = jsonObject.getJSONObject("segs").getJSONArray(fileType).length();
				JSONArray jsonArray = jsonObject.getJSONObject("segs").getJSONArray(fileType);
				String[] keyArray = new String[jsonArray.length()];
				for(int i=0; i<jsonArray.length(); i++){
					JSONObject keyObj = jsonArray.getJSONObject(i);
					keyArray[i] = keyObj.getString("k");
				}

				// All JSON reads come before any put, so an exception anywhere is swallowed and
				// leaves the map empty, never partly filled.
				urlMap.put("key1", key1);
				urlMap.put("key2", key2);
				urlMap.put("seed", seed);
				urlMap.put("fileid", fileid);
				urlMap.put("fileSegTotal", fileSegTotal);
				urlMap.put("keyArray", keyArray);

			}
		} catch (Exception e) {
		}

		return urlMap;
	}

	/**
	 * 提取视频 URL 列表，因为优酷的视频片断文件可能不止一个。
	 * 
	 * @param url
	 *            视频所在页面URL。
	 * @return 如发生错误，将返回 null 。
	 */
	public List<String> getVideoUrls(String url) {

		// Returns null when the info lacks a seed; zero segments give an empty list, which is
		// returned after the loop ends.
		List<String> urlsArray = null;
		
		String[] fileTypes = { "mp4" };
		
		// With only mp4 listed the loop runs once.
		for(int i=0; i<fileTypes.length; i++){
			String fileType = fileTypes[i].trim();
			
			// 从优酷获取视频信息
			Map map = fetchVideoInfo(url,fileType);
	
			urlsArray = buildSegmentUrls(map,fileType);
			if(urlsArray != null && urlsArray.size() > 0){
				break;
			}
		}
		

		return urlsArray;
	}
}
