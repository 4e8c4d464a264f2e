/*
 * Serializable box model holding optional handlers for left and right swipes.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.ActionHandler

/**
 * Null defaults let decoded input omit either handler.
 */
@Serializable
class JGOSwipeBoxModel(
    val swipeLeftActionHandler: ActionHandler? = null,
    val swipeRightActionHandler: ActionHandler? = null
) : JGOBoxModel()
