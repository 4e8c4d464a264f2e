/*
 * Drives a DrawerStateHolder from Java: each suspending step runs to completion on the test thread
 * through runBlocking, and the drawer's value is checked after opening and again after closing.
 */
package androidx.compose.material.fork;

import static org.junit.Assert.assertEquals;

import androidx.compose.material.DrawerValue;
import androidx.compose.material.k0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class DrawerStateTest {
    /**
     * The raw cast lets a Java lambda pass as runBlocking's generic block; the block's result is
     * dropped, and an interrupt surfaces as InterruptedException.
     */
    private static void run(Function2<Object, Continuation<Object>, Object> block) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void drawerOpensAsTheTrayAsksAndClosesThroughItsHolder() throws InterruptedException {
        // Starts closed, so the first check shows that opening moved it.
        DrawerStateHolder drawer = new DrawerStateHolder(DrawerValue.Closed);
        // Opening is the animation the tray runs on the state, with the scrim's fade spec.
        run((scope, continuation) -> drawer.state.j.a(new k0_2(DrawerValue.Open, drawer.state, ModalDrawerWithModifierKt.ScrimFadeSpec), continuation));
        assertEquals(DrawerValue.Open, drawer.state.b());
        // close is a suspending function, so Java passes the block's continuation explicitly.
        run((scope, continuation) -> drawer.close(continuation));
        assertEquals(DrawerValue.Closed, drawer.state.b());
    }
}
