/*
 * Implements a set of built-in script functions as one callable whose behaviour is chosen by an
 * integer index fixed at construction. Each call runs the branch for that index: it reads
 * positional arguments leniently, converts them through ValueConverter and the shared
 * LookupContext, and returns a plain Kotlin value. The branches share no mutable state; the
 * context supplies locale settings, localization, date conversion, JSON parsing and platform data.
 * Several branches use `return` inside the `when` to leave call early with a fixed result. An
 * index outside the listed branches falls through to the platform version check at the end.
 */
package com.calreren.sdk.jslite

import com.bugsnag.android.b0_2
import com.calreren.sdk.box.VariableBox2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.infra.`JGOLogger$ReportedError$Severity`
import com.calreren.sdk.infra.DateParser
import com.calreren.sdk.infra.JGOPhoneNumberFormat
import com.calreren.sdk.infra.DateTimeFormats
import com.calreren.sdk.jslite.SpecialFunctionLookup.Companion.CoerceTarget
import com.calreren.sdk.jslite.SpecialFunctionLookup.NumberFormatType
import com.calreren.sdk.monitor.JGOVariable
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.Arithmetic
import com.calreren.sdk.util.Currency2
import com.calreren.sdk.util.Money
import com.calreren.sdk.util.NumberFormatOptionsFactory
import com.calreren.sdk.util.ValueConverter

import kotlin.math.abs

import kotlinx.datetime.IllegalTimeZoneException
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.periodUntil

/**
 * Binds a LookupContext to one function index, so a separate instance exists per exposed function
 * and the index never changes after construction.
 */
