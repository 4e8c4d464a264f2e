// Stand-in for Google Play services' RemoteCall (Google Maven): a call run against a client with
// the task source it completes.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object taskCompletionSource);
}
