/*
 * Marker interface classifying a BindingTarget as a touch; it adds no members.
 */
package com.calreren.sdk.ui;

public interface TouchEvent extends BindingTarget {
}
