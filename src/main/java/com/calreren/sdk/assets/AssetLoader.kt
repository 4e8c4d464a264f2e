/*
 * load walks the template's box tree from its root, collects each distinct string font family,
 * then preloads each at normal weight, one after another.
 */
package com.calreren.sdk.assets

import com.calreren.sdk.box.DimensionCache
import com.calreren.sdk.box.Scene
import com.calreren.sdk.box.params.`JGOFontParams$FontWeight`
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.models.JGOBoxModel
import com.calreren.sdk.ui.tasks.TaskExecutor

/** Loads what a scene shows before it is drawn: the font families its boxes name. */
class AssetLoader(
    imageLoader: JGOAndroidImageLoader,
    executor: TaskExecutor,
    logger: JGOLogger,
    private val fontLoader: JGOAndroidFontLoader,
    dimensionCache: DimensionCache,
) {
    suspend fun load(scene: Scene) {
        val families = mutableSetOf<String>()
        // No template or root box means nothing is preloaded.
        scene.template?.rootBox?.let { collectFamilies(it, families) }
        families.forEach { fontLoader.preload(FontDescriptor(it, `JGOFontParams$FontWeight`.NORMAL, false)) }
    }

    /**
     * Depth first; a non-String fontFamily value is skipped, and the set keeps repeats out.
     */
    private fun collectFamilies(box: JGOBoxModel, families: MutableSet<String>) {
        (box.fontFamily?.value as? String)?.let { families.add(it) }
        box.children.forEach { collectFamilies(it, families) }
    }
}
