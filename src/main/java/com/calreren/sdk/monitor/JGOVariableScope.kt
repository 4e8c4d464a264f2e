package com.calreren.sdk.monitor

/** A declared variable's scope; an ENV-scoped scene variable is an environment variable. */
enum class JGOVariableScope {
    ENV,
}
