package com.calreren.sdk.property

/** Knows which property (venue) the SDK shows now. */
class JGOPropertyManager(var activePropertyCode: PropertyCode) {
    /** Whether the SDK shows that property now. */
    fun hasProperty(code: PropertyCode): Boolean = activePropertyCode == code
}
