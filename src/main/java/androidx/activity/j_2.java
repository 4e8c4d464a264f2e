/*
 * Runs one of many unrelated actions, chosen by the integer type code a, against the target object
 * b given to the constructor. run() switches on that code, and each case casts b to the type that
 * case expects. The cases cover an activity call with narrow exception swallowing, rebuilding a
 * panel menu, resending a stored pointer event, one auto-scroll animation step, crash-reporting
 * startup and session-file delivery, Play services callbacks, camera focus reset, and releasing
 * preview textures. Two private helpers hold the longer bodies for codes 17 and 22.
 */
package androidx.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.b1_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.view.g1_2;
import androidx.core.view.o0;

import com.bugsnag.android.AnrPlugin;
import com.bugsnag.android.DeliveryStatus;
import com.bugsnag.android.SystemBroadcastReceiver;
import com.bugsnag.android.e1_2;
import com.bugsnag.android.k2_2;
import com.bugsnag.android.s1_2;
import com.bugsnag.android.w1_2;
import com.bugsnag.android.z0_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calreren.sdk.ui.Preconditions2;
import com.juul.kable.a0_2;
import com.otaliastudios.cameraview.gesture.Gesture;

import app.compose.ComposeHelpers;
import app.delegate.MultiDelegate;

import camera.CameraActionHolder;
import camera.CameraController;
import camera.CameraControllerBase;
import camera.CameraHolder;
import dispatch.DispatchRunnable;
import drawable.StateDrawable;
import focus.FocusReset;
import observer.StateChangeObserver;
import preview.PreviewRenderer;
import preview.PreviewSession;
import registry.RegisteredItem;
import registry.Registration;
import scheduler.ScheduledTask;
import scheduler.TaskScheduler;
import state.StateHolder;
import support.WorkerThread;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class j_2 implements Runnable {
    /**
     * Chooses the branch in run(); it must be paired with a target of the type that branch casts b
     * to, or run() throws ClassCastException.
     */
    public final int a;
    public final Object b;

    public j_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    /**
     * Reads and calls the cancel listener d while holding the target's monitor c, so the callback
     * runs inside that lock; a null listener is skipped.
     */
    private final void a() {
        synchronized (((com.google.android.gms.tasks.f_2) this.b).c) {
            Object onCanceledListener = ((com.google.android.gms.tasks.f_2) this.b).d;
            if (onCanceledListener != null) {
                ((OnCanceledListener) onCanceledListener).onCanceled();
            }
        }
    }

    // Picks the first due task and runs it on the worker thread.
    private void b() {
        // Stays null when a dispatch is already in progress or no task is due; either way nothing
        // is sent.
        ScheduledTask delayedTask = null;
        synchronized (((TaskScheduler) this.b).lock) {
            // The dispatching flag is checked and set under the same lock, so this path hands off
            // at most one task until something clears the flag.
            if (!((TaskScheduler) this.b).dispatching) {
                long currentTime = System.currentTimeMillis();
                Iterator it = ((TaskScheduler) this.b).tasks.iterator();
                while (it.hasNext()) {
                    ScheduledTask task = (ScheduledTask) it.next();
                    // Picks the first due task in iteration order, not the earliest; with tasks
                    // due at now-5 and now-10 stored in that order, the now-5 one is chosen.
                    if (task.time <= currentTime) {
                        delayedTask = task;
                        break;
                    }
                }
                if (delayedTask != null) {
                    ((TaskScheduler) this.b).dispatching = true;
                }
            }
        }
        // The hand-off happens after the lock is released, so the dispatched work never runs while
        // holding the scheduler lock.
        if (delayedTask != null) {
            TaskScheduler taskQueue = (TaskScheduler) this.b;
            WorkerThread msgQueue = ((CameraHolder) ((MultiDelegate) taskQueue.owner).target).worker;
            DispatchRunnable dispatchRunnable = new DispatchRunnable(taskQueue, 15, delayedTask, msgQueue);
            // Runs inline when already on the worker's thread; otherwise posts to its handler so
            // the task still runs on that thread.
            if (Thread.currentThread() == msgQueue.thread) {
                dispatchRunnable.run();
            } else {
                msgQueue.handler.post(dispatchRunnable);
            }
        }
    }

    @Override
    public final void run() {
        boolean fromMouse;
        switch (this.a) {
            case 0:
                try {
                    // Only exceptions whose messages match these exact strings are swallowed; any
                    // other IllegalStateException or NullPointerException is rethrown.
                    ComponentActivity.access$001((ComponentActivity) this.b);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e1) {
                    if (!TextUtils.equals(e1.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e1;
                    }
                }
                return;
            case 1:
                b1_2 actionBar = (b1_2) this.b;
                Window.Callback callback = actionBar.b;
                Menu menu = actionBar.s();
                // For this menu type, item-change dispatching is paused while items are rebuilt,
                // and restarted on both the normal and the throwing path.
                if (menu instanceof androidx.appcompat.view.menu.o_2) {
                    androidx.appcompat.view.menu.o_2 mb = (androidx.appcompat.view.menu.o_2) menu;
                    mb.stopDispatchingItemsChanged();
                    try {
                        menu.clear();
                        // If the callback declines to create or prepare the panel, the menu is
                        // cleared again so it ends empty instead of half built.
                        if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                        mb.startDispatchingItemsChanged();
                        return;
                    } catch (Throwable th) {
                        mb.startDispatchingItemsChanged();
                        throw th;
                    }
                } else {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                }
            case 2:
                StateDrawable stateDrawable = (StateDrawable) this.b;
                // Invalidating after the state change makes the drawable redraw with the new
                // state.
                stateDrawable.setActive(true);
                stateDrawable.invalidateSelf();
                return;
            case 3:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.b;
                // Drops any other pending post of this same runnable so the stored event is not
                // resent twice.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.e1;
                if (motionEvent != null) {
                    int motionEventAction = motionEvent.getActionMasked();
                    boolean lastButtonReleased = true;
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE; action 1 is ACTION_UP and 10 is
                    // ACTION_HOVER_EXIT.
                    if (motionEvent.getToolType(0) != 3) {
                        fromMouse = false;
                    } else {
                        fromMouse = true;
                    }
                    // A mouse also counts as released when it leaves the view.
                    if (!(fromMouse ? motionEventAction == 1 || motionEventAction == 10 : motionEventAction == 1)) {
                        lastButtonReleased = false;
                    }
                    if (!lastButtonReleased) {
                        // The stored event is resent as 7 (ACTION_HOVER_MOVE) when it was a hover
                        // move (7) or hover enter (9), and as 2 (ACTION_MOVE) otherwise.
                        androidComposeView.G(motionEvent, motionEventAction == 7 || motionEventAction == 9 ? 7 : 2, androidComposeView.f1, false);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                androidx.core.widget.g_2 scrollHelper = (androidx.core.widget.g_2) this.b;
                // Flag t gates the whole step; once cleared, the step does nothing until something
                // sets it again.
                if (scrollHelper.t) {
                    androidx.core.widget.a_2 scroller = scrollHelper.a;
                    // Flag r asks for a restart: start and last-step times are reset to now, g is
                    // set to -1 and h to 0.5, and r is cleared so this happens once.
                    if (scrollHelper.r) {
                        scrollHelper.r = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = startTime;
                        scroller.g = -1L;
                        scroller.f = startTime;
                        scroller.h = 0.5f;
                    }
                    // The animation ends when g is positive and now is past g plus i; it also ends
                    // when f() returns false.
                    if (!(scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i)) {
                        if (!scrollHelper.f()) {
                            scrollHelper.t = false;
                            return;
                        }
                        // Flag s sends a single synthetic ACTION_CANCEL (action 3) to view c, then
                        // is cleared so later steps skip it.
                        if (scrollHelper.s) {
                            scrollHelper.s = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            scrollHelper.c.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        long lastTime = scroller.f;
                        // A last-step time of 0 is treated as not started, and the step throws.
                        if (lastTime != 0) {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float t2 = scroller.a(currentTime);
                            long deltaTime = currentTime - lastTime;
                            scroller.f = currentTime;
                            // The amount is (4t - 4t²)·dt·d with t from scroller.a; e.g. t=0.5
                            // gives factor 1, so dt=16 ms and d=2 give 32, while t=0 or t=1 give
                            // 0.
                            androidx.core.widget.h_2.b(scrollHelper.w, (int) (((-4.0f * t2 * t2) + (4.0f * t2)) * ((float) deltaTime) * scroller.d));
                            WeakHashMap weakHashMap = g1_2.a;
                            // Passes this runnable and view c to o0.m after each completed step.
                            o0.m(scrollHelper.c, this);
                            return;
                        }
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    } else {
                        scrollHelper.t = false;
                    }
                    return;
                }
                return;
            case 5:
                ((StateHolder) this.b).setState(0);
                return;
            case 6:
                ComposeHelpers.checkNullObject(this.b);
                SystemClock.uptimeMillis();
                throw null;
            case 8:
                Registration registration = (Registration) this.b;
                // Removes the entry from the registry map under the item's key.
                registration.registry.items.remove(((RegisteredItem) registration.item).getKey());
                return;
            case 9:
                ((AnrPlugin) this.b).initNativePlugin();
                return;
            case 10:
                com.bugsnag.android.p_2 client = (com.bugsnag.android.p_2) this.b;
                // This call on m comes before the receiver is registered.
                client.m.e();
                int receiverFlag = SystemBroadcastReceiver.d;
                Context context = client.f;
                SystemBroadcastReceiver receiver = client.l;
                com.bugsnag.android.g1_2 logger = client.o;
                // Each argument is checked for null before any registration work starts.
                Preconditions2.checkNotNull(context, "ctx");
                Preconditions2.checkNotNull(receiver, "receiver");
                Preconditions2.checkNotNull(logger, "logger");
                // With an empty action map no IntentFilter is built and nothing is registered;
                // otherwise every map key becomes one filter action.
                if (!receiver.a.isEmpty()) {
                    IntentFilter filter = new IntentFilter();
                    for (String action : (Set<String>) receiver.a.keySet()) {
                        filter.addAction(action);
                    }
                    coil.util.c_2.T(context, receiver, filter, logger);
                    return;
                }
                return;
            case 11:
                e1_2 launchTracker = (e1_2) this.b;
                // Shuts down c and clears flag a before observers are told, so they see the launch
                // period already over.
                launchTracker.c.shutdown();
                launchTracker.a.set(false);
                // A fresh k2_2 is built only when at least one observer exists, and the same
                // instance is passed to each.
                if (!launchTracker.getObservers$bugsnag_android_core_release().isEmpty()) {
                    k2_2 state = new k2_2();
                    Iterator<StateChangeObserver> it = launchTracker.getObservers$bugsnag_android_core_release().iterator();
                    while (it.hasNext()) {
                        it.next().onStateChange(state);
                    }
                }
                launchTracker.b.d("App launch period marked as complete");
                return;
            case 12:
                w1_2 sessionTracker = (w1_2) this.b;
                z0_2 fileStore = sessionTracker.f;
                // Each stored session file is delivered on its own, and the file store is updated
                // per file right after its delivery status is known.
                Iterator it2 = fileStore.d().iterator();
                while (it2.hasNext()) {
                    File file = (File) it2.next();
                    sessionTracker.o.d("SessionTracker#flushStoredSession() - attempting delivery");
                    com.bugsnag.android.p_2 client1 = sessionTracker.e;
                    s1_2 session = new s1_2(file, client1.s, sessionTracker.o);
                    File sessionFile = session.a;
                    // Files not named with the _v2.json suffix get g and i filled from the
                    // client's h and g before delivery.
                    if (!(sessionFile != null && sessionFile.getName().endsWith("_v2.json"))) {
                        session.g = client1.h.a();
                        session.i = client1.g.a();
                    }
                    DeliveryStatus status = sessionTracker.a(session);
                    // Delivered and FAILURE files both go to fileStore.b; UNDELIVERED files go to
                    // fileStore.a; a status matching none of the three leaves the file untouched.
                    if (status == DeliveryStatus.DELIVERED) {
                        fileStore.b(Collections.singletonList(file));
                        sessionTracker.o.d("Sent 1 new session to Bugsnag");
                    } else if (status == DeliveryStatus.UNDELIVERED) {
                        fileStore.a(Collections.singletonList(file));
                        sessionTracker.o.r("Leaving session payload for future delivery");
                    } else if (status == DeliveryStatus.FAILURE) {
                        sessionTracker.o.r("Deleting invalid session tracking payload");
                        fileStore.b(Collections.singletonList(file));
                    }
                }
                return;
            case 13:
                zaaw apiClient = (zaaw) this.b;
                zaaw.zaf(apiClient).cancelAvailabilityErrorNotifications(zaaw.zac(apiClient));
                return;
            case 14:
                zabq.zaj((zabq) this.b);
                return;
            case 15:
                zact.zac((zact) this.b).zae(new ConnectionResult(4));
                return;
            case 16:
                com.google.android.gms.common.api.internal.b_2 lockedClient = (com.google.android.gms.common.api.internal.b_2) this.b;
                // The lock is held for the whole call and released in finally, even when d throws.
                lockedClient.o.lock();
                try {
                    com.google.android.gms.common.api.internal.b_2.d((com.google.android.gms.common.api.internal.b_2) this.b);
                    return;
                } finally {
                    lockedClient.o.unlock();
                }
            case 17:
                a();
                return;
            case 18:
                try {
                    // Any exception thrown here is swallowed, so this task never fails its caller.
                    SplitCompat.zza((SplitCompat) this.b).zzk();
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 19:
                androidx.appcompat.view.menu.g_2 gestureTask = (androidx.appcompat.view.menu.g_2) this.b;
                ((a0_2) ((CameraController) gestureTask.e).callback).u((Gesture) gestureTask.c, false, (PointF) gestureTask.d);
                return;
            case 20:
                FocusReset focusReset = (FocusReset) this.b;
                ((CameraController) ((androidx.appcompat.view.menu.g_2) focusReset.action).e).camera.cancelAutoFocus();
                androidx.appcompat.view.menu.g_2 focusAction = (androidx.appcompat.view.menu.g_2) focusReset.action;
                Camera.Parameters params = ((CameraController) focusAction.e).camera.getParameters();
                int maxAF = params.getMaxNumFocusAreas();
                int maxAE = params.getMaxNumMeteringAreas();
                // Focus and metering areas are cleared only when the camera reports support for at
                // least one such area.
                if (maxAF > 0) {
                    params.setFocusAreas(null);
                }
                if (maxAE > 0) {
                    params.setMeteringAreas(null);
                }
                ((CameraController) focusAction.e).applyParameters(params);
                ((CameraController) focusAction.e).camera.setParameters(params);
                return;
            case 21:
                CameraControllerBase.handleUpdate((CameraControllerBase) ((androidx.appcompat.view.menu.g_2) ((CameraActionHolder) this.b).action).e);
                return;
            case 22:
                b();
                return;
            default:
                PreviewRenderer previewRenderer = ((PreviewSession) this.b).owner.renderer;
                // The frame listener is removed before release, and each field is set to null, so
                // running this again does nothing.
                if (previewRenderer.surfaceTexture != null) {
                    previewRenderer.surfaceTexture.setOnFrameAvailableListener(null);
                    previewRenderer.surfaceTexture.release();
                    previewRenderer.surfaceTexture = null;
                }
                if (previewRenderer.texture != null) {
                    previewRenderer.texture.release();
                    previewRenderer.texture = null;
                    return;
                }
                return;
        }
    }
}
