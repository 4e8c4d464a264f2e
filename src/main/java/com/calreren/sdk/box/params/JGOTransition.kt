/*
 * Defines the transition kinds, which kotlinx serialization reads and writes under their camelCase
 * names. fromString also accepts snake_case spellings, optionally wrapped in one pair of double
 * quotes. It returns null for null, blank or unknown text. reverse maps each transition to its
 * opposite direction, and FADE stays FADE.
 */
package com.calreren.sdk.box.params

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class JGOTransition {
    @SerialName("fade")
    FADE,

    @SerialName("slideLeft")
    SLIDE_LEFT,

    @SerialName("slideRight")
    SLIDE_RIGHT,

    @SerialName("slideUp")
    SLIDE_UP,

    @SerialName("slideDown")
    SLIDE_DOWN,

    @SerialName("flipLeft")
    FLIP_LEFT,

    @SerialName("flipRight")
    FLIP_RIGHT,

    @SerialName("flipUp")
    FLIP_UP,

    @SerialName("flipDown")
    FLIP_DOWN
    ;

    companion object {
        /**
         * Holds both spellings for every directional entry, while fade has only one spelling.
         * Lookup is exact and case-sensitive with no trimming, so "Fade" or " fade" gives null.
         */
        private val mTransitionMappings = mapOf(
            "fade" to FADE,
            "slide_left" to SLIDE_LEFT,
            "slideLeft" to SLIDE_LEFT,
            "slide_right" to SLIDE_RIGHT,
            "slideRight" to SLIDE_RIGHT,
            "slide_up" to SLIDE_UP,
            "slideUp" to SLIDE_UP,
            "slide_down" to SLIDE_DOWN,
            "slideDown" to SLIDE_DOWN,
            "flip_down" to FLIP_DOWN,
            "flipDown" to FLIP_DOWN,
            "flip_left" to FLIP_LEFT,
            "flipLeft" to FLIP_LEFT,
            "flip_right" to FLIP_RIGHT,
            "flipRight" to FLIP_RIGHT,
            "flip_up" to FLIP_UP,
            "flipUp" to FLIP_UP
        )

        /**
         * For example, the text "slide_up" with its quotes has them stripped and yields SLIDE_UP,
         * while a lone quote character is left as it is and finds nothing.
         */
        fun fromString(type: String?): JGOTransition? {
            return if (type == null || type.isBlank())
                null
            else {
                var string: String = type
                // strip one pair of surrounding double quotes
                if (string.length >= 2 && string.startsWith("\"") && string.endsWith("\"")) {
                    string = string.substring(1, string.length - 1)
                }
                mTransitionMappings[string]
            }
        }
    }

    /**
     * The mapping pairs up opposites, so calling reverse twice always returns the starting value.
     */
    fun reverse() = when (this) {
        FADE -> FADE
        SLIDE_LEFT -> SLIDE_RIGHT
        SLIDE_RIGHT -> SLIDE_LEFT
        SLIDE_UP -> SLIDE_DOWN
        SLIDE_DOWN -> SLIDE_UP
        FLIP_LEFT -> FLIP_RIGHT
        FLIP_RIGHT -> FLIP_LEFT
        FLIP_UP -> FLIP_DOWN
        FLIP_DOWN -> FLIP_UP
    }
}
