package com.calreren.sdk.ui;

/**
 * The box behind a web view, as the web view's clients hear of it; declares no members of its own.
 */
public interface WebviewListener {
}
