/*
 * Contract for where a navigation goes: a destination scene, a content id and a target box.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.SceneId;

public interface DestinationParams {
    SceneId getDestinationSceneId();

    ContentId getDestinationContentId();

    JGOBox getTargetBox();
}
