package com.ibm.integration.admin.proxy;

/**
 * Stub of the integration admin client's proxy of a message flow of an application.
 */
public class MessageFlowProxy {

	private final IntegrationServerProxy server;
	private final ApplicationProxy application;
	private final String uri;

	MessageFlowProxy(IntegrationServerProxy server, ApplicationProxy application, String uri) {
		this.server = server;
		this.application = application;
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

	public ApplicationProxy getApplicationProxy() {
		return application;
	}
}
