package com.calreren.sdk.ui;

/**
 * The box side of its layer, as ComposeLayerKt tells the layers apart, and the view its box binds; declares no members of its own.
 */
public interface JGOAnnulusViewModel extends Box, BindingTarget {
}
