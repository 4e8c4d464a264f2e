/*
 * Adds edit tracking and an interaction timestamp to a form field box. The userEdited flag is set
 * by updateValue, by restoreState or by a change to the current value attribute. Once set, it
 * stops later default-value changes from replacing the current value, while onReset still
 * reapplies the filtered default. Each interaction calls onPress and stores m_2.i1 of the scene
 * time source in lastInteractionTime, which getAttributeParam exposes by key.
 */
package com.calreren.sdk.box

import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.box.params.CoercedValueType
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.TimeSpan
import kotlin.jvm.internal.m_2

/**
 * Form field box that tracks whether the user edited its value and when the last interaction happened.
 */
internal abstract class FormFieldBox2(p: BoxParameters) : FormFieldBox(p) {
    /**
     * Starts false and is never cleared in this class, not even by onReset.
     */
    private var userEdited = false
    /**
     * Keeps only TimeSpan values and coerces anything else to null.
     */
    private val lastInteractionTime: NodeAttribute =
        newParam(JGONodeAttributeKey.FORMFIELDBOX_LAST_INTERACTION_TIME, CoercedValueType(null) { it as? TimeSpan }, null)

    final override fun createState(): BoxInstanceState {
        return JGOFormFieldBoxState(currentValue.evaluateIfNeeded() as String?)
    }

    final override fun onBooleanAttributeChanged(key: JGONodeAttributeKey, bool: Boolean) {
        when(key) {
            JGONodeAttributeKey.FORMFIELDBOX_DEFAULTVALUE -> {
                // After any edit the new default is ignored, so a field the user has typed into
                // keeps its text.
                if (!userEdited) {
                    val filtered = filterValue(defaultValue.evaluateIfNeeded() as String?)
                    currentValue.setValue(filtered)
                }
            }
            else -> super.onBooleanAttributeChanged(key, bool)
        }
    }

    final override fun onReset() {
        val filtered = filterValue(defaultValue.evaluateIfNeeded() as String?)
        currentValue.setValue(filtered)
    }

    /**
     * A state of any other type is ignored. A restored value counts as a user edit, so later
     * default changes do not replace it.
     */
    final override fun restoreState(state: BoxInstanceState) {
        (state as? JGOFormFieldBoxState)?.let {
            this.userEdited = true
            currentValue.setValue(it.value, notify = true)
        }
    }

    /**
     * The parser context is not used; the fallback is always the rollbackValue string.
     */
    final override fun getFallbackValue(context: ParserState): String? {
        return rollbackValue.evaluateIfNeeded() as String?
    }

    override fun onAttributeChanged(attrKey: JGONodeAttributeKey, value: Any?) {
        super.onAttributeChanged(attrKey, value)
        if (attrKey === JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE) {
            this.userEdited = true
            onPress()
            lastInteractionTime.setValue(m_2.i1(params.scene.context.timeSource))
        }
    }

    fun updateValue(text: String) {
        // Calls after disposal do nothing, so neither onPress nor the timestamp update runs.
        if (disposed) return

        this.userEdited = true
        currentValue.setValue(filterValue(text), notify = true)
        onPress()
        lastInteractionTime.setValue(m_2.i1(params.scene.context.timeSource))
    }

    override fun getAttributeParam(attrKey: JGONodeAttributeKey): NodeAttribute? {
        return when(attrKey) {
            JGONodeAttributeKey.FORMFIELDBOX_LAST_INTERACTION_TIME -> lastInteractionTime
            else -> super.getAttributeParam(attrKey)
        }
    }
}
