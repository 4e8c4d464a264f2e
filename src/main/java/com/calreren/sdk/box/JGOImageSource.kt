package com.calreren.sdk.box

/** What an image layer shows, as JGOLayersKt names it: a Url or a QRCode. */
typealias JGOImageSource = BoxContent
