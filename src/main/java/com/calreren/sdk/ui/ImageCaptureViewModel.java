package com.calreren.sdk.ui;

/**
 * The box side of the image capture layer (a signature box), as ComposeLayerKt tells the layers
 * apart; onRelease clears what it captured.
 */
public interface ImageCaptureViewModel extends Box {
    void onRelease();
}
