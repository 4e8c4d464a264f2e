// Stand-in for androidx.activity's FullyDrawnReporter (Google Maven) under its R8 name: a = its
// lock, b = whether fully-drawn has been reported.
package androidx.activity;

public final class q_2 {
    public final Object a = new Object();
    public boolean b;
}
