/*
 * Extends the flow wrapper with node discovery through the integration REST interface. getNodes
 * fetches the flow's nodes listing, follows the uri of each child entry, and turns each parsed
 * node document into a MessageFlowNode through IIB11MessageFlowNodeFactory. Failures are logged
 * and skipped rather than thrown, so callers may get fewer nodes than the flow holds.
 */
package com.ibm.rational.rit.wmb;

import com.ibm.integration.admin.http.HttpClient;
import com.ibm.integration.admin.http.HttpResponse;
import com.ibm.integration.admin.proxy.MessageFlowProxy;
import com.ibm.rational.rit.wmb.content.MessageFlow;
import com.ibm.rational.rit.wmb.content.MessageFlowNode;
import com.ibm.rational.rit.wmb.sync.MessageNodeSyncContext;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class IIB11MessageFlow extends IIB11DeployedObject implements MessageFlow{

	public IIB11MessageFlow(MessageFlowProxy messageFlowProxy) {
		super(messageFlowProxy);
	}

	@Override
	public synchronized Enumeration<MessageFlowNode> getNodes(MessageNodeSyncContext context) throws Exception {
		Logger log = Logger.getLogger(IIB11MessageFlow.class.getName());

		Vector<MessageFlowNode> nodes = new Vector<MessageFlowNode>();

		HttpClient httpClient;
		// With no owning node proxy the server runs standalone and its own HttpClient is reused;
		// otherwise a new client is built from the node's name.
		if(instance.getIntegrationServerProxy().getIntegrationNodeProxy() == null) //standalone
		{
			httpClient = instance.getIntegrationServerProxy().getHttpClient();
		}
		else
		{
			httpClient = new HttpClient(instance.getIntegrationServerProxy().getIntegrationNodeProxy().getName());
		}

		// Wrapping the single proxy in a list lets the same forEach path handle it.
		List<MessageFlowProxy> messageFlows = Collections.singletonList(instance);

		messageFlows.forEach(msgFlow -> {
			try
			{
				// The listing URI is the flow model's uri with "/nodes" appended, e.g. U becomes
				// U/nodes.
				String messageFlowNodesURI = msgFlow.getMessageFlowModel(true).getUri().concat("/nodes"); //$NON-NLS-1$

				HttpResponse httpResponse = httpClient.getMethod(messageFlowNodesURI);
				String responseBody = httpResponse.getBody();
				JSONObject jObject  = (JSONObject)new JSONParser().parse(responseBody);
				// The children value is serialised back to JSON text and parsed again as an array
				// of node summaries.
				JSONArray messageFlowNodesChildren = (JSONArray)new JSONParser().parse(jObject.get("children").toString()); //$NON-NLS-1$

				messageFlowNodesChildren.forEach(messageFlowNodesChild ->{
					Iterator nodeChildEntries = ((Map) messageFlowNodesChild).entrySet().iterator();
					while(nodeChildEntries.hasNext()){

						Map.Entry nodeChildEntry = (Map.Entry<String, String>)nodeChildEntries.next();
						// Only the uri entry of each summary is used; other keys are ignored.
						if(nodeChildEntry.getKey().equals("uri")) //$NON-NLS-1$
						{
							String urlPathOfNodeAPI = nodeChildEntry.getValue().toString();
							try
							{
								HttpResponse nodesAPIResponse = httpClient.getMethod(urlPathOfNodeAPI, false);
								String nodesAPIresponseBody = nodesAPIResponse.getBody();
								JSONObject parsedResponseOfNodeAPI  = (JSONObject)new JSONParser().parse(nodesAPIresponseBody);

								nodes.add(IIB11MessageFlowNodeFactory.getNode(parsedResponseOfNodeAPI));
							}
							catch (Exception e)
							{
								// A failed node request or parse skips just that node; the rest
								// are still fetched.
								log.log(Level.SEVERE, "Got an error while getting Node from MessageFlow", e);
							}
						}
					}
				});
			}
			catch (Exception e)
			{
				// A failure in the listing itself leaves the enumeration empty or partly filled
				// instead of throwing.
				log.log(Level.SEVERE, "Got an error while getting Node from MessageFlow", e);
			}
		});

		return nodes.elements();
	}

	@Override
	public void refresh() throws Exception {
	}

	@Override
	public String getProperty(String name) throws Exception {
		return null;
	}

	@Override
	public String getUUID() throws Exception {
		return instance.getMessageFlowModel(true).getUri();
	}

	@Override
	public String getShortDescription() throws Exception {
		return ""; //$NON-NLS-1$
	}

	@Override
	public String getLongDescription() throws Exception {
		return ""; //$NON-NLS-1$
	}
}
