package com.calreren.sdk.box;

import com.calreren.sdk.ui.ViewSupport;

public final class SceneIdChecks {
    public static boolean isValid(SceneId sceneId) {
        // Null and the id "-1" are invalid; every other id passes.
        return sceneId != null && !ViewSupport.areEqual(sceneId.id, "-1");
    }
}
