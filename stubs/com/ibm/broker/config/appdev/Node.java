package com.ibm.broker.config.appdev;

import java.util.Properties;

/**
 * Stub of a message flow node of the flow application development API: it keeps the properties set on
 * it, and its type name is its class's simple name.
 */
public abstract class Node {

	private final Properties properties = new Properties();

	public void setProperty(String name, String value) {
		properties.setProperty(name, value);
	}

	public String getNodeName() {
		return properties.getProperty("name"); //$NON-NLS-1$
	}

	public String getTypeName() {
		return getClass().getSimpleName();
	}
}
