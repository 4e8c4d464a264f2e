package com.calreren.sdk.ui;

/**
 * A view that its box kind binds; declares no members beyond those of BindingTarget.
 */
public interface VideoView extends BindingTarget {
}
