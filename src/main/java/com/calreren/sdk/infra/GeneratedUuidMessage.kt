/*
 * Builds, only when invoked, a log message that reports a generated UUID value.
 */
package com.calreren.sdk.infra

private class GeneratedUuidMessage(
    private val value: String
) : () -> String {
    override fun invoke(): String {
        return "generateUuid(): $value"
    }
}
