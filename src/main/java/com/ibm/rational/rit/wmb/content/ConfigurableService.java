/*
 * Gives a configurable service's name and type, and its properties, which can be read or set as a
 * whole, set one at a time, or deleted singly or several at once; delete removes the service
 * itself.
 */
package com.ibm.rational.rit.wmb.content;

import java.util.Properties;

/**
 * A configurable service of a broker.
 */
public interface ConfigurableService {

	void delete() throws Exception;

	void deleteProperties(String[] csPropertyNames) throws Exception;

	void deleteProperty(String csPropertyName) throws Exception;

	String getName() throws Exception;

	Properties getProperties() throws Exception;

	String getType() throws Exception;

	void setProperties(Properties properties) throws Exception;

	void setProperty(String csPropertyName, String csPropertyValue) throws Exception;
}
