/*
 * Builds the key for a scene's saved instance state by joining its template id, content id and a
 * caller-supplied id with slashes.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.box.Scene

private suspend fun SequenceScope<String>.yieldIncludeIds(scene: Scene) {
    yield(scene.templateId.toString())
    // A null content id still yields an empty segment rather than being skipped, so a key then
    // looks like T//x, with T the template id text.
    yield(scene.contentId?.toString() ?: "")
}

internal fun Scene.instanceStateKey(
    id: String
): String {
    val parts = sequence {
        yieldIncludeIds(this@instanceStateKey)
        yield(id)
    }
    return parts.joinToString("/")
}
