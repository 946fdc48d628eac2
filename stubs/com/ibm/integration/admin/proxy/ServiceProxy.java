package com.ibm.integration.admin.proxy;

/**
 * Stub of the integration admin client's proxy of a service of an integration server.
 */
public class ServiceProxy {

	private final IntegrationServerProxy server;
	private final String name;

	public ServiceProxy(IntegrationServerProxy server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() throws IntegrationAdminException {
		return getServiceModel(true).getName();
	}

	public AdminModel getServiceModel(boolean refresh) throws IntegrationAdminException {
		return AdminModel.fetch(server.getHttpClient(), server.uri + "/services/" + name); //$NON-NLS-1$
	}
}
