/*
 * Three value-retrieval modes exist, named EVAL, CACHED_VALUE and EVAL_IF_NEEDED, and are declared
 * in that order.
 */
package com.calreren.sdk.box.params

@Suppress("EnumEntryName")
public enum class GetValueType {
    EVAL,
    CACHED_VALUE,
    EVAL_IF_NEEDED,
}
