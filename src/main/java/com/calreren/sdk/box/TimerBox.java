/*
 * Action box that schedules a timer from its duration and repeat attributes and fires the model's
 * done handler under the timer-fired cause. A change to either attribute, or to visibility, goes
 * through reschedule. Reschedule first runs the job call, then launches a new timer only while the
 * box is active and not disposed. On dispose the same job call runs before the base teardown.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.actiondata.ActionRequestCompanion;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.box.params.TransformAttribute;
import com.calreren.sdk.network.models.JGOTimerBoxModel;
import com.calreren.sdk.ui.Preconditions2;
public final class TimerBox extends ActionBox {
    public static final TimerBoxCompanion Companion = new TimerBoxCompanion();
    /**
     * The default duration is 10 seconds, wrapped as a double attribute value.
     */
    public static final AttributeValueType DEFAULT_DURATION_SECONDS;
    public static final TransformAttribute REPEAT_TYPE;
    public final NodeAttribute duration;
    public final NodeAttribute repeat;
    public final kotlinx.coroutines.CompletableJob scope;
    public final ActionRequest timerCause;

    static {
        AttributeValueType.Companion.getClass();
        // Repeat counts use the unsigned-int value type.
        REPEAT_TYPE = NodeAttributeValueType.uintType;
        DEFAULT_DURATION_SECONDS = NodeAttributeValueType.doubleType.wrapValue(10.0);
    }

    public TimerBox(BoxParameters boxParameters) {
        super(boxParameters);
        JGOTimerBoxModel model = (JGOTimerBoxModel) boxParameters.spec;
        this.duration = JGOBox.createAttrParam(this, model.getDuration(), JGONodeAttributeKey.TIMERBOX_DURATION, DEFAULT_DURATION_SECONDS);
        this.repeat = createParam(model.getRepeat(), JGONodeAttributeKey.TIMERBOX_REPEAT, REPEAT_TYPE, 1);
        ActionRequestCompanion actionCauseCompanion = ActionRequest.Companion;
        v7.ActionHandler actionHandler = model.getDoneHandler();
        JGOCauseType causeType = JGOCauseType.CT_TIMER_FIRED;
        actionCauseCompanion.getClass();
        this.timerCause = ActionRequestCompanion.create(this, actionHandler, causeType);
        // The job is created with the scene scope as its parent, so it sits under the scene's
        // lifetime. It is built last because it reads params, which the super constructor sets.
        this.scope = kotlinx.coroutines.JobKt.Job(params.scene.getScope());
    }

    @Override
    public final void onBooleanAttributeChanged(JGONodeAttributeKey key, boolean flag) {
        Preconditions2.checkParameter(key, "key");
        switch (key) {
            case TIMERBOX_DURATION:
            case TIMERBOX_REPEAT:
                // Both timing attributes trigger a new schedule so their new values take effect at
                // once. The base handler is skipped for these keys.
                reschedule();
                break;
            default:
                super.onBooleanAttributeChanged(key, flag);
                break;
        }
    }

    @Override
    public final void onVisibilityChanged() {
        // Rescheduling comes before the base handler, so the timer follows the new visibility
        // through isActive.
        reschedule();
        super.onVisibilityChanged();
    }

    @Override
    public final void dispose() {
        // Does nothing once disposed is set, so the job call, the log line and the base teardown
        // run at most once per disposal.
        if (!this.disposed) {
            kotlinx.coroutines.e0_2.F(this.scope, null);
            params.scene.getContext().logger.debug("JGOTimerBox", null, () -> "Stopping " + this);
            super.dispose();
        }
    }

    public final void reschedule() {
        kotlinx.coroutines.CompletableJob job = this.scope;
        // This call comes before the disposed and active checks, so it runs even when nothing is
        // then scheduled.
        kotlinx.coroutines.e0_2.F(job, null);
        if (!this.disposed && isActive()) {
            // Seconds become whole milliseconds by truncation: 2.5 s gives 2500 ms, 0.0004 s gives
            // 0 ms, and -3 s gives 0 ms.
            double seconds = ((Number) this.duration.evaluateIfNeeded()).doubleValue();
            // Negative durations fire immediately
            long delay = (long) ((seconds < 0.0 ? 0.0 : seconds) * 1000);
            BoxParameters boxParameters = this.params;
            com.calreren.sdk.ui.tasks.TaskExecutor taskExecutor = boxParameters.scene.getContext().executor;
            // The repeat value is narrowed to an int before it is logged and passed to the timer
            // task.
            int repeatCount = ((Number) this.repeat.evaluateIfNeeded()).intValue();
            boxParameters.scene.getContext().logger.debug("JGOTimerBox", null, () -> "Scheduling " + this + " after " + delay + " ms, " + repeatCount + " times");
            // The task runs on the executor's scope under this box's job, and receives the repeat
            // count and delay (in milliseconds) read above.
            TimerTask.launchTimer(this, taskExecutor, job, repeatCount, delay);
        }
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey key) {
        Preconditions2.checkParameter(key, "attrKey");
        NodeAttribute attribute;
        // Only the two timer keys are answered here; every other key goes to the base class's
        // lookup.
        switch (key) {
            case TIMERBOX_DURATION:
                attribute = this.duration;
                break;
            case TIMERBOX_REPEAT:
                attribute = this.repeat;
                break;
            default:
                attribute = super.getAttributeParam(key);
                break;
        }
        return attribute;
    }
}
