// Stand-in for com.google.android.gms.wearable.Node (play-services-wearable, an AAR): a device
// connected to this one; the project only counts them.
package com.google.android.gms.wearable;

public interface Node {
}
