// Stand-in for appcompat's MenuBuilder (Google Maven) under its R8 name: a Menu.
package androidx.appcompat.view.menu;

public abstract class o_2 implements android.view.Menu {
}
