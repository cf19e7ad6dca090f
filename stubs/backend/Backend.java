// Stand-in for the app's backend service (the GetLayoutData.svc web service that ServerConfig.serviceUrl
// names), which can't be had: a small HTTPS server on 127.0.0.1 that keeps its data in memory, starts from
// seed.json beside this file, and answers the endpoints the app's jobs call, in the shapes its clients parse.
// What one call stores, a later call reads back. Its certificate (keystore from -Dbackend.keyStore) is the one
// the test JVM trusts (-Djavax.net.ssl.trustStore), both made by the build.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Backend {

	/** One request: the method name, the path arguments of a GET, the JSON body of a POST (or a GET's query). */
	public static class Request {
		public final String method;
		public final List<String> args;
		public final JSONObject body;

		Request(String method, List<String> args, JSONObject body) {
			this.method = method;
			this.args = args;
			this.body = body;
		}

		public String arg(int i) {
			return args.get(i);
		}

		public int intArg(int i) {
			return Integer.parseInt(args.get(i).trim());
		}

		public double doubleArg(int i) {
			return Double.parseDouble(args.get(i).trim());
		}
	}

	/** Answers with JSON text, or with the bytes of a file (a byte[]). */
	interface Handler {
		Object answer(Request request) throws JSONException;
	}

	public static final String SERVICE_PATH = "/GetLayoutData.svc";

	/** The data, by table name: each table is a JSON array of records. */
	public final JSONObject data;
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private final List<String> calls = new ArrayList<String>();
	private HttpsServer server;

	public Backend(JSONObject data) {
		this.data = data;
		Endpoints.register(this);
	}

	void on(String method, Handler handler) {
		handlers.put(method, handler);
	}

	/** Starts a backend with the seed data on a free port of 127.0.0.1. */
	public static Backend start() throws Exception {
		java.nio.file.Path seedFile = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
		JSONObject data = new JSONObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
		// The tables of each area's own seed file (seed-<area>.json beside seed.json) join the main seed;
		// rows of a table that several files hold are appended.
		try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(seedFile.toAbsolutePath().getParent())) {
			for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.sorted()
					.filter(f -> f.getFileName().toString().matches("seed-.*\\.json"))::iterator) {
				JSONObject tables = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
				for (java.util.Iterator<String> names = tables.keys(); names.hasNext();) {
					String name = names.next();
					JSONArray rows = tables.getJSONArray(name);
					if (!data.has(name)) {
						data.put(name, new JSONArray());
					}
					for (int i = 0; i < rows.length(); i++) {
						data.getJSONArray(name).put(rows.get(i));
					}
				}
			}
		}
		Backend backend = new Backend(data);
		backend.listen();
		return backend;
	}

	private void listen() throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(System.getProperty("backend.keyStore", "target/backend.p12"));
		try {
			keyStore.load(in, password);
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		server.createContext("/", this::exchange);
		server.start();
	}

	/** The base address the app's settings point at: service calls go to url() + "/" + method. */
	public String url() {
		return root() + SERVICE_PATH;
	}

	/** The server's own address, for the services that the app reaches at other paths. */
	public String root() {
		return "https://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The method names called so far, in order. */
	public synchronized List<String> calls() {
		return new ArrayList<String>(calls);
	}

	private void exchange(HttpExchange exchange) {
		Object reply;
		int status = 200;
		try {
			String path = exchange.getRequestURI().getRawPath();
			if (path.startsWith("/files/")) {
				serveFile(exchange, URLDecoder.decode(path.substring("/files/".length()), "UTF-8"));
				return;
			}
			int start = path.indexOf(SERVICE_PATH);
			path = start < 0 ? path : path.substring(start + SERVICE_PATH.length());
			List<String> parts = new ArrayList<String>();
			for (String part : path.split("/")) {
				if (part.length() > 0) {
					parts.add(URLDecoder.decode(part.replace("+", "%2B"), "UTF-8"));
				}
			}
			String method = parts.isEmpty() ? "" : parts.remove(0);
			JSONObject body = null;
			if ("POST".equals(exchange.getRequestMethod())) {
				String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
				body = text.trim().length() == 0 ? new JSONObject() : new JSONObject(text);
			} else if (exchange.getRequestURI().getRawQuery() != null) {
				// a GET with a query (the call service's call.php): its parameters as the body
				body = new JSONObject();
				for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
					String[] nameValue = pair.split("=", 2);
					body.put(URLDecoder.decode(nameValue[0], "UTF-8"),
							nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], "UTF-8"));
				}
			}
			synchronized (this) {
				calls.add(method);
			}
			Handler handler = handlers.get(method);
			if (handler == null) {
				status = 404;
				reply = "no such method: " + method;
			} else {
				synchronized (data) {
					reply = handler.answer(new Request(method, parts, body));
				}
			}
		} catch (Exception e) {
			status = 500;
			reply = String.valueOf(e);
		}
		try {
			boolean file = reply instanceof byte[];
			byte[] bytes = file ? (byte[]) reply : String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", file ? "application/octet-stream"
					: "application/json; charset=utf-8");
			exchange.sendResponseHeaders(status, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		} catch (Exception e) {
			exchange.close();
		}
	}

	/** A stored file ("files" table: name, Base64 content) as its bytes, at /files/<name>. */
	private void serveFile(HttpExchange exchange, String name) throws Exception {
		JSONObject file;
		synchronized (data) {
			file = find("files", "name", name);
		}
		byte[] bytes = file == null ? new byte[0] : java.util.Base64.getMimeDecoder().decode(file.getString("content"));
		exchange.sendResponseHeaders(file == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	// ---- helpers for the endpoints

	/** A table of the data (created empty on first use). */
	JSONArray table(String name) throws JSONException {
		if (!data.has(name)) {
			data.put(name, new JSONArray());
		}
		return data.getJSONArray(name);
	}

	/** The first record of a table whose field equals the value, or null. */
	public JSONObject find(String table, String field, Object value) throws JSONException {
		JSONArray rows = table(table);
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (String.valueOf(row.opt(field)).equals(String.valueOf(value))) {
				return row;
			}
		}
		return null;
	}

	/** All records of a table whose field equals the value. */
	JSONArray select(String table, String field, Object value) throws JSONException {
		JSONArray rows = table(table);
		JSONArray out = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (String.valueOf(row.opt(field)).equals(String.valueOf(value))) {
				out.put(row);
			}
		}
		return out;
	}

	/** The next free id of a table's integer id field. */
	int nextId(String table, String field) throws JSONException {
		JSONArray rows = table(table);
		int max = 0;
		for (int i = 0; i < rows.length(); i++) {
			max = Math.max(max, rows.getJSONObject(i).optInt(field));
		}
		return max + 1;
	}

	/** {"<Method>Result": value}, with the value as JSON text where the client parses it twice. */
	static String result(Request request, Object value) throws JSONException {
		return new JSONObject().put(request.method + "Result", value).toString();
	}

	/** The exact {"<Method>Result":true} or false text the boolean calls compare with. */
	static String exact(Request request, boolean value) {
		return "{\"" + request.method + "Result\":" + value + "}";
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** Base64 of the gzipped UTF-8 text, the form the store lists travel in. */
	static String gzipBase64(String text) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(bytes);
			gzip.write(text.getBytes(StandardCharsets.UTF_8));
			gzip.close();
			return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray());
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
