// Stand-in for the school's web API, which can't be had here: an HTTP server on 127.0.0.1 that
// starts from stubs/api/sample.json, keeps everything in memory and answers only what the app
// calls, in the envelope {"response": word, "result": [...]}.
package schoolapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolApi {
	static final Path DIR = Path.of("stubs", "api");
	static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

	/** What the data file holds. */
	public static class Data {
		public List<Map<String, String>> locations;
		public Map<String, List<Map<String, String>>> comments;
		public Map<String, String> photos;
	}

	public final Data data;
	public final Map<String, byte[]> photos = new HashMap<>();
	public final Map<String, Map<String, String>> profiles = new HashMap<>();
	public final Set<String> devices = new LinkedHashSet<>();
	/** The word every answer carries; the real API's "Succcess" unless a caller sets another. */
	public volatile String word = "Succcess";
	private final HttpServer server;
	private final Gson gson = new Gson();

	public SchoolApi() throws IOException {
		try (Reader in = Files.newBufferedReader(DIR.resolve("sample.json"))) {
			data = gson.fromJson(in, Data.class);
		}
		for (Map.Entry<String, String> photo : data.photos.entrySet()) {
			photos.put(photo.getKey(), Files.readAllBytes(DIR.resolve(photo.getValue())));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The base URL as the app writes it, double slash included. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "//api/";
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		// read as written: parsed as a URI, the double slash would make "api" a host name
		String[] target = exchange.getRequestURI().toString().split("\\?", 2);
		String path = target[0].replaceFirst("^/+api/+", "");
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		Map<String, String> form = new HashMap<>();
		Map<String, byte[]> files = new HashMap<>();
		if (type.startsWith("multipart/")) {
			readMultipart(body, type.replaceFirst(".*boundary=([^;]+).*", "$1"), form, files);
		} else {
			readForm(target.length > 1 ? target[1] : null, form);
			readForm(new String(body, StandardCharsets.UTF_8), form);
		}
		Object answer = answer(path, form, files);
		byte[] out = answer instanceof byte[] ? (byte[]) answer
				: gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	private Object answer(String path, Map<String, String> form, Map<String, byte[]> files) {
		switch (path) {
		case "get_school_location":
			return envelope(data.locations);
		case "get_news_comment":
			return envelope(data.comments.getOrDefault(form.get("news_id"), new ArrayList<>()));
		case "comment_on_news": {
			Map<String, String> comment = new HashMap<>();
			comment.put("user_id", form.get("user_id"));
			comment.put("comment", form.get("comment"));
			data.comments.computeIfAbsent(form.get("news_id"), id -> new ArrayList<>()).add(comment);
			return envelope(List.of(comment));
		}
		case "profile_update": {
			String id = form.get("student_id");
			Map<String, String> login = new HashMap<>(form);
			if (files.containsKey("photo")) {
				photos.put(id, files.get("photo"));
				login.put("photo", url() + "photo/" + id);
			}
			profiles.put(id, login);
			Map<String, Object> answer = envelope(List.of(login));
			answer.put("login", login);
			return answer;
		}
		case "add_device":
			devices.add(form.get("regId"));
			return envelope(new ArrayList<>(devices));
		case "add_device/unregister":
			devices.remove(form.get("regId"));
			return envelope(new ArrayList<>(devices));
		default:
			return path.startsWith("photo/") ? photos.get(path.substring(6)) : null;
		}
	}

	private Map<String, Object> envelope(List<?> result) {
		Map<String, Object> answer = new HashMap<>();
		answer.put("response", word);
		answer.put("result", result);
		return answer;
	}

	private static void readForm(String encoded, Map<String, String> form) {
		if (encoded == null || encoded.isEmpty()) {
			return;
		}
		for (String pair : encoded.split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
	}

	/** Text parts go to form, parts with a file name to files; bytes kept one for one. */
	private static void readMultipart(byte[] body, String boundary, Map<String, String> form,
			Map<String, byte[]> files) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split(Pattern.quote("--" + boundary))) {
			int split = part.indexOf("\r\n\r\n");
			Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
			if (!name.find()) {
				continue;
			}
			byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			if (part.substring(0, split).contains("filename=")) {
				files.put(name.group(1), value);
			} else {
				form.put(name.group(1), new String(value, StandardCharsets.UTF_8));
			}
		}
	}
}
