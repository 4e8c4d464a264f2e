/*
 * Supplies the scroll-bar state's viewport size as a Float for snapshotFlow.
 */
package com.calreren.sdk.ui.compose

class ViewportSizeProvider(private val scope: ScrollBarState) : () -> Float {
    override fun invoke() = scope.viewportSize.value as Float
}
