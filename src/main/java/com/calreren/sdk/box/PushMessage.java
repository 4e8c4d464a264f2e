/*
 * Value object for a received push message: title, text, scene and content ids, SMS keyword, image
 * URL and a variable map. Equality, hash and string form are built field by field over all seven
 * fields.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.ViewSupport;

import java.util.Map;

public final class PushMessage {
    public static final PushMessageCompanion Companion = new PushMessageCompanion();
    public final String title;
    public final String message;
    public final SceneId sceneId;
    public final ContentId contentId;
    public final String smsKeyword;
    public final String imageUrl;
    /**
     * PushInteractor applies these entries to monitored variables and touches the variables named
     * by its keys.
     */
    public final Map vars;

    @Override
    public final boolean equals(Object other){
        // The same instance is equal without any field comparison.
        if (this == other){
            return true;
        } else if (!(other instanceof PushMessage)){
            return false;
        } else{
            PushMessage that = (PushMessage) other;
            if (!ViewSupport.areEqual(this.title, that.title)){
                return false;
            } else{
                if (!ViewSupport.areEqual(this.message, that.message)){
                    return false;
                }
                if (!ViewSupport.areEqual(this.sceneId, that.sceneId)){
                    return false;
                }
                if (!ViewSupport.areEqual(this.contentId, that.contentId)){
                    return false;
                }
                if (!ViewSupport.areEqual(this.smsKeyword, that.smsKeyword)){
                    return false;
                }
                if (!ViewSupport.areEqual(this.imageUrl, that.imageUrl)){
                    return false;
                }
                if (!ViewSupport.areEqual(this.vars, that.vars)){
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the seven fields that equals compares, in the same order, with a multiplier of
        // 31 and 0 for null; a message with every field null hashes to 0.
        int result = this.title == null ? 0 : this.title.hashCode();
        result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.sceneId == null ? 0 : this.sceneId.hashCode());
        result = result * 31 + (this.contentId == null ? 0 : this.contentId.hashCode());
        result = result * 31 + (this.smsKeyword == null ? 0 : this.smsKeyword.hashCode());
        result = result * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result = result * 31 + (this.vars == null ? 0 : this.vars.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The label reads JGOPushMessage, and the output includes the text and variable values.
        return "JGOPushMessage(title=" + this.title + ", message=" + this.message + ", sceneId=" + this.sceneId + ", contentId=" + this.contentId + ", smsKeyword=" + this.smsKeyword + ", imageUrl=" + this.imageUrl + ", vars=" + this.vars + ')';
    }

    public PushMessage(
        String title,
        String message,
        SceneId sceneId,
        ContentId contentId,
        String smsKeyword,
        String imageUrl,
        Map vars) {
        super();
        this.title = title;
        this.message = message;
        this.sceneId = sceneId;
        this.contentId = contentId;
        this.smsKeyword = smsKeyword;
        this.imageUrl = imageUrl;
        this.vars = vars;
    }
}
