/*
 * Drives a Lottie animation from elapsed wall-clock time on each flow emission. It writes the
 * number of completed loops and the position within the current loop back to the LottieBox, then
 * saves the box's state. The save runs whenever the loop count changes, and otherwise once more
 * than 250 ms have passed since the last save.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.NodeAttribute;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ProgressCollector implements FlowCollector {
    public final LottieBox lottieBox;
    /**
     * Length of one loop in milliseconds; a null value or zero makes emit throw when it divides.
     */
    public final Integer frameDuration;
    public final long startTime;

    public ProgressCollector(LottieBox lottieBox, long startTime, Integer frameDuration) {
        this.lottieBox = lottieBox;
        this.startTime = startTime;
        this.frameDuration = frameDuration;
    }

    @Override
    public final Object emit(Object obj, Continuation completion) {
        LottieBox lottieBox = this.lottieBox;
        lottieBox.params.scene.getContext().timeSource.getClass();
        int currentTimeMillis = (int) (System.currentTimeMillis() - this.startTime);
        Integer num = this.frameDuration;
        // Elapsed 2500 ms with a duration of 1000 gives 2 completed loops and a remainder of 500,
        // which becomes progress 0.5 below.
        int intValue = currentTimeMillis / num.intValue();
        int intValue2 = currentTimeMillis % num.intValue();
        NodeAttribute nodeAttribute = lottieBox.timesPlayed;
        // This is compared before timesPlayed is overwritten, so it reflects whether the loop
        // count actually moved since the previous emission.
        boolean timesPlayedChanged = ((Number) nodeAttribute.evaluateIfNeeded()).intValue() != intValue;
        nodeAttribute.setValue(new Integer(intValue));
        NodeAttribute nodeAttribute2 = lottieBox.playCount;
        int playCount = ((Number) nodeAttribute2.evaluateIfNeeded()).intValue();
        NodeAttribute nodeAttribute3 = lottieBox.animationProgress;
        // A non-negative play count caps the animation at its last frame once reached
        if (playCount >= 0 && intValue >= ((Number) nodeAttribute2.evaluateIfNeeded()).intValue()) {
            nodeAttribute3.setValue(new Float(1.0f));
        } else {
            nodeAttribute3.setValue(new Float((float) intValue2 / num.intValue()));
        }
        lottieBox.params.scene.getContext().timeSource.getClass();
        long currentTimeMillis2 = System.currentTimeMillis();
        // playStartTime doubles as the time of the last save, which keeps saves to at most one per
        // 250 ms within a single loop.
        if (timesPlayedChanged || currentTimeMillis2 > lottieBox.playStartTime + 250) {
            lottieBox.saveState();
            lottieBox.playStartTime = currentTimeMillis2;
        }
        return Unit.INSTANCE;
    }
}
