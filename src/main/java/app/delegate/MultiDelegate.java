/*
 * One class implements many unrelated callback and factory interfaces: each constructor sets kind,
 * a role code, and target, the object that role works on. Most methods cast target to the type
 * their role needs, so calling a method meant for another role fails with ClassCastException. The
 * card view methods work on the drawable held by the delegate they are given, not on target. When
 * a card's radius or shadow values change, q runs afterwards to recompute that card's minimum size
 * and padding from u and t.
 */
package app.delegate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.p0_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.cardview.widget.CardView;
import androidx.cardview.widget.d_2;
import androidx.cardview.widget.e_2;
import androidx.cardview.widget.g_2;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import font.FontInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzpa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.internal.d1_2;
import com.google.android.gms.wearable.internal.zzhv;
import com.ibm.icu.impl.g1_2;
import com.ibm.icu.text.PluralFormat;
import com.ibm.icu.text.u1_2;
import com.ibm.icu.text.z1;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import compat.BeaconId;

import pathdata.WeightFunction;

import app.compose.ComposeHelpers;

import vision.LocaleResult;

import audio.AudioAttributesBuilder;

import provider.ValueProvider;

import callback.CallbackHolder;

public class MultiDelegate implements MenuPresenter.Callback, e_2, WeightFunction, AudioAttributesBuilder, zabz, Continuation, RemoteCall, zzu, u1_2, ValueProvider, CallbackHolder {

    /**
     * Object the current role operates on; its runtime type must match the cast in whichever
     * method is called.
     */
    public Object target;
    /**
     * Role code set by each constructor; within this class only toString branches on it, and only
     * for 25.
     */
    public int kind;

    /**
     * Kind 17; setAccessible(true) lets later reflective reads and writes through this Field skip
     * Java access checks.
     */
    public MultiDelegate(Field field) {
        kind = 17;
        target = field;
        field.setAccessible(true);
    }

    public MultiDelegate(Class c1)
    {
        // Wraps a Class under kind 18.
        this(c1, 18);
    }

    /**
     * Kind 28: an ArrayList with initial capacity i, filled by addItem and addAllItems.
     */
    public MultiDelegate(int i) {
        kind = 28;
        target = new ArrayList(i);
    }

    /**
     * Kind 8; order() changes the byte order of this same buffer, so readUnsignedInt reads the
     * most significant byte first and any other holder of the buffer sees that order too.
     */
    public MultiDelegate(ByteBuffer byteBuffer) {
        this.kind = 8;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Kind 13: the client that zaa, zab and zac update while holding its lock o.
     */
    public MultiDelegate(com.google.android.gms.common.api.internal.b_2 zabj) {
        kind = 13;
        target = zabj;
    }

    public MultiDelegate(PluralFormat icuServiceKey) {
        // Kind 23: target for the plural selection in e.
        this(icuServiceKey, 23);
    }

    public MultiDelegate(Object obj, int i) {
        kind = i;
        target = obj;
    }

    /**
     * Kind 19; preferences open with mode 0 (private), and target is set before
     * checkNoBackupMarker because that call may clear them.
     */
    public MultiDelegate(Context context) {
        kind = 19;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        target = sharedPreferences;
        checkNoBackupMarker(context);
    }

    public MultiDelegate(Field field, int i) {
        // The int is ignored; the result is the same kind-17 wrapper as the one-argument
        // constructor.
        this(field);
    }

    /**
     * Construction completes only for an empty set: otherwise the first element goes to
     * checkNullObject and then throw null raises a NullPointerException.
     */
    public MultiDelegate(Set set) {
        kind = 0;
        target = new HashMap();
        new HashMap();
        Iterator it = set.iterator();
        if (it.hasNext()) {
            ComposeHelpers.checkNullObject(it.next());
            throw null;
        }
    }

    /**
     * Kind i; 9 gives an AudioAttributes.Builder for setLegacyStreamType and build, 12 leaves
     * target null, and any other value gives an empty RectF; i2 is not used.
     */
    public MultiDelegate(int i, int i2)
    {
        kind = i;
        if (i != 9)
        {
            if (i != 12)
            {
                target = new RectF();
            }
        }
        else
        {
            target = new AudioAttributes.Builder();
        }
    }

    /**
     * Casts the delegate to a_2 and returns its field a, the drawable that v stores there when it
     * sets up a card.
     */
    public static g_2 getCardDrawable(d_2 cardViewDelegate) {
        return (g_2) ((androidx.cardview.widget.a_2) cardViewDelegate).a;
    }

    /**
     * Looks the algorithm up only in the Provider held in target; NoSuchAlgorithmException is
     * thrown if that provider lacks it. The other provider-bound factory methods follow the same
     * pattern.
     */
    @Override
    public final Signature getSignature(String s) throws NoSuchAlgorithmException {
        return Signature.getInstance(s, (Provider) this.target);
    }

    @Override
    public final void B(d_2 cardViewDelegate, float f) {
        g_2 cardDrawable = getCardDrawable(cardViewDelegate);
        // Passes the current j along with the new value f, then q recomputes minimum size and
        // padding.
        cardDrawable.c(cardDrawable.j, f);
        q(cardViewDelegate);
    }

    @Override
    public final KeyFactory getKeyFactory(String str) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(str, (Provider) target);
    }

