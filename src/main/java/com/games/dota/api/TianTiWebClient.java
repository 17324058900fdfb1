/*
 * Fetches ladder statistics for a named player from an external site. It logs in with a shared
 * account, resolves the player's uid by name, then posts two form requests whose JSON answers fill
 * one `TianTiUserData`. Every request goes through `postRequest`, which form-encodes a flat
 * key/value array and passes the status or body to a `ResponseCallback`; `parseRating` and
 * `parseLadderHeroes` turn those bodies into data. Credentials come from `AppDataCache` when it
 * has a login name, otherwise from the static defaults. Session cookies live in one static store
 * shared by every caller.
 */
package com.games.dota.api;

import com.games.dota.entity.TianTiHeroData;
import com.games.dota.entity.TianTiUserData;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class TianTiWebClient {
	

	/**
	 * Holds the cookies from the last successful login; it starts null and is installed on the
	 * client before each login attempt.
	 */
	private static CookieStore cookieStore;
	
    /**
     * Default credentials, overwritten once `AppDataCache` has a login name; after that the cached
     * values stay for later calls.
     */
    static String loginName = "tianti_user";
    static String loginPassword = "YOUR_PASSWORD";
    
    
	/**
	 * Steps in order: login, save cookies, resolve the uid, then fetch rating and ladder heroes
	 * into one object. Any exception, including those rethrown by the parsers, is logged and
	 * becomes null.
	 */
	public static TianTiUserData fetchTianTiData(HttpClient httpClient, String userName) {
		try {			
			if (AppDataCache.getInstance().getTianTiLoginName()!=null)
			{
				loginName = AppDataCache.getInstance().getTianTiLoginName();
				loginPassword = AppDataCache.getInstance().getTianTiLoginPassword();
			}
			
			// reuse the cookies of the previous session
			((DefaultHttpClient)httpClient).setCookieStore(cookieStore);
			
			String login_uid = loginAndGetUid(httpClient);

			// A null or empty uid from the login callback means the login did not succeed, so no
			// player lookup is attempted.
			if (login_uid == null || login_uid.equals("")) {
				return null;
			}
			
			// keep the session cookies for the next call
			cookieStore = ((DefaultHttpClient)httpClient).getCookieStore();
			
			Logger.logDebug("TianTiWebClient", "login_uid=" + login_uid);

			// Null when the name-lookup callback produced no uid, so an unknown player yields
			// null.
			String res_uid = getUidByName(httpClient, userName);
			if (res_uid == null)
				return null;			

			TianTiUserData tianTiData = new TianTiUserData();	
			tianTiData.setUser_name(userName);
			// Both fetches write into the same object through their callbacks; if the second
			// fails, the exception discards the whole result.
			fetchRating(httpClient, res_uid, tianTiData);
			
			fetchLadderHeroes(httpClient, res_uid, tianTiData);

			
			return tianTiData;
		} catch (Exception e) {
			Logger.logError("TianTiWebClient", "", e);
			return null;
		}
	}
	
	/**
	 * Posts to the login page with no form fields; the uid is whatever `TianTiLoginClient` stored
	 * as its result, possibly null.
	 */
	private static String loginAndGetUid(HttpClient httpClient) throws IOException {
		String url = "http://passport.5211game.com/t/Login.aspx?ReturnUrl=http%3a%2f%2fi.5211game.com%2flogin.aspx%3freturnurl%3d%252frating&loginUserName=";
		Logger.logDebug("TianTiWebClient", "login");
		
		ResponseCallback callback = new TianTiLoginClient(httpClient);
		postRequest(httpClient, url, null, callback);
		
		return (String)callback.getResult();
		
	}
	
	/**
	 * Pairs up a flat array of alternating keys and values: {"u","42","method","getrating"} gives
	 * u=42 and method=getrating. A null array gives null, which makes `postRequest` send no body.
	 */
	private static List<NameValuePair> toNameValuePairs(String[] keyvalues){
		if ( keyvalues != null)
		{
			List<NameValuePair> pairs = new ArrayList<NameValuePair>( keyvalues.length / 2 + 1);
			
			
			// An odd count would leave a dangling key, so it is rejected with a RuntimeException
			// before any pair is built.
			if (keyvalues.length % 2 != 0)
			{
				throw new RuntimeException("keyvalues必须是偶数个");
			}
			String key = null;
			for ( String value : keyvalues)
			{
				if ( key != null )
				{
					pairs.add(new BasicNameValuePair(key, value));
					key = null;
				}
				else
				{
					key = value;
				}
			}
			
			return pairs;
		}
		return null;

	}
	
	/**
	 * The r= timestamp makes each request URL distinct; the callback writes the parsed rating into
	 * data.
	 */
	private static void fetchRating(HttpClient httpClient, String res_uid, TianTiUserData data) throws IOException {
		String url = "http://i.5211game.com/request/rating/?r="
				+ System.currentTimeMillis();

		String[] params = new String[] { "u", res_uid, "method", "getrating","t",
				"10001" };

		ResponseCallback callback = new TianTiInfoCallback(data);
		postRequest(httpClient, url, params, callback);


	}
	
	/**
	 * Takes the text between the marker and the next comma, trimmed, but only when that comma lies
	 * 1 to 20 characters past the marker; "YY.d.u = 123," gives "123". No marker or no comma in
	 * range gives null.
	 */
	static String parseUid(String html){
		int pos1 = html.indexOf("YY.d.u =");
		if (pos1 >=0 ){
			int pos2 = pos1 + "YY.d.u =".length();
			int pos3 = html.indexOf(",", pos2);
			if (pos3 > pos2 && pos3 <= pos2 + 20)
			{
				String uid = html.substring(pos2, pos3).trim();
				return uid;
			}
		}
		return null;
	}

	/**
	 * Posts the name lookup and returns the uid that `UidByNameCallback` stored, or null.
	 */
	private static String getUidByName(HttpClient httpClient, String userName) throws IOException {
		String url = "http://i.5211game.com/request/?r="
				+ System.currentTimeMillis();

		String[] params = new String[] { "method", "getuidbypname", "name",
				userName };
		
		ResponseCallback callback = new UidByNameCallback();
		postRequest(httpClient, url, params, callback);
		
		return (String)callback.getResult();		

	}
	

	/**
	 * Same endpoint and fixed t value as `fetchRating`; only the method parameter differs.
	 */
	private static void fetchLadderHeroes(HttpClient httpClient,
			String res_uid, TianTiUserData data) throws IOException {
		
		
		String url = "http://i.5211game.com/request/rating/?r="
				+ System.currentTimeMillis();

		String[] params = new String[] { "u", res_uid, "method", "ladderheros","t","10001" };

		ResponseCallback callback = new TianTiPageCallback(data);
		postRequest(httpClient, url, params, callback);


	}


	/**
	 * A non-2xx status goes to `callback.onStatus` and the body is never read. A 2xx body is read
	 * as a string, passed to `onResponse`, and then the entity is consumed with errors ignored.
	 * Exceptions from execute or the callback propagate to the caller.
	 */
	static void postRequest(HttpClient httpClient, String url, String[] params,
			ResponseCallback callback) throws IOException {
		List<NameValuePair> pairs = toNameValuePairs(params); 
		
		HttpPost request = new HttpPost(url);
		if (pairs!=null) {
			HttpEntity entity =
					new   UrlEncodedFormEntity(pairs,   
			              "utf-8");
			request.setEntity(entity);
		}
		request.setHeader("ContentType", "application/x-www-form-urlencoded");
		request.setHeader("Accept-Language", "zh-CN,zh;q=0.8");
		request.setHeader("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.3");
		request.setHeader("Accept", "application/json, text/javascript, */*; q=0.01");
		
		request.setHeader("X-Requested-With", "XMLHttpRequest");
		
		
		try{
			
			HttpResponse response = httpClient.execute(request);
			
			int status = response.getStatusLine().getStatusCode();
			if (status < 200 || status >= 300) {
				callback.onStatus(status);
				return;
			}
			
			HttpEntity entity = response.getEntity();
			if ( entity != null ){
				String result = EntityUtils.toString(entity);
				try {
					callback.onResponse(result);
				} finally {
					try {
						entity.consumeContent();
					} catch ( Exception e){
					}
				}
			}
		} finally {
			// Aborting in finally releases the request even when the callback throws.
			if (request != null)
				request.abort();
		}
		
		
	}
	
	/**
	 * Requires "error" to be 0, then copies rating and the ttInfos fields as strings. Any failure,
	 * including an empty string hitting charAt, is rethrown unchecked so it reaches the catch in
	 * `fetchTianTiData`.
	 */
	static void parseRating(String JSONStr, TianTiUserData data) {
		try {
			Logger.logDebug("TianTiWebClient", "parseRatingJSON, JSONStr.size=" + JSONStr.length()
					+ ",JSONStr=" + JSONStr + ",JSONStr[last]="
					+ JSONStr.charAt(JSONStr.length() - 1));

			JSONObject json = new JSONObject(JSONStr);
			int error = json.getInt("error");
			if (error != 0) {
				throw new RuntimeException("JSON response error = " + error);
			}
				
			data.setRating(json.getString("rating"));
			
			JSONObject ttInfosJson = json
					.getJSONObject("ttInfos");
			data.setTotal(ttInfosJson.getString("Total"));
			data.setWin(ttInfosJson.getString("Win"));
			data.setLost(ttInfosJson.getString("Lost"));
			data.setOffline(ttInfosJson.getString("Offline"));
			data.setR_Win(ttInfosJson.getString("R_Win"));
			data.setOfflineFormat(ttInfosJson.getString("OfflineFormat"));

		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}
	
	/**
	 * Builds one `TianTiHeroData` per ratingHeros element and assigns the list only after every
	 * element parses, so a failure partway leaves the previous list on data unchanged.
	 */
	static void parseLadderHeroes(String JSONStr, TianTiUserData data) {
		try {
			Logger.logDebug("TianTiWebClient", "parseLadderherosJSON, JSONStr.size=" + JSONStr.length()
					+ ",JSONStr=" + JSONStr + ",JSONStr[last]="
					+ JSONStr.charAt(JSONStr.length() - 1));

			JSONObject json = new JSONObject(JSONStr);
			int error = json.getInt("error");
			if (error != 0) {
				throw new RuntimeException("JSON response error = " + error);
			}
			List<TianTiHeroData> list = new ArrayList<TianTiHeroData>();
			
			
			JSONArray ratingHerosArray = json
					.getJSONArray("ratingHeros");
			for (int i=0;i<ratingHerosArray.length(); i++)
			{
				JSONObject heroJson = ratingHerosArray.getJSONObject(i);
				
				TianTiHeroData tianTiHeroData = new TianTiHeroData();
				tianTiHeroData.setHeroname(heroJson.getString("heroname"));
				tianTiHeroData.setTotal(heroJson.getString("total"));
				tianTiHeroData.setWin(heroJson.getString("win"));
				tianTiHeroData.setLost(heroJson.getString("lost"));
				tianTiHeroData.setOffline(heroJson.getString("offline"));
				tianTiHeroData.setScore(heroJson.getString("score"));
				tianTiHeroData.setR_win(heroJson.getString("r_win"));

				list.add(tianTiHeroData);
			}
			
			data.setHero_tt_list(list);

		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	// Rethrows any exception, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable propagates unwrapped;
		// the RuntimeException return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
