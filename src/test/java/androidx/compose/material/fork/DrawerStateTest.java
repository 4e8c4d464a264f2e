package androidx.compose.material.fork;

import static org.junit.Assert.assertEquals;

import androidx.compose.material.DrawerValue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class DrawerStateTest {
    @Test
    public void anOpenDrawerClosesThroughItsHolder() throws InterruptedException {
        DrawerStateHolder drawer = new DrawerStateHolder(DrawerValue.Open);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) -> drawer.close((Continuation) continuation));
        assertEquals(DrawerValue.Closed, drawer.state.b());
    }
}
