package com.ibm.rational.rit.wmb.content;

/**
 * An object deployed to an integration server.
 */
public interface DeployedObject {

	String getName() throws Exception;

	String getType() throws Exception;
}