    public final void addItem(Object obj) {
        ((ArrayList) target).add(obj);
    }

    /**
     * Null is ignored and so is an empty array. For arrays, capacity is raised once before
     * copying: two items added to a list of size 3 grow it to at least 5. Collection is tested
     * before Iterable because every Collection is Iterable and addAll copies in bulk. An Iterator
     * is used up by this call, and any other type throws.
     */
    public final void addAllItems(Object spread) {
        if (spread == null) return;
        if (spread instanceof Object[]) {
            Object[] items = (Object[]) spread;
            if (items.length <= 0) return;
            ArrayList<Object> arrayList = (ArrayList<Object>) target;
            arrayList.ensureCapacity(arrayList.size() + items.length);
            Collections.addAll((ArrayList<Object>) target, items);
        } else if (spread instanceof Collection) {
            ((ArrayList<Object>) target).addAll((Collection) spread);
        } else if (spread instanceof Iterable) {
            for (Object item : (Iterable<?>) spread) {
                ((ArrayList<Object>) target).add(item);
            }
        } else if (spread instanceof Iterator) {
            Iterator<?> iterator = (Iterator<?>) spread;
            while (iterator.hasNext()) {
                ((ArrayList<Object>) target).add(iterator.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + spread.getClass());
        }
    }

    // Clears the stored preferences when the no-backup marker file is created for the first time.
    public final void checkNoBackupMarker(Context context) {
        // The marker lives in the no-backup directory from BeaconId, so its presence tracks this
        // install rather than restored data.
        File noBackupFilesDir = BeaconId.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // An existing marker means clearing already had its chance on an earlier run.
        if (file.exists()) {
            return;
        }
        try {
            // createNewFile is false if the file appeared meanwhile, so only the call that
            // actually creates it may clear.
            if (file.createNewFile()) {
                boolean isEmpty;
                // Holds the same monitor as the synchronized clearPreferences, so the emptiness
                // check does not overlap a clear.
                synchronized (this) {
                    isEmpty = ((SharedPreferences) target).getAll().isEmpty();
                }
                if (!isEmpty) {
                    clearPreferences();
                }
            }
        } catch (IOException e) {
            // An IOException leaves the preferences untouched; the message is fetched only when
            // DEBUG logging (level 3) is enabled for this tag.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                e.getMessage();
            }
        }
    }

