package com.calreren.sdk.box.params

/**
 * Returns the value typed as a List, or null for null or any non-list value.
 */
public object ListCast : (Any?) -> List<Any?>? {
    override fun invoke(p1: Any?): List<Any?>? {
        return p1 as? List<Any?>
    }
}
