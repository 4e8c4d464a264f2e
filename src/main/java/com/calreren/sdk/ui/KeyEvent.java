/*
 * Marker interface classifying a BindingTarget as a key press; it adds no members.
 */
package com.calreren.sdk.ui;

public interface KeyEvent extends BindingTarget {
}
