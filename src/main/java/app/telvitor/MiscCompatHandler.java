/*
 * Supplies one object that answers many callback interfaces with fixed defaults (empty handlers,
 * constant booleans, arguments passed back unchanged), plus a cached font lookup and a scan for
 * the first strong text direction. Static helpers cover piecewise-linear interpolation, triangle
 * area, image scale ratios and packing of min/max width and height into one long. saveRequest and
 * readStoredRequest share one preferences file and key, so a request written by the first is what
 * the second rebuilds, and reading yields null when nothing usable is stored. The static block
 * builds shared instances; the class has no instance fields, so every instance behaves alike.
 */
package app.telvitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.method.KeyListener;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.view.menu.b0_2;
import androidx.appcompat.view.menu.o_2;
import androidx.appcompat.widget.u4;
import androidx.compose.animation.core.k1_2;
import androidx.compose.foundation.gestures.snapping.g_2;
import androidx.compose.ui.layout.b1_2;
import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.text.input.i0_2;
import androidx.compose.ui.text.input.s_2;

import app.mlkit.AdvertisementData;

import bidi.BeaconId;
import bidi.BeaconIdConstants;
import bidi.BleServiceProviderImpl;

import browser.BrowserRequest;

import callback.ResultCallback;

import coil.disk.k_2;
import coil.size.Scale;

import com.google.android.gms.tasks.OnFailureListener;

import constraints.BitShiftTable;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.h_2;

import lifecycle.ShutdownHandle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless default implementation of several callbacks, most of them no-ops, together with
 * static helpers for interpolation, layout constraints and persisting browser-switch requests.
 */
public class MiscCompatHandler implements OnFailureListener, ResultCallback, b0_2, androidx.compose.foundation.pager.e_2, h_2, c1_2, androidx.compose.ui.text.font.c_2, s_2, ShutdownHandle, BleServiceProviderImpl, coil.network.e_2 {

    public MiscCompatHandler() {
    }

    /**
     * The argument is neither stored nor read, so this builds the same object as the no-argument
     * constructor.
     */
    public MiscCompatHandler(Object ignored) {
    }

    /**
     * Failures reported here are dropped: nothing is logged, stored or rethrown.
     */
    @Override
    public void onFailure(Exception e) {
    }

    public boolean handleSpannable(Spannable spannable) {
        return false;
    }

    /**
     * Returns false for every menu passed in, whatever its contents.
     */
    @Override
    public boolean x(o_2 menu) {
        return false;
    }

    /**
     * Returns the given key listener unchanged.
     *
     * @param input
     */
    public KeyListener wrapKeyListener(KeyListener input) {
        return input;
    }

    public boolean canHandleInput() {
        return false;
    }

    /**
     * Returns the given input connection unchanged.
     *
     * @param target
     * @param outAttrs
     */
    public InputConnection wrapInputConnection(InputConnection target, EditorInfo outAttrs) {
        return target;
    }

