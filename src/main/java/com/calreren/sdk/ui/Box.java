package com.calreren.sdk.ui;

/**
 * A box's view model, as a scene's root box builds it and a layer draws it.
 */
public interface Box {
}
