package com.calreren.sdk.box.params

/** Reads a text field's validators spec: comma-separated entries "type" or "type:value". */
object JGOTextValidator {
    val validatorRegex = Regex("""([A-Za-z]+)(?::([^,]*))?""")
}
