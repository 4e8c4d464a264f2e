// Stand-in for zxing-android-embedded's IntentIntegrator (an AAR): starts the barcode scanner
// activity for a result with the scan options as extras, and reads the scanned text back from the
// result. The camera scanner itself is not there.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class IntentIntegrator {
    public static final int REQUEST_CODE = 0x0000c0de;
    public static final Collection<String> ALL_CODE_TYPES = null;
    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    private static final String RESULT_EXTRA = "SCAN_RESULT";

    private final Activity activity;
    private final Map<String, Object> options = new HashMap<>();
    private Collection<String> desiredBarcodeFormats;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public IntentIntegrator setOrientationLocked(boolean locked) {
        options.put("SCAN_ORIENTATION_LOCKED", locked);
        return this;
    }

    public IntentIntegrator setPrompt(String prompt) {
        options.put("PROMPT_MESSAGE", prompt);
        return this;
    }

    public IntentIntegrator setBeepEnabled(boolean enabled) {
        options.put("BEEP_ENABLED", enabled);
        return this;
    }

    public IntentIntegrator setDesiredBarcodeFormats(Collection<String> formats) {
        desiredBarcodeFormats = formats;
        return this;
    }

    public final void initiateScan() {
        Intent intent = new Intent(SCAN_ACTION).setPackage(activity.getPackageName());
        for (Map.Entry<String, Object> option : options.entrySet()) {
            Object value = option.getValue();
            if (value instanceof Boolean) {
                intent.putExtra(option.getKey(), (Boolean) value);
            } else {
                intent.putExtra(option.getKey(), String.valueOf(value));
            }
        }
        if (desiredBarcodeFormats != null) {
            intent.putExtra("SCAN_FORMATS", String.join(",", desiredBarcodeFormats));
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The scan's result for this request code, or null for another request. */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        String contents = resultCode == Activity.RESULT_OK && intent != null ? intent.getStringExtra(RESULT_EXTRA) : null;
        return new IntentResult(contents);
    }
}
