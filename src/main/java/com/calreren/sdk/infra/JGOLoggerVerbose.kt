package com.calreren.sdk.infra

/** Logs msg at the verbose level under tag (Kotlin callers' form of JGOLogger.verbose). */
fun JGOLogger.v(tag: String, msg: () -> Any?) = JGOLogger.verbose(this, tag, msg)
