/*
 * Builds a node document with the fixed uri "/nodes/n" from a "properties" object and a
 * "descriptiveProperties" object, passes it to IIB11MessageFlowNodeFactory.getNode, and checks the
 * merged node.
 */
package com.ibm.rational.rit.wmb;

import static org.junit.Assert.assertEquals;

import com.ibm.rational.rit.wmb.content.MessageFlowNode;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;

public class IIB11MessageFlowNodeFactoryTest {

	private static MessageFlowNode node(String properties, String descriptiveProperties) throws Exception {
		return IIB11MessageFlowNodeFactory.getNode((JSONObject) new JSONParser()
				.parse("{\"uri\": \"/nodes/n\", \"properties\": " + properties + ", \"descriptiveProperties\": " + descriptiveProperties + "}"));
	}

	@Test
	public void descriptivePropertiesWinAndTheMergedClassNamePicksTheType() throws Exception {
		// Both objects set className and label, and the descriptive values win, so ComIbmFileRead
		// gives FileReadNode. Name and the number 7 come from properties, with the 7 returned as
		// the string "7".
		MessageFlowNode node = node("{\"name\": \"Get\", \"className\": \"ComIbmMQGet\", \"label\": \"old\", \"waitInterval\": 7}",
				"{\"className\": \"ComIbmFileRead\", \"label\": \"new\"}");
		assertEquals("FileReadNode", node.getType());
		assertEquals("Get", node.getName());
		assertEquals("/nodes/n", node.getUUID());
		assertEquals("new", node.getProperties().getProperty("label"));
		assertEquals("7", node.getProperties().getProperty("waitInterval"));
	}

	@Test(expected = NullPointerException.class)
	public void aClassNameWithNoTypeThrows() throws Exception {
		// A className that maps to no node type is expected to end in NullPointerException.
		node("{\"className\": \"ComIbmCompute\"}", "{}");
	}
}
