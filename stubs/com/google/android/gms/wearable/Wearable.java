// Stand-in for Google Play services' Wearable API (com.google.android.gms.wearable.Wearable): the
// node client reports the nodes in connectedNodes, none unless a watch is set there.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public final class Wearable {
    public static volatile Task<List<Node>> connectedNodes = Tasks.forResult(Collections.emptyList());

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }
}
