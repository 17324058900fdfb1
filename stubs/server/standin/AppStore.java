// Stand-in for the app's own server: its data (stubs/data.json) and state in memory. Users, votes and submitted
// guides are added to the data's "users", "hero_loves" and "original_introductions"; list answers are computed from
// the data on each request, with Tastypie's filters (field=value, related fields as a__b), order_by, limit and offset.
package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class AppStore {
	static final Set<String> NOT_FILTERS = new HashSet<String>(Arrays.asList("format", "limit", "offset", "order_by", "api_key"));
	private final JsonObject data;

	AppStore(String json) {
		data = JsonParser.parseString(json).getAsJsonObject();
	}

	/**
	 * The Tastypie list {"meta":{...},"objects":[...]} of a resource, or null for an unknown one.
	 */
	synchronized JsonObject list(String resource, Map<String, String> query, String path) {
		List<JsonObject> objects;
		String order = null;
		switch (resource) {
		case "heroes":
		case "heroesDetail":
			objects = copies("heroes");
			for (JsonObject hero : objects) {
				hero.addProperty("love_sum", count(hero.get("id").getAsString(), 1));
				hero.addProperty("hate_sum", count(hero.get("id").getAsString(), 2));
			}
			break;
		case "items":
		case "itemsDetail":
			objects = copies("items");
			break;
		case "itemRecipe":
			objects = copies("item_recipes");
			expand(objects, "items", "item", "used_in");
			break;
		case "heroItemRecommend":
			objects = copies("hero_item_recommends");
			expand(objects, "heroes", "hero");
			expand(objects, "item_recommend_types", "type");
			expand(objects, "items", "item1", "item2", "item3", "item4", "item5", "item6");
			break;
		case "video":
			objects = copies("videos");
			expand(objects, "video_authors", "author");
			order = "-update_time";
			break;
		case "videoAuthor":
			objects = copies("video_authors");
			break;
		case "heroIntroduction":
			objects = copies("hero_introductions");
			order = "-publish_time";
			break;
		case "heroOriginalIntroduction":
			objects = copies("original_introductions");
			order = "-publish_time";
			break;
		case "heroLove":
			objects = copies("hero_loves");
			for (JsonObject vote : objects) {
				JsonObject user = new JsonObject();
				user.add("username", find("users", "id", vote.get("user").getAsString()).get("username"));
				vote.add("user", user);
			}
			break;
		case "user":
			objects = copies("users");
			break;
		default:
			return null;
		}
		// Each remaining key filters by exact text equality on value(). A lookup suffix such as
		// name__startswith is read as one more related field whose value is null, so the list
		// comes back empty where Tastypie would apply the lookup.
		for (Map.Entry<String, String> filter : query.entrySet())
			if (!NOT_FILTERS.contains(filter.getKey()))
				objects.removeIf(o -> !filter.getValue().equals(value(o, filter.getKey())));
		order = query.getOrDefault("order_by", order);
		if (order != null) {
			String field = order.substring(order.startsWith("-") ? 1 : 0);
			Comparator<JsonObject> comparator = (a, b) -> compare(value(a, field), value(b, field));
			// Any field path can be sorted on here, where Tastypie accepts only the fields listed
			// in the resource's ordering and answers other order_by values with an error.
			objects.sort(order.startsWith("-") ? comparator.reversed() : comparator);
		}
		int total = objects.size();
		int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
		int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
		// A limit of 0 returns every object with no cap, where Tastypie still caps the page at its
		// max_limit, 1000 unless configured.
		int end = limit == 0 ? total : Math.min(total, offset + limit);
		JsonArray page = new JsonArray();
		for (int i = offset; i < end; i++) {
			objects.get(i).remove("password");
			page.add(objects.get(i));
		}
		JsonObject meta = new JsonObject();
		meta.addProperty("limit", limit);
		meta.addProperty("next", limit > 0 && end < total ? pageUri(path, query, limit, offset + limit) : null);
		meta.addProperty("offset", offset);
		meta.addProperty("previous", limit > 0 && offset > 0 ? pageUri(path, query, limit, Math.max(0, offset - limit)) : null);
		meta.addProperty("total_count", total);
		JsonObject answer = new JsonObject();
		answer.add("meta", meta);
		answer.add("objects", page);
		return answer;
	}

	/**
	 * The new user with its api key, or null when the name is taken.
	 */
	synchronized JsonObject register(JsonObject body) {
		if (find("users", "username", body.get("username").getAsString()) != null)
			return null;
		JsonObject user = new JsonObject();
		user.addProperty("id", nextId("users"));
		user.add("username", body.get("username"));
		user.add("password", body.get("password"));
		user.add("email", body.get("email"));
		user.addProperty("apikey", UUID.randomUUID().toString().replace("-", ""));
		data.getAsJsonArray("users").add(user);
		JsonObject answer = user.deepCopy();
		answer.remove("password");
		return answer;
	}

	/**
	 * Stores a guide waiting for review (status 1); null when the user name and api key do not match.
	 */
	synchronized JsonObject submit(String username, String apiKey, JsonObject body) {
		JsonObject user = find("users", "username", username);
		if (user == null || !user.get("apikey").getAsString().equals(apiKey))
			return null;
		JsonObject guide = body.deepCopy();
		guide.addProperty("id", nextId("original_introductions"));
		// hero comes as a resource URI, /api/dota_resource/heroes/N/
		guide.addProperty("hero", Integer.valueOf(body.get("hero").getAsString().replaceAll(".*/(\\d+)/$", "$1")));
		guide.addProperty("author", username);
		guide.addProperty("status", 1);
		guide.addProperty("url", "");
		guide.addProperty("publish_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
		data.getAsJsonArray("original_introductions").add(guide);
		return guide;
	}

	/**
	 * {"code": 0} new vote, 1 bad login or unknown hero, 2 the same vote again, 3 the vote switched.
	 */
	synchronized JsonObject vote(JsonObject body) {
		JsonObject user = find("users", "username", body.get("username").getAsString());
		String hero = body.get("hero_id").getAsString();
		int code = 0;
		if (user == null || !user.get("password").equals(body.get("pwd")) || find("heroes", "id", hero) == null) {
			code = 1;
		} else {
			JsonObject vote = null;
			for (JsonElement e : data.getAsJsonArray("hero_loves"))
				if (user.get("id").getAsString().equals(value(e, "user")) && hero.equals(value(e, "hero")))
					vote = e.getAsJsonObject();
			if (vote == null) {
				vote = new JsonObject();
				vote.addProperty("id", nextId("hero_loves"));
				vote.add("user", user.get("id"));
				vote.addProperty("hero", Integer.valueOf(hero));
				vote.add("type", body.get("type"));
				data.getAsJsonArray("hero_loves").add(vote);
			} else if (vote.get("type").getAsInt() == body.get("type").getAsInt()) {
				code = 2;
			} else {
				vote.add("type", body.get("type"));
				code = 3;
			}
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("code", code);
		return answer;
	}

	/**
	 * The ladder site's login, under the keys the app reads.
	 */
	synchronized JsonObject ladderAccount() {
		JsonObject account = data.getAsJsonObject("ladder_account");
		JsonObject answer = new JsonObject();
		answer.add("a", account.get("login"));
		answer.add("b", account.get("password"));
		return answer;
	}

	/**
	 * The ladder record of that account, or {} for an unknown name.
	 */
	synchronized JsonObject ladder(String userName) {
		JsonObject record = find("tianti", "user_name", userName);
		return record == null ? new JsonObject() : record.deepCopy();
	}

	private int count(String heroId, int type) {
		int count = 0;
		for (JsonElement e : data.getAsJsonArray("hero_loves"))
			if (heroId.equals(value(e, "hero")) && e.getAsJsonObject().get("type").getAsInt() == type)
				count++;
		return count;
	}

	private List<JsonObject> copies(String table) {
		List<JsonObject> copies = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray(table))
			copies.add(e.getAsJsonObject().deepCopy());
		return copies;
	}

	/**
	 * Replaces the ids under those keys by the full objects of table (full=True in Tastypie).
	 */
	private void expand(List<JsonObject> objects, String table, String... keys) {
		for (JsonObject o : objects)
			for (String key : keys)
				if (!o.get(key).isJsonNull())
					o.add(key, find(table, "id", o.get(key).getAsString()).deepCopy());
	}

	private JsonObject find(String table, String field, String value) {
		for (JsonElement e : data.getAsJsonArray(table))
			if (Objects.equals(value, value(e, field)))
				return e.getAsJsonObject();
		return null;
	}

	private int nextId(String table) {
		int id = 0;
		for (JsonElement e : data.getAsJsonArray(table))
			id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
		return id + 1;
	}

	/**
	 * The value at a Tastypie field path (a__b__c) as text; a related object stands for its id.
	 */
	static String value(JsonElement e, String path) {
		for (String key : path.split("__"))
			e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
		if (e != null && e.isJsonObject())
			e = e.getAsJsonObject().get("id");
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	/**
	 * Numbers by value, other text as text; missing values first.
	 */
	static int compare(String a, String b) {
		if (a == null || b == null)
			return a == null ? (b == null ? 0 : -1) : 1;
		try {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	private static String pageUri(String path, Map<String, String> query, int limit, int offset) {
		Map<String, String> page = new LinkedHashMap<String, String>(query);
		page.put("limit", String.valueOf(limit));
		page.put("offset", String.valueOf(offset));
		StringJoiner uri = new StringJoiner("&", path + "?", "");
		for (Map.Entry<String, String> e : page.entrySet())
			uri.add(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
		return uri.toString();
	}
}
