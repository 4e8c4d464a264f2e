// Stand-in for Google Play services' com.google.android.gms.tasks.OnSuccessListener (an AAR on
// Google's Maven): a task's success callback.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
