/*
 * Maps the tray edge name in parameter 0 to an Edge. The match is case-sensitive, "end" counts as
 * RIGHT, and null or any unknown name gives LEFT.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.ui.`JGOTray$Edge` as Edge
import functions.Supplier

internal class ToggleTrayEdgeSupplier(private val params: ActionRequest): Supplier<Edge> {
    override fun invoke(): Edge {
        return when (params.forIndex(0).asString()) {
            "bottom" -> Edge.BOTTOM
            "end" -> Edge.RIGHT
            "right" -> Edge.RIGHT
            "top" -> Edge.TOP
            else -> Edge.LEFT
        }
    }
}
