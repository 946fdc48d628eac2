package com.ibm.integration.admin.proxy;

/**
 * Stub of the integration admin client's exception: a call to the admin REST API failed.
 */
public class IntegrationAdminException extends Exception {

	private static final long serialVersionUID = 1L;

	public IntegrationAdminException(String message, Throwable cause) {
		super(message, cause);
	}
}
