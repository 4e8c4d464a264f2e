/*
 * Combines the Box and ViewCallback contracts into one type, adding no members.
 */
package com.calreren.sdk.ui;

public interface ViewSink extends Box, ViewCallback {

}
