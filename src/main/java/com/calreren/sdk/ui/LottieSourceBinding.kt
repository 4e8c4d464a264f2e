/*
 * Copies a Lottie box's animation source into the page key state of a PageViewState.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.LottieBox
import com.calreren.sdk.ui.compose.PageViewState

internal object LottieSourceBinding : (ScrollEvent, LottieBox) -> Unit {
    override fun invoke(target: ScrollEvent, linkedBox: LottieBox) {
        // A null source clears the key. A non-string value throws on the cast.
        val newValue = linkedBox.animationSrc.get() as String?
        (target as PageViewState).pageKey.value = newValue
    }
}
