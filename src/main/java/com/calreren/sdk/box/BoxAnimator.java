/*
 * Schedules attribute changes on boxes through the executor of each box's scene context.
 * animateAnnulus checks that the box is live and that the key is one of the four annulus keys,
 * then launches a foreground task that writes the value at once through applyAnnulusValue.
 * animateBox passes a keyed, timed animation with easing to BoxAnimations.launchBoxAnimation along
 * with this animator, or logs and skips a disposed box.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.ui.tasks.Scope;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BoxAnimator {
    public static final BoxAnimatorCompanion Companion = new BoxAnimatorCompanion();

    public final com.calreren.sdk.box.AnimatorHost host;
    /** The running animation of each animated attribute. */
    public final java.util.HashMap<com.calreren.sdk.box.params.NodeAttribute, kotlinx.coroutines.Job> animations = new java.util.HashMap<>();

    public BoxAnimator(com.calreren.sdk.box.AnimatorHost host) {
        this.host = host;
    }

    /** The easing curve of an animation. */
    public enum AnimateEasing {
        LINEAR,
        EASE_IN,
        EASE_OUT,
        EASE_IN_OUT,
    }

    /**
     * Writes value into the annulus attribute that matches key, and any other key leaves the box
     * unchanged. The animator is used only by animator.getClass(), which throws
     * NullPointerException when it is null.
     */
    public static final void applyAnnulusValue(BoxAnimator animator, AnnulusBox box, JGONodeAttributeKey key, double value) {
        animator.getClass();
        switch (key) {
            case ANNULUSBOX_ARC:
                box.arc.assign(value);
                break;
            case ANNULUSBOX_START_ANGLE:

                box.startAngle.assign(value);
                break;
            case ANNULUSBOX_RADIUS:
                box.radius.assign(value);
                break;
            case ANNULUSBOX_THICKNESS:
                box.thickness.assign(value);
                break;
            default:
                break;
        }
    }

    /**
     * The value is written in one step, with no duration or easing. Nothing is scheduled when the
     * box is already disposed at call time.
     */
    public final void animateAnnulus(AnnulusBox box, JGONodeAttributeKey obsKey, double value) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(box, "box");
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(obsKey, "obsKey");
        if (box.disposed) {
            return;
        }
        JGONodeAttributeKey.Companion.getClass();
        // This key test mirrors the cases in applyAnnulusValue, so a new annulus key has to be
        // added in both places or it is dropped here.
        boolean isAnnulusBox = obsKey == JGONodeAttributeKey.ANNULUSBOX_ARC ||
                obsKey == JGONodeAttributeKey.ANNULUSBOX_START_ANGLE ||
                obsKey == JGONodeAttributeKey.ANNULUSBOX_RADIUS ||
                obsKey == JGONodeAttributeKey.ANNULUSBOX_THICKNESS;
        if (!isAnnulusBox) {
            return;
        }
        com.calreren.sdk.ui.tasks.TaskExecutor taskExecutor = box.params.scene.getContext().executor;
        // The task writes the value into the matching annulus attribute.
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> task = (scope, continuation) -> {
            applyAnnulusValue(this, box, obsKey, value);
            return Unit.INSTANCE;
        };

        taskExecutor.getClass();
        // Launched with Scope.FOREGROUND and an empty coroutine context, so the task adds no
        // context elements of its own.
        taskExecutor.launch(
                       Scope.FOREGROUND, EmptyCoroutineContext.INSTANCE,
                       task
        );
    }

    /**
     * Always returns Unit.INSTANCE. For a disposed box it only logs under "JGOAnimator" and
     * schedules nothing.
     */
    public final Unit animateBox(JGOBox box, JGONodeAttributeKey key, long duration, AnimateEasing easing, Float startValue, float endValue, boolean overrideExisting) {
        boolean disposed = box.disposed;
        Unit result = Unit.INSTANCE;
        BoxParameters params = box.params;
        if (disposed) {
            params.scene.getContext().logger.debug("JGOAnimator", null, () -> "Not animating disposed box " + box);
        } else {
            com.calreren.sdk.ui.tasks.TaskExecutor taskExecutor = params.scene.getContext().executor;
            // startValue may be null while endValue is required, and overrideExisting is passed
            // through unchanged.
            BoxAnimations.launchBoxAnimation(this, taskExecutor, box, key, duration, easing, startValue, endValue,
                    overrideExisting);
        }
        return result;
    }
}
