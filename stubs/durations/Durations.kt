// Stand-in for kotlin.time.Duration's static members as the decompiled Java calls them, on
// durations kept as milliseconds: INIT_MARKER is the Companion access, toDisplayString is toString.
package durations

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object Durations {
    @JvmField
    val INIT_MARKER = 0

    @JvmStatic
    fun toDisplayString(millis: Long): String = millis.toDuration(DurationUnit.MILLISECONDS).toString()
}
