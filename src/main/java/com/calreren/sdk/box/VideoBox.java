/*
 * Video box node whose playback attributes come from the JGOVideoBoxModel spec with fixed
 * defaults, with three exceptions. Volume follows an expression on the audioEnabled environment
 * variable. The playing and current-time attributes start from defaults and are carried between
 * instances through JGOVideoBoxState via createState and restoreState. getAttributeParam maps each
 * attribute key to its field, and views are attached through bindView, which dispatch also uses.
 */
package com.calreren.sdk.box;

import com.google.android.gms.wearable.internal.f0_2;
import com.google.android.gms.wearable.internal.h0_2;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.ExpressionBoxParam;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.network.models.JGOVideoBoxModel;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.CompositeUiNode;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.VideoView;

public final class VideoBox extends JGOBox implements CompositeUiNode {

    public static final VideoBoxCompanion Companion = new VideoBoxCompanion();
    public static final AttributeValueType DEFAULT_VOLUME;
    static {
        // Volume is typed as a double in the range 0.0 to 1.0. This one type object serves both as
        // the volume attribute's value type and as the source of its default.
        Double min = 0.0;
        Double max = 1.0;
        DEFAULT_VOLUME = com.calreren.sdk.box.params.NodeAttributeValueType.doubleWithinRange(min, max, 1.0);
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey)
    {
        Preconditions2.checkNotNullParameter(attrKey, "attrKey");
        // Eight keys are answered here; any other key goes to JGOBox.
        switch (attrKey) {
            case VIDEOBOX_VIDEO_SOURCE:
                return videoSource;
            case AUTOPLAY:
                return autoplay;
            case BOX_LOOP:
                return loop;
            case VIDEOBOX_VIDEO_GRAVITY:
                return gravity;
            case VIDEOBOX_VIDEO_CONTROLS:
                return controls;
            case VIDEOBOX_VIDEO_VOLUME:
                return volume;
            case VIDEOBOX_VIDEO_PLAYING:
                return playing;
            case VIDEOBOX_VIDEO_CURRENT_TIME:
                return currentTime;
            default:
                return super.getAttributeParam(attrKey);
        }
    }

    public final NodeAttribute videoSource;

    public final NodeAttribute autoplay;

    public final NodeAttribute loop;

    public final NodeAttribute gravity;

    public final NodeAttribute controls;

    public final NodeAttribute volume;

    public final NodeAttribute playing;

    public final NodeAttribute currentTime;

    public VideoBox(BoxParameters params)
    {
        super(params);
        JGOVideoBoxModel spec = (JGOVideoBoxModel) params.spec;
        h0_2 textType = h0_2.c;
        // The video source attribute is created with a null default.
        videoSource = createParam(spec.getSource(), JGONodeAttributeKey.VIDEOBOX_VIDEO_SOURCE, textType, null);
        com.bugsnag.android.l1_2 booleanType = com.bugsnag.android.l1_2.e;
        // Autoplay, loop and controls all default to false, and gravity defaults to "contain".
        Boolean no = Boolean.FALSE;
        autoplay = createParam(spec.getAutoplay(), JGONodeAttributeKey.AUTOPLAY, booleanType, no);
        loop = createParam(spec.getLoop(), JGONodeAttributeKey.BOX_LOOP, booleanType, no);
        gravity = createParam(spec.getGravity(), JGONodeAttributeKey.VIDEOBOX_VIDEO_GRAVITY, textType, "contain");
        controls = createParam(spec.getControls(), JGONodeAttributeKey.VIDEOBOX_VIDEO_CONTROLS, booleanType, no);
        // Volume is not read from the spec. The expression gives 1 when audioEnabled is truthy and
        // 0 otherwise, so the video plays either at full volume or muted. It is parsed with the
        // scene context's expression parser.
        ExpressionBoxParam volumeExpression = new ExpressionBoxParam("^this.env.vars.audioEnabled ? 1 : 0", AttributeTypes.INSTANCE, this.params.scene.getContext().expressionParser);
        volume = new NodeAttribute(this, JGONodeAttributeKey.VIDEOBOX_VIDEO_VOLUME, DEFAULT_VOLUME, volumeExpression, DEFAULT_VOLUME.defaultValue());
        // Playing and current time are not read from the spec. They start at false and 0, and
        // restoreState sets them from a saved state.
        playing = newParam(JGONodeAttributeKey.VIDEOBOX_VIDEO_PLAYING, booleanType, no);
        currentTime = newParam(JGONodeAttributeKey.VIDEOBOX_VIDEO_CURRENT_TIME, f0_2.c, 0);
    }

    /** Releasing the view detaches it, as the other view-holding boxes do. */
    @Override
    public final void onRelease() {
        detachView();
    }

    /** A dispatched view is bound as bindView binds it. */
    @Override
    public final void dispatch(BindingTarget target) {
        bindView(target);
    }

    @Override
    public final void bindView(BindingTarget view)
    {
        // The cast runs before the null check, so a target that is not a VideoView throws
        // ClassCastException.
        VideoView videoView = (VideoView) view;
        Preconditions2.checkNotNullParameter(videoView, "view");
        com.calreren.sdk.ui.ViewSupport.attachView(this, videoView);
    }

    @Override
    public final BoxInstanceState createState()
    {
        // Evaluated values are cast to Boolean and Number. The snapshot keeps the playing flag and
        // the current time truncated to an int, so 12.9 becomes 12.
        boolean val3 = ((Boolean) playing.evaluateIfNeeded()).booleanValue();
        int val4 = ((Number) currentTime.evaluateIfNeeded()).intValue();
        return new JGOVideoBoxState(val3, val4);
    }

    @Override
    public final void restoreState(BoxInstanceState aState)
    {
        // A state of any other type, or null, is ignored and leaves both attributes unchanged.
        JGOVideoBoxState state = null;
        if (aState instanceof JGOVideoBoxState) {
            state = (JGOVideoBoxState) aState;
        }
        if (state != null) {
            // The position is set first, so it is already in place when the playing flag changes.
            currentTime.setValue(state.currentTime);
            playing.setValue(state.playing);
        }
    }

}
