package com.calreren.sdk.infra;

/**
 * How bad a reported error is. Declaration order fixes each ordinal.
 */
public enum JGOLogger$ReportedError$Severity {
    FATAL,
    ERROR,
    CONTENT,
    DEBUG,
}
