package com.calreren.sdk.ui

import com.calreren.sdk.box.ReplicatorBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.ui.compose.ReplicatorState

/**
 * A replicator box's layout, snap, columns and rows, and its items (its visual children, rebuilt
 * when the data changes) into its ReplicatorState, the fields the replicator layer draws from.
 */
internal val bindingsMapReplicator = { listener: AttributeListener ->
    listener.observe(arrayOf(JGONodeAttributeKey.REPLICATORBOX_REPLICATION_LAYOUT)) { state: BindingTarget, box: ReplicatorBox ->
        (state as ReplicatorState).layout.value = box.getReplicationLayout()
    }
    listener.observe(arrayOf(JGONodeAttributeKey.USERINTERACTION_SCROLL_SNAP)) { state: BindingTarget, box: ReplicatorBox ->
        (state as ReplicatorState).snap.value = box.scrollSnap.evaluateIfNeeded()
    }
    listener.observe(arrayOf(JGONodeAttributeKey.REPLICATORBOX_COLUMNS)) { state: BindingTarget, box: ReplicatorBox ->
        (state as ReplicatorState).columns.value = (box.columns.evaluateIfNeeded() as Number).toInt()
    }
    listener.observe(arrayOf(JGONodeAttributeKey.REPLICATORBOX_ROWS)) { state: BindingTarget, box: ReplicatorBox ->
        (state as ReplicatorState).rows.value = (box.rows.evaluateIfNeeded() as Number).toInt()
    }
    listener.observe(arrayOf(JGONodeAttributeKey.BOX_CHILDREN, JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA)) { state: BindingTarget, box: ReplicatorBox ->
        (state as ReplicatorState).items.value = box.visualChildren
    }
}
