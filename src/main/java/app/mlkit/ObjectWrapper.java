/*
 * One class serves many roles: the constructor fixes what payload holds, and each method casts
 * payload to the type it needs. Calling a method meant for another payload type fails with
 * ClassCastException. One group writes a compact binary format to an OutputStream: single bytes,
 * length-prefixed varints, tag varints, byte arrays and nested messages, with varintSize and
 * sizeWithFlag matching the byte counts. Another reads notification fields from a copied Bundle,
 * falling back from "gcm.n." to "gcm.notification." keys. Further groups expose ContentInfo,
 * update a Google API client under its lock, cache compiled patterns and gather task results.
 */
package app.mlkit;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.app.b1_2;
import androidx.appcompat.app.e_2;
import androidx.appcompat.view.menu.o_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzoy;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.internal.d1_2;
import com.google.android.gms.wearable.internal.zzau;
import com.google.android.gms.wearable.internal.zzhv;
import com.google.gson.internal.d_2;
import com.google.i18n.phonenumbers.internal.a_2;

import app.compose.ComposeHelpers;

import concurrency.MutexFactory;

import encoding.DirectOutputEncoder;
import encoding.Encodable;
import encoding.FallbackExpression;
import encoding.OutputEncoder;

import identity.BeaconId;

import inputcontent.PlatformInputContent;

import keyapi.KeyOwner;

import keyimpl.KeyHandle;

import recognition.RecognizedText;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import kotlinx.coroutines.e0_2;

import org.json.JSONArray;
import org.json.JSONException;

