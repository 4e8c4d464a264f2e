package com.calreren.sdk.box

/**
 * Represents the different types of embed elements.
 *
 * @property jsonValue The raw string value associated with the embed type.
 */
enum class EmbedType(val jsonValue: String) {
    /**
     * jsonValue strings are lowercase and differ from the constant names.
     */
    EGIFTIFY("egiftify"),
    UNKNOWN("unknown");
}
