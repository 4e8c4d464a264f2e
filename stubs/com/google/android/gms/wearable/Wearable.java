// Stand-in for com.google.android.gms.wearable.Wearable (play-services-wearable, an AAR; a paired
// watch is a device). No watch is connected unless a run or test puts nodes in connectedNodes, or an
// error in connectionError (which getConnectedNodes then fails with).
package com.google.android.gms.wearable;

import android.content.Context;

import java.util.List;

public class Wearable {
    public static volatile List<Node> connectedNodes = List.of();
    public static volatile Exception connectionError;

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }
}
