package com.calreren.sdk.actiondata;

/**
 * What the dispatcher queues: a request from a box's handler or a programmatic item, each naming
 * its action type (which may be null).
 */
public interface ActionData {
    JGOActionType getActionType();
}
