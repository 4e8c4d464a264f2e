package com.calreren.sdk.report

/** An event a scene names itself, with its data. */
class CustomEvent(val name: String?, val data: Map<String, Any?>)
