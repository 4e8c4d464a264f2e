// Stand-in for Play Core's in-app review (Google Maven). An app-store service: no review flow can
// be had here, so a request gives an empty ReviewInfo and the flow shows nothing.
package com.google.android.play.core.review

import android.content.Context

class ReviewInfo

interface ReviewManager

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = object : ReviewManager {}
}