    /**
     * PackageManager throws NameNotFoundException when callingPackage is not installed, and this
     * method lets it propagate to the caller.
     */
    public Signature[] readSignatures(PackageManager packageManager, String callingPackage) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(callingPackage, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public void onCloseMenu(o_2 menuBuilder, boolean allMenusAreClosing) {
        // No-op by default.
    }

    public void onViewScrolled(View view, int dx, int dy) {

    }

    public void onFirstPassChanged(boolean isFirstPage) {

    }

    public void onSecondPassChanged(boolean isSecondPage) {

    }

    public void onThirdPassChanged(boolean isThirdPage) {

    }

    public void onPrepare() {

    }

    public void onSessionStart() {
    }

    public void onSessionEnd() {
    }
    
    @Override
    public void shutdown() {
        
    }

    public void onRelease() {

    }

    /**
     * Calls clear on the passed object, so any entries it held are gone when this returns.
     */
    @Override
    public void a(b1_2 keySwitchMap) {
        keySwitchMap.clear();
    }

    public boolean hasPendingWork() {
        return false;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean d(Object keySwitchMap, Object other) {
        return false;
    }

    /**
     * Returns its argument unchanged; i below does the same, so a value mapped by one and then the
     * other comes back as it started.
     */
    @Override
    public int c(int int1) {
        return int1;
    }

    @Override
    public int i(int value) {
        return value;
    }

    /**
     * Asks the container for the object registered under Context.class; if that object is not a
     * Context, the cast throws ClassCastException before AdvertisementData is built.
     */
    @Override
    public Object createViewModelFactory(u4 container) {
        return new AdvertisementData(
                (Context) container.a(Context.class)
        );
    }

    @Override
    public Typeface f(Context context, androidx.compose.ui.text.font.d_2 fontSpec) {
        // Stays null for any fontSpec that is not an h_2, so only that font type can produce a
        // typeface here.
        Typeface typeface = null;
        androidx.compose.ui.text.font.h_2 preloadedFont;
        if (fontSpec instanceof androidx.compose.ui.text.font.h_2) {
            preloadedFont = (androidx.compose.ui.text.font.h_2) fontSpec;
        } else {
            preloadedFont = null;
        }

        if (preloadedFont != null) {
            // Load the typeface once and cache it on the font.
            if (!preloadedFont.f && preloadedFont.g == null) {
                preloadedFont.g = preloadedFont.c(context);
            }

            preloadedFont.f = true;
            typeface = preloadedFont.g;
        }

        return typeface;
    }

    /**
     * Scans the first {@code count} characters for the first strong directionality.
     *
     * @return 0 for right-to-left, 1 for left-to-right, 2 if undetermined
     */
    @Override
    public int detectTextDirection(int count, CharSequence charSequence) {
        // 2 means undetermined; the loop condition stops at the first character that sets 0 or 1,
        // and a count larger than the sequence length makes charAt throw.
        int resolvedDirection = 2;

        for (int i = 0; i < count && resolvedDirection == 2; ++i) {
            // The values are Character directionality constants: 0 left-to-right, 1 right-to-left,
            // 2 right-to-left Arabic, 14 and 15 left-to-right embedding and override, 16 and 17
            // right-to-left embedding and override.
            byte directionality = Character.getDirectionality(charSequence.charAt(i));
            BeaconId defaultId = BeaconIdConstants.defaultId;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    resolvedDirection = 0;
                    continue;
                }

                switch (directionality) {
                    case 14:
                    case 15:
                        // Leaves the switch and reaches the assignment of 1 below, so
                        // left-to-right embedding and override count as left-to-right.
                        break;
                    case 16:
                    case 17:
                        resolvedDirection = 0;
                        continue;
                    // Weak and neutral characters keep the result at 2 and the scan goes on; for
                    // "12 abc" the digits and space pass here and 'a' gives 1.
                    default:
                        resolvedDirection = 2;
                        continue;
                }
            }

            resolvedDirection = 1;
        }
        return resolvedDirection;
    }

    @Override
    public Object h() {
        // Always throws, so callers must not ask this handler for this value.
        throw new UnsupportedOperationException("All preloaded fonts are blocking.");
    }

    /**
     * Piecewise linear interpolation of {@code |x|} over the sorted {@code xList}, keeping the sign of {@code x}.
     * Values beyond the last point are extrapolated along the line through the origin and that point.
     */
    public static final float interpolatePiecewise(float x, float[] xList, float[] yList) {
        // Only the magnitude is searched, and the sign is applied afterwards, so the curve is
        // mirrored for negative inputs.
        float virtualX = Math.abs(x);
        float signum = Math.signum(x);
        // binarySearch needs xList sorted ascending; a hit returns its index, a miss returns minus
        // the insertion point minus one.
        int exactMatchIndex = Arrays.binarySearch(xList, virtualX);
        float virtualY;
        if (exactMatchIndex >= 0) {
            virtualY = signum * yList[exactMatchIndex];
        } else {
            // Decodes the insertion point: searching 1.5 in {1, 2} returns -2, so upperBound is 1
            // and lowerBound is 0.
            int upperBound = -(exactMatchIndex + 1);
            int lowerBound = upperBound - 1;

            // Past the last point the line runs through the origin and the last point. It
            // multiplies by the signed x, so no sign step is needed: xList {1, 2}, yList {10, 30}
            // and x = -4 give 30 / 2 * -4 = -60. An empty xList throws
            // ArrayIndexOutOfBoundsException here.
            if (lowerBound >= xList.length - 1) {
                float maxX = xList[xList.length - 1];
                float maxY = yList[xList.length - 1];

                // A last x of 0 would mean dividing by zero, so that case returns 0.
                virtualY = (maxX != 0.0F) ? maxY / maxX * x : 0.0F;
            } else {
                float lowerY = 0.0F;
                float upperY = 0.0F;
                float lowerX;
                float upperX;
                // Below the first point the segment starts at the origin: x = 0.5 with xList {1,
                // 2} and yList {10, 30} gives 10 * 0.5 = 5.
                if (lowerBound == -1) {
                    upperY = yList[0];
                    lowerX = 0.0F;
                    upperX = xList[0];
                } else {
                    lowerX = xList[lowerBound];
                    lowerY = yList[lowerBound];
                    upperX = xList[lowerBound + 1];
                    upperY = yList[lowerBound + 1];
                }

                // lowerX is reused below as the fraction along the segment; x = 1.5 gives (1.5 -
                // 1) / 1 = 0.5, so y = 10 + 20 * 0.5 = 20.
                float rangeX = upperX - lowerX;
                float rangeY = upperY - lowerY;
                // Equal neighbouring x values would divide by zero, so the fraction becomes 0 and
                // the lower y is used.
                if (lowerX == upperX) {
                    lowerX = 0.0F;
                } else {
                    lowerX = (virtualX - lowerX) / rangeX;
                }

                // Clamping keeps the fraction in [0, 1] even under float rounding at segment ends.
                lowerX = Math.min(1.0F, lowerX);
                lowerX = Math.max(0.0F, lowerX);
                virtualY = lowerY + rangeY * lowerX;
                virtualY = signum * virtualY;
            }
        }

        return virtualY;
    }

