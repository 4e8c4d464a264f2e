/*
 * Contract for a scene push: destination scene and content, a transition, a pop value and extra
 * box params.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.box.params.JGOTransition;
import v7.BoxProperty;

public interface ScenePushParams {
    SceneId getDestinationSceneId();

    ContentId getDestinationContentId();

    JGOTransition getTransition();

    Integer getPop();

    BoxProperty getParams();
}
