package com.ibm.rational.rit.wmb.physical;

import com.ghc.config.Config;

/**
 * The connection settings of an integration node, read from the Config that the host hands to the
 * broker factory.
 */
public class IIBNodeResource {

	public static final String HOST = "host"; //$NON-NLS-1$
	public static final String PORT = "port"; //$NON-NLS-1$
	public static final String USERNAME = "username"; //$NON-NLS-1$
	public static final String PASSWORD = "password"; //$NON-NLS-1$
	public static final String USE_SSL = "useSsl"; //$NON-NLS-1$

	private final Config config;

	public IIBNodeResource(Config config) {
		this.config = config;
	}

	public String getHost() {
		return config.getString(HOST);
	}

	public String getPort() {
		return config.getString(PORT);
	}

	public String getUsername() {
		return config.getString(USERNAME);
	}

	/**
	 * The password in the form the host stores it.
	 */
	public String getPassword() {
		return config.getString(PASSWORD);
	}

	public SslSettings getSslSettings() {
		return new SslSettings(Boolean.parseBoolean(config.getString(USE_SSL)));
	}

	public static class SslSettings {

		private final boolean useSsl;

		SslSettings(boolean useSsl) {
			this.useSsl = useSsl;
		}

		public boolean isUseSsl() {
			return useSsl;
		}
	}
}
