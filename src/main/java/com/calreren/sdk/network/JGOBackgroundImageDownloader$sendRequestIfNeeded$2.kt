package com.calreren.sdk.network

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The task that BackgroundImageDownloader.sendRequestIfNeeded hands its executor: the download of
 * one image (sendRequestIfNeeded(absoluteUrl, url) in SendRequestIfNeeded.kt).
 */
internal class `JGOBackgroundImageDownloader$sendRequestIfNeeded$2`(
    private val downloader: BackgroundImageDownloader,
    private val absoluteUrl: String,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = downloader.sendRequestIfNeeded(absoluteUrl, url)
}
