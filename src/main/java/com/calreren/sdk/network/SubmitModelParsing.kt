package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOSubmitModel
import com.calreren.sdk.network.models.JGOVariablesModel
import com.calreren.sdk.parsers.JsonParser

/** A submit or beacon answer; a null or blank body is an empty, unsuccessful one. */
fun JsonParser.parseSubmitModel(body: String?): JGOSubmitModel =
    if (body.isNullOrBlank()) JGOSubmitModel() else JsonParser.json.decodeFromString(JGOSubmitModel.serializer(), body)

/** A variables answer; a null or blank body is an empty, unsuccessful one. */
fun JsonParser.parseVariablesModel(body: String?): JGOVariablesModel =
    if (body.isNullOrBlank()) JGOVariablesModel() else JsonParser.json.decodeFromString(JGOVariablesModel.serializer(), body)
