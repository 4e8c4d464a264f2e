package com.calreren.sdk.monitor

/** Where a variable's value comes from; VariableNames puts it after the name in the variable's key. */
enum class JGOVariableSource {
    NONE,
    SERVER,
    CONTENT,
    ENV,
}
