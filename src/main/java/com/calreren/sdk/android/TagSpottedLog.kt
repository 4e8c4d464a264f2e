/*
 * Builds log text that lists the tag's supported technologies, joined with joinToString's default
 * comma separator.
 */
package com.calreren.sdk.android

import android.nfc.Tag

internal class TagSpottedLog(
    private val tag: Tag,
) : () -> String {
    override fun invoke(): String {
        return "NFC tag spotted with tech: ${tag.techList.joinToString()}"
    }
}
