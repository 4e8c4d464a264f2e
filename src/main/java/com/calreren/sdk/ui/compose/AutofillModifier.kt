/*
 * Wraps a modifier so the element it decorates takes part in Compose autofill. Each invocation
 * builds one AutofillNode for the given types and callback, and keeps that node in the ambient
 * autofill tree while it stays composed. Layout keeps the node's window bounds current, and focus
 * starts or cancels autofill for the node.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

@OptIn(ExperimentalComposeUiApi::class)
internal class AutofillModifier(
    private val autofillTypes: List<AutofillType>,
    private val onFill: ((String) -> Unit),
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(composed: Modifier): Modifier {
        val autofill = LocalAutofill.current
        val autofillTree = LocalAutofillTree.current
        // Keyed on both arguments, so a new list or callback yields a new node, which the effect
        // below then swaps into the tree.
        val autofillNode = remember(autofillTypes, onFill) {
            AutofillNode(
                autofillTypes = autofillTypes,
                onFill = onFill
            )
        }
        // The node is added to the tree once and removed when it leaves the composition.
        DisposableEffect(autofillTree, autofillNode) {
            autofillTree += autofillNode
            onDispose { autofillTree.children.remove(autofillNode.id) }
        }

        return composed.onGloballyPositioned {
            autofillNode.boundingBox = it.boundsInWindow()
        }.onFocusChanged {
            // With no autofill service in scope, focus changes do nothing.
            autofill?.run {
                if (it.isFocused) {
                    requestAutofillForNode(autofillNode)
                } else {
                    cancelAutofillForNode(autofillNode)
                }
            }
        }
    }
}
