package com.ibm.integration.admin.proxy;

import com.ibm.integration.admin.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub of the integration admin client's proxy of an integration server: one of a node's, or a
 * standalone server read at /apiv2.
 */
public class IntegrationServerProxy {

	private final HttpClient client;
	final String uri;
	private final IntegrationNodeProxy node;

	public IntegrationServerProxy(String host, int port, String user, String password, boolean ssl) {
		this(new HttpClient(host, port, user, password, ssl), "/apiv2", null); //$NON-NLS-1$
	}

	IntegrationServerProxy(HttpClient client, String uri, IntegrationNodeProxy node) {
		this.client = client;
		this.uri = uri;
		this.node = node;
	}

	public String getName() throws IntegrationAdminException {
		return getIntegrationServerModel(true).getName();
	}

	public AdminModel getIntegrationServerModel(boolean refresh) throws IntegrationAdminException {
		return AdminModel.fetch(client, uri);
	}

	public int getHTTPConnectorActivePort(boolean refresh) throws IntegrationAdminException {
		return getIntegrationServerModel(refresh).getProperties().getInt("httpConnectorActivePort"); //$NON-NLS-1$
	}

	public int getHTTPSConnectorActivePort(boolean refresh) throws IntegrationAdminException {
		return getIntegrationServerModel(refresh).getProperties().getInt("httpsConnectorActivePort"); //$NON-NLS-1$
	}

	public List<ApplicationProxy> getAllApplications(boolean refresh) throws IntegrationAdminException {
		List<ApplicationProxy> applications = new ArrayList<ApplicationProxy>();
		for (String applicationUri : AdminModel.fetch(client, uri + "/applications").getChildUris()) { //$NON-NLS-1$
			applications.add(new ApplicationProxy(this, applicationUri));
		}
		return applications;
	}

	/**
	 * The node this server belongs to, or null for a standalone server.
	 */
	public IntegrationNodeProxy getIntegrationNodeProxy() {
		return node;
	}

	public HttpClient getHttpClient() {
		return client;
	}
}
