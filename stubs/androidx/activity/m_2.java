// Stand-in for androidx.activity's report-fully-drawn executor interface (Google Maven) under its
// R8 name: an Executor that B starts watching a view's draws.
package androidx.activity;

import android.view.View;

import java.util.concurrent.Executor;

public interface m_2 extends Executor {
    void B(View view);
}
