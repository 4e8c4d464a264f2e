/*
 * Supplies the fixed log text for a submit whose box is null or of the wrong type.
 */
package com.calreren.sdk.actiondata

import functions.Supplier

private object SubmitFormNotBoxMessage: Supplier<String> {
    override fun invoke(): String = "doSubmitForm() - Box is NULL or not JGOSubmitButtonBox"
}
