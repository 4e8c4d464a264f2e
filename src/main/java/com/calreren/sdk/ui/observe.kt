package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * observe with the keys listed one by one and the binding last, as the Kotlin bindings write it;
 * the binding gets the view and the box.
 */
fun AttributeListener.observe(vararg keys: JGONodeAttributeKey, action: (BindingTarget, JGOBox) -> Unit) =
    observe(keys, action)

/** The same, for a binding that names the kinds of its view and box. */
@JvmName("observeAs")
fun <V, B> AttributeListener.observe(vararg keys: JGONodeAttributeKey, action: (V, B) -> Unit) =
    observe(keys, action)
