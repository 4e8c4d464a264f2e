/*
 * Registers three handlers that copy a PagerBox's page index, transition and loop into a
 * JGOPagerState, and each cast throws for any other state type.
 */
package com.calreren.sdk.ui

import com.bugsnag.android.b0_2
import com.calreren.sdk.android.ui.compose.JGOPagerState
import com.calreren.sdk.box.PagerBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object PagerBoxBindings : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        // The page index goes through setCurrentPage, and a null result from b0_2.K is passed as
        // -1.
        listener.observe(
            JGONodeAttributeKey.PAGERBOX_CURRENT_PAGE_INDEX
        ) { pagerState: BindingTarget, box: PagerBox -> (pagerState as JGOPagerState).setCurrentPage(
            b0_2.K(box.currentPageIndex.value) ?: -1
        ) }
        listener.observe(
            JGONodeAttributeKey.PAGERBOX_TRANSITION
        ) { pagerState: BindingTarget, box: PagerBox -> (pagerState as JGOPagerState).transition.value =
            box.transition.value
        }
        listener.observe(
            JGONodeAttributeKey.BOX_LOOP
        ) { pagerState: BindingTarget, box: PagerBox -> (pagerState as JGOPagerState).loop.value =
            box.loop.value
        }
    }
}
