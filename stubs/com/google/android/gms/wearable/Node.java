// Stand-in for Google Play services' com.google.android.gms.wearable.Node (a paired device).
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();
}
