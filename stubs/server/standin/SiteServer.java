// Stand-in for the outside web sites that the app calls (its own server is AppServer):
// - passport.5211game.com: the 11 platform login page (ASP.NET form) and the session cookie;
// - i.5211game.com: the ladder requests (uid by account name, rating, ladder heroes), for logged-in sessions only;
// - v.youku.com: the playlist JSON; f.youku.com: the video parts; m.youku.com: a whole video as one download;
// - www.flvcd.com: the parse page that lists a video's part links.
// Listens on 127.0.0.1:80; stubs/hosts maps those names here and the Host header tells the sites apart.
// Data: stubs/sites.json (login accounts; videos with their file id and part files in stubs/files/site/) and the
// ladder records of stubs/data.json "tianti" (the same records as AppServer's /searchTianTi1/), read on each request.
package standin;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SiteServer {
	static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ/\\:._-1234567890";
	static final String VIEWSTATE = "/wEPDwUKLTQ2NTcyMjUyNmRkR0x5WmhsYWRkZXI=";
	static final Pattern PART = Pattern.compile("/player/getFlvPath/sid/\\d+_00/st/mp4/fileid/(\\w{10,})");
	static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
	static final Pattern SESSION = Pattern.compile("\\.ASPXAUTH=(\\w+)");
	static final Pattern VIDEO_ID = Pattern.compile("id_(\\w+)");
	static final Random random = new Random();
	static final Set<String> validations = ConcurrentHashMap.newKeySet();
	static final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	private static boolean started;

	public static synchronized void start() throws IOException {
		if (started)
			return;
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", SiteServer::handle);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		} catch (BindException e) {
			// started earlier in this JVM by another class loader
		}
		started = true;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("SiteServer on 127.0.0.1:80");
		Thread.currentThread().join();
	}

	static void handle(HttpExchange ex) throws IOException {
		try {
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
			String path = ex.getRequestURI().getPath();
			Map<String, String> form = form(ex);
			if (host.equals("passport.5211game.com") && path.equalsIgnoreCase("/t/Login.aspx"))
				login(ex, form);
			else if (host.equals("i.5211game.com") && path.startsWith("/request/"))
				ladder(ex, path, form);
			else if (host.equals("v.youku.com") && path.startsWith("/player/getPlayList/VideoIDS/"))
				playList(ex, path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.html$", ""));
			else if (host.equals("f.youku.com") && PART.matcher(path).matches())
				part(ex, path, form.get("K"));
			else if (host.equals("m.youku.com") && path.equals("/pvs"))
				download(ex, video(form.get("id")));
			else if (host.equals("www.flvcd.com") && path.equals("/parse.php"))
				flvcd(ex, form.get("kw"));
			else
				send(ex, 404, "text/plain", "Not Found");
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e));
		} finally {
			ex.close();
		}
	}

	// POST Login.aspx: the login form, or the logged-in page with the uid ("YY.d.u =<uid>,") for a session
	// cookie or a login with a known account; the button field makes the page handle the login.
	static void login(HttpExchange ex, Map<String, String> form) throws IOException {
		String uid = session(ex);
		String message = "";
		if (uid == null && form.containsKey("butLogin")) {
			JsonObject account = find(sites().getAsJsonArray("accounts"), "name", form.get("txtUser"));
			if (!validations.remove(String.valueOf(form.get("__EVENTVALIDATION"))) || !VIEWSTATE.equals(form.get("__VIEWSTATE"))) {
				message = "页面已过期，请重新登录";
			} else if (account == null || !account.get("password").getAsString().equals(form.get("txtPassWord"))) {
				message = "用户名或密码错误";
			} else {
				uid = account.get("uid").getAsString();
				String id = UUID.randomUUID().toString().replace("-", "");
				sessions.put(id, uid);
				ex.getResponseHeaders().add("Set-Cookie", ".ASPXAUTH=" + id + "; domain=.5211game.com; path=/");
			}
		}
		if (uid != null) {
			send(ex, 200, "text/html", "<html><head><title>11对战平台</title>\n<script type=\"text/javascript\">var YY = {d: {}};\nYY.d.u ="
					+ uid + ",YY.d.t =1;</script></head><body>登录成功</body></html>");
			return;
		}
		String validation = UUID.randomUUID().toString().replace("-", "");
		validations.add(validation);
		send(ex, 200, "text/html", "<html><head><title>用户登录 - 11对战平台</title></head><body>\n"
				+ "<form name=\"form1\" method=\"post\" action=\"Login.aspx?" + ex.getRequestURI().getRawQuery() + "\" id=\"form1\">\n"
				+ "<input type=\"hidden\" name=\"__VIEWSTATE\" id=\"__VIEWSTATE\" value=\"" + VIEWSTATE + "\" />\n"
				+ "<input type=\"hidden\" name=\"__EVENTVALIDATION\" id=\"__EVENTVALIDATION\" value=\"" + validation + "\" />\n"
				+ "<span id=\"lblMessage\">" + message + "</span>\n"
				+ "<input name=\"txtUser\" type=\"text\" id=\"txtUser\" />\n"
				+ "<input name=\"txtPassWord\" type=\"password\" id=\"txtPassWord\" />\n"
				+ "<input type=\"submit\" name=\"butLogin\" value=\"登录\" id=\"butLogin\" />\n</form></body></html>");
	}

	// POST /request/ method=getuidbypname&name=, POST /request/rating/ u=<uid>&method=getrating|ladderheros.
	// A ladder account's uid is 20130001 + its index in data.json "tianti".
	static void ladder(HttpExchange ex, String path, Map<String, String> form) throws IOException {
		JsonArray records = JsonParser.parseString(read("stubs/data.json")).getAsJsonObject().getAsJsonArray("tianti");
		String method = String.valueOf(form.get("method"));
		JsonObject reply = new JsonObject();
		reply.addProperty("error", 1);
		if (session(ex) == null) {
			reply.addProperty("error", 2);
			reply.addProperty("msg", "请先登录");
		} else if (path.equals("/request/") && method.equals("getuidbypname")) {
			int index = indexOf(records, "user_name", form.get("name"));
			if (index >= 0) {
				reply.addProperty("error", 0);
				reply.addProperty("uid", String.valueOf(20130001 + index));
			} else {
				reply.addProperty("msg", "用户不存在");
			}
		} else if (path.equals("/request/rating/")) {
			JsonObject record = null;
			try {
				record = records.get(Integer.parseInt(form.get("u")) - 20130001).getAsJsonObject();
			} catch (RuntimeException e) {
				reply.addProperty("msg", "用户不存在");
			}
			if (record != null && method.equals("getrating")) {
				JsonObject infos = new JsonObject();
				infos.add("Total", record.get("total"));
				infos.add("Win", record.get("win"));
				infos.add("Lost", record.get("lost"));
				infos.add("Offline", record.get("offline"));
				infos.add("R_Win", record.get("r_Win"));
				infos.add("OfflineFormat", record.get("offlineFormat"));
				reply.addProperty("error", 0);
				reply.add("rating", record.get("rating"));
				reply.add("ttInfos", infos);
			} else if (record != null && method.equals("ladderheros")) {
				reply.addProperty("error", 0);
				reply.add("ratingHeros", record.get("hero_tt_list"));
			}
		}
		send(ex, 200, "application/json", reply.toString());
	}

	// GET /player/getPlayList/VideoIDS/<id>: a new seed per request; streamfileids.mp4 is the file id written as
	// indexes into the alphabet shuffled by the seed; one segs entry per part.
	static void playList(HttpExchange ex, String id) throws IOException {
		JsonObject video = video(id);
		JsonObject data = new JsonObject();
		if (video == null) {
			data.addProperty("error", "该视频不存在");
		} else {
			int seed = random.nextInt(10000);
			String fileid = video.get("fileid").getAsString();
			String shuffled = shuffle(seed);
			StringJoiner ids = new StringJoiner("*");
			for (char c : fileid.toCharArray())
				ids.add(String.valueOf(shuffled.indexOf(String.valueOf(c))));
			JsonObject streams = new JsonObject();
			streams.addProperty("mp4", ids.toString());
			JsonArray segs = new JsonArray();
			JsonArray parts = video.getAsJsonArray("parts");
			for (int i = 0; i < parts.size(); i++) {
				JsonObject seg = new JsonObject();
				seg.addProperty("no", String.valueOf(i));
				seg.addProperty("size", String.valueOf(Files.size(Paths.get("stubs/files/site", parts.get(i).getAsString()))));
				seg.addProperty("k", key(fileid, i));
				segs.add(seg);
			}
			JsonObject segsByType = new JsonObject();
			segsByType.add("mp4", segs);
			data.addProperty("videoid", id);
			data.addProperty("seed", seed);
			data.addProperty("key1", String.format("%08x", random.nextInt()));
			data.addProperty("key2", String.format("%016x", random.nextLong()));
			data.add("streamfileids", streams);
			data.add("segs", segsByType);
		}
		JsonObject reply = new JsonObject();
		reply.add("data", new JsonArray());
		reply.getAsJsonArray("data").add(data);
		send(ex, 200, "application/json", reply.toString());
	}

	// GET /player/getFlvPath/sid/<sid>_00/st/mp4/fileid/<fileid>?K=<key>: characters 8-9 of the file id are the
	// part number in hex; the key must be that part's key from the playlist.
	static void part(HttpExchange ex, String path, String key) throws IOException {
		Matcher m = PART.matcher(path);
		m.matches();
		String fileid = m.group(1).substring(0, 8) + "00" + m.group(1).substring(10);
		int part = Integer.parseInt(m.group(1).substring(8, 10), 16);
		JsonObject video = null;
		for (JsonElement e : sites().getAsJsonArray("videos"))
			if (e.getAsJsonObject().get("fileid").getAsString().equals(fileid))
				video = e.getAsJsonObject();
		if (video == null || part >= video.getAsJsonArray("parts").size() || !key(fileid, part).equals(key)) {
			send(ex, 404, "text/plain", "Not Found");
			return;
		}
		sendMedia(ex, Files.readAllBytes(Paths.get("stubs/files/site", video.getAsJsonArray("parts").get(part).getAsString())));
	}

	// GET /pvs?id=<id>[&...]: the whole video (its parts one after another) as one file.
	static void download(HttpExchange ex, JsonObject video) throws IOException {
		if (video == null) {
			send(ex, 404, "text/plain", "Not Found");
			return;
		}
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		for (JsonElement part : video.getAsJsonArray("parts"))
			out.write(Files.readAllBytes(Paths.get("stubs/files/site", part.getAsString())));
		sendMedia(ex, out.toByteArray());
	}

	// GET /parse.php?kw=<page url>&flag=one&format=high: the part links sit in the first cell of the second table
	// inside the result row; an unknown page gives the failure page without that table.
	static void flvcd(HttpExchange ex, String kw) throws IOException {
		Matcher m = VIDEO_ID.matcher(String.valueOf(kw));
		JsonObject video = m.find() ? video(m.group(1)) : null;
		if (video == null) {
			send(ex, 200, "text/html", "<html><head><title>硕鼠FLVCD</title></head><body><table><tr><td>"
					+ "对不起，FLVCD暂时不支持此地址的解析</td></tr></table></body></html>");
			return;
		}
		String fileid = video.get("fileid").getAsString();
		String sid = System.currentTimeMillis() + "" + (1000 + random.nextInt(999)) + (1000 + random.nextInt(9000));
		StringBuilder links = new StringBuilder();
		for (int i = 0; i < video.getAsJsonArray("parts").size(); i++)
			links.append("<a href=\"http://f.youku.com/player/getFlvPath/sid/").append(sid).append("_00/st/mp4/fileid/")
					.append(fileid.substring(0, 8)).append(String.format("%02X", i)).append(fileid.substring(10))
					.append("?K=").append(key(fileid, i)).append("\" target=\"_blank\">第").append(i + 1).append("段</a>\n");
		send(ex, 200, "text/html", "<html><head><title>硕鼠FLVCD - " + kw + "</title></head><body>\n"
				+ "<table><tr style=\"background-color:#f0f0f0\"><th>\n"
				+ "<table><tr><td>解析结果：" + kw + "</td></tr></table>\n"
				+ "<table><tr><td>" + links + "</td></tr></table>\n"
				+ "</th></tr></table></body></html>");
	}

	static void sendMedia(HttpExchange ex, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "video/mp4");
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		Matcher m = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
		if (!m.matches()) {
			ex.sendResponseHeaders(200, bytes.length);
			ex.getResponseBody().write(bytes);
			return;
		}
		int start = Integer.parseInt(m.group(1));
		int end = m.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(m.group(2)), bytes.length - 1);
		if (start > end) {
			ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
			ex.sendResponseHeaders(416, -1);
			return;
		}
		ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
		ex.sendResponseHeaders(206, end - start + 1);
		ex.getResponseBody().write(bytes, start, end - start + 1);
	}

	static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
	}

	// The query and a form-encoded body, as one map.
	static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String query = ex.getRequestURI().getRawQuery();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : (query + "&" + body).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}

	// The uid of the logged-in account whose session cookie the request carries, or null.
	static String session(HttpExchange ex) {
		Matcher m = SESSION.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
		return m.find() ? sessions.get(m.group(1)) : null;
	}

	// The alphabet shuffled by the seed, as YoukuUrlProcessor rebuilds it to read the file id.
	static String shuffle(int seed) {
		String alphabet = ALPHABET;
		StringBuilder shuffled = new StringBuilder();
		while (alphabet.length() > 0) {
			seed = (seed * 211 + 30031) % 65536;
			char c = alphabet.charAt((int) (seed / 65536.0 * alphabet.length()));
			shuffled.append(c);
			alphabet = alphabet.replace("" + c, "");
		}
		return shuffled.toString();
	}

	static String key(String fileid, int part) {
		return String.format("%08x", (fileid + "/" + part).hashCode());
	}

	static JsonObject video(String id) throws IOException {
		return find(sites().getAsJsonArray("videos"), "id", id);
	}

	static JsonObject find(JsonArray list, String field, String value) {
		int index = indexOf(list, field, value);
		return index < 0 ? null : list.get(index).getAsJsonObject();
	}

	static int indexOf(JsonArray list, String field, String value) {
		for (int i = 0; i < list.size(); i++)
			if (list.get(i).getAsJsonObject().get(field).getAsString().equals(value))
				return i;
		return -1;
	}

	static JsonObject sites() throws IOException {
		return JsonParser.parseString(read("stubs/sites.json")).getAsJsonObject();
	}

	static String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
	}
}
