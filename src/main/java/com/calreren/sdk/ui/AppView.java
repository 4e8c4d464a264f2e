package com.calreren.sdk.ui;

/**
 * The view that AppViewModel feeds (the main Compose layout's state); attach hands it to each
 * stream's delivery.
 */
public interface AppView {
}
