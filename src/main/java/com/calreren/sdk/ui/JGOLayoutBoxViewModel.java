package com.calreren.sdk.ui;

/**
 * The box side of its layer, as ComposeLayerKt tells the layers apart; declares no members of its own.
 */
public interface JGOLayoutBoxViewModel extends ComponentModel {
}
