package com.calreren.sdk.ui

import android.net.Uri
import com.bugsnag.android.b0_2
import com.calreren.sdk.infra.AppContextHolder
import com.calreren.sdk.util.DataUriParser

/**
 * The file name and bytes of a picked or captured file: a data: uri is decoded, any other uri
 * (content:, file:) is read through the app's content resolver.
 */
fun readFileContents(uri: String, store: AppContextHolder, base64: b0_2): Pair<String, ByteArray> {
    DataUriParser.parse(uri)?.let { return (it.filename ?: "file") to it.bytes }
    val parsed = Uri.parse(uri)
    val bytes = store.application.contentResolver.openInputStream(parsed)?.use { it.readBytes() }
        ?: throw java.io.FileNotFoundException(uri)
    return (parsed.lastPathSegment ?: "file") to bytes
}
