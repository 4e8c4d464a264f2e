/*
 * Builds, only when invoked, a log message that prefixes the error text with Error:.
 */
package com.calreren.sdk.infra

private class UploadErrorMessage(private val error: String) : () -> String {
    override fun invoke(): String {
        return "Error: $error"
    }
}
