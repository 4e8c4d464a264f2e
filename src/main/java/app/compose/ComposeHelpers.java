/*
 * Static helpers with no shared state: an integer hash of a float, string building through
 * StringBuilder, and thin wrappers over composer calls that fix the order of those calls. It also
 * holds null checks that throw ClassCastException, scroll and drag calls that fix
 * MutatePriority.Default, a validated layout weight modifier, and two animation helpers. Each
 * method stands alone, and callers may use them in any order.
 */
package app.compose;

import androidx.compose.animation.core.c_2;
import androidx.compose.animation.core.d1_2;
import androidx.compose.animation.core.l_2;
import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.p0_2;
import androidx.compose.foundation.gestures.z_2;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.internal.b_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.Modifier;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.g_2;

import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpers {
  /**
   * The raw IEEE bit pattern of f is offset by i and then multiplied by m, with silent int
   * overflow. For example, f=0.0f (bits 0), i=5 and m=31 give 155.
   */
  public static int hashFloat(float f, int i, int m) {
    return (Float.floatToIntBits(f) + i) * m;
  }

  /**
   * Overflow wraps instead of throwing.
   */
  public static int sumInts(int a, int b, int c, int d) {
    return a + b + c + d;
  }

  public static String concatWithInt(String prefix, int value) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static String concatIntPrefix(String prefix, int value, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix).toString();
  }

  public static String concat(String a, String b) {
    return a + b;
  }

  public static String concat3(String a, String b, String c) {
    return new StringBuilder(a).append(b).append(c).toString();
  }

  /**
   * This and the following append helpers change the caller's builder in place. The returned
   * string includes whatever sb already held, so sb "w=" with 1.5f and ';' gives "w=1.5;".
   */
  public static String appendFloatChar(StringBuilder sb, float value, char ch) {
    sb.append(value);
    sb.append(ch);
    return sb.toString();
  }

  public static String appendIntChar(StringBuilder sb, int value, char ch) {
    sb.append(value);
    sb.append(ch);
    return sb.toString();
  }

  public static String appendIntString(StringBuilder sb, int value, String s) {
    sb.append(value);
    sb.append(s);
    return sb.toString();
  }

  public static String appendLongChar(StringBuilder sb, long value, char ch) {
    sb.append(value);
    sb.append(ch);
    return sb.toString();
  }

  public static String appendStringChar(StringBuilder sb, String s, char ch) {
    sb.append(s);
    sb.append(ch);
    return sb.toString();
  }

  public static String appendStrings(StringBuilder sb, String a, String b) {
    sb.append(a);
    sb.append(b);
    return sb.toString();
  }

  public static String appendBoolChar(StringBuilder sb, boolean value, char ch) {
    sb.append(value);
    sb.append(ch);
    return sb.toString();
  }

  /**
   * The builder is returned still open, so the caller can keep appending.
   */
  public static StringBuilder newBuilder(String initial) {
    return new StringBuilder().append(initial);
  }

  public static StringBuilder newBuilderPair(String a, String b) {
    return new StringBuilder().append(a).append(b);
  }

  public static StringBuilder newBuilderTriple(String a, String b, String c) {
    return new StringBuilder(a).append(b).append(c);
  }

  /**
   * e0 gets the key before c gets the flags key and content, and that call order is kept.
   */
  public static void insertGroupContent(int key, androidx.compose.runtime.n_2 composer, int flagsKey, Function2 content) {
    composer.e0(key);
    composer.c(flagsKey, content);
  }

  /**
   * The slot receives index boxed as its third argument, and only after it returns is index2
   * passed to composer.T.
   */
  public static void invokeSlot(int index, b_2 slot, x1_2 state, androidx.compose.runtime.n_2 composer, int index2) {
    slot.invoke(state, composer, Integer.valueOf(index));
    composer.T(index2);
  }

  /**
   * The four flags reach composer.s one at a time in parameter order, so swapping arguments
   * changes what is recorded.
   */
  public static void recordBooleans(androidx.compose.runtime.n_2 composer, boolean hasDefaults, boolean inlineClasses, boolean hasValues, boolean hasInlineClasses) {
    composer.s(hasDefaults);
    composer.s(inlineClasses);
    composer.s(hasValues);
    composer.s(hasInlineClasses);
  }

  /**
   * Both ints go to composer.T in order before J is read.
   */
  public static Object readIntPairResult(androidx.compose.runtime.n_2 composer, int key, int value) {
    composer.T(key);
    composer.T(value);
    return composer.J();
  }

  /**
   * If key and key2 are equal, the second put replaces value. For example, keys 1 and 1 leave only
   * value2 in the map. The boxed key2 is returned.
   */
  public static Integer putPair(HashMap map, Integer key, String value, int key2, String value2) {
    map.put(key, value);
    Integer boxedKey2 = key2;
    map.put(boxedKey2, value2);
    return boxedKey2;
  }

  /**
   * Returns only for null. Any non-null value throws a ClassCastException with no message.
   */
  public static void checkNullCast(g_2 value) {
    boolean mutable = value == null;
    if (!mutable) {
      throw new ClassCastException();
    }
  }

  /**
   * Same rule as checkNullCast, but for any object type.
   */
  public static void checkNullObject(Object value) {
    boolean mutable = value == null;
    if (!mutable) {
      throw new ClassCastException();
    }
  }

  /**
   * Copies the string and interns it, so equal entries share one canonical instance. A null entry
   * throws NullPointerException in the String constructor.
   */
  public static String parseEntry(String entry) {
    return new String(entry).intern();
  }

  /**
   * The action and continuation pass through unchanged, and only the priority is fixed to Default.
   */
  public static Object scrollWithDefaultPriority(p0_2 state, Function2 action, Continuation completion) {
    return state.c(MutatePriority.Default, action, completion);
  }

  /**
   * The weight must be strictly positive, so zero, negatives and NaN (where NaN > 0 is false) all
   * throw. Infinity is clamped to Float.MAX_VALUE, so 2f yields LayoutWeightElement(2f, true).
   */
  public static Modifier weight(float weight) {
    boolean positive = (weight > 0.0f);
    if (!positive) {
      throw new IllegalArgumentException(("invalid weight " + weight + "; must be greater than zero").toString());
    }
    float clamped = weight > 3.4028235E38f ? 3.4028235E38f : weight;
    return new LayoutWeightElement(clamped, true);
  }

  /**
   * Drag counterpart of scrollWithDefaultPriority, going through state.a.
   */
  public static Object dragWithDefaultPriority(z_2 state, Function2 action, Continuation completion) {
    return state.a(MutatePriority.Default, action, completion);
  }

  /**
   * The result of spec.g becomes the first argument to spec.c with the same three inputs, and c's
   * result is returned.
   */
  public static l_2 computeTargetValue(d1_2 spec, l_2 initialValue, l_2 previousValue, l_2 targetPosition) {
    l_2 targetValue1 = spec.g(initialValue, previousValue, targetPosition);
    l_2 targetVelocity = spec.c(targetValue1, initialValue, previousValue, targetPosition);
    return targetVelocity;
  }

  /**
   * A time exactly equal to anim.a() already counts as finished.
   */
  public static boolean isFinishedAt(c_2 anim, long time) {
    return time >= anim.a();
  }
}
