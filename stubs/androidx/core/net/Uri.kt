// Stand-in for androidx.core-ktx's String.toUri (Google Maven): Uri.parse.
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
