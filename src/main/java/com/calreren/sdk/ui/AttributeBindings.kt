package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * The rules of one box kind, written against the kinds of box and view state they bind; as a
 * rule set (AttributeListener) -> Unit they register on any listener.
 */
internal interface AttributeBindings<B, S> : (AttributeListener) -> Unit {
    operator fun invoke(listener: BoxAttributeListener<B, S>)

    override fun invoke(listener: AttributeListener) = invoke(BoxAttributeListener(listener))
}

/** A listener seen with the kinds of box and view state of its rules; each binding runs on the view state. */
internal class BoxAttributeListener<B, S>(private val listener: AttributeListener) {
    fun observe(vararg keys: JGONodeAttributeKey, action: S.(B) -> Unit) =
        listener.observe(keys) { state: S, box: B -> state.action(box) }
}
