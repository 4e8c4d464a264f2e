/*
 * Joins Box and ViewCallback into one interface with no members of its own.
 */
package com.calreren.sdk.ui;

public interface JGOTrayBox extends Box, ViewCallback {
}
