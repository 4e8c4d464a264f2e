// Stand-in for an R8 short name under ICU's package, as YogaHelpers implements it: ICU's
// ICUBinary.Authenticate, whose d tells whether a data file's version bytes are acceptable.
package com.ibm.icu.impl

interface h0_2 {
    fun d(bs: ByteArray): Boolean
}
