/*
 * Shows a PDF document inside a layer whose visibility, layout mode and scroll bar come from a
 * VisibilityViewState built from JGOPDFViewModel. JGOPDFLayer keeps one coroutine scope and one
 * Mutex in the composer, creating each only when its slot holds the sentinel value. It loads a
 * PdfRenderer keyed on the state's string value. Once the renderer is non-null, it hands the
 * renderer and the same Mutex to one of four page lambdas: list or pager, vertical or horizontal.
 * PDFPage wraps a single page with pageSpacing and passes renderer, mutex, index and PageFit to
 * its content lambda.
 */
package com.calreren.sdk.android.ui.compose;

import android.graphics.pdf.PdfRenderer;

import androidx.compose.foundation.layout.h0_2;
import androidx.compose.foundation.layout.n0_2;
import androidx.compose.foundation.pager.v_2;
import androidx.compose.foundation.pager.x_2;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.layout.g0_2;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.JGOPDFViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.compose.ComposeLayerKt;
import com.calreren.sdk.ui.compose.ScrollBarModifiersKt;
import com.calreren.sdk.ui.compose.VisibilityViewState;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.e0_2;

public abstract class JGOPDFLayerKt {
    /**
     * Gap of 8 used as padding on all four sides of both scrolling lists and as the value given to
     * i_2.p around each PDFPage.
     */
    public static final float pageSpacing = 8;

