// Stand-in for Google Play services' com.google.android.gms.wearable.NodeClient.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

import java.util.List;

public class NodeClient {
    public Task<List<Node>> getConnectedNodes() {
        return Wearable.connectedNodes;
    }
}