    /**
     * Area of the triangle given as {x1, y1, x2, y2, x3, y3}.
     */
    public static final float triangleArea(float[] points) {
        float x1 = points[0];
        float y1 = points[1];
        float x2 = points[2];
        float y2 = points[3];
        float x3 = points[4];
        float y3 = points[5];
        // Shoelace formula halved; the absolute value makes vertex order irrelevant, so (0,0),
        // (4,0), (0,3) gives 12 * 0.5 = 6.
        float area = (x1 * y2 + y1 * x3 + x2 * y3 - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;
        return (float) ((area < 0.0F) ? -area : area);
    }

    /**
     * FILL takes the larger ratio so the scaled source covers the destination, FIT the smaller so
     * it fits inside: 200x100 into 100x100 gives 1.0 for FILL and 0.5 for FIT. A zero source size
     * makes the double division produce Infinity or NaN rather than throw.
     */
    public static final double scaleFactor(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Scale scale) {
        double widthPercent = (double) dstWidth / (double) srcWidth;
        double heightPercent = (double) dstHeight / (double) srcHeight;
        double percent;
        switch (scale) {
            case FILL:
                percent = Math.max(widthPercent, heightPercent);
                break;
            case FIT:
                percent = Math.min(widthPercent, heightPercent);
                break;
            default:
                // Any Scale value other than FILL or FIT throws.
                throw new NoWhenBranchMatchedException();
        }
        return percent;
    }

    /**
     * The comparisons are strict, so 8190 needs 13 bits but 8191 needs 15, and any size from
     * 262143 up throws.
     */
    public static int bitsForSize(int size) {
        byte bits;
        if (size < 8191) {
            bits = 13;
        } else if (size < 32767) {
            bits = 15;
        } else if (size < '\uffff') {
            bits = 16;
        } else {
            if (size >= 262143) {
                throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
            }

            bits = 18;
        }

        return bits;
    }

    /**
     * Packs min/max width and height into one long; a max of {@link Integer#MAX_VALUE} is stored as 0.
     */
    public static long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // A max of Integer.MAX_VALUE means unbounded; the bit count is then taken from the
        // matching minimum.
        boolean widthMatters = !(maxWidth == Integer.MAX_VALUE);
        boolean heightMatters = !(maxHeight == Integer.MAX_VALUE);
        int heightBitsNeeded = bitsForSize(heightMatters ? maxHeight : minHeight);
        int widthBitsNeeded = bitsForSize(widthMatters ? maxWidth : minWidth);
        // Both sizes must fit in 31 bits together: 13 + 18 = 31 passes, while 16 + 16 = 32 and 15
        // + 18 = 33 throw.
        if (heightBitsNeeded + widthBitsNeeded > 31) {
            throw new IllegalArgumentException("Can't represent a width of " + (widthMatters ? maxWidth : minWidth) + " and height of " + (heightMatters ? maxHeight : minHeight) + " in Constraints");
        } else {
            long bitsForWidth;
            // The width bit count becomes a 2-bit tag in the lowest bits: 13 gives 3, 15 gives 2,
            // 16 gives 0, 18 gives 1. bitsForSize returns none of the other values, so those cases
            // only throw.
            switch (widthBitsNeeded) {
                case 13:
                    bitsForWidth = 3L;
                    break;
                case 14:
                case 17:
                default:
                    throw new IllegalStateException("Should only have the provided constants.");
                case 15:
                    bitsForWidth = 2L;
                    break;
                case 16:
                    bitsForWidth = 0L;
                    break;
                case 18:
                    bitsForWidth = 1L;
            }

            long copy34of36 = bitsForWidth;
            // Bounded maxima are stored plus one so that a stored 0 can mean unbounded while a
            // real maximum of 0 stays distinct.
            int stage2 = heightMatters ? maxHeight + 1 : 0;
            int stage3 = widthMatters ? maxWidth + 1 : 0;
            // The shift for minHeight comes from the table, indexed by the tag, so where the
            // height fields start depends on how many bits the width took.
            int numHeightBits = BitShiftTable.shifts[(int) bitsForWidth];
            // Layout: tag in bits 0 and 1, minWidth from bit 2, minHeight at the table shift,
            // stored maxHeight 31 bits above that, stored maxWidth from bit 33.
            return copy34of36 | (long) minWidth << 2 | (long) minHeight << numHeightBits | (long) stage2 << numHeightBits + 31 | (long) stage3 << 33;
        }
    }

