// Stand-in for an R8 short name of Kotlin's array functions: J = FloatArray.copyOf(newSize).
package kotlin.jvm.internal;

public final class m_2 {
    public static float[] J(float[] array, int newSize) { return java.util.Arrays.copyOf(array, newSize); }
}
