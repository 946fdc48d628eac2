package com.ibm.integration.admin.proxy;

/**
 * Stub of the integration admin client's proxy of a message flow of an application.
 */
public class MessageFlowProxy {

	private final IntegrationServerProxy server;
	private final String uri;

	MessageFlowProxy(IntegrationServerProxy server, String uri) {
		this.server = server;
		this.uri = uri;
	}

	public String getName() throws IntegrationAdminException {
		return getMessageFlowModel(true).getName();
	}

	public AdminModel getMessageFlowModel(boolean refresh) throws IntegrationAdminException {
		return AdminModel.fetch(server.getHttpClient(), uri);
	}

	public IntegrationServerProxy getIntegrationServerProxy() {
		return server;
	}
}
