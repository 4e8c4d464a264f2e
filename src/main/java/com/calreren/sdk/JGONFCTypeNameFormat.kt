package com.calreren.sdk

/**
 * The type name format of an NFC record as NfcTagFlow reads it off a tag; a format outside the six
 * the platform names is UNKNOWN.
 */
enum class JGONFCTypeNameFormat {
    EMPTY,
    WELL_KNOWN,
    MEDIA,
    ABSOLUTE_URI,
    EXTERNAL,
    UNCHANGED,
    UNKNOWN,
}
