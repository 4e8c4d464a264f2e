/*
 * Provides a modal drawer composable and its scrim as Compose functions that take a composer plus
 * change and default bitmasks. ModalDrawerWrapContent records whether each parameter changed, then
 * either skips or fills in every parameter flagged in defaults, including a remembered saveable
 * DrawerStateHolder and colors read through $composer.l. It then remembers a CoroutineScope and
 * hands all resolved values to a content lambda passed to a layout call. Scrim adds tap and
 * semantics handling only while open, and caches a draw lambda built from color and onDraw. Both
 * functions attach a restart lambda that reruns them with the same arguments.
 */
package androidx.compose.material.fork;

import androidx.compose.animation.core.z0_2;
import androidx.compose.foundation.layout.n0_2;
import androidx.compose.material.DrawerValue;
import androidx.compose.material.e0_2;
import androidx.compose.material.f0_2;
import androidx.compose.material.g_2;
import androidx.compose.material.h_2;
import androidx.compose.material.q_2;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.saveable.l_2;
import androidx.compose.runtime.saveable.m_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.graphics.r0_2;
import androidx.compose.ui.graphics.r_2;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.Modifier;

import com.calreren.sdk.ui.Preconditions2;

import e6.d_2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ModalDrawerWithModifierKt {
    public static final float DrawerMaxWidth;
    /**
     * DrawerStateHolder passes this into each state it builds and into each close request, so
     * changing it affects both.
     */
    public static final z0_2 ScrimFadeSpec;
    public static final float DrawerMinWidth;

    static {
        DrawerMaxWidth = (float) 400;
        ScrimFadeSpec = new z0_2(256, null, 6);
        DrawerMinWidth = (float) 56;
    }

    /**
     * changed holds three-bit groups, one per parameter: drawerContent uses mask 14, modifier 112,
     * drawerState 896, and so on up to scrimColor at 1879048192. changed1 holds content at mask
     * 14. defaults has one bit per parameter, from 1 for drawerContent up to 1024 for content. A
     * group that changed already sets is not compared again.
     */
    public static final void ModalDrawerWrapContent(
            Function3 drawerContent,
            Modifier modifier,
            DrawerStateHolder drawerState,
            boolean gesturesEnabled,
            r0_2 drawerShape,
            float drawerElevation,
            long drawerBackgroundColor,
            long drawerContentColor,
            float scrimAlpha,
            long scrimColor,
            Function2 content,
            j_2 composer,
            int changed,
            int changed1,
            int defaults)
    {

        Preconditions2.checkNotNullParameter(drawerContent, "drawerContent");
        Preconditions2.checkNotNullParameter(content, "content");
        androidx.compose.runtime.n_2 $composer = (androidx.compose.runtime.n_2)composer;
        $composer.U(-1391283402);
        int dirty;
        // A defaulted parameter gets group value 6 without any comparison. Otherwise the group
        // gets 4 when $composer.i reports drawerContent as changed and 2 when it does not.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | ($composer.i(drawerContent) ? 4 : 2);
        } else {
            dirty = changed;
        }

        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= $composer.g(modifier) ? 32 : 16;
        }

        if ((changed & 896) == 0) {
            // A defaulted drawerState records 128, the unchanged value for this group, without
            // calling $composer.g.
            dirty |= (defaults & 4) == 0 && $composer.g(drawerState) ? 256 : 128;
        }

        int gesturesEnabledDefault = defaults & 8;
        if (gesturesEnabledDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= $composer.h(gesturesEnabled) ? 2048 : 1024;
        }

        if ((changed & 57344) == 0) {
            dirty |= (defaults & 16) == 0 && $composer.g(drawerShape) ? 16384 : 8192;
        }

        if ((changed & 458752) == 0) {
            dirty |= (defaults & 32) == 0 && $composer.d(drawerElevation) ? 131072 : 65536;
        }

        if ((changed & 3670016) == 0) {
            dirty |= (defaults & 64) == 0 && $composer.f(drawerBackgroundColor) ? 1048576 : 524288;
        }

        if ((changed & 29360128) == 0) {
            dirty |= (defaults & 128) == 0 && $composer.f(drawerContentColor) ? 8388608 : 4194304;
        }

        int scrimAlphaDefault = defaults & 256;
        if (scrimAlphaDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= $composer.d(scrimAlpha) ? 67108864 : 33554432;
        }

        if ((changed & 1879048192) == 0) {
            dirty |= (defaults & 512) == 0 && $composer.f(scrimColor) ? 536870912 : 268435456;
        }

        int dirty1;
        if ((defaults & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | ($composer.i(content) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }

        // Skipping needs bit 0 clear and every group reading 2 or 6 under mask 0b101 per group.
        // Ten unchanged parameters sum to 2+16+128+...+268435456 = 306783378. If drawerContent
        // changed, its group holds 4, which masks to 0 instead of 2, so the body runs.
        if ((dirty & 1533916891) == 306783378 && (dirty1 & 11) == 2 && $composer.A()) {
            $composer.O();
        } else {
            $composer.Q();
            d_2 empty = i_2.a;
            // With bit 0 of changed set and $composer.z() false, the incoming values are kept and
            // no defaults are filled in.
            if ((changed & 1) != 0 && !$composer.z()) {
                $composer.O();
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.Companion;
                }

                // No drawer state given: remember a saveable one that starts closed.
                if ((defaults & 4) != 0) {
                    DrawerValue initialValue = DrawerValue.Closed;
                    Preconditions2.checkNotNullParameter(initialValue, "initialValue");
                    $composer.T(208899861);
                    ModalDrawerWithModifierKt$rememberDrawerState$1 confirmStateChange = ModalDrawerWithModifierKt$rememberDrawerState$1.INSTANCE;
                    Object[] inputs = new Object[0];
                    Preconditions2.checkNotNullParameter(confirmStateChange, "confirmStateChange");
                    DrawerState$Companion$Saver$1 save = DrawerState$Companion$Saver$1.INSTANCE;
                    DrawerState$Companion$Saver$2 restore = new DrawerState$Companion$Saver$2(confirmStateChange);
                    l_2 defaultSaver = m_2.a;
                    l_2 saver = new l_2(save, restore);
                    $composer.T(-588951273);
                    // The init lambda stays cached in its slot. It is rebuilt only when
                    // $composer.g(confirmStateChange) returns true or the slot still holds the
                    // empty marker.
                    boolean invalid$iv = $composer.g(confirmStateChange) | false;
                    Object value$iv = $composer.J();
                    if (invalid$iv || value$iv == empty) {
                        value$iv = new ModalDrawerWithModifierKt$rememberDrawerState$2$1(initialValue, confirmStateChange);
                        $composer.e0(value$iv);
                    }

                    kotlin.jvm.functions.Function0 init = (kotlin.jvm.functions.Function0) value$iv;
                    $composer.s(false);
                    // The saveable call receives no inputs, a saver built from the save singleton
                    // and a restore object holding confirmStateChange, and the init lambda made
                    // from DrawerValue.Closed.
                    drawerState = (DrawerStateHolder) androidx.compose.runtime.saveable.a_2.b(inputs, saver, init, $composer, 4);
                    $composer.s(false);
                }

                if (gesturesEnabledDefault != 0) {
                    gesturesEnabled = true;
                }

                // drawerContentColor's default is derived from drawerBackgroundColor after that
                // value may itself have been defaulted. The background step must therefore run
                // first.
                drawerShape = (defaults & 16) != 0 ? ((e0_2) $composer.l(f0_2.a)).c : drawerShape;
                drawerElevation = (defaults & 32) != 0 ? q_2.a : drawerElevation;
                if ((defaults & 64) != 0) {
                    drawerBackgroundColor = ((g_2) $composer.l(h_2.a)).g();
                }

                drawerContentColor = (defaults & 128) != 0 ? h_2.b(drawerBackgroundColor, $composer) : drawerContentColor;
                if (scrimAlphaDefault != 0) {
                    scrimAlpha = Float.NaN;
                }

                if ((defaults & 512) != 0) {
                    float defaultElevation = q_2.a;
                    $composer.T(617225966);
                    scrimColor = r_2.b(((g_2) $composer.l(h_2.a)).d(), 0.32F);
                    $composer.s(false);
                }
            }

            $composer.t();
            $composer.T(773894976);
            $composer.T(-492369756);
            Object it$iv = $composer.J();
            // The scope is made only while the slot holds the empty marker, so later passes hand
            // the content lambda the same CoroutineScope.
            if (it$iv == empty) {
                kotlinx.coroutines.internal.ContextScope cx = w_2.k(EmptyCoroutineContext.INSTANCE, $composer);
                a0_2 cs = new a0_2(cx);
                $composer.e0(cs);
                it$iv = cs;
            }

            $composer.s(false);
            // The scope was stored wrapped in an a0_2 and is unwrapped through its a field here.
            CoroutineScope scope = ((a0_2)it$iv).a;
            $composer.s(false);
            // The content lambda captures the values after defaults were applied, plus the
            // remembered scope, so defaulted arguments reach it already resolved.
            androidx.compose.foundation.layout.i_2.a(
                    n0_2.b(modifier), null, false,
                    kotlinx.coroutines.e0_2.Q($composer, 181678220,
                            new ModalDrawerWithModifierKt$ModalDrawerWrapContent$1(drawerState,
                                    gesturesEnabled,
                                    scrimColor,
                                    scrimAlpha,
                                    drawerShape,
                                    drawerBackgroundColor,
                                    drawerContentColor,
                                    drawerElevation,
                                    content,
                                    scope,
                                    drawerContent)),
                    $composer, 3072, 6);
        }

        // The restart lambda is attached only when $composer.u() returns non-null. It passes the
        // same changed, changed1 and defaults, so on a rerun each defaulted parameter is filled in
        // again instead of taken from the values captured here.
        p1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ModalDrawerWithModifierKt$ModalDrawerWrapContent$2(drawerContent, modifier, drawerState, gesturesEnabled, drawerShape, drawerElevation, drawerBackgroundColor, drawerContentColor, scrimAlpha, scrimColor, content, changed, changed1, defaults);
        }

    }

    // Draws the scrim; while open, taps on it close the drawer.
    public static final void Scrim
            (boolean open,
             kotlin.jvm.functions.Function0 onClose,
             kotlin.jvm.functions.Function0 onDraw,
             long color,
             j_2 composer,
             int changed)
    {

        androidx.compose.runtime.n_2 $composer = (androidx.compose.runtime.n_2)composer;
        $composer.U(-976886928);
        // Uses the same grouping as ModalDrawerWrapContent: open at mask 14, onClose 112, onDraw
        // 896, color 7168. Each group the caller left zero is compared and set, and the result
        // carries forward through each dirty variable.
        int dirtyOpen = changed;
        if ((changed & 14) == 0) {
            dirtyOpen = changed | ($composer.h(open) ? 4 : 2);
        }

        int dirtyOnClose = dirtyOpen;
        if ((changed & 112) == 0) {
            dirtyOnClose = dirtyOpen | ($composer.i(onClose) ? 32 : 16);
        }

        int dirtyOnDraw = dirtyOnClose;
        if ((changed & 896) == 0) {
            dirtyOnDraw = dirtyOnClose | ($composer.i(onDraw) ? 256 : 128);
        }

        int dirtyColor = dirtyOnDraw;
        if ((changed & 7168) == 0) {
            dirtyColor = dirtyOnDraw | ($composer.f(color) ? 2048 : 1024);
        }

        // 1170 is 2+16+128+1024, meaning every group is unchanged. A changed color puts 2048 in
        // its group, which masks to 0 instead of 1024, so the body runs.
        if ((dirtyColor & 5851) == 1170 && $composer.A()) {
            $composer.O();
        } else {
            $composer.T(-1007202825);
            Modifier dismissDrawer = Modifier.Companion;
            d_2 empty = i_2.a;
            // When closed, dismissDrawer stays Modifier.Companion and no pointer or semantics handling is
            // added.
            if (open) {
                $composer.T(-1007202761);
                int dirtyOnClose1 = dirtyColor & 112;
                // Both cached lambdas are rebuilt only when onClose's group is exactly 32 or the
                // slot is empty. A value of 16 or 48 keeps the old lambdas, which still hold the
                // onClose they were built with.
                boolean invalid$iv = dirtyOnClose1 == 32;
                Object value$iv = $composer.J();
                if (invalid$iv || value$iv == empty) {
                    value$iv = new ModalDrawerWithModifierKt$Scrim$dismissDrawer$1$1(onClose, null);
                    $composer.e0(value$iv);
                }

                Function2 pointerInputHandler = (Function2)value$iv;
                $composer.s(false);
                SuspendPointerInputElement pointerInput = new SuspendPointerInputElement(onClose, null, null, pointerInputHandler, 6);
                $composer.T(-1007202677);
                boolean invalidSemantics$iv = dirtyOnClose1 == 32;
                Object semantics$iv = $composer.J();
                if (invalidSemantics$iv || semantics$iv == empty) {
                    semantics$iv = new ModalDrawerWithModifierKt$Scrim$dismissDrawer$2$1(onClose);
                    $composer.e0(semantics$iv);
                }

                Function1 semanticsProperties = (Function1)semantics$iv;
                $composer.s(false);
                dismissDrawer = androidx.compose.ui.semantics.l_2.a(pointerInput, true, semanticsProperties);
            }

            // Matches the T(-1007202825) call made before the open check, and runs on both the
            // open and the closed path.
            $composer.s(false);
            Modifier dismiss = n0_2.c.m(dismissDrawer);
            $composer.T(-1007202428);
            int dirty$iv = dirtyColor & 896;
            // The draw lambda captures color and onDraw, so it is rebuilt when either group reads
            // changed (256 for onDraw, 2048 for color) or the slot is empty.
            boolean invalid$iv$iv = dirty$iv == 256;
            dirty$iv = dirtyColor & 7168;
            invalid$iv$iv |= dirty$iv == 2048;
            Object value$iv = $composer.J();
            if (invalid$iv$iv || value$iv == empty) {
                value$iv = new ModalDrawerWithModifierKt$Scrim$1$1(color, onDraw);
                $composer.e0(value$iv);
            }

            Function1 onDrawScrim = (Function1)value$iv;
            $composer.s(false);
            androidx.compose.foundation.g_2.a(dismiss, onDrawScrim, $composer, 0);
        }

        p1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // The rerun receives the same arguments and the caller's original changed value.
            endRestartGroup.d = new ModalDrawerWithModifierKt$Scrim$2(open, onClose, onDraw, color, changed);
        }

    }
}
