package com.ghc.utils.password;

/**
 * Stand-in for the host tool's stored password. The host keeps passwords in a form of its own; in this
 * stand-in the stored form is the plain text, so getPassword gives it back as it is.
 */
public class Password {

	private final String stored;

	public Password(String stored) {
		this.stored = stored;
	}

	public String getPassword() {
		return stored;
	}
}
