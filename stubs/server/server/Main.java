// Stand-in server of the app (not part of the app build): HTTP on 80 and HTTPS on 443 for every
// host name the app uses. Form posts to .../ws/.../index go to Api by their typeclass; other PUTs
// and GETs are a small object store (the OSS bucket, uploaded pictures); the app's version file
// is computed from the seed. It also serves the documents the app links to under /userfiles/app/,
// each user's QR code (a card of name, phone and company, made with zxing core) and, for the IM
// stand-in (cn.jpush), the members of a chat group at http://im.example/groups/<group id>.
package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

@SuppressWarnings("unchecked")
public class Main {
	/** the documents under /userfiles/app/: the agreement screen's tags and the share link's page */
	static final Map<String, String> DOCS = Map.of("agreement/register", "服务协议", "agreement/privacy_protocol", "隐私政策",
			"agreement/picc", "PICC保险条款", "agreement/zhihuan", "置换服务条款", "download", "应用下载");
	static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
	static final Map<String, String> objectTypes = new ConcurrentHashMap<>();
	static Api api;

	public static void main(String[] a) throws Exception {
		String seed = a.length > 0 ? a[0] : "stubs/server/seed.json";
		String jks = a.length > 1 ? a[1] : "target/server/server.jks";
		int http = a.length > 2 ? Integer.parseInt(a[2]) : 80, https = a.length > 3 ? Integer.parseInt(a[3]) : 443;
		api = new Api(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8));
		// seed objects (start images): objects/<host>/<path>
		Path objs = Paths.get(seed).resolveSibling("objects");
		if (Files.isDirectory(objs)) try (java.util.stream.Stream<Path> w = Files.walk(objs)) {
			for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator)
				objects.put(objs.relativize(f).toString().replace(File.separatorChar, '/'), Files.readAllBytes(f));
		}
		PaySocket.httpPort = http;

		KeyStore ks = KeyStore.getInstance("JKS");
		try (InputStream in = new FileInputStream(jks)) { ks.load(in, "changeit".toCharArray()); }
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "changeit".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		String addr = System.getProperty("server.addr", "127.0.0.1");
		HttpServer h = HttpServer.create(new InetSocketAddress(addr, http), 50);
		HttpsServer hs = HttpsServer.create(new InetSocketAddress(addr, https), 50);
		hs.setHttpsConfigurator(new HttpsConfigurator(ssl));
		for (HttpServer s : new HttpServer[]{h, hs}) {
			s.createContext("/", Main::handle);
			s.setExecutor(Executors.newFixedThreadPool(8));
			s.start();
		}
		PaySocket.start(api.paySocketPort(), ssl);
		System.out.println("server up: http " + http + ", https " + https + ", pay socket " + api.paySocketPort());
	}

	static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String method = ex.getRequestMethod();
			byte[] body = ex.getRequestBody().readAllBytes();
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
			String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			boolean isForm = method.equals("POST") && (ct.startsWith("application/x-www-form-urlencoded") || ct.startsWith("multipart/"));
			if (path.equals("/cityjson")) { // public-IP lookup: the caller's own address
				// The public IP lookup this imitates also gives the caller's city in cname; this
				// stub always leaves it empty.
				send(ex, 200, "text/javascript;charset=UTF-8", ("var returnCitySN = {\"cip\": \"" + ex.getRemoteAddress().getAddress().getHostAddress() + "\", \"cname\": \"\"};").getBytes(StandardCharsets.UTF_8));
			} else if (path.endsWith("/mdy_ver.json")) {
				send(ex, 200, "application/json;charset=UTF-8", Json.write(api.versionFile()).getBytes(StandardCharsets.UTF_8));
			} else if (path.contains("/ws/") || isForm) {
				Map<String, String> p = new LinkedHashMap<>();
				if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery(), p);
				if (ct.startsWith("multipart/")) multipart(body, ct, p, host);
				else form(new String(body, StandardCharsets.UTF_8), p);
				String out = api.handle(path, p);
				System.out.println(method + " " + host + path + " " + p.get("typeclass") + " -> " + (out.length() > 300 ? out.substring(0, 300) + "..." : out));
				send(ex, 200, "application/json;charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/userfiles/app/") && path.endsWith(".html") && DOCS.containsKey(path.substring(15, path.length() - 5))) {
				String name = DOCS.get(path.substring(15, path.length() - 5));
				send(ex, 200, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
						+ "</h1><p>这是替身服务器提供的页面，没有正式文本。</p></body></html>").getBytes(StandardCharsets.UTF_8));
			} else if (path.matches("/userfiles/qrcode/\\w+\\.png")) {
				byte[] png = qrcode(path.substring(18, path.length() - 4));
				if (png == null) send(ex, 404, "text/plain", ("no user " + path).getBytes(StandardCharsets.UTF_8));
				else send(ex, 200, "image/png", png);
			} else if (host.equals("im.example") && path.startsWith("/groups/")) {
				send(ex, 200, "application/json;charset=UTF-8", Json.write(Api.map("members", members(path.substring(8)))).getBytes(StandardCharsets.UTF_8));
			} else if (method.equals("PUT") || method.equals("POST")) {
				// OSS PutObject (bucket host or bucket in path) and plain uploads
				String key = host + path;
				objects.put(key, body);
				String t = ex.getRequestHeaders().getFirst("Content-Type");
				if (t != null) objectTypes.put(key, t);
				// OSS PutObject returns the uppercase hex MD5 of the object as its ETag. This stub
				// uses the hex of Arrays.hashCode(body) instead, so the ETag is not an MD5 of the
				// upload.
				ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)).toUpperCase() + "\"");
				ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
				send(ex, 200, null, new byte[0]);
			} else {
				byte[] b = objects.get(host + path);
				if (b == null) {
					System.out.println(method + " " + host + path + " -> 404");
					send(ex, 404, "text/plain", ("no object " + path).getBytes(StandardCharsets.UTF_8));
				} else send(ex, 200, objectTypes.getOrDefault(host + path, "application/octet-stream"), method.equals("HEAD") ? null : b);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** A user's QR code (PNG): a vCard of the user's name, phone and company; null for no such user. */
	static byte[] qrcode(String userid) throws Exception {
		String card;
		synchronized (api) {
			Map<String, Object> u = api.find("users", "userid", userid);
			if (u == null) return null;
			Map<String, Object> c = api.find("companies", "companyCode", Api.s(u.get("companyCode")));
			card = "BEGIN:VCARD\nVERSION:3.0\nFN:" + Api.s(u.get("name")) + "\nTEL:" + Api.s(u.get("mobile"))
					+ "\nORG:" + (c == null ? "" : Api.s(c.get("companyName"))) + "\nEND:VCARD";
		}
		BitMatrix m = new QRCodeWriter().encode(card, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 2));
		BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
		for (int y = 0; y < m.getHeight(); y++)
			for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The members of a chat group: the users whose contacts screen lists it (getgroupinfo). */
	static List<Object> members(String group) {
		List<Object> l = new ArrayList<>();
		synchronized (api) {
			for (Map<String, Object> u : api.table("users")) {
				Map<String, Object> a = (Map<String, Object>) Json.parse(api.ops.get("getgroupinfo").run(u, new HashMap<>()));
				for (Object g : (List<Object>) a.get("data"))
					if (group.equals(((Map<String, Object>) g).get("jgGroupId"))) l.add(u.get("userid"));
			}
		}
		return l;
	}

	static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
		if (type != null) ex.getResponseHeaders().set("Content-Type", type);
		if (b == null) { ex.sendResponseHeaders(code, -1); return; }
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		if (b.length > 0) ex.getResponseBody().write(b);
	}

	static void form(String s, Map<String, String> p) {
		for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int e = kv.indexOf('=');
			String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
			p.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
		}
	}

	/** Parses multipart/form-data; a file part is kept in the object store and its field holds its URL. */
	static void multipart(byte[] body, String ct, Map<String, String> p, String host) {
		String boundary = ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, sep, 0);
		while (pos >= 0) {
			int start = pos + sep.length;
			if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
			start += 2; // CRLF
			int next = indexOf(body, sep, start);
			if (next < 0) break;
			int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
			String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
			if (headers.contains("filename=\"")) {
				String fn = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
				String key = "/upload/" + UUID.randomUUID() + "_" + fn.replaceAll("[^A-Za-z0-9._-]", "_");
				objects.put(host + key, content);
				p.put(name, "http://" + host + key);
			} else p.put(name, new String(content, StandardCharsets.UTF_8));
			pos = next;
		}
	}

	static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}
}
