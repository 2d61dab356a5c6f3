/*
 * Stand-in for Twitter and the quotes server, which can't be had here: a small HTTP server on
 * this machine that does what TwitterApi asks of them and no more. It checks HTTP Basic
 * credentials against the accounts it is started with, keeps each account's statuses (a repeat
 * gets an empty body) and follows (a repeat gets 403 and {"error": ...}), and serves the quotes it
 * holds that are newer than an id.
 *
 * Start: java stubs/twitter/TwitterStub.java PORT USER:PASSWORD... [--quote=TEXT]...
 * then run the app with -Dtwitter.url=http://127.0.0.1:PORT -Dquotes.url=http://127.0.0.1:PORT
 */
package twitter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TwitterStub {
	private final HttpServer server;
	private final Map<String, String> passwords = new HashMap<>();
	private final Map<String, Set<String>> statuses = new HashMap<>();
	private final Map<String, Set<String>> follows = new HashMap<>();
	/** Quote n has the id n + 1. */
	private final List<String> quotes;

	/**
	 * Starts serving on 127.0.0.1 at the port (0 picks a free one), with accounts as
	 * "user:password".
	 */
	public TwitterStub(int port, List<String> accounts, List<String> quotes) throws IOException {
		for (String account : accounts) {
			int colon = account.indexOf(':');
			passwords.put(account.substring(0, colon), account.substring(colon + 1));
		}
		this.quotes = new ArrayList<>(quotes);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} finally {
				exchange.close();
			}
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.equals("/quotes/quotes.php")) {
			String query = exchange.getRequestURI().getQuery();
			int id = Integer.parseInt(query == null ? "0" : form(query).getOrDefault("id", "0"));
			StringBuilder json = new StringBuilder("[");
			for (int n = Math.max(id, 0); n < quotes.size(); n++) {
				json.append(json.length() > 1 ? "," : "").append("{\"id\":").append(n + 1)
						.append(",\"quote\":").append(quote(quotes.get(n))).append('}');
			}
			send(exchange, 200, json.append(']').toString());
			return;
		}
		String user = user(exchange);
		if (user == null) {
			exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"Twitter API\"");
			send(exchange, 401, "{\"error\":\"Could not authenticate you.\"}");
		} else if (path.equals("/account/verify_credentials.json")) {
			// Only screen_name is returned, unlike Twitter, whose verify_credentials answers with
			// the full user object.
			send(exchange, 200, "{\"screen_name\":" + quote(user) + "}");
		} else if (path.equals("/statuses/update.json") && exchange.getRequestMethod().equals("POST")) {
			String status = form(body(exchange)).getOrDefault("status", "");
			Set<String> posted = statuses.computeIfAbsent(user, k -> new HashSet<>());
			// Status ids count each account's statuses from 1, so two accounts can get the same
			// id, unlike Twitter, whose status ids are unique across all accounts.
			send(exchange, 200, posted.add(status) ? "{\"id\":" + posted.size() + ",\"text\":" + quote(status) + "}" : "");
		} else if (path.matches("/friendships/create/[^/]+\\.json") && exchange.getRequestMethod().equals("POST")) {
			String friend = path.substring("/friendships/create/".length(), path.length() - ".json".length());
			if (follows.computeIfAbsent(user, k -> new HashSet<>()).add(friend)) {
				send(exchange, 200, "{\"screen_name\":" + quote(friend) + ",\"following\":true}");
			} else {
				send(exchange, 403, "{\"error\":" + quote("Already following " + friend) + "}");
			}
		} else {
			send(exchange, 404, "{\"error\":\"Not found\"}");
		}
	}

	/** The account whose Basic credentials the request carries, or null. */
	private String user(HttpExchange exchange) {
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		if (header == null || !header.startsWith("Basic ")) {
			return null;
		}
		String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
		int colon = pair.indexOf(':');
		String user = colon < 0 ? null : pair.substring(0, colon);
		return user != null && pair.substring(colon + 1).equals(passwords.get(user)) ? user : null;
	}

	private static String body(HttpExchange exchange) throws IOException {
		return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> values = new HashMap<>();
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	private static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char ch : s.toCharArray()) {
			if (ch == '"' || ch == '\\') {
				sb.append('\\').append(ch);
			} else if (ch < 0x20) {
				sb.append(String.format("\\u%04x", (int) ch));
			} else {
				sb.append(ch);
			}
		}
		return sb.append('"').toString();
	}

	private static void send(HttpExchange exchange, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		List<String> accounts = new ArrayList<>();
		List<String> quotes = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			if (args[i].startsWith("--quote=")) {
				quotes.add(args[i].substring("--quote=".length()));
			} else {
				accounts.add(args[i]);
			}
		}
		TwitterStub stub = new TwitterStub(Integer.parseInt(args[0]), accounts, quotes);
		System.out.println("Twitter and quotes stand-in listening on " + stub.url());
	}
}