    public static final long packFixedConstraints(int width, int height) {
        // Negative sizes are rejected before packing; min and max are then equal, so the result
        // allows exactly one width and height.
        boolean nonNegative = width >= 0 && height >= 0;
        if (!nonNegative) {
            String message = "width(" + width + ") and height(" + height + ") must be >= 0";
            throw new IllegalArgumentException(message.toString());
        } else {
            return packConstraints(width, width, height, height);
        }
    }

    public static void saveRequest(BrowserRequest browserRequest, Context context) {
        try {
            // If toJson throws JSONException, the catch below skips the write, so any request
            // already stored stays in place.
            String json = browserRequest.toJson();
            // Using the application context keeps the same store whichever Context the caller
            // passes; the file name and key must match readStoredRequest.
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("com.braintreepayament.telvitor.persistentstore", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // apply commits the change in memory at once and writes it to disk in the background.
            editor.putString("telviTor.request", json).apply();
        } catch (JSONException jsonException) {
            String exceptionMessage = jsonException.getMessage();
            String stackTrace = Arrays.toString(
                    jsonException.getStackTrace()
            );
        }
    }

    public static BrowserRequest readStoredRequest(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("com.braintreepayament.telvitor.persistentstore", Context.MODE_PRIVATE);
        // A missing key gives null, so the method returns null without parsing.
        String json = sharedPreferences.getString("telviTor.request", null);
        BrowserRequest browserRequest = null;

        try {
            if (json != null) {
                JSONObject jsonObject = new JSONObject(json);
                // getInt and getString throw JSONException when requestCode, url or state is
                // missing, and the catch makes the method return null; metadata is optional and
                // becomes null when absent.
                int requestCode = jsonObject.getInt("requestCode");
                String urlString = jsonObject.getString("url");
                String requestState = jsonObject.getString("state");
                JSONObject jsonMetadata = jsonObject.optJSONObject("metadata");
                // Uri.parse does not check the string, so a malformed url still yields a Uri.
                Uri parsedUri = Uri.parse(urlString);
                browserRequest = new BrowserRequest(requestCode, parsedUri, requestState, jsonMetadata);
            }
        } catch (JSONException jsonException) {
            String exceptionMessage = jsonException.getMessage();
            String stackTrace = Arrays.toString(jsonException.getStackTrace());
        }

        return browserRequest;
    }

    static {
        // Several separately named instances are created, but with no instance state they all
        // behave the same.
        noOpListenerA = new MiscCompatHandler();
        defaultCallbacks = new MiscCompatHandler();
        failureListener = new MiscCompatHandler();
        resultCallback = new MiscCompatHandler();
        flingSnapSpec = new g_2(0);
        menuCallback = new MiscCompatHandler();
        // Nine instances built from every pairing of -1, 0 and 1 for the two arguments.
        alignTopStart = new androidx.compose.ui.f_2(-1.0F, -1.0F);
        alignTopCenter = new androidx.compose.ui.f_2(0.0F, -1.0F);
        alignTopEnd = new androidx.compose.ui.f_2(1.0F, -1.0F);
        alignCenterStart = new androidx.compose.ui.f_2(-1.0F, 0.0F);
        alignCenter = new androidx.compose.ui.f_2(0.0F, 0.0F);
        alignCenterEnd = new androidx.compose.ui.f_2(1.0F, 0.0F);
        alignBottomStart = new androidx.compose.ui.f_2(-1.0F, 1.0F);
        alignBottomCenter = new androidx.compose.ui.f_2(0.0F, 1.0F);
        alignBottomEnd = new androidx.compose.ui.f_2(1.0F, 1.0F);
        verticalBiasTop = new androidx.compose.ui.e_2(-1.0F);
        verticalBiasCenter = new androidx.compose.ui.e_2(0.0F);
        horizontalBiasStart = new androidx.compose.ui.d_2(-1.0F);
        horizontalBiasCenter = new androidx.compose.ui.d_2(0.0F);
        scrollCallback = new MiscCompatHandler();
        coroutineElement = new MiscCompatHandler();
        slotPolicy = new MiscCompatHandler();
        // Three k1_2 instances here, plus one more below, each built with a different integer
        // argument: 0, 4, 5 and 1.
        fillLayoutModifier = new k1_2(0);
        wrapLayoutModifier = new k1_2(4);
        intrinsicLayoutModifier = new k1_2(5);
        weightLayoutModifier = new androidx.compose.ui.layout.j_2(1.0F);
        fixedLayoutModifier = new k1_2(1);
        fontLoader = new MiscCompatHandler();
        offsetMapping = new MiscCompatHandler();
        textInputFilter = new i0_2();
        directionDetector = new MiscCompatHandler();
        networkObserver = new MiscCompatHandler();
        keyListenerHelper = new MiscCompatHandler();
        inputConnectionHelper = new MiscCompatHandler();
        signatureReader = new MiscCompatHandler();
        spanHandler = new MiscCompatHandler();
    }

    public static final MiscCompatHandler noOpListenerA;
    public static final MiscCompatHandler defaultCallbacks;
    public static final MiscCompatHandler failureListener;
    public static final MiscCompatHandler resultCallback;
    public static final g_2 flingSnapSpec;
    public static final MiscCompatHandler menuCallback;
    public static final androidx.compose.ui.f_2 alignTopStart;
    public static final androidx.compose.ui.f_2 alignTopCenter;
    public static final androidx.compose.ui.f_2 alignTopEnd;
    public static final androidx.compose.ui.f_2 alignCenterStart;
    public static final androidx.compose.ui.f_2 alignCenter;
    public static final androidx.compose.ui.f_2 alignCenterEnd;
    public static final androidx.compose.ui.f_2 alignBottomStart;
    public static final androidx.compose.ui.f_2 alignBottomCenter;
    public static final androidx.compose.ui.f_2 alignBottomEnd;
    public static final androidx.compose.ui.e_2 verticalBiasTop;
    public static final androidx.compose.ui.e_2 verticalBiasCenter;
    public static final androidx.compose.ui.d_2 horizontalBiasStart;
    public static final androidx.compose.ui.d_2 horizontalBiasCenter;
    public static final MiscCompatHandler scrollCallback;
    public static final MiscCompatHandler coroutineElement;
    public static final MiscCompatHandler slotPolicy;
    public static final k1_2 fillLayoutModifier;
    public static final k1_2 wrapLayoutModifier;
    public static final k1_2 intrinsicLayoutModifier;
    public static final androidx.compose.ui.layout.j_2 weightLayoutModifier;
    public static final k1_2 fixedLayoutModifier;
    public static final MiscCompatHandler fontLoader;
    public static final MiscCompatHandler offsetMapping;
    public static final i0_2 textInputFilter;
    public static final MiscCompatHandler directionDetector;
    public static final MiscCompatHandler networkObserver;
    public static final MiscCompatHandler keyListenerHelper;
    public static final MiscCompatHandler inputConnectionHelper;
    public static final MiscCompatHandler signatureReader;
    public static final MiscCompatHandler spanHandler;

    /**
     * These three fields are neither final nor assigned in this class, so they hold null until
     * something writes them.
     */
    public static coil.h_2 imageLoader;
    public static k_2 diskCache;
    public static MiscCompatHandler instance;
}
