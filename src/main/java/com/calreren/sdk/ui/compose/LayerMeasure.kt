package com.calreren.sdk.ui.compose

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.AutoParamType2

/** A box whose width or height is fit-content takes that size from its children. */
internal fun JGOBox.measuresChildren(): Boolean =
    spacing.width.evaluator?.type == AutoParamType2 || spacing.height.evaluator?.type == AutoParamType2

/**
 * The layer's drawn size in dp. When it differs from the size its box holds, the parent's width
 * and height are evaluated again, so a fit-content parent follows its children.
 */
internal fun ViewModelState.onMeasured(width: Float, height: Float) {
    val box = viewModel as JGOBox
    if ((box.spacing.width.evaluateIfNeeded() as Number).toFloat() == width &&
        (box.spacing.height.evaluateIfNeeded() as Number).toFloat() == height) return
    (box.parent as? JGOBox)?.spacing?.let {
        it.width.updateAttribute(notify = true)
        it.height.updateAttribute(notify = true)
    }
}
