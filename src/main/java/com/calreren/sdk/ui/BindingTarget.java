package com.calreren.sdk.ui;

/**
 * A view that a box is bound to (JGOBox.view): the target that the attribute bindings of
 * ViewBindings write to. Each kind of view is a subtype of it; it declares no members itself.
 */
public interface BindingTarget {
}
