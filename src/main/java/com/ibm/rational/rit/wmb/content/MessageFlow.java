/*
 * Adds identity, properties and nodes to a deployed object; getNodes returns a one-pass
 * Enumeration, so each walk of the nodes needs a fresh call.
 */
package com.ibm.rational.rit.wmb.content;

import com.ibm.rational.rit.wmb.sync.MessageNodeSyncContext;

import java.util.Enumeration;

/**
 * A deployed message flow and its nodes.
 */
public interface MessageFlow extends DeployedObject {

	Enumeration<MessageFlowNode> getNodes(MessageNodeSyncContext context) throws Exception;

	void refresh() throws Exception;

	String getProperty(String name) throws Exception;

	String getUUID() throws Exception;

	String getShortDescription() throws Exception;

	String getLongDescription() throws Exception;
}
