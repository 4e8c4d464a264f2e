@file:JvmName("ViewBinders")

package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * Binds a view to its box: the box keeps it as its view, and every attribute binding of the box's
 * kind is applied to it once; later changes reach it through the box's attribute dispatch.
 */
fun bindView(box: JGOBox, view: BindingTarget) {
    box.view = view
    ViewBindings.applyBoxAttributes(box, view, JGONodeAttributeKey.values().toSet())
}
