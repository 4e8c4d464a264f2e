package com.calreren.sdk.monitor

import com.calreren.sdk.infra.JGOSceneRoot

/**
 * Turns the watching of fences on and off as LifecycleDispatcher's kind 8 asks: on while content
 * shows and [tracker] has a current scene, off when the views stop; a data clear also forgets them.
 * [start] watches the pending fences, [stop] puts the watched ones back to pending.
 */
class MonitorController(@JvmField val tracker: JGOSceneRoot) {
    @JvmField val activeFences: MutableSet<Any> = LinkedHashSet()
    @JvmField val pendingFences: MutableSet<Any> = LinkedHashSet()

    @Synchronized
    fun start() {
        activeFences.addAll(pendingFences)
        pendingFences.clear()
    }

    @Synchronized
    fun stop() {
        pendingFences.addAll(activeFences)
        activeFences.clear()
    }
}
