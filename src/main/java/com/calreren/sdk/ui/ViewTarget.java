/*
 * Combines the Box, ViewCallback and WebviewListener contracts, adding no members.
 */
package com.calreren.sdk.ui;

public interface ViewTarget extends Box, ViewCallback, WebviewListener {
}
