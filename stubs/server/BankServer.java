/*
 * Stand-in for the bank's server, which can't be had here: an HTTPS server on 127.0.0.1:443 that
 * takes what the app posts and answers what the app reads. It stores uploaded documents and synced
 * applications under a data folder and serves the offer configuration in offer-config.json beside
 * this file. The app reaches it through the hosts file and trust store beside this file.
 *
 * From the project's root, in a JVM of its own: java stubs/server/BankServer.java [data folder]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BankServer {

	static final String HERE = "stubs/server/";
	private static final AtomicInteger nextApplicationId = new AtomicInteger(1000);

	public static void main(String[] args) throws Exception {
		File dataFolder = new File(args.length > 0 ? args[0] : "bank-server-data");
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(new FileInputStream(HERE + "server.p12"), "changeit".toCharArray());
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, "changeit".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/home-loan/documentUpload_docId.html", exchange -> {
			Map<String, String[]> parts = parts(exchange);
			String[] document = parts.get("document");
			if (document == null || document[1] == null) {
				answer(exchange, 400, "{\"error\":\"no document\"}");
				return;
			}
			String key = UUID.randomUUID().toString();
			Path folder = dataFolder.toPath().resolve("documents").resolve(value(parts, "appId"));
			Files.createDirectories(folder);
			Files.write(folder.resolve(key + "_" + document[1]), document[0].getBytes(StandardCharsets.ISO_8859_1));
			answer(exchange, 200, "{\"key\":" + quote(key) + ",\"file_name\":" + quote(document[1]) + "}");
		});
		server.createContext("/mobileApplicationSync.html", exchange -> {
			Map<String, String[]> parts = parts(exchange);
			if (!parts.containsKey("eligJson") || !parts.containsKey("offerJson")) {
				answer(exchange, 400, "{\"error\":\"eligJson and offerJson are needed\"}");
				return;
			}
			String id = String.valueOf(nextApplicationId.incrementAndGet());
			StringBuilder application = new StringBuilder("{\"id\":" + quote(id));
			for (String name : new String[] {"eligJson", "offerJson", "bankerUserName", "creditTeamEmail", "creditTeamSecondaryEmail"}) {
				if (parts.containsKey(name)) {
					application.append(",").append(quote(name)).append(":").append(quote(value(parts, name)));
				}
			}
			application.append("}");
			Path folder = dataFolder.toPath().resolve("applications");
			Files.createDirectories(folder);
			Files.write(folder.resolve(id + ".json"), application.toString().getBytes(StandardCharsets.UTF_8));
			answer(exchange, 200, application.toString());
		});
		server.createContext("/syncOfferConfig.html", exchange -> {
			exchange.getRequestBody().readAllBytes();
			// The app caches the reply as it comes, as a JSON string whose content is the array.
			answer(exchange, 200, quote(Files.readString(Path.of(HERE + "offer-config.json"))));
		});
		server.start();
		System.out.println("Bank server stand-in listening on 127.0.0.1:443");
	}

	/** The parts of a multipart/form-data body by name: the content and, for a file, its name. */
	private static Map<String, String[]> parts(HttpExchange exchange) throws IOException {
		Map<String, String[]> parts = new HashMap<>();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		if (type == null || !type.contains("boundary=")) {
			return parts;
		}
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
		for (String part : body.split(Pattern.quote(boundary))) {
			int headersEnd = part.indexOf("\r\n\r\n");
			if (headersEnd < 0) {
				continue;
			}
			String headers = part.substring(0, headersEnd);
			String content = part.substring(headersEnd + 4, part.length() - 2);
			parts.put(attribute(headers, "name"), new String[] {content, attribute(headers, "filename")});
		}
		return parts;
	}

	private static String attribute(String headers, String name) {
		int start = headers.indexOf(" " + name + "=\"");
		if (start < 0) {
			return null;
		}
		start += name.length() + 3;
		return headers.substring(start, headers.indexOf('"', start));
	}

	private static String value(Map<String, String[]> parts, String name) {
		return new String(parts.get(name)[0].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}

	private static String quote(String text) {
		StringBuilder quoted = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				quoted.append('\\').append(c);
			} else if (c < ' ') {
				quoted.append(String.format("\\u%04x", (int) c));
			} else {
				quoted.append(c);
			}
		}
		return quoted.append('"').toString();
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
