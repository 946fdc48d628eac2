/*
 * Turns one parsed node document from the integration REST interface into a MessageFlowNode.
 * getNode merges the document's uri, properties and descriptiveProperties into one Properties
 * object. It then picks a concrete Node subclass by the className entry and copies every merged
 * property onto that node. The node and the merged properties are returned together in an
 * IIB11MessageFlowNode. IIB11MessageFlow.getNodes calls it once per node URI and catches whatever
 * it throws.
 */
package com.ibm.rational.rit.wmb;

import com.ibm.broker.config.appdev.Node;
import com.ibm.broker.config.appdev.nodes.CICSRequestNode;
import com.ibm.broker.config.appdev.nodes.DatabaseInputNode;
import com.ibm.broker.config.appdev.nodes.DatabaseRetrieveNode;
import com.ibm.broker.config.appdev.nodes.DatabaseRouteNode;
import com.ibm.broker.config.appdev.nodes.FileInputNode;
import com.ibm.broker.config.appdev.nodes.FileOutputNode;
import com.ibm.broker.config.appdev.nodes.FileReadNode;
import com.ibm.broker.config.appdev.nodes.HTTPAsynchronousRequestNode;
import com.ibm.broker.config.appdev.nodes.HTTPAsynchronousResponseNode;
import com.ibm.broker.config.appdev.nodes.HTTPHeaderNode;
import com.ibm.broker.config.appdev.nodes.HTTPInputNode;
import com.ibm.broker.config.appdev.nodes.HTTPReplyNode;
import com.ibm.broker.config.appdev.nodes.HTTPRequestNode;
import com.ibm.broker.config.appdev.nodes.IMSRequestNode;
import com.ibm.broker.config.appdev.nodes.MQGetNode;
import com.ibm.broker.config.appdev.nodes.MQHeaderNode;
import com.ibm.broker.config.appdev.nodes.MQInputNode;
import com.ibm.broker.config.appdev.nodes.MQOutputNode;
import com.ibm.broker.config.appdev.nodes.MQReplyNode;
import com.ibm.broker.config.appdev.nodes.MQTTPublishNode;
import com.ibm.broker.config.appdev.nodes.MQTTSubscribeNode;
import com.ibm.integration.admin.proxy.IntegrationAdminException;
import com.ibm.rational.rit.wmb.content.MessageFlowNode;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

