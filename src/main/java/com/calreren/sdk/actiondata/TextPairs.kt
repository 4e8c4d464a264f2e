package com.calreren.sdk.actiondata

/** A list picker's items: the value each item stands for, and the text shown for it, in order. */
data class TextPairs(val internalValues: List<String>, val textValues: List<String>)
