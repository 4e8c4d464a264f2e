/*
 * Holds nine optional replicator layout settings as a kotlinx-serializable model extending
 * JGOBoxModel.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

/**
 * Each field defaults to null, so decoding input that lacks a key leaves that field null instead
 * of failing.
 */
@Serializable
class JGOReplicatorBoxModel(
    val replicationData: BoxProperty? = null,
    val replicationLayout: BoxProperty? = null,
    val replicationTemplate: BoxProperty? = null,
    val scrollSnap: BoxProperty? = null,
    val gap: BoxProperty? = null,
    val rows: BoxProperty? = null,
    val columns: BoxProperty? = null,
    val alignItems: BoxProperty? = null,
    val justifyItems: BoxProperty? = null,
) : JGOBoxModel()
