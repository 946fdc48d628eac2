/*
 * Drives the plug-in the way the host does. Each test fills a Config, gets a broker of type
 * "integrationNode" or "integrationServer" from a new IIB11BrokerFactory, then walks servers,
 * flows and nodes and compares them with the layouts served over HTTP. The two servers are started
 * once, shared by every test and stopped after the last.
 */
package com.ibm.rational.rit.wmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ghc.config.Config;
import com.ibm.integration.admin.proxy.IntegrationAdminException;
import com.ibm.integration.admin.proxy.IntegrationNodeProxy;
import com.ibm.integration.admin.proxy.ServiceProxy;
import com.ibm.rational.rit.wmb.content.Broker;
import com.ibm.rational.rit.wmb.content.DeployedObject;
import com.ibm.rational.rit.wmb.content.DeployedObjectGroup;
import com.ibm.rational.rit.wmb.content.MessageFlow;
import com.ibm.rational.rit.wmb.content.MessageFlowNode;
import com.ibm.rational.rit.wmb.physical.IIBNodeResource;
import com.ibm.rational.rit.wmb.sync.MessageNodeSyncContext;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.IntegrationNodeStandIn;

/**
 * Each job as the host runs it: through createBroker, against stand-ins serving the layouts in stubs/.
 */
public class IIB11BrokerTest {

	/**
	 * Serves node-layout.json and is started with admin/passw0rd, which j1 and the wrong-password
	 * test rely on; the other server serves server-layout.json with no credentials.
	 */
	private static HttpServer node;
	private static HttpServer standalone;

	@BeforeClass
	public static void startStandIns() throws Exception {
		node = IntegrationNodeStandIn.start(0, "stubs/standin/node-layout.json", "admin", "passw0rd");
		standalone = IntegrationNodeStandIn.start(0, "stubs/standin/server-layout.json", null, null);
	}

	@AfterClass
	public static void stopStandIns() {
		node.stop(0);
		standalone.stop(0);
	}

	/**
	 * Host and user are fixed, and the port is read back from the server's bound address. USE_SSL
	 * is never set, so getSslSettings parses null as false and the connection is plain http.
	 */
	static Config config(HttpServer server, String password) {
		Config config = new Config();
		config.set(IIBNodeResource.HOST, "localhost");
		config.set(IIBNodeResource.PORT, Integer.toString(server.getAddress().getPort()));
		config.set(IIBNodeResource.USERNAME, "admin");
		config.set(IIBNodeResource.PASSWORD, password);
		return config;
	}

	private static Broker nodeBroker() throws Exception {
		return new IIB11BrokerFactory().createBroker(config(node, "passw0rd"), "integrationNode");
	}

	/**
	 * Compares the names in order, so a server that is missing, extra or out of place fails the
	 * test.
	 */
	private static void assertServers(Broker broker, String... names) throws Exception {
		List<String> found = new ArrayList<String>();
		for (DeployedObjectGroup group : broker.getExecutionGroups()) {
			found.add(group.getName());
		}
		assertEquals(Arrays.asList(names), found);
	}

	/**
	 * Casts to MessageFlow, so a deployed object of another kind throws ClassCastException. Each
	 * entry reads "name/type", for example "MQ Input/MQInputNode".
	 */
	private static void assertNodes(DeployedObject flow, String... nodes) throws Exception {
		List<String> found = new ArrayList<String>();
		for (MessageFlowNode each : Collections.list(((MessageFlow) flow).getNodes(new MessageNodeSyncContext()))) {
			found.add(each.getName() + "/" + each.getType());
		}
		assertEquals(Arrays.asList(nodes), found);
	}

	@Test
	public void j1ConnectsToTheNodeWithTheConfigsCredentials() throws Exception {
		assertEquals("NODE1", nodeBroker().getName());
	}

	@Test
	public void j2ConnectsToAStandaloneServer() throws Exception {
		assertServers(new IIB11BrokerFactory().createBroker(config(standalone, ""), "integrationServer"), "solo");
	}

	@Test
	public void j3ReadsTheBroker() throws Exception {
		Broker broker = nodeBroker();
		// The node's UUID is its document's uri, "/apiv2". Listener keys take the form
		// "HTTPConnector/..." or "HTTPSConnector/...", and an unknown key must give null rather
		// than throw.
		assertEquals("/apiv2", broker.getUUID());
		assertEquals("QM1", broker.getQueueManagerName());
		assertEquals("localhost", broker.getTargetHost());
		assertEquals("7080", broker.getProperty("HTTPConnector/port"));
		assertEquals("7083", broker.getProperty("HTTPSConnector/port"));
		assertEquals("localhost", broker.getProperty("HTTPConnector/address"));
		assertEquals("localhost", broker.getProperty("HTTPSConnector/address"));
		assertEquals("false", broker.getProperty("HTTPSConnector/clientAuth"));
		assertNull(broker.getProperty("HTTPConnector/other"));
	}

	@Test
	public void j4ListsEveryServerOfTheNode() throws Exception {
		assertServers(nodeBroker(), "IS1", "IS2");
	}

