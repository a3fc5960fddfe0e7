/*
 * Stand-in for the salon's backend server, which can't be had here: an HTTP server on 127.0.0.1
 * for the app's membership and newsletter posts, with memberships from stubs/memberships.properties.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class SalonBackend {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		final Properties memberships = new Properties();
		memberships.load(new FileReader("stubs/memberships.properties"));
		final Set<String> subscribers = new HashSet<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = new HashMap<String, String>();
				for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
					String[] kv = pair.split("=", 2);
					form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[kv.length - 1], "UTF-8"));
				}
				Map<String, Object> reply = new HashMap<String, Object>();
				String path = exchange.getRequestURI().getPath();
				if (path.equals("/wsnewsletter/add")) {
					// Signed up once per salon: the salon comes in the query.
					reply.put("msg", subscribers.add(exchange.getRequestURI().getQuery() + " " + form.get("email")) ? 1 : 0);
				} else if (path.equals("/wswallet/client_memberships")) {
					String found = memberships.getProperty(form.get("salon_id") + "." + form.get("client_id"));
					reply.put("status", found != null);
					reply.put("message", "No membership found");
					if (found != null) {
						String[] parts = found.split("\\|");
						reply.put("clientMembership", parts[0]);
						reply.put("message", parts[1]);
						reply.put("title", parts[2]);
					}
				}
				byte[] body = new Gson().toJson(reply).getBytes("UTF-8");
				exchange.sendResponseHeaders(reply.isEmpty() ? 404 : 200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
