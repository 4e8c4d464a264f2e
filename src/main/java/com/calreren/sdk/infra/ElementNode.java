/*
 * Holds a jsoup Element as a DocumentNode, rejecting a null element when constructed and exposing
 * it through a public final field.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

/**
 * Wraps a jsoup element.
 */
public final class ElementNode implements DocumentNode {

    public final org.jsoup.nodes.Element element;

    public ElementNode(org.jsoup.nodes.Element element) {
        Preconditions2.checkNotNull(element, "element");
        this.element = element;
    }
}
