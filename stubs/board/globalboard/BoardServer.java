// Stand-in for the game's global score board server, on the JDK alone: it keeps every score it is
// sent, in memory, and answers each with the top ten, highest first. It listens on this machine only.
// Start: java stubs/board/globalboard/BoardServer.java [port, 8314 by default]
package globalboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BoardServer {
	static final int TOP = 10;
	private final List<Integer> scores = new ArrayList<>();
	private final HttpServer server;

	/** Serves the board at /board on 127.0.0.1; port 0 takes a free one. */
	public BoardServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/board", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** POST the points as the body to add them; any request answers the board, a score a line. */
	private void handle(HttpExchange ex) throws IOException {
		try (InputStream in = ex.getRequestBody()) {
			String body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
			if ("POST".equals(ex.getRequestMethod())) {
				int points;
				try {
					points = Integer.parseInt(body);
				} catch (NumberFormatException e) {
					reply(ex, 400, "not a score: " + body + "\n");
					return;
				}
				synchronized (scores) {
					scores.add(points);
				}
			}
		}
		StringBuilder board = new StringBuilder();
		synchronized (scores) {
			List<Integer> sorted = new ArrayList<>(scores);
			sorted.sort(Collections.reverseOrder());
			for (int i = 0; i < Math.min(TOP, sorted.size()); i++) {
				board.append(i + 1).append(".  ").append(sorted.get(i)).append('\n');
			}
		}
		reply(ex, 200, board.toString());
	}

	private static void reply(HttpExchange ex, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		BoardServer board = new BoardServer(args.length > 0 ? Integer.parseInt(args[0]) : 8314);
		System.out.println("Global score board on http://127.0.0.1:" + board.port() + "/board");
	}
}
