// Stand-in for LaunchDarkly's ConnectionErrorHandler under the name the code uses: the real
// callback hands the error on to onConnectionError(Exception).
package sse

import com.launchdarkly.eventsource.ConnectionErrorHandler

interface ConnectionErrorCallback : ConnectionErrorHandler {
    fun onConnectionError(t: Exception): ConnectionErrorHandler.Action

    override fun onConnectionError(t: Throwable): ConnectionErrorHandler.Action =
        onConnectionError(t as? Exception ?: RuntimeException(t))
}
