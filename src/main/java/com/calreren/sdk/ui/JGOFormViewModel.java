package com.calreren.sdk.ui;

/**
 * The box side of the form layer, as ComposeLayerKt tells the layers apart; declares no members of its own.
 */
public interface JGOFormViewModel extends Box {
}
