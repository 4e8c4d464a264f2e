package com.calreren.sdk.util

import android.net.Uri

/** The pairs as a URI query, each name and value percent-encoded: "subject=Hi%20there&body=x". */
fun List<Pair<String, String>>.toQueryString(): String =
    joinToString("&") { (name, value) -> Uri.encode(name) + "=" + Uri.encode(value) }
