/*
 * Builds, when invoked, the log text for a validator parse error: the box name, then
 * ".validators", then the parse error text.
 */
package com.calreren.sdk.box.params

internal class ValidatorParseErrorMessage(
    private val textFieldBoxParams: JGOTextValidationAttributes,
    private val parseError: String,
) : () -> String {
    override fun invoke(): String {
        return "Error parsing ${textFieldBoxParams.box.name}.validators $parseError"
    }

}
