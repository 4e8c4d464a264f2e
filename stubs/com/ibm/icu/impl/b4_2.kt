// Stand-in for an R8 short name under ICU's package, as YogaHelpers implements it: a key of
// libphonenumber's metadata (b gives the key a PhoneMetadata is filed under).
package com.ibm.icu.impl

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata

interface b4_2 {
    fun b(metadata: PhoneMetadata): Any
}
