// Stand-in for Compose UI autofill (Google Maven): a tree of nodes; no autofill service fills them.
package androidx.compose.ui.autofill

import androidx.compose.ui.geometry.Rect

enum class AutofillType {
    EmailAddress, Username, Password, NewUsername, NewPassword, PostalAddress, PostalCode,
    CreditCardNumber, CreditCardSecurityCode, CreditCardExpirationDate, CreditCardExpirationMonth,
    CreditCardExpirationYear, CreditCardExpirationDay, AddressCountry, AddressRegion, AddressLocality,
    AddressStreet, AddressAuxiliaryDetails, PostalCodeExtended, PersonFullName, PersonFirstName,
    PersonLastName, PersonMiddleName, PersonMiddleInitial, PersonNamePrefix, PersonNameSuffix,
    PhoneNumber, PhoneNumberDevice, PhoneCountryCode, PhoneNumberNational, Gender, BirthDateFull,
    BirthDateDay, BirthDateMonth, BirthDateYear, SmsOtpCode
}

class AutofillNode(
    val autofillTypes: List<AutofillType> = listOf(),
    var boundingBox: Rect? = null,
    val onFill: ((String) -> Unit)?,
) {
    /**
     * Ids here count up from 0, the first node getting 0; Compose's AutofillNode counts up from 1.
     */
    val id: Int = nextId.getAndIncrement()

    private companion object {
        val nextId = java.util.concurrent.atomic.AtomicInteger()
    }
}

interface Autofill {
    fun requestAutofillForNode(autofillNode: AutofillNode)
    fun cancelAutofillForNode(autofillNode: AutofillNode)
}

class AutofillTree {
    val children = mutableMapOf<Int, AutofillNode>()

    operator fun plusAssign(autofillNode: AutofillNode) {
        children[autofillNode.id] = autofillNode
    }
}
