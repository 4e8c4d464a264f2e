// Stand-in for an R8 short name under ICU's package, as YogaHelpers implements it:
// okhttp-eventsource's ConnectionErrorHandler (a decides what follows a connection error).
package com.ibm.icu.util

import com.launchdarkly.eventsource.ConnectionErrorHandler

interface j0_2 {
    fun a(e: Exception): ConnectionErrorHandler.Action
}
