/*
 * Creates a ReplicatorViewState for each given replicator view model, reusing the density and
 * coroutine scope this factory was built with.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.ui.unit.Density
import com.calreren.sdk.ui.ReplicatorViewModel
import kotlinx.coroutines.CoroutineScope

private class ReplicatorViewStateFactory(
    private val density: Density,
    private val coroutineScope: CoroutineScope,
) : (ReplicatorViewModel) -> ReplicatorViewState {
    override fun invoke(it: ReplicatorViewModel): ReplicatorViewState {
        return ReplicatorViewState(it, density, coroutineScope)
    }
}
