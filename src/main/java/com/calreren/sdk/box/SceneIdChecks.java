/*
 * A scene id is valid when it is non-null and its id is not "-1".
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

public final class SceneIdChecks {
    public static boolean isValid(SceneId sceneId) {
        return sceneId != null && !Preconditions2.areEqual(sceneId.id, "-1");
    }
}
