package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable

/** The server's reply to an event report. */
@Serializable
class JGOReportResponseModel(val success: Boolean = false)
