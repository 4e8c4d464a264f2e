/*
 * Creates a JGOPagerState for whichever view model it is given. Each state it builds shares the
 * coroutine scope and PagerState that were fixed when the factory was constructed.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import com.calreren.sdk.ui.BoxViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class PagerStateFactory(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) : kotlin.jvm.functions.Function1<BoxViewModel, JGOPagerState> {
    override fun invoke(viewModel: BoxViewModel): JGOPagerState {
        // A new instance is created on every call, and nothing is cached.
        return JGOPagerState(
            viewModel = viewModel,
            coroutineScope = coroutineScope,
            pagerState = pagerState,
        )
    }
}
