/*
 * Callback contract that receives dispatched binding targets and is told to release.
 */
package com.calreren.sdk.ui;

public interface ViewCallback {
    public void dispatch(BindingTarget target);

    public void onRelease();
}
