/*
 * A Flow that collects an advertisement flow through one of two filtering collectors chosen by
 * mode. The chosen collector wraps the downstream collector and receives anEvent, the tasks and
 * the tag.
 */
package com.calreren.sdk.integration.oasis;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final JGOOasisTasks tasks;
    public final int anEvent;
    public final String tag;

    /**
     * upstream is typed as a plain Flow, but the constructor only accepts an AdvertisementFlow.
     */
    public SwitchingFlow(AdvertisementFlow advertisementFlow, int anEvent, JGOOasisTasks tasks, String tag, int mode) {
        this.mode = mode;
        this.upstream = advertisementFlow;
        this.anEvent = anEvent;
        this.tasks = tasks;
        this.tag = tag;
    }

    // The mode selects which filtering collector wraps the downstream collector.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Object result = this.upstream.collect(new BeaconInRangeFilterCollector(collector, this.anEvent, this.tasks, this.tag), continuation);
                // If upstream collection suspends, the suspension marker is passed back so the
                // coroutine can resume later. Otherwise the call finishes with Unit, whatever
                // upstream returned.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            // Every nonzero mode, including negative values, reaches this branch and uses
            // OutOfRangeFilterCollector2.
            default: {
                Object result = this.upstream.collect(new OutOfRangeFilterCollector2(collector, this.anEvent, this.tasks, this.tag), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
