/*
 * Wraps a remote JSON API behind one process-wide instance that `init` must create, with a
 * Context, before `getInstance` is called. Most readers fill a URL template with `String.format`
 * and hand it to `getObjects`, which does a GET, requires HTTP 200 and returns the response's
 * "objects" array. `JsonObjectParser` then maps those entries onto entity classes, and null stands
 * for failure or an empty result. Writers POST a parameter map and turn the status or body into
 * small integer codes. `login` and `registerUser` persist the returned user through
 * `AppDataCache`. `loadTianTiAccount` stores the login pair that `TianTiWebClient` later reads,
 * and `getTianTiData` tries that client before falling back to a backup endpoint.
 */
package com.games.dota.api;

import android.content.Context;
import android.net.Uri;

import com.games.dota.entity.Hero;
import com.games.dota.entity.HeroIntroduction;
import com.games.dota.entity.HeroItemRecommend;
import com.games.dota.entity.Item;
import com.games.dota.entity.TianTiUserData;
import com.games.dota.entity.User;
import com.games.dota.entity.Video;
import com.games.dota.entity.VideoAuthor;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TastyPieApi {

	
	/**
	 * Set by `init`; `getInstance` uses it as the readiness check and `saveUser` passes it to
	 * `AppDataCache`.
	 */
	private static Context appContext;
	
	private static String heroesUrl = "http://203.0.113.10:8000/api/dota_resource/heroes/?format=json&limit=0";	
	private static String heroDetailsUrl = "http://203.0.113.10:8000/api/dota_resource/heroesDetail/?format=json&limit=0";
	/**
	 * The %s here and in the other templates is filled with `String.format`; ids are ints, so
	 * `getHero(12)` ends the query with id=12.
	 */
	private static String heroDetailByIdUrl = "http://203.0.113.10:8000/api/dota_resource/heroesDetail/?format=json&id=%s";
	private static String itemsUrl = "http://203.0.113.10:8000/api/dota_resource/items/?format=json&limit=0";
	private static String itemDetailsUrl = "http://203.0.113.10:8000/api/dota_resource/itemsDetail/?format=json&limit=0";
	private static String itemRecipeUsedInUrl = "http://203.0.113.10:8000/api/dota_resource/itemRecipe/?format=json&used_in__id=%s&limit=0";
	private static String itemRecipeUrl = "http://203.0.113.10:8000/api/dota_resource/itemRecipe/?format=json&item__id=%s&limit=0";
	private static String tianTiSearchUrl = "http://203.0.113.10:8000/searchTianTi/?user_name=%s";
	/**
	 * Fallback search used by `getTianTiData` only when `TianTiWebClient` returns null; the user
	 * name is URL-encoded before it is inserted.
	 */
	private static String tianTiSearchBackupUrl = "http://203.0.113.10:8080/searchTianTi1/?user_name=%s";
	private static String heroRecommendUrl = "http://203.0.113.10:8000/api/dota_resource/heroItemRecommend/?format=json&hero__id=%s";
	private static String videoLimitUrl = "http://203.0.113.10:8000/api/dota_resource/video/?format=json&limit=%s";
	private static String heroVideoUrl = "http://203.0.113.10:8000/api/dota_resource/video/?format=json&hero1=%s";
	private static String videoAuthorsUrl = "http://203.0.113.10:8000//api/dota_resource/videoAuthor/?format=json";
	private static String authorVideoUrl = "http://203.0.113.10:8000/api/dota_resource/video/?format=json&author=%s&limit=0";
	private static String heroIntroductionUrl = "http://203.0.113.10:8000/api/dota_resource/heroIntroduction/?format=json&hero=%s&limit=0";
	private static String allIntroductionsUrl = "http://203.0.113.10:8000/api/dota_resource/heroIntroduction/?format=json&limit=0";
	private static String introductionOffsetUrl = "http://203.0.113.10:8000/api/dota_resource/heroIntroduction/?format=json&offset=%s";
	/**
	 * Username and key go into the query string; `registerIntroduction` escapes both with
	 * `Uri.encode` first.
	 */
	private static String registerIntroductionUrl = "http://203.0.113.10:8000/api/dota_resource/heroOriginalIntroduction/?format=json&username=%s&api_key=%s";
	private static String originalIntroductionUrl = "http://203.0.113.10:8000/api/dota_resource/heroOriginalIntroduction/?format=json&status=2&hero=%s&limit=0";
	private static String allOriginalIntroductionsUrl = "http://203.0.113.10:8000/api/dota_resource/heroOriginalIntroduction/?format=json&status=2&limit=0";
	/**
	 * Takes two values in order: the escaped username, then the hero id.
	 */
	private static String heroLoveUrl = "http://203.0.113.10:8000/api/dota_resource/heroLove/?format=json&user__username=%s&hero=%s";
	private static String loveHeroUrl = "http://203.0.113.10:8000/loveHero/";
	/**
	 * Responds with a JSON object whose keys "a" and "b" `loadTianTiAccount` copies into
	 * `AppDataCache`.
	 */
	private static String tianTiAccountUrl = "http://203.0.113.10:8000/xyz/";
	
	/**
	 * Credentials travel in the query string; `login` URL-encodes both before formatting.
	 */
	private static String loginUrl = "http://203.0.113.10:8000/api/dota_resource/user/?format=json&username=%s&password=%s";
	private static String registerUrl = "http://203.0.113.10:8000/api/dota_resource/user/";
	
	/**
	 * Resource path sent as the "hero" value when posting an introduction; heroId 12 becomes
	 * "/api/dota_resource/heroes/12/".
	 */
	private static String heroPathFormat = "/api/dota_resource/heroes/%s/";
	

	/**
	 * Assigned only in `init`; until then `getInstance` throws rather than return null.
	 */
	private static TastyPieApi instance = null;
	public static TastyPieApi getInstance() {
		if (appContext == null)
		{
			throw new RuntimeException("TastyPieApi need init first!!!!!!!");
		}
		return instance;
	}
	/**
	 * Each call replaces both the context and the instance, so references taken from an earlier
	 * `getInstance` keep the old object.
	 */
	public static void init(Context context) {
		appContext = context;
		instance = new TastyPieApi();		
	}
	
	private TastyPieApi() {		
	}
	
	/**
	 * Maps the user JSON to `User` with Gson, attaches the password the caller supplied, and saves
	 * it through `AppDataCache` using the context from `init`.
	 */
	private void saveUser(JSONObject json, String password) {
		User user = new Gson().fromJson(json.toString(), User.class);
		user.setPassword(password);
		if (user != null) {			
			Logger.logDebug("TastyPieApi", "user:" + user);				
		}
		AppDataCache.getInstance().saveUser(appContext, user);
	}
	
	/**
	 * Returns null when there is no response, a non-200 status, a body without an "objects" array,
	 * or any other exception, so callers only have to test for null; a body
	 * {"objects":[{...},{...}]} yields a two-element array.
	 */
	private JSONArray getObjects(String url){
		Logger.logDebug("TastyPieApi", "getObjects url=" + url);
		HttpResult httpResult = HttpHelper.getInstance().sendGetRequest(url, "application/json;charset=UTF-8");
		if (httpResult == null)
		{
			return null;
		}
		Logger.logDebug("TastyPieApi", "getObjects result code=" + httpResult.getStatusCode() + ",message=" + httpResult.getBody());
		try {
			if( httpResult.getStatusCode() == 200 )	{
				JSONObject json = new JSONObject(httpResult.getBody());
				Logger.logDebug("TastyPieApi", "json=" + json);	
				JSONArray objects = json.getJSONArray("objects");
				return objects;
			}
			else {
				return null;
			}	
		} catch (JSONException e) {
			Logger.logError("TastyPieApi", "JSONException", e);
			return null;
		} catch (Exception ex){
			Logger.logError("TastyPieApi", "Exception", ex);
			return null;
		}
	}
	
	/**
	 * Returns 0 only for HTTP 201 and 1 for anything else, including no response at all; the hero
	 * is sent as a resource path rather than as a bare id.
	 */
	public int registerIntroduction(int heroId, String title, String abstracts,
			int comefrom, int type, String description,
			String username, String api_key) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("hero", String.format(heroPathFormat, heroId));
		params.put("title", title);
		params.put("abstracts", abstracts);
		params.put("comefrom", comefrom);
		params.put("type", type);
		params.put("description", description);
		String url = String.format(registerIntroductionUrl, Uri.encode(username), Uri.encode(api_key));
		HttpResult httpResult = HttpHelper.getInstance().sendPostRequest(url, "application/json;charset=UTF-8", params);
		
		if (httpResult != null) {
			Logger.logDebug("TastyPieApi", "register code=" + httpResult.getStatusCode() + ", result=" + httpResult.getBody());
			if (httpResult.getStatusCode() == 201) {
				return 0;
			}
		}
		return 1;
	}
	
	/**
	 * Only the first matching record counts; -1 means no record, a failed request or a record
	 * lacking an integer "type".
	 */
	public int getLoveType(String username, int heroId){
		JSONArray objects = getObjects(String.format(heroLoveUrl, Uri.encode(username), heroId));
		if (objects != null){
			if (objects.length() == 0) {
				return -1;
			}
			else{
				try {
					JSONObject object = objects.getJSONObject(0);
					return object.getInt("type");
				} catch (JSONException e) {
					Logger.logError("TastyPieApi", "JSONException", e);
					return -1;
				}
			}
		}
		return -1;
	}
	
	/**
	 * On HTTP 200 the result is the body's "code" field as sent by the server; no response,
	 * another status or an unparsable body all give 1.
	 */
	public int updateLoveHero (String username, String pwd, int heroId, int type) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("username", username);
		params.put("pwd", pwd);
		params.put("hero_id", heroId);
		params.put("type", type);
		Logger.logDebug("TastyPieApi", "username:" + username + ",hero_id:" + heroId + ",type:" + type);
		HttpResult httpResult = HttpHelper.getInstance().sendPostRequest(loveHeroUrl, "application/json;charset=UTF-8", params);
		if (httpResult != null){
			Logger.logDebug("TastyPieApi", "updateLoveHero code=" + httpResult.getStatusCode() + ", result=" + httpResult.getBody());
			if (httpResult.getStatusCode() == 200) {
				try {
			    	JSONObject json = new JSONObject(httpResult.getBody());
			    	Logger.logDebug("TastyPieApi", "updateLoveHero json=" + json );
			    	return json.getInt("code");
			    	
				} catch (JSONException e) {
			    	Logger.logError("TastyPieApi", "JSONException", e);		   	    	
				} 
			}
		}
		return 1;
	}
	
	/**
	 * Result codes: 0 when the server answers 201 and the user is saved, 2 when a 400 body carries
	 * user.error == 3, and 1 in every other case.
	 */
	public int registerUser(String username, String password, String email) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("username", username);
		params.put("password", password);
		params.put("email", email);
		HttpResult httpResult = HttpHelper.getInstance().sendPostRequest(registerUrl, "application/json;charset=UTF-8", params);
		if (httpResult == null) {
			return 1;
		}
		Logger.logDebug("TastyPieApi", "register code=" + httpResult.getStatusCode() + ", result=" + httpResult.getBody());
		if (httpResult.getStatusCode() == 201) {
			try {
		    	JSONObject json = new JSONObject(httpResult.getBody());
		    	Logger.logDebug("TastyPieApi", "register json=" + json);
		    	// Runs only after the 201 body has parsed; if parsing fails, nothing is saved and
		    	// the method falls through to return 1.
		    	saveUser(json, password);
		    	return 0;
			} catch (JSONException e) {
		    	Logger.logError("TastyPieApi", "JSONException", e);		    	
			}
		}
		else if(httpResult.getStatusCode() == 400) {
			try {
		    	JSONObject json = new JSONObject(httpResult.getBody());
		    	// A body without a "user" key throws `JSONException` here, which is caught below,
		    	// so the method returns 1.
		    	if (json.get("user") != null) {
		    		int errorCode = ((JSONObject)(json.get("user"))).getInt("error");
		    		if (errorCode == 3) {
		    			return 2;
		    		}
		    	}
		    	
		    	
			} catch (JSONException e) {
		    	Logger.logError("TastyPieApi", "JSONException", e);		   	    	
			}
			
		} 
		return 1;
	}
	
	/**
	 * Uses the detail-by-id endpoint and keeps only the first parsed hero; null when nothing comes
	 * back or parsing yields an empty list.
	 */
	public Hero getHero(int id)	{
		JSONArray objects = getObjects(String.format(heroDetailByIdUrl, id));
		if (objects != null && objects.length() > 0)
		{
			JsonObjectParser<Hero> parser = new JsonObjectParser<Hero>();
			
			List<Hero> heros = parser.parseObjects(objects, Hero.class);
			if (heros != null && heros.size() > 0)
			{				
				return heros.get(0);
			}
		}		
		return null;
	}
	
	
		/**
		 * Tries the shared `HttpClient` through `TianTiWebClient` first. Only on null does it
		 * query the backup endpoint, mapping the whole 200 body to `TianTiUserData` with Gson.
		 * Both paths failing gives null.
		 */
		public TianTiUserData getTianTiData(String userName) {
		    TianTiUserData res = TianTiWebClient.fetchTianTiData(HttpHelper.getInstance().getClient(), userName);
		    
		    if (res == null) {
			try {
				// `URLEncoder` turns spaces into "+", so "a b" is sent as user_name=a+b.
				userName = URLEncoder.encode(userName, "utf-8");
				String url = String.format(tianTiSearchBackupUrl,
						userName);

				Logger.logDebug("TastyPieApi", "url=" + url);

				HttpResult httpResult = HttpHelper.getInstance().sendGetRequest(
						url, "application/json;charset=UTF-8");

				if (httpResult == null) {
					return null;
				}

				Logger.logDebug("TastyPieApi", "getObjects result code="
						+ httpResult.getStatusCode() + ",message="
						+ httpResult.getBody());

				if (httpResult.getStatusCode() == 200) {
					JSONObject json = new JSONObject(httpResult.getBody());
					Logger.logDebug("TastyPieApi", "json=" + json);

					// An empty object {} skips the Gson mapping and leaves res null.
					if (json != null && json.length() > 0) {
						try {
							res = new Gson().fromJson(json.toString(),
									TianTiUserData.class);
						} catch (Throwable t) {
							Logger.logError("TastyPieApi", "Exception", t);
							res = null;
						}

					}

				}
			} catch (UnsupportedEncodingException e) {
				Logger.logError("TastyPieApi", "UnsupportedEncodingException",
						e);
			} catch (JSONException e) {
				Logger.logError("TastyPieApi", "JSONException", e);
			} catch (Exception ex) {
				Logger.logError("TastyPieApi", "Exception", ex);
			}
		    }
		    
		    
		    return res;
		}

	/**
	 * Success needs HTTP 200 and a non-empty "objects" array. The first entry is saved as the user
	 * along with the given password; every other outcome returns false.
	 */
	public boolean login(String username, String password){
		HttpResult httpResult;
		try {
			httpResult = HttpHelper.getInstance().sendGetRequest(
					String.format(loginUrl, URLEncoder.encode(username, "utf8"),
							URLEncoder.encode( password, "utf8")), "application/json;charset=UTF-8");
			if (httpResult == null) {
				return false;
			}
		} catch (UnsupportedEncodingException e) {
			Logger.logError("TastyPieApi", "UnsupportedEncodingException", e);
			return false;
		}
		
		Logger.logDebug("TastyPieApi", "register code=" + httpResult.getStatusCode() + ", result=" + httpResult.getBody());
		if (httpResult.getStatusCode() == 200) {
			try {
		    	JSONObject json = new JSONObject(httpResult.getBody());
		    	Logger.logDebug("TastyPieApi", "login json=" + json);
		    	
		    	JSONArray objects = json.getJSONArray("objects");
		    	if (objects.length()==0){
		    		return false;
		    	}
		    	JSONObject user = (JSONObject)objects.get(0);		    	
		    	saveUser(user, password);
		    	return true;
			} catch (JSONException e) {
		    	Logger.logError("TastyPieApi", "JSONException", e);		   	    	
			}
		}
		return false;
	}
	
	/**
	 * Null on failure or on an empty array; otherwise the parser's list from the summary endpoint.
	 */
	public List<Hero> getHeroes() {
		JSONArray objects = getObjects(heroesUrl);
		if (objects != null && objects.length() > 0)
		{
			JsonObjectParser<Hero> parser = new JsonObjectParser<Hero>();
			
			List<Hero> heros = parser.parseObjects(objects, Hero.class);
			
			return heros;
		}		
		return null;
	}
	
	/**
	 * Selects recipe records whose used_in is the given item and collects each record's item.id,
	 * so records [{item:{id:3}},{item:{id:7}}] give [3, 7]. The result is null on request failure
	 * and an empty list when there are no records. A JSON error partway through returns the ids
	 * collected so far.
	 */
	public List<Integer> getRecipeItemIds(int item_id){
		JSONArray objects = getObjects(String.format(itemRecipeUsedInUrl, item_id));
		if (objects == null) {
			return null;
		}
		List<Integer> itemIds = new ArrayList<Integer>();
		if (objects.length() > 0)
		{
			try {
				for (int i=0; i<objects.length(); i++){
					JSONObject object = objects.getJSONObject(i);
					itemIds.add(((JSONObject)object.get("item")).getInt("id"));
				}
				return itemIds;
			} catch (JSONException e) {
				Logger.logError("TastyPieApi", "JSONException", e);
			}
		}		
		return itemIds;
	}
	
	/**
	 * Same flow as `getHeroes` against the detail endpoint, so entries carry whatever extra fields
	 * that endpoint returns.
	 */
	public List<Hero> getHeroDetails(){
		JSONArray objects = getObjects(heroDetailsUrl);
		if (objects != null && objects.length() > 0)
		{
			JsonObjectParser<Hero> parser = new JsonObjectParser<Hero>();
			
			List<Hero> heros = parser.parseObjects(objects, Hero.class);
			
			return heros;
		}		
		return null;
	}
	
	/**
	 * The mirror of `getRecipeItemIds`: selects records whose item is the given id and collects
	 * used_in.id. Here an empty result or a JSON error gives null rather than a list.
	 */
	public List<Integer> getItemUsedInIds(int item_id){
		JSONArray objects = getObjects(String.format(itemRecipeUrl, item_id));
		if (objects == null) {
			return null;
		}
		List<Integer> itemIds = new ArrayList<Integer>();
		if (objects.length() > 0)
		{
			try {
				for (int i=0; i<objects.length(); i++){
					JSONObject object = objects.getJSONObject(i);
					itemIds.add(((JSONObject)object.get("used_in")).getInt("id"));
				}
				return itemIds;
			} catch (JSONException e) {
				Logger.logError("TastyPieApi", "JSONException", e);
			}
		}		
		return null;
	}
	
	/**
	 * Reads the detail endpoint, not `itemsUrl`; null on failure or when the array is empty.
	 */
	public List<Item> getItems() {
		JSONArray objects = getObjects(itemDetailsUrl);
		if (objects == null || objects.length() <=0 ) {
			return null;
		}
		
		JsonObjectParser<Item> parser = new JsonObjectParser<Item>();
		
		List<Item> items = parser.parseObjects(objects, Item.class);
		
		return items;
	}
	
	/**
	 * Recommendations are filtered server-side by the hero__id query parameter.
	 */
	public List<HeroItemRecommend> getHeroItemRecommends(int hero_id) {
		
		JSONArray objects = getObjects(String.format(heroRecommendUrl, hero_id));
		if (objects == null || objects.length() <=0 ) {
			return null;
		}
		
		JsonObjectParser<HeroItemRecommend> parser = new JsonObjectParser<HeroItemRecommend>();
		
		List<HeroItemRecommend> hirs = parser.parseObjects(objects, HeroItemRecommend.class);
		
		return hirs;
	}
	
	/**
	 * Null on failure or when the server lists no authors.
	 */
	public List<VideoAuthor> getVideoAuthors() {
		JSONArray objects = getObjects(videoAuthorsUrl);
		if (objects == null || objects.length() <=0 ) {
			return null;
		}
		
		JsonObjectParser<VideoAuthor> parser = new JsonObjectParser<VideoAuthor>();
		
		List<VideoAuthor> items = parser.parseObjects(objects, VideoAuthor.class);
		
		return items;
		
		
	}
	
	/**
	 * The limit goes straight into the query, so `getVideos(10)` requests limit=10.
	 */
	public List<Video> getVideos(int limit) {
		JSONArray objects = getObjects(String.format(videoLimitUrl, limit));
		if (objects == null || objects.length() <=0 ) {
			return null;
		}
		
		JsonObjectParser<Video> parser = new JsonObjectParser<Video>();
		
		List<Video> videos = parser.parseObjects(objects, Video.class);
		
		return videos;
	}
	
	/**
	 * Filters on the hero1 query field; null when the request fails or nothing matches.
	 */
	public List<Video> getHeroVideos(int hero_id) {
		
		JSONArray objects = getObjects(String.format(heroVideoUrl, hero_id));
		if (objects == null || objects.length() <=0 ) {
			return null;
		}
		
		JsonObjectParser<Video> parser = new JsonObjectParser<Video>();
		
		List<Video> videos = parser.parseObjects(objects, Video.class);
		
		return videos;
	}
	
	/**
	 * Returns silently on any failure. Because "a" is read before "b" and both reads come before
	 * either setter, a body missing either key stores nothing.
	 */
	public void loadTianTiAccount() {
		
		HttpResult httpResult = HttpHelper.getInstance().sendGetRequest(tianTiAccountUrl, "application/json;charset=UTF-8");
		if (httpResult == null)
		{
			return;
		}
		Logger.logDebug("TastyPieApi", "getObjects result code=" + httpResult.getStatusCode() + ",message=" + httpResult.getBody());
		
		JSONObject accountJson;
		try {
			if( httpResult.getStatusCode() == 200 )
			{
				accountJson = new JSONObject(httpResult.getBody());
				Logger.logDebug("TastyPieApi", "json=" + accountJson);	
			}		
			else {
				return;
			}	
		} catch (JSONException e) {
			Logger.logError("TastyPieApi", "JSONException", e);
			return;
		} catch (Exception ex)
		{
			Logger.logError("TastyPieApi", "Exception", ex);
			return;
		}
	
		
		// Also stops on an empty object {}, leaving any previously stored login pair untouched.
		if (accountJson == null || accountJson.length()<=0)
			return;
	
		
		

			try {
				String loginName = accountJson.getString("a");
				String loginPassword = accountJson.getString("b");				
				if (loginName != null)
					AppDataCache.getInstance().setTianTiLoginName(loginName);
				if (loginPassword != null)
					AppDataCache.getInstance().setTianTiLoginPassword(loginPassword);
			} catch (JSONException e) {
				Logger.logError("TastyPieApi", "JSONException", e);
			}
	
			
		
	}
	
	/**
	 * Filters by author id and passes limit=0 to the server; null when nothing comes back.
	 */
	public List<Video> getAuthorVideos(int author_id) {
		JSONArray objects = getObjects(String.format(authorVideoUrl, author_id));
		if (objects == null || objects.length() <=0 ) {
			return null;
		}
		
		JsonObjectParser<Video> parser = new JsonObjectParser<Video>();
		
		List<Video> videos = parser.parseObjects(objects, Video.class);
		
		return videos;
	}
	
	/**
	 * Filtered by hero id with limit=0; null on failure or an empty result.
	 */
	public List<HeroIntroduction> getHeroIntroductions(int hero_id) {
		JSONArray objects = getObjects(String.format(heroIntroductionUrl, hero_id));
		if (objects == null || objects.length() <=0 ) {
			return null;
		}
		
		JsonObjectParser<HeroIntroduction> parser = new JsonObjectParser<HeroIntroduction>();
		
		List<HeroIntroduction> introductions = parser.parseObjects(objects, HeroIntroduction.class);
		
		return introductions;
	}
	
	/**
	 * Adds status=2 to the hero filter and maps the entries onto the same `HeroIntroduction` type
	 * as the other introduction readers.
	 */
	public List<HeroIntroduction> getOriginalIntroductions(int hero_id) {
		JSONArray objects = getObjects(String.format(originalIntroductionUrl, hero_id));
		if (objects == null || objects.length() <=0 ) {
			return null;
		}
		
		JsonObjectParser<HeroIntroduction> parser = new JsonObjectParser<HeroIntroduction>();
		
		List<HeroIntroduction> introductions = parser.parseObjects(objects, HeroIntroduction.class);
		
		return introductions;
	}
	
	/**
	 * Pages by offset only, so `getIntroductionsByOffset(20)` asks for entries starting at the
	 * 21st; the page size is left to the server.
	 */
	public List<HeroIntroduction> getIntroductionsByOffset(int offset) {
		JSONArray objects = getObjects(String.format(introductionOffsetUrl, offset));
		if (objects == null || objects.length() <=0 ) {
			return null;
		}
		
		JsonObjectParser<HeroIntroduction> parser = new JsonObjectParser<HeroIntroduction>();
		
		List<HeroIntroduction> introductions = parser.parseObjects(objects, HeroIntroduction.class);
		
		return introductions;
	}
	
}
