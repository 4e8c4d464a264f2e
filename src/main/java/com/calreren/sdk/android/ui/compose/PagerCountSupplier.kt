/*
 * Reports the page count as the number of visual children; the view model must be a JGOBox.
 */
package com.calreren.sdk.android.ui.compose

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.ui.BoxViewModel

internal class PagerCountSupplier(
    private val viewModel: BoxViewModel
) : kotlin.jvm.functions.Function0<Int> {
    override fun invoke(): Int {
        return (viewModel as JGOBox).visualChildren.size
    }
}
