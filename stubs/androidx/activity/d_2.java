// Stand-in for an androidx.activity (Google Maven) lambda group under its R8 name: kind 1 runs the
// report-fully-drawn executor's (n_2) pending action once.
package androidx.activity;

public final class d_2 implements Runnable {
    private final Object target;
    private final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            n_2 executor = (n_2) target;
            if (executor.b != null) {
                executor.b.run();
                executor.b = null;
            }
        }
    }
}
