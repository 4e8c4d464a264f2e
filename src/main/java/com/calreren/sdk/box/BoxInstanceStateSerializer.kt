package com.calreren.sdk.box

import kotlinx.serialization.KSerializer

/**
 * BoxInstanceState's serializer for Kotlin callers (a map of saved states): the sealed serializer over each state kind
 * that BoxInstanceState builds. Named in its @Serializable(with) so that the Kotlin state classes extend it as a plain class.
 */
object BoxInstanceStateSerializer : KSerializer<BoxInstanceState> by BoxInstanceState.Companion.serializer()
