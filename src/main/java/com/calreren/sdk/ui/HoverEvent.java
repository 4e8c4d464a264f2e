/*
 * Marker interface classifying a BindingTarget as a hover; it adds no members.
 */
package com.calreren.sdk.ui;

public interface HoverEvent extends BindingTarget {
}
