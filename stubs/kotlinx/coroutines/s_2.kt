// Stand-in for R8's short name under which kotlinx-datetime's LocalDateTime.toInstant(zone) lies.
package kotlinx.coroutines

import kotlinx.datetime.toInstant

object s_2 {
    /** kotlinx-datetime's LocalDateTime.toInstant(zone). */
    @JvmStatic
    fun e0(dateTime: kotlinx.datetime.LocalDateTime, zone: kotlinx.datetime.TimeZone): kotlinx.datetime.Instant = dateTime.toInstant(zone)
}
