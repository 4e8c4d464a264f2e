/*
 * Supplies the scroll-bar state's content size as a Float for snapshotFlow.
 */
package com.calreren.sdk.ui.compose

class ContentSizeProvider(private val scope: ScrollBarState) : () -> Float {
    override fun invoke() = scope.contentSize.value as Float
}
