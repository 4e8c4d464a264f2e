/*
 * Checks, under Robolectric with a shadow that does remove suggestions, what follows a call to
 * o_2.o given the device's WifiManager and one of two added suggestions. Only the other suggestion
 * must be left, and the removal must have been asked for with the linger action.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiSuggestionsTest.RemovingWifiManager.class)
public class WifiSuggestionsTest {
    /** Robolectric's WifiManager keeps added suggestions but does not remove any: the device's part. */
    @Implements(WifiManager.class)
    public static class RemovingWifiManager extends ShadowWifiManager {
        /**
         * The action from the last removal; Java's default of 0 stays until
         * removeNetworkSuggestions runs.
         */
        int action;

        @Implementation
        protected int removeNetworkSuggestions(List<WifiNetworkSuggestion> suggestions, int action) {
            this.action = action;
            // A copy of the current list; suggestions not in it are ignored by removeAll, which
            // compares by equals.
            List<WifiNetworkSuggestion> left = new ArrayList<>(getNetworkSuggestions());
            left.removeAll(suggestions);
            // What is left goes back through addNetworkSuggestions, and its status is returned as
            // the removal's result.
            return addNetworkSuggestions(left);
        }
    }

    @Test
    public void removesTheGivenSuggestionsLettingThemLinger() {
        // The application's wifi service, which @Config backs with RemovingWifiManager.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiNetworkSuggestion keep = new WifiNetworkSuggestion.Builder().setSsid("keep").build();
        WifiNetworkSuggestion old = new WifiNetworkSuggestion.Builder().setSsid("old").build();
        wifi.addNetworkSuggestions(List.of(keep, old));
        o_2.o(wifi, List.of(old));
        assertEquals(List.of(keep), wifi.getNetworkSuggestions());
        // Shadow.extract returns the shadow bound to this WifiManager, so the recorded action can
        // be read.
        RemovingWifiManager shadow = Shadow.extract(wifi);
        assertEquals(WifiManager.ACTION_REMOVE_SUGGESTION_LINGER, shadow.action);
    }
}
