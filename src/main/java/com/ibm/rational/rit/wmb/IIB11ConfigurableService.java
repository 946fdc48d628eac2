/*
 * Wraps a ServiceProxy as a ConfigurableService: the name comes straight from the proxy and the
 * type from its service model, while getProperties returns null and the delete and set methods
 * leave the service unchanged.
 */
package com.ibm.rational.rit.wmb;

import com.ibm.integration.admin.proxy.ServiceProxy;
import com.ibm.rational.rit.wmb.content.ConfigurableService;

import java.util.Properties;

public class IIB11ConfigurableService implements ConfigurableService {
	
	private final ServiceProxy instance;

	public IIB11ConfigurableService(ServiceProxy serviceProxy) { 
		this.instance = serviceProxy;
	}
	
	@Override
	public void delete() throws Exception {
	}

	@Override
	public void deleteProperties(String[] csPropertyNames) throws Exception {
	}

	@Override
	public void deleteProperty(String csPropertyName) throws Exception {
	}

	@Override
	public String getName() throws Exception {
		return instance.getName();
	}

	@Override
	public Properties getProperties() throws Exception {
		return null;
	}


	@Override
	public String getType() throws Exception {
		// The model is fetched on every call; nothing is kept between calls.
		return instance.getServiceModel(true).getType();
	}

	@Override
	public void setProperties(Properties properties) throws Exception {
	}

	@Override
	public void setProperty(String csPropertyName, String csPropertyValue) throws Exception {
	}
}
