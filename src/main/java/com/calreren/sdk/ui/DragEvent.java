/*
 * Marker interface classifying a BindingTarget as a drag; it adds no members.
 */
package com.calreren.sdk.ui;

public interface DragEvent extends BindingTarget {
}
