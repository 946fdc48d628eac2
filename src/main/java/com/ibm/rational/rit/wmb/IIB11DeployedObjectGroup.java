/*
 * Presents one integration server as a DeployedObjectGroup. Its property lookup answers the
 * execution-group HTTP connector names from the server's active ports and from the host passed in
 * by IIB11Broker. getDeployedObjects walks every application on the server and wraps each of its
 * message flows as an IIB11MessageFlow, giving one flat list across applications. Sub-flow lookups
 * only log a warning and return null.
 */
package com.ibm.rational.rit.wmb;

import com.ibm.integration.admin.proxy.ApplicationProxy;
import com.ibm.integration.admin.proxy.IntegrationAdminException;
import com.ibm.integration.admin.proxy.IntegrationServerProxy;
import com.ibm.integration.admin.proxy.MessageFlowProxy;
import com.ibm.rational.rit.wmb.content.DeployedObject;
import com.ibm.rational.rit.wmb.content.DeployedObjectGroup;
import com.ibm.rational.rit.wmb.content.MessageFlow;
import com.ibm.rational.rit.wmb.sync.MessageNodeSyncContext;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class IIB11DeployedObjectGroup implements DeployedObjectGroup {

	private static final String egPortProperty = "ExecutionGroupRuntimeProperty/HTTPConnector/port"; //$NON-NLS-1$
	private static final String egSSLPortProperty = "ExecutionGroupRuntimeProperty/HTTPSConnector/port"; //$NON-NLS-1$
	private static final String egHostProperty = "ExecutionGroupRuntimeProperty/HTTPConnector/address"; //$NON-NLS-1$
	private static final String egSSLHostProperty = "ExecutionGroupRuntimeProperty/HTTPSConnector/address"; //$NON-NLS-1$
	private static final String egClientAuth = "ExecutionGroupRuntimeProperty/HTTPSConnector/clientAuth"; //$NON-NLS-1$
	private static final String useEmbeddedListener = "ExecutionGroup/httpNodesUseEmbeddedListener"; //$NON-NLS-1$

	/**
	 * Server proxy that supplies ports, model data and applications; host is only echoed back for
	 * address properties.
	 */
	private final IntegrationServerProxy instance;
	private final String host;

	public IIB11DeployedObjectGroup(IntegrationServerProxy integrationServerProxy, String host) {
		this.instance = integrationServerProxy;
		this.host = host;
	}

	private static final String FALSE = "false"; //$NON-NLS-1$

	@Override
	public String getProperty(String name) throws Exception {
		// Ports are the connector's active ports as reported by the server, rendered as decimal
		// text; the address names return the shared host, clientAuth returns "false", and an
		// unknown name returns null.
		if (egPortProperty.equals(name)) {
			return Integer.toString(instance.getHTTPConnectorActivePort(true));
		}
		if (useEmbeddedListener.equals(name)) {
			return "true"; // TODO not sure not to use embedded listener
		}
		if (egSSLPortProperty.equals(name)) {
			return Integer.toString(instance.getHTTPSConnectorActivePort(true));
		}
		if (egHostProperty.equals(name) || egSSLHostProperty.equals(name)) {
			return host;
		}
		if (egClientAuth.equals(name)) {
			return FALSE;
		}
		return null;
	}

	@Override
	public String getUUID() throws Exception {
		return instance.getIntegrationServerModel(true).getUri();
	}

	@Override
	public String getShortDescription() throws Exception {
		return ""; //$NON-NLS-1$
	}

	@Override
	public String getLongDescription() throws Exception {
		return ""; //$NON-NLS-1$
	}

	@Override
	public List<DeployedObject> getDeployedObjects() throws Exception {
		// Flows follow application order first, then each application's own flow order, so two
		// applications with flows A,B and C give A,B,C.
		List<ApplicationProxy> applicationProxyList = instance.getAllApplications(true);
		List<DeployedObject> messageFlowList = new ArrayList<DeployedObject>();
		applicationProxyList.forEach(eachApplication -> {
			try {
				List<MessageFlowProxy> messageFlowProxyList = eachApplication.getAllMessageFlows(true);
				messageFlowProxyList.forEach(eachMessageFlow -> messageFlowList.add(new IIB11MessageFlow(eachMessageFlow)));
			} catch (IntegrationAdminException e) {
				// forEach lambdas cannot throw the checked IntegrationAdminException, so it is
				// wrapped; the first failing application aborts the whole listing and no partial
				// list is returned.
				throw new RuntimeException(e);
			}
		});
		return messageFlowList;
	}

	@Override
	public String getName() throws Exception {
		return instance.getName();
	}

	@Override
	public void refresh() throws Exception {
	}
	
	@Override
	public MessageFlow getSubFlow(MessageNodeSyncContext context, String id) throws Exception {
		// Always returns null, so callers must handle a missing sub-flow.
		Logger.getLogger(IIB11DeployedObjectGroup.class.getName()).warning("Unable to find SubFlow for " + id); //$NON-NLS-1$
		return null;
	}

	@Override
	public String getType() throws Exception {
		return instance.getIntegrationServerModel(true).getType();
	}
}
