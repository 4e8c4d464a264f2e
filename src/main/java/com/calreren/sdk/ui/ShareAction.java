/*
 * Dialog element that asks the renderer to show a share sheet for one ShareData, and compares by
 * that data.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.android.ui.JGODialogRenderer;

import kotlin.coroutines.Continuation;

public final class ShareAction extends DialogElement {
    public final ShareData shareData;

    public ShareAction(ShareData shareData) {
        this.shareData = shareData;
    }

    @Override // com.calreren.sdk.ui.DialogElement
    public final Object render(DialogRenderer presenter, Continuation continuation) {
        ShareData shareData = this.shareData;
        return ((JGODialogRenderer) presenter).showShare(shareData, continuation);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareAction)) {
            return false;
        }
        ShareAction shareAction = (ShareAction) obj;
        return Preconditions2.areEqual(this.shareData, shareAction.shareData);
    }

    public final int hashCode() {
        return this.shareData.hashCode();
    }

    public final String toString() {
        return "Share(shareData=" + this.shareData + ")";
    }
}
