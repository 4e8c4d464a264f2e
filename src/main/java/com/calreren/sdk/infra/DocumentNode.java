package com.calreren.sdk.infra;

/**
 * A node of a parsed HTML document, as ElementNode wraps one.
 */
public interface DocumentNode {
}
