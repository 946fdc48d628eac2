/*
 * Builds an IIB11Broker from a stored configuration, connecting to the configured host, port and
 * credentials, with SSL when the settings ask for it.
 */
package com.ibm.rational.rit.wmb;

import com.ghc.config.Config;
import com.ghc.utils.StringUtils;
import com.ghc.utils.password.Password;
import com.ibm.integration.admin.proxy.IntegrationNodeProxy;
import com.ibm.integration.admin.proxy.IntegrationServerProxy;
import com.ibm.rational.rit.wmb.content.Broker;
import com.ibm.rational.rit.wmb.content.BrokerFactory;
import com.ibm.rational.rit.wmb.physical.IIBNodeResource;

public class IIB11BrokerFactory implements BrokerFactory {

	/**
	 * Holds the server proxy from the most recent createBroker call that was not for a whole node;
	 * each such call replaces it.
	 */
	private IntegrationServerProxy serverProxy = null;

	@Override
	public Broker createBroker(Config configuration, String... brokerType) throws Exception {
		final IIBNodeResource node = new IIBNodeResource(configuration);

		final boolean isSSL = node.getSslSettings().isUseSsl();
		// 4414 is passed to convertStringToInt as the fallback port.
		final int port = StringUtils.convertStringToInt(node.getPort(), 4414);
		// Only the first type argument is read; an empty varargs array throws
		// ArrayIndexOutOfBoundsException here.
		final String type = brokerType[0];
		final String pass = new Password(node.getPassword()).getPassword();
		final IntegrationNodeProxy proxy = new IntegrationNodeProxy(node.getHost(), port, node.getUsername(), pass,
				isSSL);

		// Any type other than "integrationNode" yields a broker scoped to a single integration
		// server.
		if (type.equals("integrationNode")) {
			return new IIB11Broker(proxy, null, node.getHost());
		} else {
			serverProxy = new IntegrationServerProxy(node.getHost(), port, node.getUsername(), pass, isSSL);
			return new IIB11Broker(proxy, serverProxy, node.getHost());
		}
	}
}
