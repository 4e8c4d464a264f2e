/*
 * Static one-line wrappers around newer Android text, input, Wi-Fi and back-navigation APIs, each
 * forwarding its arguments straight to the platform call. Some pass fixed values: d asks for
 * fallback line spacing, and r registers at a fixed high priority.
 */
package androidx.activity;

import android.graphics.text.LineBreakConfig;
import android.net.wifi.WifiManager;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.g0_2;

import java.util.List;

public abstract class o_2 {
    public static LineBreakConfig.Builder a() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics d(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passing true enables fallback line spacing; with null metrics the platform allocates new
        // ones, and the result is null when the text cannot use a BoringLayout.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout e(CharSequence charSequence, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth, boolean useFallbackLineSpacing) {
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder h() {
        return new EditorBoundsInfo.Builder();
    }

    public static void o(WifiManager wifiManager, List arrayList) {
        wifiManager.removeNetworkSuggestions(arrayList, 1);
    }

    public static void p(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void r(OnBackInvokedDispatcher onBackInvokedDispatcher, g0_2 onBackInvokedCallback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, which ranks this callback above
        // those registered at PRIORITY_DEFAULT (0).
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }
}
