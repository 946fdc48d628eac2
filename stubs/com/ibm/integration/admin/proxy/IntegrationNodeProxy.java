/*
 * Each model read fetches /apiv2 anew whatever refresh says, and registers the node's name so that
 * HttpClient(nodeName) reaches this same node.
 */
package com.ibm.integration.admin.proxy;

import com.ibm.integration.admin.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub of the integration admin client's proxy of an integration node, read at /apiv2.
 */
public class IntegrationNodeProxy {

	private final HttpClient client;

	public IntegrationNodeProxy(String host, int port, String user, String password, boolean ssl) {
		client = new HttpClient(host, port, user, password, ssl);
	}

	public String getName() throws IntegrationAdminException {
		return getIntegrationNodeModel(true).getName();
	}

	public AdminModel getIntegrationNodeModel(boolean refresh) throws IntegrationAdminException {
		AdminModel model = AdminModel.fetch(client, "/apiv2"); //$NON-NLS-1$
		client.register(model.getName());
		return model;
	}

	public List<IntegrationServerProxy> getAllIntegrationServers() throws IntegrationAdminException {
		List<IntegrationServerProxy> servers = new ArrayList<IntegrationServerProxy>();
		for (String uri : AdminModel.fetch(client, "/apiv2/servers").getChildUris()) { //$NON-NLS-1$
			servers.add(new IntegrationServerProxy(client, uri, this));
		}
		return servers;
	}
}
