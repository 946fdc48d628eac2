package com.ghc.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host tool's Config: the named settings that the host hands to createBroker.
 */
public class Config {

	private final Map<String, String> settings = new HashMap<String, String>();

	public void set(String name, String value) {
		settings.put(name, value);
	}

	public String getString(String name) {
		return settings.get(name);
	}
}