// Builds a node of the matching type from the "className" property returned by the node API
public class IIB11MessageFlowNodeFactory {
    /**
     * Throws ParseException if either nested object is not valid JSON text; a missing uri,
     * properties or descriptiveProperties key makes get return null and the toString call throw
     * NullPointerException.
     */
    public static MessageFlowNode getNode (JSONObject parsedResponseOfNodeAPI) throws ParseException, IntegrationAdminException {
        final Properties allProperties = new Properties();
        String nodeUri = parsedResponseOfNodeAPI.get("uri").toString();
        // The uri is stored first, so a same-named key in either nested map would overwrite it.
        allProperties.setProperty("uri", nodeUri);

        // Each nested object is re-serialised and parsed again into a Map of its entries.
        Map nodePropertiesMap = (Map)new JSONParser().parse(parsedResponseOfNodeAPI.get("properties").toString());
        Map descriptivePropertiesMap = (Map)new JSONParser().parse(parsedResponseOfNodeAPI.get("descriptiveProperties").toString());

        Iterator propertyItr = nodePropertiesMap.entrySet().iterator();
        while(propertyItr.hasNext()) {
            Map.Entry propertyEntry = (Map.Entry<String, String>) propertyItr.next();
            // Values go through toString, so numbers and booleans from the JSON become text, e.g.
            // 5 becomes "5".
            allProperties.setProperty(propertyEntry.getKey().toString(), propertyEntry.getValue().toString());
        }

        Iterator descriptivePropertiesItr = descriptivePropertiesMap.entrySet().iterator();
        while(descriptivePropertiesItr.hasNext()) {
            Map.Entry descriptivePropertyEntry = (Map.Entry<String, String>) descriptivePropertiesItr.next();
            // Descriptive entries are copied after the plain properties, so on a shared key the
            // descriptive value wins; these values are cast, so a non-string value throws
            // ClassCastException.
            allProperties.setProperty((String)descriptivePropertyEntry.getKey(), (String)descriptivePropertyEntry.getValue());
        }


        // className may come from either merged map; the chain below compares each literal with
        // equals on it, so a missing value matches no branch.
        final String className =  (String) allProperties.get("className");
        // A one-element array keeps a final reference that the lambda below can capture, while the
        // branches still assign the node.
        final Node[] node = new Node[1];

        // Each branch maps one runtime class name to the node class that the merged properties are
        // applied to, covering HTTP, MQ, MQTT, file, database, CICS and IMS nodes.
        if("ComIbmWSInput".equals(className))
        {
            node[0] = new HTTPInputNode();
        }
        else if("ComIbmWSReply".equals(className))
        {
            node[0] = new HTTPReplyNode();
        }
        else if("ComIbmHTTPHeader".equals(className))
        {
            node[0] = new HTTPHeaderNode();
        }
        else if("ComIbmHTTPAsyncResponse".equals(className))
        {
            node[0] = new HTTPAsynchronousResponseNode();
        }
        else if("ComIbmHTTPAsyncRequest".equals(className))
        {
            node[0] = new HTTPAsynchronousRequestNode();
        }
        else if("ComIbmWSRequest".equals(className))
        {
            node[0] = new HTTPRequestNode();
        }
        else if("ComIbmMQOutput".equals(className))
        {
            node[0] = new MQOutputNode();
        }
        else if("ComIbmMQInput".equals(className))
        {
            node[0] = new MQInputNode();
        }
        else if("ComIbmMQReply".equals(className))
        {
            node[0] = new MQReplyNode();
        }
        else if("ComIbmMQGet".equals(className))
        {
            node[0] = new MQGetNode();
        }
        else if("ComIbmMQHeader".equals(className))
        {
            node[0] = new MQHeaderNode();
        }  
        //MQTT
        else if("com_ibm_connector_mqtt_ComIbmEventInput".equals(className))
        {
            node[0] = new MQTTSubscribeNode();
        }
        else if("com_ibm_connector_mqtt_ComIbmOutput".equals(className))
        {
            node[0] = new MQTTPublishNode();
        }
        else if("ComIbmFileOutput".equals(className))
        {
            node[0] = new FileOutputNode();
        }
        else if("ComIbmFileInput".equals(className))
        {
            node[0] = new FileInputNode();
        }
        else if("ComIbmFileRead".equals(className))
        {
            node[0] = new FileReadNode();
        }
        else if("ComIbmDatabaseRetrieve".equals(className))
        {
            node[0] = new DatabaseRetrieveNode();
        }
        else if("ComIbmDatabaseInput".equals(className))
        {
            node[0] = new DatabaseInputNode();
        }
        else if("ComIbmDatabaseRoute".equals(className))
        {
            node[0] = new DatabaseRouteNode();
        }
        else if("ComIbmCICSIPICRequest".equals(className))
        {
            node[0] = new CICSRequestNode();
        }
        else if("ComIbmIMSRequest".equals(className))
        {
            node[0] = new IMSRequestNode();
        }
        // Every merged entry, including uri and className, is set on the node as a string
        // property; if no branch matched, node[0] is still null and this call throws
        // NullPointerException.
        allProperties.forEach((k,v)-> node[0].setProperty((String)k,  (String)v));
        // The same Properties object goes into the wrapper, so the Node and the wrapper's
        // getProperties hold identical entries.
        return new IIB11MessageFlowNode(node[0], allProperties);
    }
}
