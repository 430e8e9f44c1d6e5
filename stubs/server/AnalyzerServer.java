// Stand-in for the analyzer server, the product's own backend at GlobalConstants.SERVER_URL_ROULETTE
// (/analyzer/roulette/mobile): members (register, log in, member info, change password), purchases and uploads,
// kept in memory. As the licence server it always refuses: inapp_valid_date and sub_valid_date are answered empty.
// Requests are form posts (whatever their Content-Type says); answers are JSON. Plain JDK, no framework.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valtario.component.AES256Cipher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class AnalyzerServer implements HttpHandler {
	public static final String PATH = "/analyzer/roulette/mobile";

	// What the server stored, for tests to read. One server serves the whole JVM, but each Robolectric sandbox
	// loads its own copy of this class: the stores (JDK types only) are kept in the system properties so that
	// every copy sees those of the server that holds the port.
	/** email -> {password, nickname} */
	public static final Map<String, Map<String, String>> MEMBERS = shared("analyzer.members", new ConcurrentHashMap<String, Map<String, String>>());
	/** email -> AES key sent as subState by the last /member/info */
	public static final Map<String, String> KEYS = shared("analyzer.keys", new ConcurrentHashMap<String, String>());
	/** decrypted purchases, their XML fields flattened (email, purchaseSku, purchaseToken, ...) */
	public static final List<Map<String, String>> PURCHASES = shared("analyzer.purchases", new CopyOnWriteArrayList<Map<String, String>>());
	/** "casinos", "tables", "tableGames", "tableNumbers" -> id -> XML fields flattened ("casino.name", ...) */
	public static final Map<String, Map<String, Map<String, String>>> UPLOADS = shared("analyzer.uploads", new ConcurrentHashMap<String, Map<String, Map<String, String>>>());

	// answer key, section of RouletteDataList, id element
	private static final String[][] UPLOAD_PARTS = {
		{"casinos", "casinos", "casinoSeq"},
		{"tables", "rouletteTables", "tableSeq"},
		{"tableGames", "rouletteTableGames", "tableGameSeq"},
		{"tableNumbers", "rouletteTableNumbers", "tableNumberSeq"}};

	@SuppressWarnings("unchecked")
	private static <T> T shared(String name, T fresh) {
		Object old = System.getProperties().putIfAbsent(name, fresh);
		return old == null ? fresh : (T) old;
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18631;
		start(port);
		System.out.println("Analyzer server on http://127.0.0.1:" + port + PATH);
	}

	/** Starts the server on 127.0.0.1:port, once a JVM (whichever class loader asks first). */
	public static void start(int port) {
		if (System.getProperties().putIfAbsent("analyzer.port." + port, "started") != null) return;
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext(PATH + "/", new AnalyzerServer());
			server.start();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String answer;
		try {
			answer = answer(exchange.getRequestURI().getPath().substring(PATH.length()), readForm(exchange.getRequestBody()));
		} catch (Exception e) {
			answer = "{\"resultCode\":-1,\"resultMessage\":" + quote(String.valueOf(e)) + "}";
		}
		if (answer == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private String answer(String path, Map<String, String> form) throws Exception {
		String email = form.get("email");
		if (path.equals("/member/register")) {
			if (empty(email) || empty(form.get("password")) || empty(form.get("nickname")) || MEMBERS.containsKey(email)) {
				return "{\"resultCode\":0}";
			}
			Map<String, String> member = new ConcurrentHashMap<String, String>();
			member.put("password", form.get("password"));
			member.put("nickname", form.get("nickname"));
			MEMBERS.put(email, member);
			return "{\"resultCode\":1}";
		} else if (path.equals("/member/login")) {
			Map<String, String> member = email == null ? null : MEMBERS.get(email);
			if (member == null) {
				return "{\"resultCode\":0}";
			} else if (!member.get("password").equals(form.get("password"))) {
				return "{\"resultCode\":-1}";
			}
			return "{\"resultCode\":1,\"nickname\":" + quote(member.get("nickname")) + "}";
		} else if (path.equals("/member/info")) {
			if (empty(email)) {
				return "{\"resultCode\":0}";
			}
			KEYS.put(email, form.get("subState"));
			return "{\"resultCode\":1,\"inapp_valid_date\":\"\",\"sub_valid_date\":\"\"}";
		} else if (path.equals("/change/password")) {
			if (email == null || !MEMBERS.containsKey(email)) {
				return "{\"resultCode\":0}";
			}
			Map<String, String> sent = decryptXml(email, form.get("xmlMessage"));
			if (sent == null || !email.equals(sent.get("email")) || empty(sent.get("password"))) {
				return "{\"resultCode\":-1}";
			}
			MEMBERS.get(email).put("password", sent.get("password"));
			return "{\"resultCode\":1,\"resultMessage\":" + quote(email) + "}";
		} else if (path.equals("/purchase")) {
			Map<String, String> purchase = decryptXml(email, form.get("xmlMessage"));
			if (purchase == null) {
				return "{\"resultCode\":-1}";
			}
			PURCHASES.add(purchase);
			return "{\"resultCode\":1,\"inapp_valid_date\":\"\",\"sub_valid_date\":\"\"}";
		} else if (path.equals("/upload")) {
			return upload(form.get("message"));
		}
		return null;
	}

	// message = StringCompressUtil.compressString(Base64 of the RouletteDataList XML): URL-safe Base64 of gzip
	private String upload(String message) throws Exception {
		InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getUrlDecoder().decode(message)));
		String base64 = new String(readAll(in), StandardCharsets.UTF_8);
		Element root = parseXml(new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8));
		String email = flatten(root, "", new HashMap<String, String>()).get("rouletteMember.email");
		StringBuilder answer = new StringBuilder("{\"resultCode\":1");
		for (String[] part : UPLOAD_PARTS) {
			UPLOADS.putIfAbsent(part[0], new ConcurrentHashMap<String, Map<String, String>>());
			Map<String, Map<String, String>> stored = UPLOADS.get(part[0]);
			answer.append(",\"").append(part[0]).append("\":{");
			String comma = "";
			for (Element section : children(root)) {
				if (!section.getTagName().equals(part[1])) continue;
				for (Element row : children(section)) {
					Map<String, String> fields = flatten(row, "", new LinkedHashMap<String, String>());
					fields.put("email", email);
					stored.put(fields.get(part[2]), fields);
					answer.append(comma).append(quote(fields.get(part[2]))).append(":1");
					comma = ",";
				}
			}
			answer.append("}");
		}
		return answer.append("}").toString();
	}

	private Map<String, String> decryptXml(String email, String xmlMessage) {
		try {
			return flatten(parseXml(AES256Cipher.decrypt(xmlMessage, KEYS.get(email))), "", new LinkedHashMap<String, String>());
		} catch (Exception e) {
			return null;
		}
	}

	private static Element parseXml(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
	}

	private static List<Element> children(Element element) {
		List<Element> list = new ArrayList<Element>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) list.add((Element) node);
		}
		return list;
	}

	// leaf elements by their path below element: "name", "casino.locationSeq", ...
	private static Map<String, String> flatten(Element element, String prefix, Map<String, String> into) {
		for (Element child : children(element)) {
			if (children(child).isEmpty()) {
				into.put(prefix + child.getTagName(), child.getTextContent());
			} else {
				flatten(child, prefix + child.getTagName() + ".", into);
			}
		}
		return into;
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(readAll(in), StandardCharsets.UTF_8).split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2) {
				form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
			}
		}
		return form;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static boolean empty(String value) {
		return value == null || value.trim().length() == 0;
	}

	private static String quote(String value) {
		if (value == null) return "null";
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
	}
}