/** Wraps one of several objects; {@code kind} tells which one {@code payload} holds. */
public class ObjectWrapper implements androidx.appcompat.app.c_2, androidx.appcompat.view.menu.m_2,
    androidx.core.view.g_2, zabz, Continuation, RemoteCall, zzu, KeyOwner {
  /**
   * Only toString reads kind.
   */
  public int kind;
  public final Object payload;

  /**
   * Stores obj as given, with no check that it fits kind.
   */
  public ObjectWrapper(Object obj, int i) {
    this.kind = i;
    this.payload = obj;
  }

  public final void writeRawByte(int i) throws IOException {
    ((OutputStream) this.payload).write(i);
  }

  public final void writeRawBytes(byte[] bArr, int i, int i2) throws IOException {
    ((OutputStream) this.payload).write(bArr, i, i2);
  }

  /**
   * Values below 128 take one byte. Larger values are written as their big-endian bytes with
   * leading zeros dropped, after a header byte holding the byte count with bit 128 set. For
   * example, 300 (0x012C) is written as 82 01 2C.
   */
  public final void writeRawVarint(int i) throws IOException {
    if (i < 128) {
      writeRawByte(i);
      return;
    }
    byte[] bArr = new byte[5];
    int i2 = 5;
    while (true) {
      i2--;
      bArr[i2] = (byte) i;
      // The unsigned shift lets the loop stop once the high bytes are zero.
      i >>>= 8;
      if (i == 0) {
        break;
      }
    }
    // i3 counts the value bytes, and i4 is the slot just before them that holds the header.
    int i3 = 5 - i2;
    int i4 = i2 - 1;
    bArr[i4] = (byte) (i3 | 128);
    writeRawBytes(bArr, i4, i3 + 1);
  }

  /**
   * When z is true, i is written as one raw byte. When z is false, nothing is written.
   */
  public final void writeTagBool(int i, boolean z) throws IOException {
    if (z) {
      writeRawByte(i);
    }
  }

  /**
   * Kind 18 holds a_2(i), and every other kind holds an AtomicInteger starting at i.
   */
  public ObjectWrapper(int i, int i2) {
    this.kind = i2;
    if (i2 != 18) {
      this.payload = new AtomicInteger(i);
    } else {
      this.payload = new a_2(i);
    }
  }

  public ObjectWrapper(int size) {
    // size is ignored. The cast picks the ComposeHelpers overload, which an untyped null could not
    // select.
    this(
        (ComposeHelpers) null);
  }

  public ObjectWrapper(MutexFactory mutex) {
    this(mutex, 21);
  }

  public ObjectWrapper(ComposeHelpers helpers) {
    // helpers is ignored. addUnique later reads this payload's b and c fields as a List and a Set.
    this.kind = 20;
    this.payload = new d_2(3);
  }

  /**
   * identityKey must not be null. If e0_2.t0 accepts aesKeys, a NullPointerException follows.
   * Otherwise the array count must equal keyCount and every entry must have length keyLength, or
   * IllegalArgumentException is thrown.
   */
  public ObjectWrapper(BeaconId identityKey, byte[][] aesKeys) {
    this.kind = 26;
    if (identityKey == null) {
      throw new NullPointerException("params == null");
    } else if (!e0_2.t0(aesKeys)) {
      if (aesKeys.length != identityKey.keyCount) {
        throw new IllegalArgumentException("wrong publicKey size");
      }
      for (int i = 0; i < aesKeys.length; i++) {
        if (aesKeys[i].length != identityKey.keyLength) {
          throw new IllegalArgumentException("wrong publicKey format");
        }
      }
      this.payload = e0_2.P(aesKeys);
    } else {
      throw new NullPointerException("publicKey byte array == null");
    }
  }

  public ObjectWrapper(ContentInfo contentInfo) {
    this.kind = 6;
    // Forces a NullPointerException for null before anything is stored.
    contentInfo.getClass();
    this.payload = (ContentInfo) contentInfo;
  }

  public ObjectWrapper(b_2 client) {
    this.kind = 11;
    this.payload = client;
  }

  public ObjectWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
    this.kind = 7;
    // API 25 and later use PlatformInputContent, and older releases fall back to e_2.
    if (Build.VERSION.SDK_INT >= 25) {
      this.payload = new PlatformInputContent(contentUri, description, linkUri);
    } else {
      this.payload = new e_2(contentUri, description, linkUri, 6);
    }
  }

  public ObjectWrapper(Bundle bundle) {
    this.kind = 17;
    // The copy keeps later changes to the caller's bundle out of lookups.
    this.payload = new Bundle(bundle);
  }

  /**
   * Mirrors writeRawVarint: 1 below 128, otherwise one header byte plus the significant bytes. For
   * example, 300 gives 3.
   */
  public static int varintSize(int value) {
    if (value < 128) {
      return 1;
    }
    int n = 2;
    while (true) {
      value >>>= 8;
      if (value == 0) {
        return n;
      }
      n++;
    }
  }

  /**
   * Counts the optional tag byte, the length prefix and the content, matching writeByteArray. For
   * example, 300 with flag true gives 1+3+300=304.
   */
  public static int sizeWithFlag(int value, boolean flag) {
    return (flag ? 1 : 0) + varintSize(value) + value;
  }

  public static boolean isEncryptedNotification(Bundle bundle) {
    // Both the short "gcm.n.e" key and its "gcm.notification.e" form are checked for the value
    // "1".
    if ("1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
      return true;
    }
    return false;
  }

  public static void stripGcmPrefix(String key) {
    if (key.startsWith("gcm.n.")) {
      key.substring(6);
    }
  }

  @Override
  public final ClipData b() {
    return ((ContentInfo) this.payload).getClip();
  }

  public OutputEncoder newCodedOutput() {
    return new OutputEncoder((OutputStream) this.payload);
  }

  public DirectOutputEncoder newCodedOutputStream() {
    return new DirectOutputEncoder((OutputStream) this.payload);
  }

  /**
   * A value under 31 is ORed into the prefix byte. Otherwise the byte prefix|31 is followed by the
   * value in 7-bit groups, most significant first, with bit 128 set on every group but the last.
   * For example, prefix 0x40 and value 200 give 5F 81 48.
   */
  public final void writeTagVarint(int prefix, int value) throws IOException {
    if (value < 31) {
      writeRawByte(prefix | value);
      return;
    }
    // Six bytes hold the marker plus at most five 7-bit groups of a 32-bit int.
    byte[] bArr = new byte[6];
    int idx = 5;
    bArr[5] = (byte) (value & 127);
    while (value > 127) {
      value >>>= 7;
      idx--;
      bArr[idx] = (byte) ((value & 127) | 128);
    }
    int idx2 = idx - 1;
    bArr[idx2] = (byte) (prefix | 31);
    writeRawBytes(bArr, idx2, 6 - idx2);
  }

  /**
   * Each element encodes itself back into this wrapper, in array order.
   */
  public void writeAllMessages(Encodable[] encodables) throws IOException {
    for (Encodable encodable : encodables) {
      encodable.encode(this, true);
    }
  }

  public void writeAllMessagesArray(FallbackExpression[] fallbackExpressionArr) throws IOException {
    for (FallbackExpression fallbackExpression : fallbackExpressionArr) {
      fallbackExpression.toEncodable().encode(this, true);
    }
  }

  /**
   * Writes an optional tag byte, the length through writeRawVarint, then the raw bytes.
   * sizeWithFlag gives the total byte count.
   */
  public final void writeByteArray(byte[] bArr, int i, boolean z) throws IOException {
    writeTagBool(i, z);
    writeRawVarint(bArr.length);
    writeRawBytes(bArr, 0, bArr.length);
  }

  public void writeMessage(Encodable encodable) throws IOException {
    encodable.encode(this, true);
  }

  /**
   * The messages sit between one 128 byte and two zero bytes, so this framing and the reader must
   * stay in step.
   */
  public final void writeMessageArrayField(boolean z, int i, FallbackExpression[] fallbackExpressionArr) throws IOException {
    writeTagBool(i, z);
    writeRawByte(128);
    writeAllMessagesArray(fallbackExpressionArr);
    writeRawByte(0);
    writeRawByte(0);
  }

  @Override
  public final boolean a(o_2 menu, MenuItem menuItem) {
    return false;
  }

  /**
   * The Set check keeps the List free of duplicates while it keeps first-insertion order.
   */
  public final void addUnique(String value) {
    d_2 holder = (d_2) this.payload;
    if (!((Set) holder.c).contains(value)) {
      ((List) holder.b).add(value);
      ((Set) holder.c).add(value);
    }
  }

  @Override
  public final ContentInfo d() {
    return (ContentInfo) this.payload;
  }

  @Override
  public final KeyHandle keyHandle() {
    return new KeyHandle(this, 2);
  }

  @Override
  public final int f() {
    return ((ContentInfo) this.payload).getSource();
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    ((zzhv) obj).zzA(new d1_2((TaskCompletionSource) obj2), (zzau) this.payload, null);
  }

  /**
   * If the overflow menu is showing, panel 108 is closed. Otherwise onMenuOpened runs only when
   * onPreparePanel(0, ...) returns true.
   */
  @Override
  public final void g(o_2 menu) {
    if (((b1_2) this.payload).a.a.isOverflowMenuShowing()) {
      ((b1_2) this.payload).b.onPanelClosed(108, menu);
    } else if (((b1_2) this.payload).b.onPreparePanel(0, null, menu)) {
      ((b1_2) this.payload).b.onMenuOpened(108, menu);
    }
  }

  /**
   * "1" and any case of "true" give true. A missing key gives null, which Boolean.parseBoolean
   * treats as false.
   */
  public final boolean getBooleanValue(String key) {
    String stringValue = getStringValue(key);
    return "1".equals(stringValue) || Boolean.parseBoolean(stringValue);
  }

  /**
   * A missing, empty or non-numeric value gives null. For example, "42" gives 42 and "4x" gives
   * null.
   */
  public final Integer getInteger(String key) {
    String stringValue = getStringValue(key);
    if (!TextUtils.isEmpty(stringValue)) {
      try {
        return Integer.parseInt(stringValue);
      } catch (NumberFormatException unused) {
        stripGcmPrefix(key);
        return null;
      }
    }
    return null;
  }

  /**
   * A missing, empty or malformed value gives null instead of throwing.
   */
  public final JSONArray getJsonArray(String key) {
    String stringValue = getStringValue(key);
    if (!TextUtils.isEmpty(stringValue)) {
      try {
        return new JSONArray(stringValue);
      } catch (JSONException unused) {
        stripGcmPrefix(key);
        return null;
      }
    }
    return null;
  }

  /**
   * The lookup holds the cache's monitor, but compiling happens outside it. Concurrent misses on
   * the same string may therefore each compile before handing the result to a.
   */
  public final Pattern getPattern(String str) {
    Pattern pattern;
    a_2 cache = (a_2) this.payload;
    synchronized (cache) {
      pattern = (Pattern) cache.a.get(str);
    }
    if (pattern == null) {
      pattern = Pattern.compile(str);
      ((a_2) this.payload).a(str, pattern);
    }
    return pattern;
  }

  @Override
  public final int getFlags() {
    return ((ContentInfo) this.payload).getFlags();
  }

  /**
   * A literal value for key wins. Otherwise key+"_loc_key" names a string resource in packageName,
   * and key+"_loc_args" supplies format arguments. For example, a missing title with loc key
   * "welcome" and args ["3"] calls getString(id, "3"). An unknown resource or too few arguments
   * gives null.
   */
  public final String getLocalizedString(Resources resources, String packageName, String key) {
    String[] strArr;
    String stringValue2 = getStringValue(key);
    if (!TextUtils.isEmpty(stringValue2)) {
      return stringValue2;
    }
    String stringValue3 = getStringValue(key.concat("_loc_key"));
    String string = null;
    if (!TextUtils.isEmpty(stringValue3)) {
      int identifier = resources.getIdentifier(stringValue3, "string", packageName);
      if (identifier == 0) {
        stripGcmPrefix(key.concat("_loc_key"));
      } else {
        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        if (jsonArray == null) {
          strArr = null;
        } else {
          int length = jsonArray.length();
          strArr = new String[length];
          for (int i = 0; i < length; i++) {
            strArr[i] = jsonArray.optString(i);
          }
        }
        if (strArr == null) {
          string = resources.getString(identifier);
        } else {
          try {
            string = resources.getString(identifier, strArr);
          } catch (MissingFormatArgumentException unused) {
            stripGcmPrefix(key);
            Arrays.toString(strArr);
          }
        }
      }
    }
    return string;
  }

  /**
   * The exact key is tried first. Only when it is absent and starts with "gcm.n." is the
   * "gcm.notification." form used, so "gcm.n.body" can resolve to "gcm.notification.body". If
   * neither exists, getString returns null.
   */
  public final String getStringValue(String str) {
    Bundle bundle = (Bundle) this.payload;
    if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
      String strNg = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
      if (bundle.containsKey(strNg)) {
        str = strNg;
      }
    }
    return bundle.getString(str);
  }

  /**
   * Keeps only keys starting with "google.c.a." plus "from". It iterates the original while
   * removing from the copy, so the key set being walked never changes.
   */
  public final Bundle copyWithoutGoogleKeys() {
    Bundle bundle = (Bundle) this.payload;
    Bundle bundle2 = new Bundle((Bundle) this.payload);
    for (String str : bundle.keySet()) {
      if (!(str.startsWith("google.c.a.") || str.equals("from"))) {
        bundle2.remove(str);
      }
    }
    return bundle2;
  }

  /**
   * The task argument is ignored. Results of the payload's tasks are collected in iteration order,
   * and a task that has not succeeded makes getResult throw, which aborts the whole list.
   */
  @Override
  public final Object then(Task task) {
    ArrayList arrayList = new ArrayList();
    for (Task task1 : (Collection<Task>) this.payload) {
      arrayList.add(task1.getResult());
    }
    return arrayList;
  }

  @Override
  public final String toString() {
    // Only kind 6 prints the ContentInfoCompat form, and every other kind uses Object's default.
    int i = this.kind;
    String str = super.toString();
    if (i != 6) {
      return str;
    }
    return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
  }

  /**
   * The result is stored and b_2.d runs while o is held. The finally block releases o even if d
   * throws.
   */
  @Override
  public final void zaa(ConnectionResult connectionResult) {
    ((b_2) this.payload).o.lock();
    try {
      ((b_2) this.payload).l = connectionResult;
      b_2.d((b_2) this.payload);
    } finally {
      ((b_2) this.payload).o.unlock();
    }
  }

  @Override
  public final void zab(Bundle bundle) {
    ((b_2) this.payload).o.lock();
    try {
      // The first bundle is stored as is, and later non-null bundles are merged into it.
      if (((b_2) this.payload).k == null) {
        ((b_2) this.payload).k = bundle;
      } else if (bundle != null) {
        ((b_2) this.payload).k.putAll(bundle);
      }
      ((b_2) this.payload).l = ConnectionResult.RESULT_SUCCESS;
      b_2.d((b_2) this.payload);
    } finally {
      ((b_2) this.payload).o.unlock();
    }
  }

  @Override
  public final void zac(int i, boolean z) {
    ((b_2) this.payload).o.lock();
    try {
      // The first suspension after a successful m is reported to g and marks n. Any other case
      // clears n, m and l and forwards the call to d.
      if (!((b_2) this.payload).n && ((b_2) this.payload).m != null && ((b_2) this.payload).m.isSuccess()) {
        ((b_2) this.payload).n = true;
        ((b_2) this.payload).g.onConnectionSuspended(i);
      } else {
        ((b_2) this.payload).n = false;
        ((b_2) this.payload).d.zac(i, z);
        ((b_2) this.payload).m = null;
        ((b_2) this.payload).l = null;
      }
    } finally {
      ((b_2) this.payload).o.unlock();
    }
  }

  @Override
  public final Object zza(Object obj) {
    // Pairs the incoming zzoy with the Matrix held in payload.
    return new RecognizedText((zzoy) obj, (Matrix) this.payload);
  }
}