    public static final void JGOPDFLayer(JGOPDFViewModel viewModel, j_2 composer, int i) {
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(353141952);
        int dirty;
        // As in the other composables here, i = 0 with a false check on viewModel gives dirty = 2,
        // which allows the skip below; a true check gives 4, and 4 & 11 = 0, so the body always
        // runs.
        if ((i & 14) == 0) {
            dirty = (composerImpl.g(viewModel) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((dirty & 11) == 2 && composerImpl.A()) {
            composerImpl.O();
        } else {
            VisibilityViewState visibilityViewState =
                    ComposeLayerKt.rememberFormViewState(viewModel, composerImpl, dirty & 14);
            composerImpl.T(773894976);
            composerImpl.T(-492369756);
            Object rememberedScope = composerImpl.J();
            e6.d_2 empty = androidx.compose.runtime.i_2.a;
            // The scope holder is built only when the slot still holds the sentinel empty; on
            // later passes the stored a0_2 is read back, so the same CoroutineScope is used each
            // time.
            if (rememberedScope == empty) {
                kotlinx.coroutines.internal.ContextScope scope = w_2.k(EmptyCoroutineContext.INSTANCE, composerImpl);
                a0_2 scopeHolder = new a0_2(scope);
                composerImpl.e0(scopeHolder);
                rememberedScope = scopeHolder;
            }
            composerImpl.s(false);
            CoroutineScope coroutineScope = ((a0_2) rememberedScope).a;
            composerImpl.s(false);
            JGOLogger logger = (JGOLogger) composerImpl.l(JGOCompositionLocalsKt.getLocalLogger());
            composerImpl.T(-98867913);
            Object rememberedMutex = composerImpl.J();
            if (rememberedMutex == empty) {
                // Mutex(false) creates the lock unlocked; this single instance is shared by the
                // renderer loader and all four page lambdas below.
                rememberedMutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
                composerImpl.e0(rememberedMutex);
            }
            kotlinx.coroutines.sync.Mutex mutex = (kotlinx.coroutines.sync.Mutex) rememberedMutex;
            composerImpl.s(false);
            // When the layer is not visible, nothing further is composed and no renderer is
            // requested.
            if (visibilityViewState.isVisible()) {
                // The renderer state is keyed on the state's string value, and its loader receives
                // the state, logger, kept scope and mutex; while its value is null, the box below
                // is left empty.
                State renderer = w_2.o(
                        (String) visibilityViewState.value.getValue(),
                        new JGOPDFLayerKt$JGOPDFLayer$renderer$2(visibilityViewState, logger, coroutineScope, mutex, null),
                        composerImpl);
                androidx.compose.ui.Modifier modifier = ComposeLayerKt.layerModifier(visibilityViewState, false, composerImpl, 3);
                composerImpl.T(733328855);
                g0_2 measurePolicy = androidx.compose.foundation.layout.m_2.c(a3.d_2.g, false, composerImpl);
                composerImpl.T(-1323940314);
                int compositeKeyHash = composerImpl.P;
                i1_2 localMap = composerImpl.o();
                androidx.compose.ui.node.g_2.p.getClass();
                kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.f_2.b;
                androidx.compose.runtime.internal.b_2 skippableUpdate = androidx.compose.ui.layout.q_2.i(modifier);
                if (!(composerImpl.a instanceof androidx.compose.runtime.d_2)) {
                    t5.b_2.U();
                    throw null;
                }
                composerImpl.W();
                if (composerImpl.O) {
                    composerImpl.n(constructor);
                } else {
                    composerImpl.h0();
                }
                e0_2.r1(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.f);
                e0_2.r1(composerImpl, localMap, androidx.compose.ui.node.f_2.e);
                kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.f_2.i;
                if (composerImpl.O || !Preconditions2.areEqual(composerImpl.J(), compositeKeyHash)) {
                    a5.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                }
                skippableUpdate.invoke(new x1_2(composerImpl), composerImpl, Integer.valueOf(0));
                composerImpl.T(2058660585);
                composerImpl.P((PdfRenderer) renderer.getValue(), -1447238993, 0, null);
                PdfRenderer pdfRenderer = (PdfRenderer) renderer.getValue();
                if (pdfRenderer != null) {
                    // The flags are read as they stand: hidden chooses a continuous list over a
                    // one-page pager, and visible chooses vertical over horizontal.
                    boolean continuous = (Boolean) visibilityViewState.hidden.getValue();
                    MutableState verticalState = visibilityViewState.visible;
                    if (continuous) {
                        // All pages in one scrolling list
                        composerImpl.T(611373557);
                        androidx.compose.foundation.lazy.u_2 listState = androidx.compose.foundation.lazy.w_2.a(composerImpl);
                        boolean vertical = (Boolean) verticalState.getValue();
                        float spacing = pageSpacing;
                        if (vertical) {
                            composerImpl.T(611373637);
                            // One list state drives both the list and its vertical scroll bar, and
                            // the bar's style comes from the state's scroll bar setting.
                            androidx.compose.foundation.lazy.a_2.a(
                                    ComposeLayerKt.verticalScrollBar(n0_2.c, listState,
                                            ComposeLayerKt.scrollBarStyle(visibilityViewState.getScrollBar()), composerImpl),
                                    listState, new h0_2(spacing, spacing, spacing, spacing), false,
                                    null, null, null, false, new JGOPDFLayerKt$JGOPDFLayer$1$1$1(pdfRenderer, mutex),
                                    composerImpl, 384, 248);
                            composerImpl.s(false);
                        } else {
                            composerImpl.T(611374253);
                            androidx.compose.foundation.lazy.a_2.c(
                                    ComposeLayerKt.horizontalScrollBar(n0_2.c, listState,
                                            ComposeLayerKt.scrollBarStyle(visibilityViewState.getScrollBar()), composerImpl),
                                    listState, new h0_2(spacing, spacing, spacing, spacing), false,
                                    null, null, null, false, new JGOPDFLayerKt$JGOPDFLayer$1$1$2(pdfRenderer, mutex),
                                    composerImpl, 384, 248);
                            composerImpl.s(false);
                        }
                        composerImpl.s(false);
                    } else {
                        // One page at a time
                        composerImpl.T(611375000);
                        // The pager's page count comes from the lambda over pdfRenderer; this
                        // pager state is separate from the list state, so each mode keeps its own
                        // position object.
                        v_2 pagerState = x_2.a(new JGOPDFLayerKt$JGOPDFLayer$1$1$pagerState$1(pdfRenderer), composerImpl, 2);
                        if ((Boolean) verticalState.getValue()) {
                            composerImpl.T(611375168);
                            androidx.compose.foundation.pager.b_2.c(pagerState,
                                    ComposeLayerKt.verticalPagerScrollBar(n0_2.c, pagerState,
                                            ComposeLayerKt.scrollBarStyle(visibilityViewState.getScrollBar()), composerImpl),
                                    null, null, 0, 0.0F, null, null, false, false, null, null,
                                    e0_2.Q(composerImpl, 351028236, new JGOPDFLayerKt$JGOPDFLayer$1$1$3(pdfRenderer, mutex)),
                                    composerImpl, 0, 384, 4092);
                            composerImpl.s(false);
                        } else {
                            composerImpl.T(611375856);
                            androidx.compose.foundation.pager.b_2.a(pagerState,
                                    ComposeLayerKt.horizontalPagerScrollBar(n0_2.c, pagerState,
                                            ComposeLayerKt.scrollBarStyle(visibilityViewState.getScrollBar()), composerImpl),
                                    null, null, 0, 0.0F, null, null, false, false, null, null,
                                    e0_2.Q(composerImpl, 1902448999, new JGOPDFLayerKt$JGOPDFLayer$1$1$4(pdfRenderer, mutex)),
                                    composerImpl, 0, 384, 4092);
                            composerImpl.s(false);
                        }
                        composerImpl.s(false);
                    }
                }
                a5.a_2.y(composerImpl, false, false, true, false);
                composerImpl.s(false);
            }
        }
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            // The scope lambda keeps viewModel and the original flags i so the whole layer can be
            // composed again.
            scope.d = new JGOPDFLayerKt$JGOPDFLayer$2(viewModel, i);
        }
    }

    /**
     * Wraps one page: pageSpacing goes to i_2.p around it, and pageFit, pageIndex, mutex and
     * pdfRenderer go to the content lambda; pageIndex is passed on as given, with no range check
     * here.
     */
    public static final void PDFPage(
            PdfRenderer pdfRenderer,
            kotlinx.coroutines.sync.Mutex mutex,
            int pageIndex,
            PageFit pageFit,
            j_2 composer,
            int i) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(-355083597);
        androidx.compose.foundation.layout.i_2.a(
                androidx.compose.foundation.layout.i_2.p(androidx.compose.ui.Modifier.Companion, pageSpacing),
                null,
                false,
                e0_2.Q(composerImpl, -1464585059, new JGOPDFLayerKt$PDFPage$1(pageFit, pageIndex, mutex, pdfRenderer)),
                composerImpl,
                3078,
                6);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new JGOPDFLayerKt$PDFPage$2(pdfRenderer, mutex, pageIndex, pageFit, i);
        }
    }
}
