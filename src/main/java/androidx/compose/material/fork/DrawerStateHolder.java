/*
 * Holds one drawer state object and offers a suspending close that moves it to DrawerValue.Closed.
 * The state is built once in the constructor from an initial DrawerValue, the shared
 * ModalDrawerWithModifierKt.ScrimFadeSpec and a confirm callback, and close reads it.
 */
package androidx.compose.material.fork;

import androidx.compose.animation.core.z0_2;
import androidx.compose.material.DrawerValue;
import androidx.compose.material.k0_2;
import androidx.compose.material.o0;

import com.calreren.sdk.ui.Preconditions2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;

public final class DrawerStateHolder {

    /**
     * Set once in the constructor and read by close; both use the same ScrimFadeSpec.
     */
    public final o0 state;

    // Animates the drawer to the closed position.
    public final Object close(Continuation continuation) {
        DrawerValue targetValue = DrawerValue.Closed;
        z0_2 animationSpec = ModalDrawerWithModifierKt.ScrimFadeSpec;
        o0 swipeableState = state;
        k0_2 animateToTarget = new k0_2(targetValue, swipeableState, animationSpec);
        // The request built above goes to the state's j member together with the caller's
        // continuation.
        Object closeInternal = swipeableState.j.a(animateToTarget, continuation);
        // The suspension marker is passed through so the caller suspends; any finished result is
        // replaced by Unit.INSTANCE.
        return closeInternal == CoroutineSingletons.COROUTINE_SUSPENDED ? closeInternal: Unit.INSTANCE;
    }

    public DrawerStateHolder(DrawerValue initialValue, Function1 confirmStateChange) {
        // Null arguments are rejected here, before the state object is built.
        Preconditions2.checkNotNullParameter(initialValue, "initialValue");
        Preconditions2.checkNotNullParameter(confirmStateChange, "confirmStateChange");
        state = new o0(initialValue, ModalDrawerWithModifierKt.ScrimFadeSpec, confirmStateChange);
    }

    public DrawerStateHolder(DrawerValue initialValue) {
        // DrawerState$1.INSTANCE becomes the confirm callback when none is given.
        this(initialValue, DrawerState$1.INSTANCE);
    }
}
