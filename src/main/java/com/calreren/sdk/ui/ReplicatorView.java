package com.calreren.sdk.ui;

/**
 * Marker subtype of BindingTarget for the view a replicator box binds; declares no members.
 */
public interface ReplicatorView extends BindingTarget {
}
