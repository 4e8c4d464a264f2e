/*
 * Drives a Lottie animation box. The constructor turns a JGOLottieBoxModel spec into attributes
 * and seeds the natural width and height from the model, then from any size cached in the scene's
 * imageSizeRepository under the animation source. play stores a newly reported size in that
 * repository and in the natural-size attributes, records the seek duration and calls
 * startAnimation. startAnimation launches LottieAnimation.animate on the foreground executor
 * inside this box's own Job. Layout reads the natural size only for an auto-sized axis, and
 * createState/restoreState carry timesPlayed and progress across instances.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.AutoParamType2;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.JGOBoxParamProvider;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.network.models.JGOLottieBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.JGOLottieViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;
import com.calreren.sdk.ui.ScrollEvent;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.TimeSpan;

import java.util.concurrent.CancellationException;


public final class LottieBox extends JGOBox implements JGOLottieViewModel {
    public final NodeAttribute animationSrc;
    public final NodeAttribute animationProperties;
    public final NodeAttribute animationProgress;
    public final NodeAttribute autoplay;
    public final NodeAttribute playCount;
    public final float naturalWidth;
    public final float naturalHeight;
    public final NodeAttribute naturalWidthAttr;
    public final NodeAttribute naturalHeightAttr;
    public final NodeAttribute timesPlayed;
    public final kotlinx.coroutines.CompletableJob scope;
    /**
     * Created unlocked. startAnimation launches nothing while it is held.
     */
    public final kotlinx.coroutines.sync.Mutex mutex;
    public long playStartTime;
    public TimeSpan seekDuration;

    public LottieBox(BoxParameters boxParameters) {
        super(boxParameters);
        JGOLottieBoxModel spec = (JGOLottieBoxModel) boxParameters.spec;
        this.animationSrc = createParam(spec.getAnimationSrc(), JGONodeAttributeKey.LOTTIE_ANIMATION_SRC, com.google.android.gms.wearable.internal.h0_2.c, null);
        this.animationProperties = createParam(spec.getAnimationProperties(), JGONodeAttributeKey.LOTTIE_ANIMATION_PROPERTIES, com.calreren.sdk.box.params.MapValueType.INSTANCE, null);
        AttributeValueType.Companion.getClass();
        // Progress defaults to 0f. Below, autoplay defaults to true, play count to -1, and the
        // source and properties above default to null.
        this.animationProgress = createParam(spec.getAnimationProgress(), JGONodeAttributeKey.LOTTIE_ANIMATION_PROGRESS, NodeAttributeValueType.unitIntervalFloatType, 0f);
        this.autoplay = createParam(spec.getAutoplay(), JGONodeAttributeKey.AUTOPLAY, com.bugsnag.android.l1_2.e, true);
        AttributeValueType intType = NodeAttributeValueType.intType;
        this.playCount = createParam(spec.getPlayCount(), JGONodeAttributeKey.LOTTIE_PLAY_COUNT, intType, -1);

        // A model without a natural width or height gives 0f for that axis.
        Float f2 = spec.getNaturalWidth();
        this.naturalWidth = f2 != null ? f2.floatValue() : 0f;
        Float f3 = spec.getNaturalHeight();
        this.naturalHeight = f3 != null ? f3.floatValue() : 0f;
        JGONodeAttributeKey key = JGONodeAttributeKey.IMAGEBOX_NATURAL_WIDTH;
        AttributeValueType type = NodeAttributeValueType.unsignedFloatType;
        Float value = this.naturalWidth;
        Preconditions2.checkNotNull(key, "key");
        Preconditions2.checkNotNull(type, "valueType");
        // The natural-size attributes are built directly with no expression. They start at the
        // model value and change through setValue, as in this constructor and in play.
        NodeAttribute nodeAttribute = new NodeAttribute(this, key, type, null, value);
        this.naturalWidthAttr = nodeAttribute;
        JGONodeAttributeKey key2 = JGONodeAttributeKey.IMAGEBOX_NATURAL_HEIGHT;
        Float value2 = this.naturalHeight;
        Preconditions2.checkNotNull(key2, "key");
        NodeAttribute nodeAttribute2 = new NodeAttribute(this, key2, type, null, value2);
        this.naturalHeightAttr = nodeAttribute2;
        this.timesPlayed = newParam(JGONodeAttributeKey.LOTTIE_TIMES_PLAYED, intType, 0);
        // A child Job of the scene's scope, so cancelling that scope also cancels the animations
        // launched here.
        this.scope = kotlinx.coroutines.JobKt.Job(params.scene.getScope());
        this.mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);

        // Reuse a size already measured for this animation source
        ImageSize size = params.scene.getContext().imageSizeRepository.get((String) this.animationSrc.evaluateIfNeeded());
        // A cached size replaces the model size on both axes, even when the model gave one.
        if (size != null) {
            nodeAttribute.setValue((float) size.width);
            nodeAttribute2.setValue((float) size.height);
        }
    }

    @Override
    public JGOBoxParamProvider createDefaultParam(JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNull(attrKey, "attrKey");
        switch (attrKey) {
            case LOTTIE_BOX_ANIMATION_COMPLETE:
                // The animation-complete key gets a ContextEvaluator with argument 0 as its
                // default. Other keys use the base default.
                return new ContextEvaluator(this, 0);
            default:
                return super.createDefaultParam(attrKey);
        }
    }

    @Override
    public BoxInstanceState createState() {
        // Snapshots the current timesPlayed and progress, evaluating each if needed.
        return new JGOLottieBoxState(((Number) this.timesPlayed.evaluateIfNeeded()).intValue(), ((Number) this.animationProgress.evaluateIfNeeded()).floatValue());
    }

    @Override
    public void onEnter() {
        // Passes this box's Job and a CancellationException with the message "Content paused".
        kotlinx.coroutines.e0_2.F(this.scope, new CancellationException("Content paused"));
    }

    @Override
    public void onExit() {
        startAnimation();
    }

    @Override
    public void onBooleanAttributeChanged(JGONodeAttributeKey key, boolean enabled) {
        Preconditions2.checkNotNull(key, "key");
        // The base handler runs first. Only AUTOPLAY and LOTTIE_PLAY_COUNT then restart the
        // animation; other keys get base handling alone.
        super.onBooleanAttributeChanged(key, enabled);
        switch (key) {
            case AUTOPLAY:
            case LOTTIE_PLAY_COUNT:
                startAnimation();
                return;
            default:
                return;
        }
    }

    @Override
    public void bindView(BindingTarget bindingTarget) {
        // The cast comes before the check, so a target that is not a ScrollEvent throws
        // ClassCastException.
        ScrollEvent view = (ScrollEvent) bindingTarget;
        Preconditions2.checkNotNull(view, "view");
        ViewSupport.attachView(this, view);
    }

    @Override
    public float provideContentHeight(JGOContentSize size, ParserState context) {
        Preconditions2.checkNotNull(size, "size");
        Preconditions2.checkNotNull(context, "context");
        // The box reports its natural height only when the height expression's type is
        // AutoParamType2. A missing expression or any other type yields 0f. Example: an auto
        // height with a natural height of 240 returns 240.
        BoxParamExpression boxParamExpression = spacing.height.getEvaluator();
        AttributeType childVerticalSize = boxParamExpression == null ? null : boxParamExpression.getType();
        return childVerticalSize instanceof AutoParamType2 ? ((Number) this.naturalHeightAttr.evaluate(context)).floatValue() : 0f;
    }

    @Override
    public float provideContentWidth(JGOContentSize size, ParserState context) {
        Preconditions2.checkNotNull(size, "size");
        Preconditions2.checkNotNull(context, "context");
        // Width follows the same rule as height, using the natural width attribute.
        BoxParamExpression boxParamExpression = spacing.width.getEvaluator();
        AttributeType childHorizontalSize = boxParamExpression == null ? null : boxParamExpression.getType();
        return childHorizontalSize instanceof AutoParamType2 ? ((Number) this.naturalWidthAttr.evaluate(context)).floatValue() : 0f;
    }

    @Override
    public void restoreState(BoxInstanceState box) {
        // State is restored only when it is a JGOLottieBoxState and progress has no evaluator. An
        // expression-driven progress is therefore never overwritten by saved state.
        if ((box instanceof JGOLottieBoxState) && this.animationProgress.getEvaluator() == null) {
            JGOLottieBoxState lottieViewModelState = (JGOLottieBoxState) box;
            Integer num = lottieViewModelState.timesPlayed;
            this.timesPlayed.setValue(num);
            this.animationProgress.setValue(lottieViewModelState.progress);
        }
    }

    public final void startAnimation() {
        // If the mutex is held, nothing is launched. Otherwise the task runs in the executor's
        // context combined with this box's Job, which makes it a child of that Job.
        if (this.mutex.isLocked()) {
            return;
        }
        TaskExecutor executor = params.scene.getContext().executor;
        executor.launch(com.calreren.sdk.ui.tasks.Scope.FOREGROUND, executor.getContext().plus(this.scope), LottieAnimation.animate(this));
    }

    public void play(int duration, float width, float height) {
        // The raw sizes, truncated to int, are cached under the current source before the fallback
        // below runs. A zero or negative size is therefore cached as given.
        params.scene.getContext().imageSizeRepository.put((int) width, (int) height, (String) this.animationSrc.evaluateIfNeeded());

        // Non-positive sizes fall back to the natural size from the model
        Float positiveWidth = width;
        // Example: play(1200, 0f, 300f) sets the natural width to the model's naturalWidth, the
        // natural height to 300, and seekDuration to a TimeSpan of 1200.
        if (!(0f < positiveWidth.floatValue())) {
            positiveWidth = null;
        }
        Float value = positiveWidth != null ? positiveWidth.floatValue() : this.naturalWidth;
        this.naturalWidthAttr.setValue(value);

        Float positiveHeight = height;
        if (!(0f < positiveHeight.floatValue())) {
            positiveHeight = null;
        }
        Float value2 = positiveHeight != null ? positiveHeight.floatValue() : this.naturalHeight;
        this.naturalHeightAttr.setValue(value2);

        long v2 = duration;

        // The duration is widened to long for the TimeSpan. startAnimation then launches playback
        // unless the mutex is held.
        this.seekDuration = new TimeSpan(v2);
        startAnimation();
    }

    public float getAspectRatio(ParserState context) {
        float height = ((Number) this.naturalHeightAttr.evaluate(context)).floatValue();
        // Returns width divided by height when height is positive, else 1. Example: 400 by 200
        // gives 2.0, and a height of 0 gives 1.0.
        if (height > 0.0f) {
            return ((Number) this.naturalWidthAttr.evaluate(context)).floatValue() / height;
        }
        return 1.0f;
    }

    @Override
    public NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNull(attrKey, "attrKey");
        // Routes the eight Lottie keys to their attributes. The natural-size keys reuse the image
        // box keys, and any other key goes to the base class.
        switch (attrKey) {
            case LOTTIE_ANIMATION_SRC:
                return this.animationSrc;
            case LOTTIE_ANIMATION_PROPERTIES:
                return this.animationProperties;
            case LOTTIE_ANIMATION_PROGRESS:
                return this.animationProgress;
            case AUTOPLAY:
                return this.autoplay;
            case LOTTIE_PLAY_COUNT:
                return this.playCount;
            case IMAGEBOX_NATURAL_WIDTH:
                return this.naturalWidthAttr;
            case IMAGEBOX_NATURAL_HEIGHT:
                return this.naturalHeightAttr;
            case LOTTIE_TIMES_PLAYED:
                return this.timesPlayed;
            default:
                return super.getAttributeParam(attrKey);
        }
    }
}
