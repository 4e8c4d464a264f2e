/*
 * Fixed-value implementation of DestinationParams holding a scene id, a content id and a target
 * box, each of which may be null. The getters return the values as given. equals and hashCode
 * compare and combine all three fields, so equal instances produce equal hashes and behave
 * consistently in hashed collections.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.ui.Preconditions2;

public final class StaticParams implements DestinationParams {
    public final SceneId destinationSceneId;
    public final ContentId destinationContentId;
    public final JGOBox targetBox;

    /**
     * No field is checked for null, so a destination with neither a scene id nor a content id can
     * be built.
     */
    public StaticParams(SceneId destinationSceneId, ContentId destinationContentId, JGOBox targetBox) {
        super();
        this.destinationSceneId = destinationSceneId;
        this.destinationContentId = destinationContentId;
        this.targetBox = targetBox;
    }

    @Override
    public final SceneId getDestinationSceneId() {
        return this.destinationSceneId;
    }

    @Override
    public final ContentId getDestinationContentId() {
        return this.destinationContentId;
    }

    @Override
    public final JGOBox getTargetBox() {
        return this.targetBox;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StaticParams)) {
            return false;
        } else {
            StaticParams that = (StaticParams)other;
            // Fields are checked in declaration order with Preconditions2.areEqual, and the first
            // mismatch returns false.
            if (!Preconditions2.areEqual(this.destinationSceneId, that.destinationSceneId)) {
                return false;
            } else {
                if (!Preconditions2.areEqual(this.destinationContentId, that.destinationContentId)) {
                    return false;
                }

                if (!Preconditions2.areEqual(this.targetBox, that.targetBox)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        SceneId sceneId = this.destinationSceneId;
        // With a scene hash of 1, a content hash of 2 and a null box: 1*31 = 31, then (31 + 2)*31
        // = 1023, and adding 0 for the box gives 1023.
        int result = (sceneId == null ? 0 : sceneId.hashCode()) * 31;
        ContentId contentId = this.destinationContentId;
        result = (result + (contentId == null ? 0 : contentId.hashCode())) * 31;
        JGOBox box = this.targetBox;
        return result + (box != null ? box.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // All three fields are printed, and null ones appear as "null" through string
        // concatenation.
        return "StaticParams(destinationSceneId=" + this.destinationSceneId + ", destinationContentId=" + this.destinationContentId + ", targetBox=" + this.targetBox + ')';
    }
}
