package com.calreren.sdk.property

/** Knows which property (venue) the SDK shows now. */
class JGOPropertyManager(var activePropertyCode: PropertyCode) {
    /** Whether the SDK shows that property now. */
    fun hasProperty(code: PropertyCode): Boolean = activePropertyCode == code

    /** The property of that code, which a navigation can switch to. */
    fun getProperty(code: PropertyCode): JGOProperty = JGOProperty(code)
}
