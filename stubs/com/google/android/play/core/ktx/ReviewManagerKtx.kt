// Stand-in for Play Core's review-ktx (Google Maven): requestReview and launchReview as the
// review stand-in answers them (an empty ReviewInfo; the flow shows nothing).
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

suspend fun ReviewManager.requestReview(): ReviewInfo = ReviewInfo()

suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {}
