// Stand-in for com.google.android.gms.wearable.NodeClient (play-services-wearable, an AAR): reports
// the nodes the Wearable stand-in holds as connected, or fails with its error.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class NodeClient {
    public Task<List<Node>> getConnectedNodes() {
        Exception error = Wearable.connectionError;
        return error != null ? Tasks.forException(error) : Tasks.forResult(List.copyOf(Wearable.connectedNodes));
    }
}
