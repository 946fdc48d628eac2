package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;

import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;

/**
 * A plain stand-in for an integration node's (or a standalone integration server's) admin REST API,
 * not the server program itself. The layout file is one JSON object from path to document: a GET of a
 * path answers that document, 404 for any other path, and 401 where a user and password were given and
 * the request's credentials don't match. It listens on the loopback address.
 * Arguments: port, layout file, and optionally user and password.
 */
public class IntegrationNodeStandIn {

	public static HttpServer start(int port, String layoutFile, String user, String password) throws Exception {
		Map<?, ?> layout = (Map<?, ?>) new JSONParser().parse(new String(Files.readAllBytes(Paths.get(layoutFile)), StandardCharsets.UTF_8));
		String credentials = user == null ? null : "Basic " + Base64.getEncoder() //$NON-NLS-1$
				.encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> { //$NON-NLS-1$
			Object document = layout.get(exchange.getRequestURI().getPath());
			int status = credentials != null && !credentials.equals(exchange.getRequestHeaders().getFirst("Authorization")) ? 401 //$NON-NLS-1$
					: document == null ? 404 : 200;
			byte[] body = (status == 200 ? JSONValue.toJSONString(document) : "HTTP " + status).getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), args[1], args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
		System.out.println("Stand-in integration node on port " + args[0] + " serving " + args[1]); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
