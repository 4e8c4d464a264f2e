package com.calreren.sdk.ui

/**
 * A dialog that the dialog queue shows through the attached renderer; render suspends until the
 * dialog ends and returns its result.
 */
abstract class DialogElement {
    abstract suspend fun render(renderer: DialogRenderer): Any?
}
