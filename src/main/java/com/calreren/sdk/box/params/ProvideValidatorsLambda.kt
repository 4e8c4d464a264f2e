/*
 * Logs a validator parse error through the box's scene logger under the tag
 * JGOFormFieldValidationParams, with null as the second argument. It passes a
 * ValidatorParseErrorMessage function instead of a finished string.
 */
package com.calreren.sdk.box.params

internal class ProvideValidatorsLambda(
    private val textFieldBoxParams: JGOTextValidationAttributes,
) : (String) -> Unit {
    override fun invoke(parseError: String) {
        textFieldBoxParams.box.params.scene.context.logger.error(
            "JGOFormFieldValidationParams",
            null,
            ValidatorParseErrorMessage(textFieldBoxParams, parseError),
        )
    }
}
