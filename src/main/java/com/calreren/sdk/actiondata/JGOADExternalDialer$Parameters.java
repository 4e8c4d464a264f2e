package com.calreren.sdk.actiondata;

/** The action's parameters in their order: each constant's ordinal is its parameter index. */
public enum JGOADExternalDialer$Parameters {
    TEL
}
