package com.calreren.sdk.ui

import com.calreren.sdk.box.EmbedBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.ui.compose.MapViewState

/** An embed box's params, the map its view state holds; the view must be a MapViewState. */
internal val embedBindings = { listener: AttributeListener ->
    listener.observe(JGONodeAttributeKey.EMBED_BOX_PARAMS) { state: MapViewState, box: EmbedBox ->
        state.mapState.value = box.embedParams.evaluateIfNeeded()
    }
}
