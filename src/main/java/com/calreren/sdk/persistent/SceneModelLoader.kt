package com.calreren.sdk.persistent

import com.calreren.sdk.network.models.JGOSceneModel
import com.calreren.sdk.parsers.JsonParser

/** Decodes a scene kept on disk back into its model. */
internal fun fetchSceneModel(record: SceneCacheEntry): JGOSceneModel =
    JsonParser.json.decodeFromString(JGOSceneModel.serializer(), record.json)
