package com.ibm.integration.admin.proxy;

import com.ibm.integration.admin.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Stub of the integration admin client's model objects: one document of the admin REST API, or its
 * "properties".
 */
public class AdminModel {

	private final JSONObject document;

	AdminModel(JSONObject document) {
		this.document = document;
	}

	static AdminModel fetch(HttpClient client, String path) throws IntegrationAdminException {
		try {
			return new AdminModel((JSONObject) new JSONParser().parse(client.getMethod(path).getBody()));
		} catch (ParseException e) {
			throw new IntegrationAdminException("GET " + path + " gave no JSON", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public String getName() {
		return (String) document.get("name"); //$NON-NLS-1$
	}

	public String getType() {
		return (String) document.get("type"); //$NON-NLS-1$
	}

	public String getUri() {
		return (String) document.get("uri"); //$NON-NLS-1$
	}

	public AdminModel getProperties() {
		return new AdminModel((JSONObject) document.get("properties")); //$NON-NLS-1$
	}

	public int getHttpConnectorPort() {
		return getInt("httpConnectorPort"); //$NON-NLS-1$
	}

	public int getHttpsConnectorPort() {
		return getInt("httpsConnectorPort"); //$NON-NLS-1$
	}

	public String getDefaultQueueManagerName() {
		return (String) document.get("defaultQueueManagerName"); //$NON-NLS-1$
	}

	int getInt(String name) {
		return ((Number) document.get(name)).intValue();
	}

	/**
	 * The uris of the entries that a listing document holds under "children".
	 */
	List<String> getChildUris() {
		List<String> uris = new ArrayList<String>();
		for (Object child : (JSONArray) document.get("children")) { //$NON-NLS-1$
			uris.add((String) ((JSONObject) child).get("uri")); //$NON-NLS-1$
		}
		return uris;
	}
}
