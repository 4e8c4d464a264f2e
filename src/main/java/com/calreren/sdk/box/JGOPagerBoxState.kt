package com.calreren.sdk.box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The saved state of a pager box: the index of the page it shows.
 */
@Serializable
@SerialName("pager")
data class JGOPagerBoxState(
    @JvmField val pageIndex: Int,
) : BoxInstanceState()
