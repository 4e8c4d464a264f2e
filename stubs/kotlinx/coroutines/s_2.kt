// Stand-in for R8's short name of kotlinx.coroutines.CompletableDeferredKt: a() is CompletableDeferred().
package kotlinx.coroutines

import kotlinx.datetime.toInstant

object s_2 {
    @JvmStatic
    fun <T> a(): r_2<T> = r_2(CompletableDeferred())

    /** Under the same short name: kotlinx-datetime's LocalDateTime.toInstant(zone). */
    @JvmStatic
    fun e0(dateTime: kotlinx.datetime.LocalDateTime, zone: kotlinx.datetime.TimeZone): kotlinx.datetime.Instant = dateTime.toInstant(zone)
}
