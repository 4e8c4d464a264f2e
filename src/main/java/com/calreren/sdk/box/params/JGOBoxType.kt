package com.calreren.sdk.box.params

import kotlinx.serialization.Serializable
import v7.BoxTypeSerializer

/** The kinds of box a scene's JSON names; BOX, the plain box, comes first as the default. */
@Serializable(with = BoxTypeSerializer::class)
enum class JGOBoxType {
    BOX, ANNULUS, BARCODE, EMBED, FLEX, GRADIENT, HIDDENFIELD, HW_BTN, IMAGE, INCLUDE, LOADING, LOTTIE,
    NON_SCROLLING_BOX, NON_SCROLLING_FLEX, NON_SCROLLING_REPLICATOR, PAGER, PDF, PULL, RADIAL_GRADIENT,
    REPLICATOR, SHAKE, SIGNATURE, SLIDER, SUBMITBUTTON, SWIPE, SWITCH, TEXT, TEXTAREA, TEXTFIELD, TIMER,
    VIDEO, WEBVIEW;

    /** The name as a scene writes it, in lower case ("non_scrolling_box"), as BoxTypeSerializer writes it. */
    val jsonValue: String get() = name.lowercase()

    /** False for the boxes that show nothing: a hidden field, a timer, the shake and hardware-button listeners. */
    fun isVisual(): Boolean = this != HIDDENFIELD && this != TIMER && this != SHAKE && this != HW_BTN
}