class SpecialFunctionLookup(
    val context: LookupContext,
    val functionIndex: Int,
) : JsCallable {
    /**
     * Missing positional arguments are read with getOrNull, so they arrive as null and pick each
     * branch's default; requireArgs is used only where a branch needs a minimum count.
     */
    override fun call(state: ParserState, args: List<Any?>): Any? {
        return when (functionIndex) {
            0 -> {
                // applies the given transforms to every item of the first argument
                JsCallable.requireArgs(1, args)
                val v = args[0]
                val source = v?.let { context.toSequence(it) }
                // Extra arguments become transforms; with none each item is kept as is, with one
                // it is applied directly, and with several each item becomes the list of every
                // transform's result.
                val transformers = args.drop(1).map { context.toTransform(it, state) }
                when {
                    transformers.isEmpty() -> context.buildResult(source, { it })
                    transformers.size == 1 -> context.buildResult(source, transformers.first())
                    else -> context.buildResult(source, { item -> transformers.map { it(item) } })
                }
            }
            1 -> {
                // progression from start to stop, the step's sign follows the direction
                val vals = args
                    .map { b0_2.K(it) }
                // The count is checked on the converted list, but an argument that converts to
                // null still fails the start or stop checks below.
                JsCallable.requireArgs(2, vals)
                val min = vals.getOrNull(0) ?: throw IllegalArgumentException("Range start is required")
                val max = vals.getOrNull(1) ?: throw IllegalArgumentException("Range stop is required")
                // A missing, zero or negative-zero step becomes 1, and a negative step is made
                // positive so the direction comes only from start and stop.
                val step = vals.getOrNull(2)?.let { abs(it) }?.takeIf { it > 0 } ?: 1
                // With start 5, stop 1 and step 2 the step becomes -2, giving 5, 3, 1; with start
                // 1, stop 5 and step 2 it gives 1, 3, 5.
                IntProgression.fromClosedRange(min, max, if (min > max) -step else step)
            }
            2 -> {
                // coerces to a number
                val v = args.getOrNull(0)
                context.coerce(v, CoerceTarget.NUMBER)
            }
            3 -> {
                // sum of all numeric arguments
                var result = 0.0
                // Non-numeric arguments are skipped, so (1, "2", 3.5) sums to 4.5 and no arguments
                // give 0.0.
                for (number in args.asSequence().filter { it is Number }.map { it as Number }) {
                    result += number.toDouble()
                }
                result
            }
            4 -> {
                // formats a phone number
                val value = ValueConverter.stringify(args.getOrNull(0))
                val formatName = ValueConverter.stringify(args.getOrNull(1))
                // The format name is matched case-insensitively against the enum names, and an
                // unknown or missing name falls back to NATIONAL.
                val format = JGOPhoneNumberFormat.values().firstOrNull { it.name.equals(formatName, true) }
                    ?: JGOPhoneNumberFormat.NATIONAL
                val locale = ValueConverter.stringify(args.getOrNull(2))
                if (value.isNullOrBlank()) {
                    ""
                } else {
                    // Without an explicit locale argument the country of the current locale is
                    // used as the region.
                    val finalLocale = locale ?: context.localeSettings.currentLocale().country
                    context.localization.formatPhoneNumber(value, format, finalLocale, state)
                }
            }
            5 -> {
                // formats a template with the given arguments
                JsCallable.requireArgs(1, args)
                context.localization.formatText(
                    ValueConverter.stringify(args.getOrNull(0)) ?: "",
                    JsValueHelpers.wrap(args.getOrNull(1)),
                    context.localeSettings.currentLocale(),
                    state,
                )
            }
            6 -> {
                // map of the items keyed by the resolved field
                JsCallable.requireArgs(2, args)
                // When the first argument cannot be turned into items the result is an empty map;
                // with duplicate keys, associateBy keeps the last item for each key.
                val datum = b0_2.P(args[0])
                if (datum == null) {
                    emptyMap<Any?, Any?>()
                } else {
                    val keyResolver = context.toTransform(args[1], state)
                    datum.associateBy { keyResolver(it) }
                }
            }
            7 -> {
                // first time is before the second
                val a = context.converter.toDate(args.getOrNull(0), state, context.scheduler, null)
                val b = context.converter.toDate(args.getOrNull(1), state, context.scheduler, null)
                // The flag selects strict versus inclusive comparison; either date may be null
                // after conversion, and compareOp receives it unchanged.
                context.compareOp(false, a, b, state)
            }
            8 -> {
                // first time is before or equal to the second
                val a = context.converter.toDate(args.getOrNull(0), state, context.scheduler, null)
                val b = context.converter.toDate(args.getOrNull(1), state, context.scheduler, null)
                context.compareOp(true, a, b, state)
            }
            9 -> {
                // whether a delimited string or a list holds the given value
                val left = args.getOrNull(0)
                val right = ValueConverter.stringify(args.getOrNull(1))
                val delimiter = ValueConverter.stringify(args.getOrNull(2))
                if (left == null) {
                    false
                } else {
                    // A string is split on the delimiter, defaulting to a comma, and trailing
                    // empty pieces are dropped, so "a,b," yields a and b.
                    val sequence = when (left) {
                        is String -> left
                            .split(if (delimiter.isNullOrEmpty()) "," else delimiter)
                            .dropLastWhile { it.isEmpty() }
                            .asSequence()
                        else -> b0_2.P(left) ?: return false
                    }

                    // Matching compares the string forms, so the number 2 matches the text "2".
                    sequence.any { ValueConverter.stringify(it) == right }
                }
            }
            10 -> {
                // replaces text; an empty or '' search puts the replacement between characters
                val value = ValueConverter.stringify(args.getOrNull(0))
                val old = ValueConverter.stringify(args.getOrNull(1))
                val new = ValueConverter.stringify(args.getOrNull(2)) ?: ""
                when {
                    value == null -> ""
                    old == null -> value
                    // Inserts the replacement between characters: "abc" with replacement "-"
                    // becomes "a-b-c", and a one-character value is returned unchanged.
                    old.isEmpty() || old == "''" -> buildString(
                        capacity = value.length * new.length + value.length
                    ) {
                        value.forEachIndexed { index, ch ->
                            append(ch)
                            if (index < value.length - 1) {
                                append(new)
                            }
                        }
                    }
                    // A non-empty search replaces every occurrence, case-sensitively.
                    old.isNotEmpty() -> value.replace(old, new)
                    else -> value
                }
            }
            11 -> {
                // flattens all arguments into one list
                args
                    .toTypedArray()
                    .flatMap { context.toSequence(it) }
            }
            12 -> {
                // keeps the items matching the requested read state
                val items = args.getOrNull(0)?.let { context.toSequence(it) }
                // The second argument picks read or unread items; when it is missing or not
                // convertible, read items are kept.
                val r = b0_2.F(args.getOrNull(1))
                val scope = context.contentReadProvider
                buildList {
                    if (items != null) {
                        val read = r ?: true
                        // Each item is checked individually against the content read provider, and
                        // the original order is preserved.
                        addAll(items.filter { scope.isRead(it) == read })
                    }
                }
            }
            13 -> {
                // filters a list or map by comparing a field of each entry with a value
                JsCallable.requireArgs(1, args)
                // The comparison operator defaults to "==" and the compared value defaults to
                // true, so with only a field the filter keeps entries whose field equals true.
                val op = if (args.size > 2) {
                    ValueConverter.stringify(args[2])
                } else {
                    "=="
                }
                val value = if (args.size > 3) {
                    args[3]
                } else {
                    true
                }
                val requiresRender = context.toTransform(args.getOrNull(1), state)
                // A map input is filtered through its entries and rebuilt as a map from the
                // returned entries; any other input is handled as a sequence and returned in
                // whatever form mapValues gives.
                when (val input = args[0]) {
                    is Map<*, *> -> context
                        .mapValues(
                            input.entries.asSequence(),
                            requiresRender,
                            op,
                            value,
                            context.operators,
                        )
                        .associate { entry -> (entry as Map.Entry<*, *>).key to entry.value }
                    else -> context
                        .mapValues(
                            context.toSequence(input),
                            requiresRender,
                            op,
                            value,
                            context.operators,
                        )
                }
            }
            14 -> {
                // splits a string; an empty separator splits into characters
                JsCallable.requireArgs(2, args)
                val input = ValueConverter.stringify(args[0]) ?: ""
                val splitBy = ValueConverter.stringify(args[1]) ?: ""
                // An empty or missing separator returns the whole input as a single-element list
                // instead of splitting it.
                if (splitBy.isEmpty()) {
                    listOf(input)
                } else {
                    input.split(splitBy)
                }
            }
            15 -> {
                // expands the items under a key using the related collections of the source
                JsCallable.requireArgs(3, args)
                // Anything other than a map, or a blank key, produces an empty list, and so does a
                // key that is absent from the source.
                val source = args[0] as? Map<*, *>
                val key = ValueConverter.stringify(args[1])
                val paths = args
                    .drop(2)
                    .map { ValueConverter.stringify(it) }
                val converter = context.converter

                if (source == null || key.isNullOrBlank()) {
                    emptyList()
                } else {
                    source[key]
                        ?.let { context.toSequence(it) }
                        ?.let { items ->
                            val keys = paths.map {
                                // Each related path resolves to its exact key or, failing that,
                                // its plural with "s" added: the path "author" resolves to
                                // "authors" when only that key exists; a path matching neither
                                // gives null at the same position.
                                when {
                                    it.isNullOrBlank() -> null
                                    source.containsKey(it) -> it
                                    source.containsKey(it + "s") -> it + "s"
                                    else -> null
                                }
                            }
                            // The resolved keys stay aligned by index with the raw paths, so
                            // inflateItem receives both lists position for position.
                            items.map { item -> context.inflateItem(item, keys, paths, source, converter) }
                        }
                        ?.toList()
                        ?: emptyList()
                }
            }
            16 -> {
                // coerces to the named type
                val input = args.getOrNull(0)
                val type = ValueConverter.stringify(args.getOrNull(1))
                context.coerce(
                    input,
                    when {
                        // The type name is compared case-insensitively, and a missing or
                        // unrecognised name coerces to a string.
                        type.equals("number", ignoreCase = true) -> CoerceTarget.NUMBER
                        type.equals("boolean", ignoreCase = true) -> CoerceTarget.BOOLEAN
                        type.equals("currency", ignoreCase = true) -> CoerceTarget.CURRENCY
                        else -> CoerceTarget.STRING
                    },
                )
            }
            17 -> {
                // applies the resolver to the items of the first argument
                JsCallable.requireArgs(1, args)
                val source = args[0]?.let { context.toSequence(it) }
                val resolver = context.toTransform(args.getOrNull(1), state)
                when {
                    // Items are sorted with SortComparator keyed by the resolver, not mapped; a
                    // null first argument yields an empty list.
                    source == null -> emptyList()
                    else -> source.sortedWith(SortComparator(1, resolver, context)).toList()
                }
            }
            18 -> {
                // splits the items into chunks of the given size
                JsCallable.requireArgs(2, args)
                val source = args[0]?.let { context.toSequence(it) } ?: emptySequence()
                // A size that is missing, zero, negative or 1 gives chunks of one item; the last
                // chunk may be shorter.
                val size = b0_2.K(args[1])?.takeIf { it > 1 } ?: 1
                source.chunked(size).toList()
            }
            19 -> {
                // adds an ISO duration to a time
                JsCallable.requireArgs(2, args)
                val baseValue = context.timeSpan(args, 0, state, null)
                val interval = ValueConverter.stringify(args.getOrNull(1)) ?: ""
                val zoneHint = ValueConverter.stringify(args.getOrNull(2))
                // The optional third argument is passed as a zone hint for applying the duration,
                // and a missing interval is passed as an empty string.
                LookupContext.addDuration(baseValue, interval, zoneHint)
            }
            20 -> {
                // period between two times, leading zero units left out
                JsCallable.requireArgs(2, args)
                // The zone hint is also passed to both time conversions so the endpoints and the
                // period use the same zone.
                val zoneHint = args.getOrNull(2)?.toString()
                val a = context.timeSpan(args, 0, state, zoneHint)
                val b = context.timeSpan(args, 1, state, zoneHint)
                val zone = if (zoneHint != null) {
                    // An unrecognised zone name silently falls back to the system default zone.
                    val parsed = try {
                        TimeZone.of(zoneHint)
                    } catch (e: IllegalTimeZoneException) {
                        null
                    }
                    parsed ?: TimeZone.currentSystemDefault()
                } else {
                    TimeZone.currentSystemDefault()
                }
                // The endpoints are ordered so the period is never negative, giving the same
                // result whichever argument is earlier.
                val (start, end) = if (a.compareValue(b) <= 0) {
                    a to b
                } else {
                    b to a
                }
                val instantStart = Instant.fromEpochMilliseconds(start.millis)
                val instantEnd = Instant.fromEpochMilliseconds(end.millis)
                val period = instantStart.periodUntil(instantEnd, zone)

                val pairs = linkedMapOf<String, Int>()
                // mapOf keeps insertion order, so units are visited from years down to seconds.
                mapOf(
                    "years" to period.years,
                    "months" to period.months,
                    "days" to period.days,
                    "hours" to period.hours,
                    "minutes" to period.minutes,
                    "seconds" to period.seconds,
                ).forEach { (key, value) ->
                    if (pairs.isNotEmpty() || value != 0) {
                        // Once a non-zero unit has been stored, every later unit is kept even when
                        // zero: 2 months and 3 hours give months 2, days 0, hours 3, minutes 0,
                        // seconds 0, and equal times give an empty map.
                        pairs[key] = value
                    }
                }
                pairs
            }
            21 -> {
                // last update time of a variable
                JsCallable.requireArgs(2, args)
                val source = args.getOrNull(0) as? SessionInfo
                    ?: throw IllegalArgumentException("First argument must be variable source, not ${args[0]}")
                val variable = ValueConverter.stringify(args.getOrNull(1)) ?: ""
                // The property is looked up by name in the session source; a missing name raises
                // the identifier-not-found lookup error.
                val reference = source.getProperty(state, variable)
                    ?: throw JGOJsLookupError.IDENTIFIER_NOT_FOUND
                // Both variable kinds report their last update time for the current parser state;
                // any other property kind throws.
                when (reference) {
                    is JGOVariable -> reference.getLastUpdated(state)
                    is VariableBox2 -> reference.monitor.getLastUpdated(state)
                    else -> throw RuntimeException("$variable is not a variable")
                }
            }
            22 -> {
                // whether the current box contains the text; no text gives the fallback
                val left = ValueConverter.stringify(args.getOrNull(0))
                // Both flags default to true when missing or not convertible; the first is the
                // result whenever no text is given.
                val includesR2 = b0_2.F(args.getOrNull(1)) ?: true
                val strict = b0_2.F(args.getOrNull(2)) ?: true
                // Outside a box node a non-empty search always yields false.
                val box = state.node as? JGOBox
                if (left.isNullOrEmpty()) {
                    includesR2
                } else if (box != null) {
                    JsValueHelpers.containsText(state, box, left, strict)
                } else {
                    false
                }
            }
            23 -> {
                // length of a value
                JsCallable.requireArgs(1, args)
                // Lists and maps give their size, strings their length, numbers themselves,
                // booleans 1 or 0, null 0 and anything else 1.
                when (val v = args.getOrNull(0)) {
                    is List<*> -> v.size
                    is Map<*, *> -> v.size
                    is String -> v.length
                    is Number -> v
                    is Boolean -> if (v) 1 else 0
                    null -> 0
                    else -> 1
                }
            }
            24 -> {
                // looks up a path in a value, parsing JSON strings first
                JsCallable.requireArgs(2, args)
                val input = args.getOrNull(0)
                val curr = ValueConverter.stringify(args.getOrNull(1))
                val lookup = context.treeObjectLookup
                val parser = context.json
                val data: Any? = when (input) {
                    is String -> {
                        // A string is first tried as a JSON object and then handed to the general
                        // JSON parser.
                        parser.parseObject(input) ?: JsonParser.parse(input)
                    }
                    else -> input
                }
                val result = try {
                    // Lookup errors are reported to the node's logger with CONTENT severity
                    // instead of propagating; a failed or null result becomes an empty string.
                    JsResolver.resolvePath(lookup, data, curr, state)
                } catch (e: JGOJsLookupError) {
                    state.node?.environment?.logger?.report(`JGOLogger$ReportedError$Severity`.CONTENT, e)
                    null
                }
                result ?: ""
            }
            25 -> {
                // formats a date
                val input = args.getOrNull(0)
                val format = ValueConverter.stringify(args.getOrNull(1)) ?: ""
                val locale = ValueConverter.stringify(args.getOrNull(2))
                val localeSettings = context.localeSettings.currentLocale()
                // The locale argument goes into date conversion as well as formatting; an input
                // that does not convert gives an empty string.
                val working = context.converter.toDate(input, state, context.scheduler, locale)
                if (working == null) {
                    ""
                } else {
                    context.localization
                        .formatDateTime(
                            working,
                            DateTimeFormats.parseFormat(format, localeSettings),
                            locale,
                            localeSettings,
                        )
                        ?: ""
                }
            }
            26 -> {
                // parses a date, as ISO when no format is given
                JsCallable.requireArgs(1, args)
                val rawDate = ValueConverter.stringify(args[0]) ?: ""
                val format = ValueConverter.stringify(args.getOrNull(1))
                val locale = ValueConverter.stringify(args.getOrNull(2))
                // A missing or blank format uses ISO parsing; otherwise the format is interpreted
                // with the current locale settings.
                if (format == null || format.isBlank()) {
                    DateParser.parseIsoDate(rawDate, locale)
                } else {
                    val localeSettings = context.localeSettings.currentLocale()
                    context.localization.parseDateTime(rawDate, format, localeSettings, locale)
                }
            }
            27 -> {
                // formats a date, in English as "Today" or "Yesterday" where it fits
                val input = args.getOrNull(0)
                val format = ValueConverter.stringify(args.getOrNull(1)) ?: ""
                val locale = ValueConverter.stringify(args.getOrNull(2))
                val localization = context.localization
                val scheduler = context.scheduler
                val working = context.converter.toDate(input, state, scheduler, locale)
                if (working == null) {
                    ""
                } else {
                    // Relative labels apply only when the current locale's language is "en"; other
                    // languages always get the formatted date.
                    val now = scheduler.a(state)
                    val localeSettings = context.localeSettings.currentLocale()
                    val language = localeSettings.language
                    if (language == "en") {
                        val today = localization.convertInstant(now, locale).date
                        // Yesterday is found by subtracting one day from now, and all three
                        // instants are reduced to calendar dates in the same locale before
                        // comparing.
                        val yest = localization.convertInstant(
                            LookupContext.addDuration(now, "-P1D", locale),
                            locale,
                        ).date
                        val comp = localization.convertInstant(working, locale).date
                        if (comp == today) {
                            // Returns straight out of call, skipping formatting.
                            return "Today"
                        }
                        if (comp == yest) {
                            return "Yesterday"
                        }
                    }
                    // Unlike the plain date formatter, a null formatting result is returned as
                    // null, not as an empty string.
                    localization.formatDateTime(
                        working,
                        DateTimeFormats.parseFormat(format, localeSettings),
                        locale,
                        localeSettings,
                    )
                }
            }
            28 -> {
                // formats a number, money or measurement
                val input = args.getOrNull(0)
                val format = args.getOrNull(1)
                val localization = context.localization
                val formatName = b0_2.Q(format)
                // The format name is matched case-insensitively; any other name leaves the kind
                // null, and that case is formatted from the raw format argument.
                val kind = when {
                    "currency".equals(formatName, ignoreCase = true) -> NumberFormatType.CURRENCY
                    "accounting".equals(formatName, ignoreCase = true) -> NumberFormatType.ACCOUNTING
                    "separated".equals(formatName, ignoreCase = true) -> NumberFormatType.SEPARATED
                    else -> null
                }
                val coercedInput: Any = when {
                    // Values that are already Arithmetic are formatted as they are, with no
                    // conversion.
                    input is Arithmetic -> input
                    else -> {
                        when {
                            kind == NumberFormatType.CURRENCY ||
                                    kind == NumberFormatType.ACCOUNTING -> {
                                // For currency and accounting a value without its own money form
                                // is wrapped as a USD Money amount; if nothing converts, call
                                // returns null.
                                b0_2.n.G(input)
                                    ?: b0_2.I(input)?.let { Money(it.toDouble(), Currency2.USD) }
                                    ?: return null
                            }
                            else -> {
                                b0_2.n.G(input)
                                    ?: b0_2.n.H(input)
                                    ?: b0_2.I(input)
                                    ?: return null
                            }
                        }
                    }
                }
                val localeSettings = context.localeSettings.currentLocale()
                val options = NumberFormatOptionsFactory.create(
                    when (kind) {
                        // Accounting passes only a currencySign of "accounting", ignoring any
                        // other options carried by the format argument.
                        NumberFormatType.ACCOUNTING -> {
                            mapOf(
                                "currencySign" to NumberFormatType.ACCOUNTING.name.lowercase(),
                            )
                        }
                        else -> b0_2.M(format)
                    },
                    coercedInput,
                    localeSettings,
                )
                localization.toDisplayString(options)
            }
            // any other index checks the platform version
            else -> args.isPlatformVersionAtLeast()
        }
    }

    /**
     * Compares the first argument, a dotted version string, with the platform OS version,
     * returning true when the OS is at least that version.
     */
    private fun List<Any?>.isPlatformVersionAtLeast(): Boolean {
        val rawVersionVal = ValueConverter.stringify(getOrNull(0))
        var result = false
        val osVersion = context.platform.osVersion
        // A blank or missing OS version always gives false, while a blank requested version with a
        // known OS gives true.
        if (!osVersion.isNullOrBlank()) {
            result = true
            if (!rawVersionVal.isNullOrBlank()) {
                val rawVersionParts = rawVersionVal
                    .split(".")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val osVersionParts = osVersion
                    .split(".")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Only as many parts as the requested version has are compared, so extra OS parts
                // are ignored: requested "12" matches OS "12.0.3".
                for (i in rawVersionParts.indices) {
                    // Non-numeric parts count as 0, and missing OS parts count as 0, so "10.2"
                    // against OS "10.1.5" stops at the second part with 1 < 2 and gives false.
                    val rawVersionNum = try { rawVersionParts[i].toInt() } catch (e: NumberFormatException) { 0 }
                    val osVersionNum = if (i < osVersionParts.size) {
                        try { osVersionParts[i].toInt() } catch (e: NumberFormatException) { 0 }
                    } else {
                        0
                    }
                    // The first differing part decides the result; if all compared parts are equal
                    // the result stays true.
                    if (osVersionNum > rawVersionNum) {
                        result = true
                        break
                    } else if (osVersionNum < rawVersionNum) {
                        result = false
                        break
                    }
                }
            }
        }
        return result
    }

    /** The kinds that formatNumber's format name picks. */
    enum class NumberFormatType { CURRENCY, ACCOUNTING, SEPARATED }

    /**
     * The companion holds only the coercion target enum used by the coercion branches.
     */
    companion object {
        /** The types that coerce converts to. */
        enum class CoerceTarget { NUMBER, BOOLEAN, CURRENCY, STRING }
    }
}
