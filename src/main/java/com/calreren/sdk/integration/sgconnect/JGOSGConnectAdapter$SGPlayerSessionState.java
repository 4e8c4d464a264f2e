/*
 * Names five states of a player session, from IDLE through CREATED to ENDED.
 */
package com.calreren.sdk.integration.sgconnect;

public enum JGOSGConnectAdapter$SGPlayerSessionState {
    IDLE,
    CREATING,
    CREATED,
    ENDING,
    ENDED
}
