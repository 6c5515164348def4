// Stand-in server of the app (not part of the app build): the payment host (couponUrl) on its own
// port (TLS, or plain for a client that opens a wss:// address without TLS). A WebSocket upgrade to /alipay/webSocket/.../DZQLQ<code> is kept open and gets the
// payment result (WebSocketMessage JSON) when Api records that code as paid; any other request
// on this port is passed through to the plain HTTP port of this server.
package server;

import javax.net.ssl.SSLContext;
import java.io.*;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class PaySocket {
	static final Map<String, List<OutputStream>> waiting = new ConcurrentHashMap<>();
	static int httpPort = 80;

	static void start(int port, SSLContext ssl) throws IOException {
		if (port <= 0) return;
		ServerSocket ss = new ServerSocket(port, 50, java.net.InetAddress.getByName(System.getProperty("server.addr", "127.0.0.1")));
		Thread t = new Thread(() -> {
			while (true) {
				try {
					Socket s = ss.accept();
					new Thread(() -> {
						try {
							// a TLS handshake starts with 0x16; Java-WebSocket 1.3.0 sends a wss:// upgrade in plain text
							int first = s.getInputStream().read();
							InputStream seen = new ByteArrayInputStream(new byte[]{(byte) first});
							if (first != 0x16) { serve(s, new SequenceInputStream(seen, s.getInputStream())); return; }
							javax.net.ssl.SSLSocket tls = (javax.net.ssl.SSLSocket) ssl.getSocketFactory().createSocket(s, seen, true);
							tls.setUseClientMode(false);
							serve(tls, tls.getInputStream());
						} catch (IOException e) { try { s.close(); } catch (IOException ignored) { } }
					}).start();
				} catch (IOException e) { e.printStackTrace(); }
			}
		}, "pay-socket");
		t.setDaemon(false);
		t.start();
	}

	/** Sends the text to every socket waiting on the code; returns how many got it. */
	static int push(String code, String text) {
		List<OutputStream> l = waiting.getOrDefault(code, Collections.emptyList());
		int n = 0;
		for (OutputStream o : new ArrayList<>(l)) {
			try { frame(o, text); n++; } catch (IOException e) { l.remove(o); }
		}
		return n;
	}

	static void serve(Socket s, InputStream in) {
		try {
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			int c;
			while ((c = in.read()) >= 0) {
				head.write(c);
				if (c == '\n' && head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) break;
			}
			String h = head.toString(StandardCharsets.ISO_8859_1);
			String key = null;
			for (String line : h.split("\r\n"))
				if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
			OutputStream out = s.getOutputStream();
			if (key == null || !h.toLowerCase().contains("upgrade: websocket")) {
				// plain request: pass it to the HTTP port
				Socket back = new Socket(System.getProperty("server.addr", "127.0.0.1"), httpPort);
				back.getOutputStream().write(head.toByteArray());
				Thread up = new Thread(() -> {
					try { in.transferTo(back.getOutputStream()); back.shutdownOutput(); } catch (IOException ignored) { }
				});
				up.start();
				back.getInputStream().transferTo(out);
				s.close(); back.close();
				return;
			}
			String path = h.substring(h.indexOf(' ') + 1, h.indexOf(' ', h.indexOf(' ') + 1));
			String code = path.substring(path.lastIndexOf('/') + 1).replaceFirst("^DZQLQ", "");
			String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
					.digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
			out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
					+ accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
			waiting.computeIfAbsent(code, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(out);
			System.out.println("pay socket open for " + code);
			// read frames until close; pings are answered
			while (true) {
				int b0 = in.read();
				if (b0 < 0) break;
				int b1 = in.read(), len = b1 & 0x7f;
				if (len == 126) len = (in.read() << 8) | in.read();
				else if (len == 127) { long l = 0; for (int i = 0; i < 8; i++) l = (l << 8) | in.read(); len = (int) l; }
				byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
				byte[] data = in.readNBytes(len);
				if (mask != null) for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
				int op = b0 & 0x0f;
				if (op == 8) break;
				if (op == 9) synchronized (out) { out.write(new byte[]{(byte) 0x8a, (byte) data.length}); out.write(data); out.flush(); }
			}
			waiting.getOrDefault(code, new ArrayList<>()).remove(out);
			s.close();
		} catch (Exception e) {
			try { s.close(); } catch (IOException ignored) { }
		}
	}

	static void frame(OutputStream o, String text) throws IOException {
		byte[] d = text.getBytes(StandardCharsets.UTF_8);
		synchronized (o) {
			o.write(0x81);
			if (d.length < 126) o.write(d.length);
			else if (d.length < 65536) { o.write(126); o.write(d.length >> 8); o.write(d.length & 0xff); }
			else { o.write(127); for (int i = 7; i >= 0; i--) o.write(i > 3 ? 0 : (d.length >> (8 * i)) & 0xff); }
			o.write(d);
			o.flush();
		}
	}
}
