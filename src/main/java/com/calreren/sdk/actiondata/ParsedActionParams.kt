package com.calreren.sdk.actiondata

import com.bugsnag.android.b0_2
import com.google.android.gms.wearable.internal.f_2
import com.google.android.gms.wearable.internal.g0_2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.ParamKeys
import com.calreren.sdk.ui.ListPickerDialog
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.m_2

/**
 * Parsed [ListPickerAction] parameters.
 */
internal class ParsedActionParams(private val source: ListPickerAction) {

    /**
     * Text pairs for list items from parameter 0. An item that is a list gives its internal
     * and display text; any other item is used for both.
     */
    val textPairs: TextPairs = run {
        // A missing parameter 0 yields no items.
        val rawItems = source.params.forIndex(0).resolve(g0_2.c) as List<*>? ?: emptyList<Any>()
        val internal = mutableListOf<String>()
        val text = mutableListOf<String>()

        for (item in rawItems) {
            // Null items are skipped entirely. Every other item adds one entry to both lists, so
            // they always stay the same length.
            if (item == null) continue

            val itemList = b0_2.L(item)
            when {
                itemList != null -> {
                    when (itemList.size) {
                        // An empty sublist still adds an item, with empty internal and display
                        // text.
                        0 -> { internal.add(""); text.add("") }
                        1 -> {
                            val value = b0_2.Q(b0_2.n, itemList[0]) ?: ""
                            internal.add(value)
                            text.add(value)
                        }
                        else -> {
                            // Elements past the second are ignored, e.g. [a, b, c] gives internal
                            // "a" and text "b".
                            internal.add(b0_2.Q(b0_2.n, itemList[0]) ?: "")
                            text.add(b0_2.Q(b0_2.n, itemList[1]) ?: "")
                        }
                    }
                }
                else -> {
                    val value = b0_2.Q(b0_2.n, item) ?: ""
                    internal.add(value)
                    text.add(value)
                }
            }
        }

        TextPairs(
            internalValues = internal,
            textValues = text,
        )
    }

    /**
     * Title text box from parameter 1.
     */
    val titleBox: JGOBox =
        source.params.forIndex(1).resolve(f_2.d) as JGOBox? ?: source.params.box

    /**
     * Text mode from parameter 2.
     */
    val textMode: String = run {
        // A missing or blank mode defaults to "text".
        val mode = m_2.A0(source.params.forIndex(2))
        if (mode.isNullOrBlank()) "text" else mode
    }

    /**
     * Subtitle text box from parameter 3.
     */
    val subtitleBox: JGOBox =
        source.params.forIndex(3).resolve(f_2.d) as JGOBox? ?: source.params.box

    /**
     * Text content role from parameter 4.
     */
    val textRole: String = run {
        // A missing or blank role defaults to "text".
        val role = m_2.A0(source.params.forIndex(4))
        if (role.isNullOrBlank()) "text" else role
    }

    /**
     * Icon box from parameter 5.
     */
    val iconBox: JGOBox? =
        source.params.forIndex(5).resolve(f_2.d) as JGOBox?

    /**
     * URL from parameter 6.
     */
    val url: String? =
        m_2.A0(source.params.forIndex(6))

    /**
     * Label from parameter 7.
     */
    val label: String? =
        m_2.A0(source.params.forIndex(7))
}

/**
 * Shows the picker dialog on the main dispatcher with the items' texts, the preselected index and
 * the label as its title. The chosen item's text is written to the title box through the text
 * mode's key; the chosen item's internal value is returned. Nothing chosen gives null.
 */
internal suspend fun showListPicker(
    context: ActionContext,
    textPairs: TextPairs,
    index: Int?,
    parsed: ParsedActionParams,
): String? = withContext(context.executor.foregroundDispatcher) {
    val dialog = ListPickerDialog(textPairs.textValues, index, parsed.label, parsed.titleBox.view)
    val chosen = context.dialogs.await(dialog) as Int? ?: return@withContext null
    parsed.titleBox.onAttributeChanged(ParamKeys.attributeKeyFor(parsed.textMode), textPairs.textValues[chosen])
    textPairs.internalValues[chosen]
}