	@Test
	public void j5ReadsAServer() throws Exception {
		// Index 0 is IS1. Server properties carry the "ExecutionGroupRuntimeProperty/" or
		// "ExecutionGroup/" prefix, and the sub-flow id "sub" must give null.
		DeployedObjectGroup group = nodeBroker().getExecutionGroups().get(0);
		assertEquals("integrationServer", group.getType());
		assertEquals("/apiv2/servers/IS1", group.getUUID());
		assertEquals("7800", group.getProperty("ExecutionGroupRuntimeProperty/HTTPConnector/port"));
		assertEquals("7843", group.getProperty("ExecutionGroupRuntimeProperty/HTTPSConnector/port"));
		assertEquals("localhost", group.getProperty("ExecutionGroupRuntimeProperty/HTTPConnector/address"));
		assertEquals("localhost", group.getProperty("ExecutionGroupRuntimeProperty/HTTPSConnector/address"));
		assertEquals("true", group.getProperty("ExecutionGroup/httpNodesUseEmbeddedListener"));
		assertEquals("false", group.getProperty("ExecutionGroupRuntimeProperty/HTTPSConnector/clientAuth"));
		assertNull(group.getSubFlow(new MessageNodeSyncContext(), "sub"));
	}

	@Test
	public void j6ListsTheFlowsOfEveryApplication() throws Exception {
		// IS1's list holds two flows. The second, Archive, has a UUID that nests server,
		// application and flow: /apiv2/servers/IS1/applications/App/messageflows/Archive.
		List<DeployedObject> flows = nodeBroker().getExecutionGroups().get(0).getDeployedObjects();
		assertEquals(2, flows.size());
		assertEquals("Archive", flows.get(1).getName());
		assertEquals("messageFlow", flows.get(1).getType());
		assertEquals("/apiv2/servers/IS1/applications/App/messageflows/Archive", ((MessageFlow) flows.get(1)).getUUID());
	}

	@Test
	public void j7ReadsAFlowsNodesThroughTheStandaloneServersClient() throws Exception {
		// A standalone server is itself read at /apiv2, so its node UUIDs lack the /servers/<name>
		// step, as in /apiv2/applications/Pricing/messageflows/Quote/nodes/MQInput.
		Broker broker = new IIB11BrokerFactory().createBroker(config(standalone, ""), "integrationServer");
		MessageFlow flow = (MessageFlow) broker.getExecutionGroups().get(0).getDeployedObjects().get(0);
		assertNodes(flow, "MQ Input/MQInputNode", "MQ Reply/MQReplyNode");
		MessageFlowNode input = flow.getNodes(new MessageNodeSyncContext()).nextElement();
		assertEquals("/apiv2/applications/Pricing/messageflows/Quote/nodes/MQInput", input.getUUID());
		assertEquals("QUOTE.IN", input.getProperties().getProperty("queueName"));
	}

	@Test
	public void j8ReadsAConfigurableService() throws Exception {
		// Builds the admin proxy directly rather than through the factory. get(1) is IS2, so
		// ServiceProxy reads the service at IS2's uri plus /services/OrdersDB.
		IntegrationNodeProxy proxy = new IntegrationNodeProxy("localhost", node.getAddress().getPort(), "admin", "passw0rd", false);
		IIB11ConfigurableService service = new IIB11ConfigurableService(new ServiceProxy(proxy.getAllIntegrationServers().get(1), "OrdersDB"));
		assertEquals("OrdersDB", service.getName());
		assertEquals("JDBCProviders", service.getType());
	}

	@Test
	public void aNodeBrokerMadeAfterAStandaloneOneListsTheNodesServers() throws Exception {
		// One factory makes a standalone broker and then a node broker. The node broker must still
		// list IS1 and IS2 rather than the standalone's solo, so nothing from the first broker may
		// carry into the second.
		IIB11BrokerFactory factory = new IIB11BrokerFactory();
		factory.createBroker(config(standalone, ""), "integrationServer");
		assertServers(factory.createBroker(config(node, "passw0rd"), "integrationNode"), "IS1", "IS2");
	}

	@Test
	public void eachFlowGivesItsOwnNodesLeavingOutTheMissingAndTheUntyped() throws Exception {
		// Each flow must list only its own nodes: Archive's single File Output node must not
		// appear under the first flow, and the first flow's nodes must not appear under Archive.
		List<DeployedObject> flows = nodeBroker().getExecutionGroups().get(0).getDeployedObjects();
		assertNodes(flows.get(0), "HTTP Input/HTTPInputNode", "MQ Output/MQOutputNode");
		assertNodes(flows.get(1), "File Output/FileOutputNode");
	}

	/**
	 * The node server answers the wrong password with a status other than 200, and HttpClient
	 * turns that status into IntegrationAdminException.
	 */
	@Test(expected = IntegrationAdminException.class)
	public void aWrongPasswordFailsOnTheFirstCall() throws Exception {
		new IIB11BrokerFactory().createBroker(config(node, "wrong"), "integrationNode").getName();
	}
}
