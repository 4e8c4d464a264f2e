/*
 * Marker type combining Box and ViewCallback, with no members of its own.
 */
package com.calreren.sdk.ui;

public interface CompositeUiNode extends Box, ViewCallback {
}
