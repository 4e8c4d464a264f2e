package com.calreren.sdk.box.params

internal class ProvideValidatorsLambda(
    private val textFieldBoxParams: JGOTextValidationAttributes,
) : (String) -> Unit {
    /**
     * Parse errors are only logged under tag JGOFormFieldValidationParams, never thrown; the
     * message text is built on demand.
     */
    override fun invoke(parseError: String) {
        textFieldBoxParams.box.context.scene.sdk.logger.error(
            tag = "JGOFormFieldValidationParams",
            throwable = null,
            message = ValidatorParseErrorMessage(textFieldBoxParams, parseError),
        )
    }
}
