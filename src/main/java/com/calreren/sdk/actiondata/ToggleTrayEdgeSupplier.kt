package com.calreren.sdk.actiondata

import com.calreren.sdk.ui.JGOTray
import functions.Supplier

internal class ToggleTrayEdgeSupplier(private val params: ActionRequest): Supplier<JGOTray.Edge> {
    override fun invoke(): JGOTray.Edge {
        // Matching is exact and case-sensitive. "end" maps to RIGHT, and null or any unknown value
        // gives LEFT.
        return when (params.forIndex(0).asString()) {
            "bottom" -> JGOTray.Edge.BOTTOM
            "end" -> JGOTray.Edge.RIGHT
            "right" -> JGOTray.Edge.RIGHT
            "top" -> JGOTray.Edge.TOP
            else -> JGOTray.Edge.LEFT
        }
    }
}
