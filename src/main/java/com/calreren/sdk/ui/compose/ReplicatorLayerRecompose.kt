/*
 * Wraps a replicator view model in a composable lambda that renders it through JGOReplicatorLayer.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.ReplicatorViewModel

private class ReplicatorLayerRecompose(
    private val viewModel: ReplicatorViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        JGOReplicatorLayer(viewModel)
    }
}
