/*
 * Adapts an integration node, reached through IntegrationNodeProxy, to the Broker interface.
 * Address values come from the host string given at construction. Ports, the UUID and the default
 * queue manager are read from the node model on each call. When a single IntegrationServerProxy
 * was supplied, the broker exposes only that server as its execution group; otherwise it lists
 * every server on the node. Configurable service, synchronous mode, disconnect and refresh calls
 * make no proxy calls here.
 */
package com.ibm.rational.rit.wmb;

import com.ibm.integration.admin.proxy.IntegrationNodeProxy;
import com.ibm.integration.admin.proxy.IntegrationServerProxy;
import com.ibm.rational.rit.wmb.content.Broker;
import com.ibm.rational.rit.wmb.content.ConfigurableService;
import com.ibm.rational.rit.wmb.content.DeployedObjectGroup;

import java.util.ArrayList;
import java.util.List;

public class IIB11Broker implements Broker {

	private static final String FALSE = "false"; //$NON-NLS-1$
	private static final String brokerHostProperty = "HTTPConnector/address"; //$NON-NLS-1$
	private static final String brokerPortProperty = "HTTPConnector/port"; //$NON-NLS-1$
	private static final String brokerSSLHostProperty = "HTTPSConnector/address"; //$NON-NLS-1$
	private static final String brokerSSLPortProperty = "HTTPSConnector/port"; //$NON-NLS-1$
	private static final String brokerClientAuth = "HTTPSConnector/clientAuth"; //$NON-NLS-1$

	/**
	 * Node proxy behind every model lookup; serverProxy may be null, which selects node-wide mode
	 * in getExecutionGroups.
	 */
	private final IntegrationNodeProxy instance;
	private final IntegrationServerProxy serverProxy;
	private final String host;

	public IIB11Broker(IntegrationNodeProxy proxy, IntegrationServerProxy serverProxy, String host) {
		this.instance = proxy;
		this.serverProxy = serverProxy;
		this.host = host;
	}

	@Override
	public String getName() throws Exception {
		return instance.getName();
	}

	@Override
	public String getProperty(String name) throws Exception {
		// Both the HTTP and HTTPS address names resolve to the same construction host; clientAuth
		// is always reported as "false", and any other name yields null.
		if (brokerHostProperty.equals(name) || brokerSSLHostProperty.equals(name)) {
			return host;
		} else if (brokerPortProperty.equals(name)) {
			// Port numbers come from the node model's properties and are turned into decimal text,
			// e.g. 7080 becomes "7080"; nothing is cached between calls.
			return Integer.toString(instance.getIntegrationNodeModel(true).getProperties().getHttpConnectorPort());
		} else if (brokerSSLPortProperty.equals(name)) {
			return Integer.toString(instance.getIntegrationNodeModel(true).getProperties().getHttpsConnectorPort());
		} else if (brokerClientAuth.equals(name)) {
			return FALSE;
		}
		return null;
	}

	
	@Override
	public String getUUID() throws Exception {
		return instance.getIntegrationNodeModel(true).getUri();
	}
	
	@Override
	public String getShortDescription() throws Exception {
		return null;
	}

	@Override
	public String getLongDescription() throws Exception {
		return null;
	}

	@Override
	public Object getBrokerLongVersion() throws Exception {
		return null;
	}

	@Override
	public String getQueueManagerName() throws Exception {
		return instance.getIntegrationNodeModel(true).getProperties().getDefaultQueueManagerName();
	}

	@Override
	public String getTargetHost() throws Exception {
		return host;
	}

	@Override
	public String getHTTPListenerProperty(String name) throws Exception {
		return null;
	}

	@Override
	public List<DeployedObjectGroup> getExecutionGroups() throws Exception {
		List<IntegrationServerProxy> egList = new ArrayList<IntegrationServerProxy>();
		// A null serverProxy means the factory built this broker for a whole node, so all of its
		// servers are listed; otherwise the list holds just the one server.
		if (serverProxy == null) {
			egList = instance.getAllIntegrationServers();
		} else {
			egList.add(serverProxy);
		}
		List<DeployedObjectGroup> groupList = new ArrayList<DeployedObjectGroup>();
		// Each server is wrapped with the same host, so its group can answer address properties
		// without another lookup.
		egList.forEach(proxy -> groupList.add(new IIB11DeployedObjectGroup(proxy, host)));
		return groupList;
	}

	@Override
	public void disconnect() {
	}

	@Override
	public void refresh() throws Exception {
	}

	@Override
	public int getSynchronous() throws Exception {
		return 0;
	}

	@Override
	public void setSynchronous(int timeToWaitMs) throws Exception {
	}

	@Override
	public List<ConfigurableService> getConfigurableServices(String type) throws Exception {
		return new ArrayList<ConfigurableService>();
	}

	@Override
	public ConfigurableService getConfigurableService(String type, String name) throws Exception {
		return null;
	}

	@Override
	public void createConfigurableService(String type, String name) throws Exception {
	}

	@Override
	public void deleteConfigurableService(String type, String name) throws Exception {
	}

	@Override
	public boolean usesQueueManager() throws Exception {
		return false;
	}
}
