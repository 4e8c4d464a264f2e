/*
 * Holds the validation attributes of a form text box: max length, allowed chars and validator spec
 * from the model, a valid flag starting at true, and a computed validation list. The list comes
 * from provideValidators, which reads the other three attributes with the same context. It parses
 * the validator string into type and value pairs and folds the limits. It then emits validators in
 * a fixed order: MATCHES and REGEX in spec order, then allowed charsets, required charsets,
 * length, and value range.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.box.AbstractFormTextBox
import com.calreren.sdk.box.AttributeProvider2
import com.calreren.sdk.box.params.JGOTextValidationType.*
import com.calreren.sdk.network.models.JGOTextFieldBoxModel
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.CharListMatcher
import com.calreren.sdk.util.CharMatcher
import kotlin.math.max
import kotlin.math.min

@Suppress("PropertyName")
class JGOTextValidationAttributes(
    val box: AbstractFormTextBox,
    spec: JGOTextFieldBoxModel
) : AttributeProvider2 {
    companion object {
        /**
         * Default of -1 for maxLength; provideValidators treats any negative max length as no
         * limit.
         */
        val NO_MAX_LENGTH = com.google.android.gms.wearable.internal.f0_2.c.wrapValue(-1)
    }

    val maxLength = com.calreren.sdk.box.JGOBox.createAttrParam(
        box,
        spec.maxLength,
        JGONodeAttributeKey.BOX_MAXLENGTH,
        NO_MAX_LENGTH,
    )

    val allowedChars = box.createParam(
        spec.allowedChars,
        JGONodeAttributeKey.FORMFIELDBOX_ALLOWEDCHARS,
        com.google.android.gms.wearable.internal.h0_2.c,
        null,
    )
    val validators = box.createParam(
        spec.validators,
        JGONodeAttributeKey.FORMFIELDBOX_VALIDATORS,
        com.google.android.gms.wearable.internal.h0_2.c,
        null,
    )

    val valid = box.newParam(
        JGONodeAttributeKey.FORMFIELDBOX_VALID,
        com.bugsnag.android.l1_2.e,
        true
    )

    /**
     * The value of this attribute is whatever provideValidators returns for the context given to
     * the lambda, with an empty list as the type's default.
     */
    val validation = com.calreren.sdk.box.JGOBox.createComputedParam(
        box,
        JGONodeAttributeKey.FORMFIELDBOX_VALIDATION,
        NodeAttributeValueType.valueOrCollection(emptyList<Any>()),
        { _, context -> provideValidators(context) },
    )

    override fun getAttribute(attrKey: JGONodeAttributeKey): NodeAttribute? = when (attrKey) {
        JGONodeAttributeKey.FORMFIELDBOX_ALLOWEDCHARS -> allowedChars
        JGONodeAttributeKey.BOX_MAXLENGTH -> maxLength
        JGONodeAttributeKey.FORMFIELDBOX_VALIDATORS -> validators
        JGONodeAttributeKey.FORMFIELDBOX_VALID -> valid
        JGONodeAttributeKey.FORMFIELDBOX_VALIDATION -> validation

        else -> null
    }

    fun provideValidators(context: ParserState): ArrayList<BeaconIds> {
        val validators = this.validators.evaluate(context) as String?
        val charset = allowedChars.evaluate(context) as String? ?: ""
        // The cast requires maxLength to evaluate to a Number, which the NO_MAX_LENGTH default
        // guarantees when the spec gives none.
        val maxLength = (this.maxLength.evaluate(context) as Number).toInt()

        val failFunc: (String) -> Unit = ProvideValidatorsLambda(this)
        val result = ArrayList<BeaconIds>()

        // collected while parsing, then consolidated into combined validators
        var overallAllowedCharSet = linkedSetOf<CharMatcher>()
        // A blank allowedChars attribute adds no matcher, so it sets no charset limit by itself.
        if (!charset.isNullOrBlank()) overallAllowedCharSet.add(CharListMatcher(charset))
        val requiredCharsets = linkedSetOf<CharMatcher>()
        // Starts the max from the attribute, with a negative value meaning none; MAXLENGTH entries
        // can only lower it.
        var maxLength2 = if (maxLength < 0) null else maxLength

        var minLength = 0
        var minValue: Double? = null
        var maxValue: Double? = null

        val parsedSpecs: List<Pair<String?, String?>> = if (validators.isNullOrEmpty()) {
            listOf()
        } else {
            // Escapes are undone once, in this order, before matching, so validatorRegex sees
            // plain commas and colons.
            val prepared = validators
                .replace("\\,", ",")
                .replace("\\:", ":")
                .replace("\\\\", "\\")
            val stringMatches = JGOTextValidator.validatorRegex.findAll(prepared)
            stringMatches
                .map {
                    // Group 1 is the type and group 2 the value; a missing group or an empty value
                    // becomes null.
                    val type = it.groupValues.getOrNull(1)
                    val value = it.groupValues.getOrNull(2)?.takeIf { it.isNotEmpty() }
                    type to value
                }.toList()
        }
        parsedSpecs.forEach { (type, value) ->
            when (JGOTextValidationType.values().find { it.jsonValue.equals(type, true) }) {
                // Non-numeric values are skipped and decimals are truncated ("3.7" gives 3). The
                // largest minimum wins, so "2" then "5" gives 5.
                MINLENGTH -> value?.takeIf { it.isNotBlank() }?.let {
                    val len = it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt()
                    if (len != null) minLength = max(minLength, len)
                }
                // The smallest maximum wins against the attribute value: with attribute 10 and
                // spec "8", the result is 8. With the -1 default, the first entry sets it.
                MAXLENGTH -> value?.takeIf { it.isNotBlank() }?.let {
                    val len = it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt()
                    if (len != null) maxLength2 = maxLength2?.let { old -> min(old, len) } ?: len
                }
                // Specs that CharMatcher.fromSpec rejects with null are dropped. Insertion order
                // is kept for the later validators.
                REQUIRED -> CharMatcher.fromSpec(value)?.let { requiredCharsets.add(it) }
                ALLOWED -> CharMatcher.fromSpec(value)?.let { overallAllowedCharSet.add(it) }
                // Non-numeric bounds are ignored; the tightest bound wins, the largest MINVALUE
                // here and the smallest MAXVALUE below.
                MINVALUE -> {
                    value?.toDoubleOrNull()?.let { parsed ->
                        minValue = minValue?.let { old -> max(old, parsed) } ?: parsed
                    }
                }
                MAXVALUE -> {
                    value?.toDoubleOrNull()?.let { parsed ->
                        maxValue = maxValue?.let { old -> min(old, parsed) } ?: parsed
                    }
                }
                // Added right away, even when value is null, so it precedes every folded
                // validator.
                MATCHES -> result += MatchesValidator(value)
                // A blank or missing pattern adds nothing. An invalid pattern reports type,
                // message and value through failFunc, adds no validator, and the loop goes on.
                REGEX -> {
                    var regex: Regex? = null
                    run {
                        if (value?.isNotBlank() == true) {
                            try {
                                regex = value.toRegex()
                            } catch (e: Throwable) {
                                failFunc("$type: ${e.message}: $value")
                            }
                        }
                    }
                    if (regex != null) result += RegexValidator(regex)
                }

                else -> {}
            }
        }

        if (overallAllowedCharSet.isNotEmpty()) {
            // Required sets are merged into the allowed ones, so their characters are also
            // permitted: allowed "abc" plus a required digit set accepts both. With no allowed
            // set, required sets alone add no charset limit here.
            result += AllowedCharsetsValidator(LinkedHashSet(overallAllowedCharSet + requiredCharsets))
        }
        if (requiredCharsets.isNotEmpty()) {
            requiredCharsets.forEach { result += RequiredCharsetValidator(it) }
        }
        // A length check is added only for a positive minimum or a real maximum. Minimum 3 with no
        // maximum gives LengthValidator(3, Int.MAX_VALUE).
        if (minLength > 0 || maxLength2.let { it != null && it < Int.MAX_VALUE }) {
            result += LengthValidator(minLength, maxLength2 ?: Int.MAX_VALUE)
        }
        if (minValue != null || maxValue != null) {
            // A missing bound widens to ±Double.MAX_VALUE; MINVALUE "0" alone gives the range 0 to
            // Double.MAX_VALUE.
            result += DoubleRangeValidator(minValue ?: -Double.MAX_VALUE, maxValue ?: Double.MAX_VALUE)
        }

        return result
    }
}
