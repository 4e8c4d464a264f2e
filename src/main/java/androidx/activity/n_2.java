/*
 * Runs a submitted action on the next draw of the activity's decor view. It stops listening for
 * draws once the activity's fully-drawn reporter says drawing is done, or when a draw happens with
 * no pending action after a 10-second deadline. Flag c records whether the draw listener is
 * attached, and the listener is removed by posting this object to the decor view.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

public final class n_2 implements m_2, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity d;
    /**
     * Deadline in uptime milliseconds; a construction at uptime 5000 gives 15000.
     */
    public final long a;
    public Runnable b;
    public boolean c;

    @Override
    public final void B(View view) {
        // Guard so the draw listener is added at most once while c stays true.
        if (!this.c) {
            this.c = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable action) {
        this.b = action;
        View view = this.d.getWindow().getDecorView();
        // With the listener attached, invalidating forces a draw so onDraw runs the action;
        // invalidate is used on the main looper and postInvalidate from other threads.
        if (this.c) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.invalidate();
            } else {
                view.postInvalidate();
            }
        } else {
            // Without the listener attached, the work goes to a d_2 posted for the next animation
            // frame instead.
            view.postOnAnimation(new androidx.activity.d_2(this, 1));
        }
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        boolean fullyDrawnReported;
        Runnable runnable = this.b;
        if (runnable != null) {
            runnable.run();
            this.b = null;
            q_2 reporter = this.d.mFullyDrawnReporter;
            // The reporter's flag is read under its own lock; when set, c is cleared and listener
            // removal is posted to run after the current draw.
            synchronized (reporter.a) {
                fullyDrawnReported = reporter.b;
            }
            if (fullyDrawnReported) {
                this.c = false;
                this.d.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // Only draws with no pending action check the deadline, so an action still runs past 10
        // seconds.
        if (SystemClock.uptimeMillis() > this.a) {
            this.c = false;
            this.d.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.d.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }

    public n_2(ComponentActivity activity) {
        this.d = activity;
        this.a = SystemClock.uptimeMillis() + 10000;
        this.c = false;
    }
}
