/*
 * Stand-in for the app's server, which cannot be had here: a small HTTP server on 127.0.0.1 that
 * answers the app's requests from a data file (stubs/data.txt) and keeps each posted complaint.
 * Start it with: java stubs/standin/StandInServer.java [data file] [complaints file]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class StandInServer {

	private final List<String[]> records = new ArrayList<>();
	private final Path complaints;

	private StandInServer(Path data, Path complaints) throws IOException {
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			if (!line.isBlank() && !line.startsWith("#")) {
				records.add(line.split("\\|", -1));
			}
		}
		this.complaints = complaints;
	}

	public static void main(String[] args) throws IOException {
		Path data = Paths.get(args.length > 0 ? args[0] : "stubs/data.txt");
		Path complaints = Paths.get(args.length > 1 ? args[1] : "complaints.txt");
		start(8080, data, complaints);
		System.out.println("Stand-in server on http://127.0.0.1:8080/, complaints kept in " + complaints);
	}

	public static HttpServer start(int port, Path data, Path complaints) throws IOException {
		StandInServer standIn = new StandInServer(data, complaints);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", standIn::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath();
		String answer;
		int status = 200;
		switch (path) {
		case "/highcourt/LoginAction":
			answer = login(query.get("u"), query.get("p"), query.get("b"));
			break;
		case "/highcourt/CauseListDataAction":
			answer = causeList(query.get("u"), query.get("b"));
			break;
		case "/highcourt/DataAction":
			answer = courts(r -> "null".equals(query.get("b")) || r[1].equals(query.get("b")));
			break;
		case "/courtdataall/Data":
			answer = courts(r -> true);
			break;
		case "/causelist/CauseListData":
			answer = causeCodes(query.get("u"));
			break;
		case "/highcourt/GetCouncelInfo":
			answer = counselInfo(query.get("id"));
			break;
		case "/highcourt/SendServerMessage":
			answer = messages();
			break;
		case "/highcourt/SetMessageAction":
			String complaint = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Files.writeString(complaints, complaint + "\n", StandardCharsets.UTF_8,
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			answer = "OK";
			break;
		default:
			answer = "Not found";
			status = 404;
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}

	private List<String[]> select(String kind, Predicate<String[]> filter) {
		List<String[]> selected = new ArrayList<>();
		for (String[] record : records) {
			if (record[0].equals(kind) && filter.test(record)) {
				selected.add(record);
			}
		}
		return selected;
	}

	// account|user|password|bench|id|counsel name|highCourtId|phone|email|startdate|expireDate|amount
	private String login(String user, String password, String bench) {
		for (String[] account : select("account", r -> r[1].equals(user) && r[2].equals(password) && r[3].equals(bench))) {
			return account[4] + "~" + account[5];
		}
		return "NO";
	}

	// cause|id|bench|court no|listing date|case no|party|judge|item no|note|status
	private String causeList(String id, String bench) {
		List<String> rows = new ArrayList<>();
		Set<String> dates = new LinkedHashSet<>();
		dates.add("All");
		for (String[] cause : select("cause", r -> r[1].equals(id) && r[2].equals(bench))) {
			rows.add(String.join("~", List.of(cause).subList(3, 11)));
			dates.add(cause[4]);
		}
		return String.join("|", rows) + "&&" + String.join("~", dates);
	}

	// court|bench|court no|case no|case type|detail|detail|detail; no board for a bench without courts,
	// every court for the bench "null" that a board opened without a bench asks for
	private String courts(Predicate<String[]> filter) {
		List<String> courts = new ArrayList<>();
		for (String[] court : select("court", filter)) {
			courts.add(String.join("@@", List.of(court).subList(2, 8)));
		}
		if (courts.isEmpty()) {
			return "";
		}
		return String.join("~", courts) + "," + new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a").format(new Date());
	}

	// code|counsel name|court code|...|cause type|... (seven fields after the name)
	private String causeCodes(String counselName) {
		List<String> rows = new ArrayList<>();
		for (String[] code : select("code", r -> r[1].equalsIgnoreCase(counselName))) {
			rows.add(String.join("~", List.of(code).subList(2, 9)));
		}
		return String.join("|", rows);
	}

	private String counselInfo(String id) {
		List<String> objects = new ArrayList<>();
		for (String[] a : select("account", r -> r[4].equals(id))) {
			objects.add(json("highCourtId", a[6], "councelName", a[5], "phoneNumber", a[7], "emailId", a[8],
					"startdate", a[9], "expireDate", a[10], "amount", a[11]));
		}
		return "[" + String.join(",", objects) + "]";
	}

	// message|id|text|time
	private String messages() {
		List<String> objects = new ArrayList<>();
		for (String[] m : select("message", r -> true)) {
			objects.add(json("id", m[1], "serverMessage", m[2], "messageTime", m[3]));
		}
		return "[" + String.join(",", objects) + "]";
	}

	private static String json(String... keysAndValues) {
		List<String> members = new ArrayList<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			members.add(quote(keysAndValues[i]) + ":" + quote(keysAndValues[i + 1]));
		}
		return "{" + String.join(",", members) + "}";
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
