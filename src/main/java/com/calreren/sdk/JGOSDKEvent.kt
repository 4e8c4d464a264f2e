package com.calreren.sdk

/** An event the SDK sends to the host app's observers (JGOApplication.observe): its type and optional data. */
data class JGOSDKEvent(val type: String, val data: String? = null)
