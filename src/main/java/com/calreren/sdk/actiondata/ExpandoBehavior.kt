package com.calreren.sdk.actiondata

/** What ExpandoAction does with its box: parameter 1 as "open", "close" or anything else (toggle). */
enum class ExpandoBehavior { OPEN, CLOSE, TOGGLE }
