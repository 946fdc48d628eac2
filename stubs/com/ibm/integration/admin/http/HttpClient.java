package com.ibm.integration.admin.http;

import com.ibm.integration.admin.proxy.IntegrationAdminException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Stub of the integration admin client's HTTP client: GETs a path of the admin REST API over
 * http or https, with the credentials as HTTP Basic. A reply other than 200 throws.
 */
public class HttpClient {

	private static final Map<String, HttpClient> NODES = new ConcurrentHashMap<String, HttpClient>();

	private final String baseUrl;
	private final String authorization;

	public HttpClient(String host, int port, String user, String password, boolean ssl) {
		baseUrl = (ssl ? "https://" : "http://") + host + ":" + port; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		authorization = user == null ? null : "Basic " + Base64.getEncoder() //$NON-NLS-1$
				.encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
	}

	/**
	 * A client that reaches the node which a node proxy of this name connected to in this process.
	 */
	public HttpClient(String nodeName) {
		HttpClient node = NODES.get(nodeName);
		baseUrl = node.baseUrl;
		authorization = node.authorization;
	}

	public void register(String nodeName) {
		NODES.put(nodeName, this);
	}

	public HttpResponse getMethod(String path) throws IntegrationAdminException {
		return getMethod(path, true);
	}

	/**
	 * Nothing is cached, so every call fetches the path anew whatever refresh says.
	 */
	public HttpResponse getMethod(String path, boolean refresh) throws IntegrationAdminException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
			if (authorization != null) {
				connection.setRequestProperty("Authorization", authorization); //$NON-NLS-1$
			}
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IntegrationAdminException("GET " + path + " answered " + status, null); //$NON-NLS-1$ //$NON-NLS-2$
			}
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
				return new HttpResponse(reader.lines().collect(Collectors.joining("\n"))); //$NON-NLS-1$
			}
		} catch (IOException e) {
			throw new IntegrationAdminException("GET " + path + " failed", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
