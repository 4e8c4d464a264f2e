/*
 * Registers one handler so changes to the included-scene attribute rerun IncludedSceneBinding on
 * this view.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object IncludeBoxBindings : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        listener.observe(arrayOf(JGONodeAttributeKey.BOX_INCLUDED_SCENE_INSTANCE), IncludedSceneBinding)
    }
}
