package com.ibm.rational.rit.wmb.sync;

/**
 * The context the host passes when it reads a flow's nodes or a sub-flow. Nothing here reads it.
 */
public class MessageNodeSyncContext {
}
