package com.calreren.sdk.infra;

/**
 * What a breadcrumb records; the scene stack leaves a NAVIGATION breadcrumb on each change.
 */
public enum JGOLogger$Breadcrumb$Type {
    NAVIGATION,
}
