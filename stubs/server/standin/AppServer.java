// Stand-in for the app's own server (203.0.113.10, ports 8000 and 8080; the app reaches it through the
// property dota.server): the Tastypie-style API under /api/dota_resource/, the vote (/loveHero/), notice (/xyz/)
// and ladder (/searchTianTi1/) endpoints, and the pictures of stubs/media/ under /media/.
// Listens on 127.0.0.1:8000 and 127.0.0.1:8080 (both serve the same paths). Data: stubs/data.json, with the
// users, votes and submitted guides kept in memory (AppStore).
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AppServer {
	static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
	static final Pattern RESOURCE = Pattern.compile("/api/dota_resource/(\\w+)/");
	static AppStore store;
	private static boolean started;

	public static synchronized void start() {
		if (started)
			return;
		try {
			store = new AppStore(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
			for (int port : new int[] { 8000, 8080 }) {
				HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
				server.createContext("/", AppServer::handle);
				server.setExecutor(Executors.newCachedThreadPool());
				server.start();
			}
		} catch (BindException e) {
			// started earlier in this JVM by another class loader
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		started = true;
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		Thread.currentThread().join();
	}

	static void handle(HttpExchange ex) throws IOException {
		// as sent: a path that starts with // (the app's videoAuthor URL) would otherwise be read as a host
		String[] target = ex.getRequestURI().toString().split("\\?", 2);
		String path = target[0].replaceAll("/+", "/");
		Map<String, String> query = query(target.length > 1 ? target[1] : null);
		boolean post = ex.getRequestMethod().equals("POST");
		Matcher resource = RESOURCE.matcher(path);
		if (path.startsWith("/media/")) {
			sendFile(ex, Paths.get("stubs", path));
		} else if (path.equals("/xyz/")) {
			send(ex, 200, store.ladderAccount());
		} else if (path.equals("/searchTianTi1/")) {
			send(ex, 200, store.ladder(query.get("user_name")));
		} else if (path.equals("/loveHero/") && post) {
			send(ex, 200, store.vote(body(ex)));
		} else if (path.equals("/api/dota_resource/user/") && post) {
			JsonObject user = store.register(body(ex));
			send(ex, user == null ? 400 : 201, user == null ? JsonParser.parseString("{\"user\":{\"error\":3}}") : user);
		} else if (path.equals("/api/dota_resource/heroOriginalIntroduction/") && post) {
			JsonObject guide = store.submit(query.get("username"), query.get("api_key"), body(ex));
			send(ex, guide == null ? 401 : 201, guide);
		} else if (resource.matches() && !post) {
			JsonObject list = store.list(resource.group(1), query, path);
			send(ex, list == null ? 404 : 200, list);
		} else {
			send(ex, 404, null);
		}
		ex.close();
	}

	/**
	 * A null body sends the status alone.
	 */
	static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
		if (body == null) {
			ex.sendResponseHeaders(status, -1);
			return;
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
	}

	/**
	 * Answers "Range: bytes=N-" and "bytes=N-M" with 206 and Content-Range.
	 */
	static void sendFile(HttpExchange ex, Path file) throws IOException {
		if (!Files.isRegularFile(file)) {
			send(ex, 404, null);
			return;
		}
		byte[] bytes = Files.readAllBytes(file);
		int start = 0;
		int end = bytes.length - 1;
		int status = 200;
		Matcher range = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		ex.getResponseHeaders().set("Content-Type", file.toString().endsWith(".png") ? "image/png" : "video/mp4");
		if (range.matches()) {
			start = Integer.parseInt(range.group(1));
			if (start > end) {
				ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
				send(ex, 416, null);
				return;
			}
			if (!range.group(2).isEmpty())
				end = Math.min(end, Integer.parseInt(range.group(2)));
			status = 206;
			ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
		}
		ex.sendResponseHeaders(status, end - start + 1);
		ex.getResponseBody().write(bytes, start, end - start + 1);
	}

	static JsonObject body(HttpExchange ex) throws IOException {
		return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	/**
	 * A repeated key keeps only its last value, so two order_by parameters sort by the second
	 * alone, where Tastypie sorts by each in turn.
	 */
	static Map<String, String> query(String raw) {
		Map<String, String> query = new LinkedHashMap<String, String>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		return query;
	}
}
