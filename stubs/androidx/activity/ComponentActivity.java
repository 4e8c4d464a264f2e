// Stand-in for androidx.activity's ComponentActivity (Google Maven): an Activity with its
// fully-drawn reporter.
package androidx.activity;

public class ComponentActivity extends android.app.Activity {
    public final q_2 mFullyDrawnReporter = new q_2();
}
