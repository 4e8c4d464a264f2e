package com.calreren.sdk.actiondata

import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * The params of a SET_LAYER_PROPERTY request, read again on each call: parameter 0 is the target
 * box, 1 the attribute name and 2 the value.
 */
internal class SetLayerPropertyParamsProvider(private val params: ActionRequest) : () -> LayerPropertyParams {
    override fun invoke(): LayerPropertyParams = LayerPropertyParams(
        params.forIndex(0).asBox(),
        JGONodeAttributeKey.fromString(params.forIndex(1).asString()),
        params.forIndex(2).resolve(ActionValue.RAW),
    )
}
