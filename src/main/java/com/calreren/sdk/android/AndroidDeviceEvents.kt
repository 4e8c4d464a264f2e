package com.calreren.sdk.android

import com.calreren.sdk.infra.JGOLogger

/**
 * The device-side events of a session, over the file store of property data that SessionState
 * builds it with.
 */
@Suppress("UNUSED_PARAMETER")
internal class AndroidDeviceEvents(store: FilePropertyStore, logger: JGOLogger)
