/*
 * Parses a report response body into a JGOReportResponseModel. It returns null for a null, empty
 * or blank body, and a literal JSON null also decodes to null.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOReportResponseModel
import com.calreren.sdk.parsers.JsonParser
import kotlinx.serialization.builtins.nullable

internal class ReportResponseParser(
    private val repository: JGONetworkQueue,
) : (String?) -> JGOReportResponseModel? {
    override fun invoke(body: String?) = if (body.isNullOrBlank()) {
        null
    } else {
        JsonParser.json.decodeFromString(JGOReportResponseModel.serializer().nullable, body)
    }
}
