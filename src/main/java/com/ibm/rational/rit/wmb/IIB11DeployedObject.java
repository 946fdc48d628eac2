/*
 * Wraps a MessageFlowProxy to report a deployed flow's name and its model's type; the proxy field
 * is protected so IIB11MessageFlow can reuse it.
 */
package com.ibm.rational.rit.wmb;

import com.ibm.integration.admin.proxy.MessageFlowProxy;
import com.ibm.rational.rit.wmb.content.DeployedObject;

public class IIB11DeployedObject implements DeployedObject {

	protected MessageFlowProxy instance;

	public IIB11DeployedObject(MessageFlowProxy messageFlowProxy) {
		instance = messageFlowProxy;
	}

	@Override
	public String getName() throws Exception {
		return  instance.getName();
	}

	@Override
	public String getType() throws Exception {
		return instance.getMessageFlowModel(true).getType();
	}
}
