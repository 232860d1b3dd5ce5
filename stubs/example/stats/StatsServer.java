// Stand-in for the project's stats server (https://stats.example/api/...), on 127.0.0.1:
// keeps each report, gives each player one user id (auth.do) and answers dataEyeUid.do
// active 0 once it holds the uid. start() points the SDK at it (system property stats.url).
package example.stats;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class StatsServer {

	private final Map<String, BlockingQueue<Map<String, String>>> reports = new ConcurrentHashMap<String, BlockingQueue<Map<String, String>>>();
	private final Map<String, Integer> userIds = new HashMap<String, Integer>();

	public static StatsServer start() throws IOException {
		StatsServer stats = new StatsServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/", stats::handle);
		server.start();
		System.setProperty("stats.url", "http://127.0.0.1:" + server.getAddress().getPort());
		return stats;
	}

	// The next report to api/<name> not yet taken, waiting up to millis; null when none comes.
	public Map<String, String> take(String name, long millis) throws InterruptedException {
		return queue(name).poll(millis, TimeUnit.MILLISECONDS);
	}

	private BlockingQueue<Map<String, String>> queue(String name) {
		return reports.computeIfAbsent(name, k -> new LinkedBlockingQueue<Map<String, String>>());
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new TreeMap<String, String>();
		for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
			String[] kv = (pair + "=").split("=");
			params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String name = exchange.getRequestURI().getPath().substring("/api/".length());
		String answer = "{\"state\":1}";
		if (name.equals("auth.do")) {
			String playerId = "";
			try {
				playerId = new JSONObject(params.get("extension")).optString("playerId");
			} catch (Exception e) {
			}
			synchronized (userIds) {
				userIds.putIfAbsent(playerId, userIds.size() + 1);
				answer = playerId.isEmpty() ? "{\"state\":0}" : "{\"state\":1,\"data\":{\"userID\":" + userIds.get(playerId) + "}}";
			}
		} else if (name.equals("dataEyeUid.do")) {
			answer = "{\"data\":{\"active\":" + (params.getOrDefault("uid", "").isEmpty() ? 1 : 0) + "}}";
		}
		queue(name).add(params);
		byte[] body = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
