package com.calreren.sdk.ui

import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.params.SceneDataImpl

/** What a report event tells of its scene: the template and the content, with no transition or parameters. */
fun createReportContext(templateId: SceneId, contentId: ContentId?): SceneDataImpl = SceneDataImpl(templateId, contentId, null, null)
