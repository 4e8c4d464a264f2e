/*
 * Copies a Lottie box's animation progress into the page fraction state of a PageViewState.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.LottieBox
import com.calreren.sdk.ui.compose.PageViewState

internal object LottieProgressBinding : (ScrollEvent, LottieBox) -> Unit {
    override fun invoke(target: ScrollEvent, linkedBox: LottieBox) {
        // Any Number type is accepted. A non-numeric or null value throws on the cast.
        val newValue = (linkedBox.animationProgress.get() as Number).toFloat()
        (target as PageViewState).pageFraction.value = newValue
    }
}
