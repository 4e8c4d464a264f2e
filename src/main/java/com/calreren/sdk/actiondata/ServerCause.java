package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.box.params.SceneDataImpl;
import com.calreren.sdk.ui.Preconditions2;

public final class ServerCause implements ActionParamsSource {
    public final SceneId box;

    /**
     * errorMessage is not stored, and getTitle always returns null, so a logout it causes sends no logout request.
     */
    public ServerCause(String errorMessage, SceneId box) {
        this.box = box;
    }

    @Override
    public final JGOCauseType getCauseType() {
        return JGOCauseType.CT_SERVER;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final JGOBox getBox() {
        return null;
    }

    @Override
    public final SceneDataImpl buildParams() {
        SceneId box = this.box;
        // A null scene gives null params. Otherwise the scene data is built from the scene id
        // alone.
        return box != null ? new SceneDataImpl(box, null, null, null) : null;
    }
}
