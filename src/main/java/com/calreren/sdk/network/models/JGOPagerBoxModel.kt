/*
 * Serializable pager box model adding optional transition and loop settings to the base box.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

/**
 * Null defaults make both fields optional when decoding.
 */
@Serializable
public class JGOPagerBoxModel(
    public val transition: BoxProperty? = null,
    public val loop: BoxProperty? = null,
) : JGOBoxModel()
