package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.box.params.SceneDataImpl;
import com.calreren.sdk.ui.Preconditions2;

public final class ServerCause implements ActionParams {
    public final SceneId box;

    /**
     * errorMessage is not stored, and getErrorMessage always returns null.
     */
    public ServerCause(String errorMessage, SceneId box) {
        this.box = box;
    }

    @Override
    public final JGOCauseType getCauseType() {
        return JGOCauseType.CT_SERVER;
    }

    @Override
    public final String getErrorMessage() {
        return null;
    }

    @Override
    public final JGOBox getTargetBox() {
        return null;
    }

    @Override
    public final SceneDataImpl getParams() {
        SceneId box = this.box;
        // A null scene gives null params. Otherwise the scene data is built from the scene id
        // alone.
        return box != null ? Preconditions2.sceneDataOf(box, null, null, null, 14) : null;
    }
}
