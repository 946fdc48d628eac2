/*
 * Gives an integration server's name, type, UUID, descriptions and properties, lists what is
 * deployed to it, and looks up a sub-flow by id with the MessageNodeSyncContext the host passes.
 */
package com.ibm.rational.rit.wmb.content;

import com.ibm.rational.rit.wmb.sync.MessageNodeSyncContext;

import java.util.List;

/**
 * An integration server (execution group) and what is deployed to it.
 */
public interface DeployedObjectGroup {

	String getProperty(String name) throws Exception;

	String getUUID() throws Exception;

	String getShortDescription() throws Exception;

	String getLongDescription() throws Exception;

	List<DeployedObject> getDeployedObjects() throws Exception;

	String getName() throws Exception;

	void refresh() throws Exception;

	MessageFlow getSubFlow(MessageNodeSyncContext context, String id) throws Exception;

	String getType() throws Exception;
}
