package com.calreren.sdk.ui.tasks

/** A scope/dispatcher combination */
enum class Scope {
    BACKGROUND,

    FOREGROUND,

    IO,
}
