package kotlin.jvm.internal;

import com.calreren.sdk.actiondata.ActionValue;
import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.util.TimeSpan;

import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.TransformAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.ValueConverter;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Not a library class: the project's accessors of an action parameter (ActionValue) and its clock
 * read, stored under an R8 name in Kotlin's package. Each member hands on to the project's call.
 */
public final class m_2 {
    public static String A0(ActionValue value) { return value.asString(); }

    public static SceneId y0(ActionValue value) { return value.asSceneId(); }

    public static ContentId g0(ActionValue value) { return value.asContentId(); }

    public static JGOBox e0(ActionValue value) { return value.asBox(); }

    public static Double l0(ActionValue value) { return value.asDouble(); }

    public static Integer r0(ActionValue value) { return value.asInt(); }

    public static Float m0(ActionValue value) { return value.asFloat(); }

    public static Boolean d0(ActionValue value) { return value.asBoolean(); }

    public static Boolean f0(ActionValue value) { return value.asBoolean(); }

    public static List<String> B0(ActionValue value) { return value.asStringList(); }

    /** The clock's current time. */
    public static TimeSpan i1(JGOTimeSource clock) { return new TimeSpan(clock.getTimeMillis()); }

    /** The colour as a platform ARGB int (Color.argb of its alpha, red, green and blue). */
    public static int G1(com.calreren.sdk.util.HexColor color) { return android.graphics.Color.argb(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue()); }

    // The box attribute value types' shared steps (AttributeValueType's defaults, TransformAttribute).

    /** Keeps a parsed value only where the predicate accepts it. */
    public static TransformAttribute Q1(AttributeValueType type, Function1 predicate) { return new TransformAttribute(type, predicate, 0); }

    /** Maps parsed and default values through the function. */
    public static TransformAttribute T1(AttributeValueType type, Function1 transform) { return new TransformAttribute(type, transform, 1); }

    /** Parses like the type, with another default. */
    public static TransformAttribute R1(AttributeValueType type, Object defaultValue) { return new TransformAttribute(type, defaultValue, 2); }

    /** An evaluated value in the type: its parsed form, else the type's default. */
    public static Object y(AttributeValueType type, Object value, ValueConverter converter, ParserState context) {
        Object parsed = type.parseValue(value, converter, context);
        return parsed != null ? parsed : type.defaultValue();
    }

    /** The source text of an attribute written as an expression (without its '^'); null for other evaluators. */
    public static String w0(com.calreren.sdk.box.params.BoxParamExpression evaluator) {
        return evaluator instanceof com.calreren.sdk.box.params.ExpressionBoxParam ? ((com.calreren.sdk.box.params.ExpressionBoxParam) evaluator).text : null;
    }

    /** Coil's ImageSource over a buffer (the stand-in stubs/kotlin/jvm/internal/m_2.java holds the same until this class is built). */
    public static coil.decode.ImageSource K(okio.Buffer buffer, android.content.Context context) {
        return new coil.decode.ImageSource(buffer.getBuffer(), context);
    }

    /** Kotlin's FloatArray.copyOf(newSize). */
    public static float[] J(float[] array, int newSize) { return java.util.Arrays.copyOf(array, newSize); }
}
