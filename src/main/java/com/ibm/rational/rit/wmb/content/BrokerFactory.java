package com.ibm.rational.rit.wmb.content;

import com.ghc.config.Config;

/**
 * The plug-in's entry point: the host tool hands it the node's settings and a broker type.
 */
public interface BrokerFactory {

	Broker createBroker(Config configuration, String... brokerType) throws Exception;
}
