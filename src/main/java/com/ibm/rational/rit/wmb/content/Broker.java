/*
 * Lets the host read a broker's name, descriptions, version, queue manager and listener settings,
 * list its integration servers as DeployedObjectGroups, and list, fetch, create or delete
 * configurable services by type and name. Every method except disconnect declares Exception.
 */
package com.ibm.rational.rit.wmb.content;

import java.util.List;

/**
 * A broker as the host tool walks it: the node, its integration servers and its configurable services.
 */
public interface Broker {

	String getName() throws Exception;

	String getProperty(String name) throws Exception;

	String getUUID() throws Exception;

	String getShortDescription() throws Exception;

	String getLongDescription() throws Exception;

	Object getBrokerLongVersion() throws Exception;

	String getQueueManagerName() throws Exception;

	String getTargetHost() throws Exception;

	String getHTTPListenerProperty(String name) throws Exception;

	List<DeployedObjectGroup> getExecutionGroups() throws Exception;

	void disconnect();

	void refresh() throws Exception;

	int getSynchronous() throws Exception;

	void setSynchronous(int timeToWaitMs) throws Exception;

	List<ConfigurableService> getConfigurableServices(String type) throws Exception;

	ConfigurableService getConfigurableService(String type, String name) throws Exception;

	void createConfigurableService(String type, String name) throws Exception;

	void deleteConfigurableService(String type, String name) throws Exception;

	boolean usesQueueManager() throws Exception;
}
