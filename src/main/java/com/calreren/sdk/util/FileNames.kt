package com.calreren.sdk.util

/** The text after the last '.' of a file name, or null where there is none ("a.pdf" gives "pdf"). */
fun String.fileExtension(): String? = substringAfterLast('.', "").takeIf { it.isNotEmpty() }
