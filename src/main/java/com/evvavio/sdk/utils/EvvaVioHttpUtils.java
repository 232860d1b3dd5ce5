/*
 * One-shot GET helper for stats server calls; setting the stats.url system property redirects the
 * stats host.
 */
package com.evvavio.sdk.utils;

import com.evvavio.sdk.YHLogger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public class EvvaVioHttpUtils {

	private static final String STATS_HOST = "https://stats.example";

	// GET 请求, 参数 URL 编码后拼在地址后, 返回响应内容; 失败返回 null
	public static String httpGet(String url, Map<String, String> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// The first pair gets "?" and later ones "&", so {cid=9, extension=a b} gives
				// "?cid=9&extension=a+b" in the map's iteration order; a null value is sent as
				// "null".
				query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
			// When stats.url is set, its value replaces the stats host wherever the URL contains
			// it; otherwise the URL is unchanged.
			url = url.replace(STATS_HOST, System.getProperty("stats.url", STATS_HOST));
			HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// The "\\A" delimiter reads the whole body as one token, and an empty body gives "".
			try (Scanner body = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A")) {
				return body.hasNext() ? body.next() : "";
			}
		} catch (Exception e) {
			YHLogger.getInstance().e("httpGet " + url + " failed: " + e.getMessage());
			return null;
		}
	}
}
