/*
 * Pairs a typed Node with the flat Properties built from the node API; name and type come from the
 * Node, the UUID from the uri property, and getProperties returns the stored Properties object
 * itself rather than a copy.
 */
package com.ibm.rational.rit.wmb;

import com.ibm.broker.config.appdev.Node;
import com.ibm.integration.admin.proxy.IntegrationAdminException;
import com.ibm.rational.rit.wmb.content.MessageFlowNode;

import java.util.Properties;

public class IIB11MessageFlowNode implements MessageFlowNode {

	private final Node node;
	private final Properties properties;
	
	public IIB11MessageFlowNode(Node node, Properties properties) throws IntegrationAdminException {
		this.properties = properties;
		this.node = node;
	}


	@Override
	public String getName() {
		return node.getNodeName();
	}

	@Override
	public String getUUID() {
		return properties.getProperty("uri");
	}

	@Override
	public Properties getProperties() {
		return properties;
	}

	@Override
	public String getType() {
		return node.getTypeName();
	}
}
