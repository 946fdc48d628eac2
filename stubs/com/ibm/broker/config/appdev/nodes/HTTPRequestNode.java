package com.ibm.broker.config.appdev.nodes;

import com.ibm.broker.config.appdev.Node;

/** Stub of a flow node type. */
public class HTTPRequestNode extends Node {
}
