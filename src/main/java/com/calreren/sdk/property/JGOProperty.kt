package com.calreren.sdk.property

import com.calreren.sdk.ui.SystemBarTheme

/**
 * The property (venue) a host app is built for, as its configuration names it: its code, SMS
 * keyword, API key (for web pages that ask for it) and the system bar themes its scenes default to.
 */
class JGOProperty @JvmOverloads constructor(
    val code: PropertyCode,
    val smsKeyword: String? = null,
    val apiKey: String? = null,
    val statusBarTheme: SystemBarTheme? = null,
    val navigationBarTheme: SystemBarTheme? = null,
)
