package com.ibm.integration.admin.proxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub of the integration admin client's proxy of an application deployed to a server.
 */
public class ApplicationProxy {

	private final IntegrationServerProxy server;
	private final String uri;

	ApplicationProxy(IntegrationServerProxy server, String uri) {
		this.server = server;
		this.uri = uri;
	}

	public List<MessageFlowProxy> getAllMessageFlows(boolean refresh) throws IntegrationAdminException {
		List<MessageFlowProxy> flows = new ArrayList<MessageFlowProxy>();
		for (String flowUri : AdminModel.fetch(server.getHttpClient(), uri + "/messageflows").getChildUris()) { //$NON-NLS-1$
			flows.add(new MessageFlowProxy(server, flowUri));
		}
		return flows;
	}
}