    /**
     * commit writes the emptied state synchronously before returning.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    @Override
    public final void c(d_2 cardViewDelegate, float f) {
        g_2 cardDrawable = getCardDrawable(cardViewDelegate);
        // Negative radii are rejected before anything changes.
        if (f < 0.0f) {
            cardDrawable.getClass();
            throw new IllegalArgumentException("Invalid radius " + f + ". Must be >= 0");
        }
        // Rounds half up for non-negative input: 2.4 becomes 2 and 2.5 becomes 3.
        float roundedRadius = (int) (f + 0.5f);
        // The flag l is set and the drawable redrawn only when the rounded value differs, but q
        // always runs.
        if (cardDrawable.f != roundedRadius) {
            cardDrawable.f = roundedRadius;
            cardDrawable.l = true;
            cardDrawable.invalidateSelf();
        }
        q(cardViewDelegate);
    }

    @Override
    public final float d(d_2 cardViewDelegate) {
        return getCardDrawable(cardViewDelegate).j;
    }

    @Override
    public final String e(Object obj, double number) {
        z1 any = (z1) obj;
        // Selects through the plural rules of the PluralFormat in target; number is not used.
        return ((PluralFormat) target).pluralRules.select(any);
    }

    @Override
    public final AudioAttributesBuilder setLegacyStreamType(int streamType) {
        ((AudioAttributes.Builder) target).setLegacyStreamType(streamType);
        // Returns this so calls can be chained; target must be the kind-9 builder.
        return this;
    }

    @Override
    public final float g(d_2 cardViewDelegate) {
        return getCardDrawable(cardViewDelegate).f;
    }

    @Override
    public final CertificateFactory getCertificateFactory() throws CertificateException {
        // An X.509 certificate factory from the Provider in target.
        return CertificateFactory.getInstance("X.509", (Provider) target);
    }

    @Override
    public final void i(d_2 cardViewDelegate)
    {
    }

    @Override
    public final void j(d_2 cardViewDelegate, float f) {
        g_2 cardDrawable = getCardDrawable(cardViewDelegate);
        // Passes f along with the current h without calling q, unlike B and c.
        cardDrawable.c(f, cardDrawable.h);
    }

    @Override
    public AudioAttributesImpl build() {
        // Builds the platform AudioAttributes from target and wraps it in
        // AudioAttributesImplApi21.
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) this.target).build());
    }

    @Override
    public final Cipher getCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(str, (Provider) target);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        DataClient.OnDataChangedListener onDataChangedListener = (DataClient.OnDataChangedListener) this.target;
        zzhv zzhv = (zzhv) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        // The task source is wrapped in d1_2 and handed to zzx with the listener held in target.
        zzhv.zzx(new d1_2(taskCompletionSource), onDataChangedListener);
    }

    @Override
    public final KeyPairGenerator getKeyPairGenerator(String str) throws NoSuchAlgorithmException {
        return KeyPairGenerator.getInstance(str, (Provider) target);
    }

    @Override
    public final KeyAgreement getKeyAgreement(String str) throws NoSuchAlgorithmException {
        return KeyAgreement.getInstance(str, (Provider) target);
    }

    @Override
    public final MessageDigest getMessageDigest(String str) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(str, (Provider) target);
    }

    @Override
    public final float n(d_2 cardViewDelegate) {
        return getCardDrawable(cardViewDelegate).h;
    }

    @Override
    public final Mac getMac(String str) throws NoSuchAlgorithmException {
        return Mac.getInstance(str, (Provider) target);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ((p0_2) target).s(menuBuilder);
    }

    @Override
    public final Object then(Task task) {
        // Ignores the task's result and copies target, so later changes to that collection do not
        // reach the returned completed task.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) this.target);
        return Tasks.forResult(arrayList);
    }

    @Override
    public final ColorStateList p(d_2 cardViewDelegate) {
        return getCardDrawable(cardViewDelegate).k;
    }

    @Override
    public final void q(d_2 cardViewDelegate) {
        Rect rect = new Rect();
        getCardDrawable(cardViewDelegate).getPadding(rect);
        // Both sizes are rounded up so fractional values such as 10.2 become 11.
        int ceil = (int) Math.ceil(u(cardViewDelegate));
        int ceil2 = (int) Math.ceil(t(cardViewDelegate));
        androidx.cardview.widget.a_2 delegate = (androidx.cardview.widget.a_2) cardViewDelegate;
        delegate.a(ceil, ceil2);
        // The drawable's padding becomes the delegate's padding through b.
        delegate.b(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final int getWeight(Object obj)
    {
        // Reads the FontInfo argument directly; target is not used, and the same holds for
        // isItalic.
        return ((FontInfo) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj)
    {
        return ((FontInfo) obj).italic;
    }

    @Override
    public final float t(d_2 cardViewDelegate) {
        g_2 cardDrawable = getCardDrawable(cardViewDelegate);
        float maxShadowSize = cardDrawable.h;
        float cornerRadius = cardDrawable.f;
        float insetShadow = cardDrawable.a;
        // Example with h 4, f 8 and a 1: the larger of 4 and 3 + 9 is 12, doubled to 24.
        float content = Math.max(maxShadowSize, maxShadowSize * 1.5f / 2.0f + (cornerRadius + insetShadow)) * 2.0f;
        // Continuing the example: (6 + 1) × 2 + 24 = 38, which exceeds u's 32 because h is scaled
        // by 1.5 here.
        return (cardDrawable.h * 1.5f + insetShadow) * 2.0f + content;
    }

    @Override
    public final String toString() {
        int i = kind;
        switch (i) {
            case 25:
                // Kind 25 renders the full stack trace of the Throwable in target; other kinds use
                // Object's default.
                StringWriter stringWriter = new StringWriter();
                ((Throwable) target).printStackTrace(new PrintWriter(stringWriter));
                return stringWriter.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final float u(d_2 cardViewDelegate) {
        g_2 cardDrawable = getCardDrawable(cardViewDelegate);
        float maxShadowSize = cardDrawable.h;
        float cornerRadius = cardDrawable.f;
        float insetShadow = cardDrawable.a;
        // Example with h 4, f 8 and a 1: the larger of 4 and 2 + 9 is 11, doubled to 22, so the
        // method returns (4 + 1) × 2 + 22 = 32.
        float content = Math.max(maxShadowSize, maxShadowSize / 2.0f + (cornerRadius + insetShadow)) * 2.0f;
        return (cardDrawable.h + insetShadow) * 2.0f + content;
    }

    @Override
    public final void v(androidx.cardview.widget.a_2 delegate, Context context, ColorStateList colorStateList, float f, float f2, float f3) {
        g_2 drawable = new g_2(context.getResources(), colorStateList, f, f2, f3);
        CardView cardView = delegate.b;
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable takes its corner-overlap setting from the card view before first use.
        drawable.o = preventCornerOverlap;
        drawable.invalidateSelf();
        // Must be stored before q, which reads the drawable back through getCardDrawable.
        delegate.a = drawable;
        cardView.setBackgroundDrawable(drawable);
        q(delegate);
    }

    @Override
    public final AlgorithmParameters getAlgorithmParameters(String str) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(str, (Provider) target);
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        Window.Callback callback = ((p0_2) target).C();
        if (callback != null) {
            // The window callback is notified only when present; true is returned either way.
            callback.onMenuOpened(108, menuBuilder);
        }
        return true;
    }

    @Override
    public final void y(d_2 cardViewDelegate) {
        g_2 cardDrawable = getCardDrawable(cardViewDelegate);
        androidx.cardview.widget.a_2 delegate = (androidx.cardview.widget.a_2) cardViewDelegate;
        // Re-reads the card view's current setting so the drawable and the padding from q follow
        // it.
        boolean preventCornerOverlap = delegate.b.getPreventCornerOverlap();
        cardDrawable.o = preventCornerOverlap;
        cardDrawable.invalidateSelf();
        q(delegate);
    }

    @Override
    public final void z(d_2 cardViewDelegate, ColorStateList colorStateList) {
        g_2 cardDrawable = getCardDrawable(cardViewDelegate);
        // Updates the colors and redraws without calling q.
        cardDrawable.b(colorStateList);
        cardDrawable.invalidateSelf();
    }

    @Override
    public final void zaa(ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.b_2 apiClient = (com.google.android.gms.common.api.internal.b_2) this.target;
        // Each of zaa, zab and zac runs under the client's lock o and releases it in finally even
        // if d or a callback throws.
        apiClient.o.lock();
        try {
            apiClient.m = connectionResult;
            com.google.android.gms.common.api.internal.b_2.d(apiClient);
        } finally {
            ((com.google.android.gms.common.api.internal.b_2) this.target).o.unlock();
        }
    }

    @Override
    public final void zab(Bundle bundle) {
        com.google.android.gms.common.api.internal.b_2 apiClient = (com.google.android.gms.common.api.internal.b_2) this.target;
        apiClient.o.lock();
        try {
            // The bundle is ignored; a successful connection is recorded before d runs.
            apiClient.m = ConnectionResult.RESULT_SUCCESS;
            com.google.android.gms.common.api.internal.b_2.d(apiClient);
        } finally {
            ((com.google.android.gms.common.api.internal.b_2) this.target).o.unlock();
        }
    }

    @Override
    public final void zac(int cause, boolean isLost) {
        com.google.android.gms.common.api.internal.b_2 zabj = (com.google.android.gms.common.api.internal.b_2) this.target;
        zabj.o.lock();
        try {
            // Calls alternate on n: with n false the call sets it and reports suspension through
            // f; the next call clears n, forwards to d.zac and resets m and l.
            if (zabj.n) {
                zabj.n = false;
                com.google.android.gms.common.api.internal.b_2 apiClient = (com.google.android.gms.common.api.internal.b_2) this.target;
                apiClient.d.zac(cause, isLost);
                apiClient.m = null;
                apiClient.l = null;
            } else {
                zabj.n = true;
                com.google.android.gms.common.api.internal.b_2 apiClient = (com.google.android.gms.common.api.internal.b_2) this.target;
                apiClient.f.onConnectionSuspended(cause);
            }
        } finally {
            ((com.google.android.gms.common.api.internal.b_2) this.target).o.unlock();
        }
    }

    @Override
    public final Object zza(Object object) {
        // Pairs the result with the Matrix held in target.
        return new LocaleResult((zzpa)object, (Matrix) this.target);
    }

    public final void skipBytes(int count) {
        Buffer buffer = (ByteBuffer) target;
        // A negative count moves back; a position outside 0 to the limit makes position throw
        // IllegalArgumentException. Example: position 4 and count 6 give 10.
        buffer.position(buffer.position() + count);
    }

    public final long readUnsignedInt() {
        // Masking drops sign extension: bytes FF FF FF FE read as -2 by getInt and become
        // 4294967294.
        return ((ByteBuffer) target).getInt() & 0xFFFFFFFFL;
    }

    public final void addResourceName(String str) {
        // Only names ending in ".res" are added, without the suffix, so "root.res" adds "root" to
        // field d of the g1_2 in target; other names are ignored.
        if (str.endsWith(".res")) {
            String str2 = str.substring(0, str.length() - 4);
            ((Set)((g1_2)target).d).add(str2);
        }
    }
}
