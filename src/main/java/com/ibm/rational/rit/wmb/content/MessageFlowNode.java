package com.ibm.rational.rit.wmb.content;

import java.util.Properties;

/**
 * One node of a message flow with its properties.
 */
public interface MessageFlowNode {

	String getName();

	String getUUID();

	Properties getProperties();

	String getType();
}
