package com.calreren.sdk.jslite

import com.bugsnag.android.b0_2
import com.calreren.sdk.infra.JGOLocaleSettings
import com.calreren.sdk.infra.PlatformFormatter
import com.calreren.sdk.infra.PlatformInfoImpl
import com.calreren.sdk.jslite.SpecialFunctionLookup.Companion.CoerceTarget
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.TimeSpan
import com.calreren.sdk.util.ValueConverter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

/**
 * The services that JsLite's special functions (SpecialFunctionLookup) run with, and the helpers
 * they share; a key sort compares keys with its operators.
 */
class LookupContext(
    @JvmField val operators: ValueOperations,
    @JvmField val converter: ValueConverter,
    @JvmField val treeObjectLookup: JsResolver,
    @JvmField val localization: PlatformFormatter,
    @JvmField val localeSettings: JGOLocaleSettings,
    @JvmField val scheduler: i_2,
    @JvmField val json: JsonParser,
    @JvmField val platform: PlatformInfoImpl,
    @JvmField val contentReadProvider: JGOVariableMonitor,
) {
    /** The items of a list or sequence value; any other value is a sequence of itself. */
    @Suppress("UNCHECKED_CAST")
    fun toSequence(value: Any?): Sequence<Any?> = (b0_2.P(value) as Sequence<Any?>?) ?: sequenceOf(value)

    /**
     * A function argument as a transform of one item: a callable is called with the item, null
     * keeps the item, and anything else is a dotted path looked up on the item.
     */
    fun toTransform(value: Any?, state: ParserState): (Any?) -> Any? = when (value) {
        null -> { item: Any? -> item }
        is JsCallable -> { item: Any? -> value.call(state, listOf(item)) }
        else -> ValueConverter.stringify(value).let { path ->
            { item: Any? -> JsResolver.resolvePath(treeObjectLookup, item, path, state) }
        }
    }

    fun buildResult(source: Sequence<Any?>?, transform: (Any?) -> Any?): List<Any?> =
        source?.map(transform)?.toList() ?: emptyList()

    fun coerce(value: Any?, target: CoerceTarget): Any? = when (target) {
        CoerceTarget.NUMBER -> b0_2.N(value)
        CoerceTarget.BOOLEAN -> b0_2.E(value)
        CoerceTarget.CURRENCY -> b0_2.n.G(value)
        CoerceTarget.STRING -> ValueConverter.stringify(value)
    }

    /** a before b (or equal, with orEqual); false when either is not a date. */
    fun compareOp(orEqual: Boolean, a: TimeSpan?, b: TimeSpan?, state: ParserState): Boolean {
        if (a == null || b == null) return false
        val order = a.compareValue(b)
        return if (orEqual) order <= 0 else order < 0
    }

    /**
     * The items (for map entries, the entries) whose field, as the transform reads it from the
     * item or the entry's value, stands in the relation op to value.
     */
    fun mapValues(
        items: Sequence<Any?>,
        field: (Any?) -> Any?,
        op: String?,
        value: Any?,
        operators: ValueOperations,
    ): List<Any?> = items.filter { item ->
        val left = field(if (item is Map.Entry<*, *>) item.value else item)
        when (op) {
            "==", "!=", "===", "!==" -> operators.evaluateEquality(left, op, value)
            "<", "<=", ">", ">=" -> operators.evaluateRelational(left, op, value)
            else -> throw IllegalArgumentException("Invalid op: $op")
        }
    }.toList()

    /**
     * A copy of a map item in which each path's id (or list of ids) is replaced by the entries
     * with those ids in the source collection that keys names for it.
     */
    fun inflateItem(
        item: Any?,
        keys: List<String?>,
        paths: List<String?>,
        source: Map<*, *>,
        converter: ValueConverter,
    ): Any? {
        if (item !is Map<*, *>) return item
        val result = LinkedHashMap<Any?, Any?>(item)
        paths.forEachIndexed { index, path ->
            val key = keys.getOrNull(index) ?: return@forEachIndexed
            val related = source[key] ?: return@forEachIndexed
            val find = { id: Any? ->
                val name = ValueConverter.stringify(id)
                when (related) {
                    is Map<*, *> -> related[name]
                    else -> toSequence(related).firstOrNull { entry ->
                        entry is Map<*, *> && ValueConverter.stringify(entry["id"]) == name
                    }
                }
            }
            val ids = item[path] ?: return@forEachIndexed
            result[path] = if (ids is List<*>) ids.map(find) else find(ids)
        }
        return result
    }

    /** The argument at index as a date; fails when it is none. */
    fun timeSpan(args: List<Any?>, index: Int, state: ParserState, zone: String?): TimeSpan =
        converter.toDate(args.getOrNull(index), state, scheduler, zone)
            ?: throw IllegalArgumentException("Argument ${index + 1} is not a date: ${args.getOrNull(index)}")

    companion object {
        /** time plus an ISO 8601 duration such as "P1D" or "-PT2H", in the zone (else the system's). */
        @JvmStatic
        fun addDuration(time: TimeSpan, duration: String, zone: String?): TimeSpan {
            val timeZone = zone?.let { runCatching { TimeZone.of(it) }.getOrNull() } ?: TimeZone.currentSystemDefault()
            val instant = Instant.fromEpochMilliseconds(time.millis).plus(DateTimePeriod.parse(duration), timeZone)
            return TimeSpan(instant.toEpochMilliseconds())
        }
    }
}
