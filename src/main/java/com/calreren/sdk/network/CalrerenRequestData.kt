/*
 * Builds the request parameter map when invoked. It copies the optional data, removes any
 * no_sessionkey entry, adds session_key unless that entry was seen, and always drops
 * dataSessionKey from the result.
 */
package com.calreren.sdk.network

internal class CalrerenRequestData(
    private val repository: JGONetworkQueue,
    private val optionalData: Map<String, String>?,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        var addSessionKey = true
        // The filter also clears addSessionKey as a side effect, so the flag is only final after
        // this statement.
        val data = (optionalData ?: mapOf())
            .filter {
                // handle other cases like LowerCased etc.
                if (it.key.equals("no_sessionkey", ignoreCase = true)) {
                    addSessionKey = false
                    return@filter false
                }
                return@filter true
            }
        val finalData = if (addSessionKey) {
            // default session key to current session, but allow
            // override from optional data
            val sessionKey = (optionalData ?: mapOf())
                .getOrElse("dataSessionKey") {
                    repository.store.getSessionKey()
                }
            if (sessionKey.isNullOrEmpty()) {
                data
            } else {
                // An existing session_key entry in the optional data is replaced here.
                data + ("session_key" to sessionKey)
            }
        } else {
            data
        }

        return finalData.filterNot { it.key == "dataSessionKey" }
    }
}
