package com.calreren.sdk.property

/** The property (venue) a host app is built for, as its configuration names it. */
class JGOProperty(val code: PropertyCode, val smsKeyword: String? = null)
