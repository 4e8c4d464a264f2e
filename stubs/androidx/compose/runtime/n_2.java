// Stand-in for Compose runtime's Composer (Google Maven) under its R8 name: e0 = startReplaceGroup,
// c = changed/cache call, T = changed(int), s = changed(boolean), J = rememberedValue.
package androidx.compose.runtime;

public interface n_2 extends j_2 {
    void e0(int key);

    void c(int key, Object value);

    boolean T(int value);

    boolean s(boolean value);

    Object J();

    // Called by the modal drawer fork: U = startRestartGroup, u = endRestartGroup, i = changed
    // instance, g/h/d/f = changed(Object/boolean/float/long), A = skipping, O = skipToGroupEnd,
    // Q/t = start/end defaults, z = defaultsInvalid, e0(Object) = updateRememberedValue,
    // l = consume(CompositionLocal).
    void U(int key);

    p1_2 u();

    boolean i(Object value);

    boolean g(Object value);

    boolean h(boolean value);

    boolean d(float value);

    boolean f(long value);

    boolean A();

    void O();

    void Q();

    void t();

    boolean z();

    void e0(Object value);

    Object l(Object local);

    // Node emission, as Box's inlined body calls it: P = compositeKeyHash, a = applier (one that applies nothing), O =
    // inserting, o = currentCompositionLocalMap, W = startReusableNode, n = createNode, h0 = useNode.
    int P = 0;

    Object a = new d_2() {
    };

    boolean O = false;

    i1_2 o();

    void W();

    void n(Object factory);

    void h0();

    /** P = a movable group keyed by the object (key(obj) { }). */
    void P(Object key, int groupKey, int dataKey, Object data);
}
