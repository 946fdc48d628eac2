package com.ibm.integration.admin.http;

/**
 * Stub of the integration admin client's HTTP response: the body of a reply.
 */
public class HttpResponse {

	private final String body;

	HttpResponse(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}
}
