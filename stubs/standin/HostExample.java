package standin;

import com.ghc.config.Config;
import com.ibm.rational.rit.wmb.IIB11BrokerFactory;
import com.ibm.rational.rit.wmb.content.Broker;
import com.ibm.rational.rit.wmb.content.DeployedObject;
import com.ibm.rational.rit.wmb.content.DeployedObjectGroup;
import com.ibm.rational.rit.wmb.content.MessageFlow;
import com.ibm.rational.rit.wmb.content.MessageFlowNode;
import com.ibm.rational.rit.wmb.physical.IIBNodeResource;
import com.ibm.rational.rit.wmb.sync.MessageNodeSyncContext;

import java.util.Collections;

/**
 * The host tool's part, in short: builds a Config, loads a broker through the plug-in's factory and
 * prints what it walks. Arguments: host, port, user, password, broker type.
 */
public class HostExample {

	public static void main(String[] args) throws Exception {
		Config config = new Config();
		config.set(IIBNodeResource.HOST, args[0]);
		config.set(IIBNodeResource.PORT, args[1]);
		config.set(IIBNodeResource.USERNAME, args[2]);
		config.set(IIBNodeResource.PASSWORD, args[3]);
		Broker broker = new IIB11BrokerFactory().createBroker(config, args[4]);
		System.out.println("Broker " + broker.getName() + " " + broker.getUUID() + " queue manager " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ broker.getQueueManagerName() + " HTTP " + broker.getProperty("HTTPConnector/address") + ":" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ broker.getProperty("HTTPConnector/port") + " HTTPS " + broker.getProperty("HTTPSConnector/address") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ ":" + broker.getProperty("HTTPSConnector/port")); //$NON-NLS-1$ //$NON-NLS-2$
		for (DeployedObjectGroup group : broker.getExecutionGroups()) {
			System.out.println("  Server " + group.getName() + " " + group.getType() + " " + group.getUUID() + " ports " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ group.getProperty("ExecutionGroupRuntimeProperty/HTTPConnector/port") + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ group.getProperty("ExecutionGroupRuntimeProperty/HTTPSConnector/port")); //$NON-NLS-1$
			for (DeployedObject object : group.getDeployedObjects()) {
				MessageFlow flow = (MessageFlow) object;
				System.out.println("    Flow " + flow.getName() + " " + flow.getType() + " " + flow.getUUID()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				for (MessageFlowNode node : Collections.list(flow.getNodes(new MessageNodeSyncContext()))) {
					System.out.println("      Node " + node.getName() + " " + node.getType() + " " + node.getUUID() + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
							+ node.getProperties());
				}
			}
		}
	}
}
