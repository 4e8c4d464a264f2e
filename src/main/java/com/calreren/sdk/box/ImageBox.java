/*
 * Builds an image box's attributes from its model, fills in its natural size from a cache of
 * measured images, and turns its source string into either a URL or a QR-code content source.
 * Natural width and height feed the content size only when the box's own width or height uses the
 * auto type. setNaturalSize can update them later unless the box is disposed. Errors in QR sources
 * are reported to the scene logger as content errors and yield no source.
 */
package com.calreren.sdk.box;

import com.bugsnag.android.b0_2;
import com.google.android.gms.wearable.internal.h0_2;
import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.AutoParamType2;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.EnumValueType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.box.params.TransformAttribute;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOLogger$ReportedError$Severity;
import com.calreren.sdk.network.models.JGOImageBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ColorUtils;
import com.calreren.sdk.util.HexColor;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ImageBox extends JGOBox {
    public static final ImageBoxCompanion Companion = new ImageBoxCompanion();
    public static final Regex SCALE_PATTERN = new Regex(".+@(\\d\\.?\\d?)x\\.\\w+");
    public final NodeAttribute naturalWidthParam;
    public final NodeAttribute naturalHeightParam;
    public final NodeAttribute naturalAspectRatioParam;
    public final NodeAttribute zoomableParam;
    public final NodeAttribute imgSrcParam;
    public final NodeAttribute imgPositionParam;
    public final NodeAttribute imgSizeParam;
    public final NodeAttribute imgRepeatParam;

    public ImageBox(BoxParameters params) {
        super(params);
        AttributeValueType.Companion.getClass();
        TransformAttribute transformAttribute = NodeAttributeValueType.uintType;
        JGOImageBoxModel jGOImageBoxModel = (JGOImageBoxModel) params.spec;
        Integer naturalWidth = jGOImageBoxModel.getNaturalWidth();
        // A natural width or height missing from the model starts at 0 until a cached or measured
        // size replaces it.
        this.naturalWidthParam = newParam(JGONodeAttributeKey.IMAGEBOX_NATURAL_WIDTH, transformAttribute, naturalWidth != null ? naturalWidth.intValue() : 0);
        Integer naturalHeight = jGOImageBoxModel.getNaturalHeight();
        this.naturalHeightParam = newParam(JGONodeAttributeKey.IMAGEBOX_NATURAL_HEIGHT, transformAttribute, naturalHeight != null ? naturalHeight.intValue() : 0);
        TransformAttribute ratioType = NodeAttributeValueType.unsignedDoubleType.wrapValue(1.0);
        // The aspect ratio is computed by AspectRatioAttribute rather than read from the model,
        // and it starts at the default of its unsigned double type.
        this.naturalAspectRatioParam = new NodeAttribute(this, JGONodeAttributeKey.IMAGEBOX_NATURAL_ASPECT_RATIO, ratioType, AspectRatioAttribute.INSTANCE, ratioType.defaultValue());
        com.bugsnag.android.l1_2 booleanType = com.bugsnag.android.l1_2.e;
        this.zoomableParam = createParam(jGOImageBoxModel.getZoomable(), JGONodeAttributeKey.IMAGEBOX_ZOOMABLE, booleanType, booleanType.defaultValue());
        h0_2 stringType = h0_2.c;
        this.imgSrcParam = createParam(jGOImageBoxModel.getImgSrc(), JGONodeAttributeKey.IMAGEBOX_IMAGE_SOURCE, stringType, null);
        // Fallbacks: no source, position "left top", size NATURAL, repeat NONE, and the boolean
        // type's default for zoomable.
        this.imgPositionParam = createParam(jGOImageBoxModel.getImgPosition(), JGONodeAttributeKey.IMAGEBOX_IMAGE_POSITION, stringType, "left top");
        EnumValueType sizeType = new EnumValueType<>(JGOImageGravity.values(), JGOImageGravity::getJsonValue, JGOImageGravity.NATURAL);
        this.imgSizeParam = createParam(jGOImageBoxModel.getImgSize(), JGONodeAttributeKey.IMAGEBOX_IMAGE_SIZE, sizeType, sizeType.defaultValue());
        EnumValueType repeatType = new EnumValueType<>(JGOImageBox$ImageRepeat.values(), JGOImageBox$ImageRepeat::getJsonValue,
                JGOImageBox$ImageRepeat.NONE);
        this.imgRepeatParam = createParam(jGOImageBoxModel.getImgRepeat(), JGONodeAttributeKey.IMAGEBOX_IMAGE_REPEAT, repeatType, repeatType.defaultValue());
        // A null or empty source skips the cache lookup. The cache is keyed by the encoded URL,
        // which is the same string createImageSource passes to Url.
        String src = (String) this.imgSrcParam.evaluateIfNeeded();
        if (src != null && src.length() != 0) {
            // Take the natural size from the cache when this image was measured before.
            String resolved = this.params.scene.getContext().urlFactory.encodeUrl(src);
            ImageSize imageSize = this.params.scene.getContext().imageSizeRepository.get(resolved);
            if (imageSize != null) {
                setNaturalSize(imageSize.width, imageSize.height);
            }
        }
        this.imgSrcParam.setValue(src);
    }

    @Override
    public final boolean shouldAnnounce() {
        return true;
    }

    @Override
    public final float provideContentHeight(JGOContentSize jGOContentSize, ParserState ctx) {
        AttributeType attributeType;
        Preconditions2.checkNotNullParameter(jGOContentSize, "size");
        Preconditions2.checkNotNullParameter(ctx, "context");
        // Content height comes from the natural height only when the height expression's type is
        // AutoParamType2; with no evaluator or any other type it is 0. For example, an auto height
        // with a natural height of 120 yields 120.0.
        BoxParamExpression boxParamExpression = this.spacing.height.getEvaluator();
        if (boxParamExpression == null) {
            attributeType = null;
        } else {
            attributeType = boxParamExpression.getType();
        }
        return attributeType instanceof AutoParamType2 ? ((Number) this.naturalHeightParam.evaluate(ctx)).intValue() : 0.0F;
    }

    @Override
    public final float provideContentWidth(JGOContentSize jGOContentSize, ParserState ctx) {
        AttributeType attributeType;
        Preconditions2.checkNotNullParameter(jGOContentSize, "size");
        Preconditions2.checkNotNullParameter(ctx, "context");
        // The same rule applies to width: a natural width of 300 under an auto width yields 300.0,
        // while a non-auto width yields 0.
        BoxParamExpression boxParamExpression = this.spacing.width.getEvaluator();
        if (boxParamExpression == null) {
            attributeType = null;
        } else {
            attributeType = boxParamExpression.getType();
        }
        return attributeType instanceof AutoParamType2 ? ((Number) this.naturalWidthParam.evaluate(ctx)).intValue() : 0.0F;
    }

    @Override
    public final HexColor getFitBehavior(ParserState ctx) {
        // InheritedStyleParam falls back to this colour when neither the box, its descendants nor
        // its parent supply a foreground colour.
        return ColorUtils.defaultColor;
    }

    @Override
    public final void dispose() {
        // The disposed flag makes repeated dispose calls skip the base teardown.
        if (!this.disposed) {
            super.dispose();
        }
    }

    public final BoxContent createImageSource() {
        BoxContent imageSource;
        String str = (String) this.imgSrcParam.evaluateIfNeeded();
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        // The prefix check is case-sensitive. Any other string is treated as a URL and encoded
        // through the scene's URL factory.
        if (StringsKt.startsWith(str, "joingoqr", false)) {
            io.ktor.http.Url url = io.ktor.http.URLUtilsKt.Url(str);
            String value = url.getEncodedPath();
            // The path carries the QR text, so an empty path is reported as a content error.
            if (StringsKt.isBlank(value)) {
                JGOLogger jGOLogger = this.params.scene.getContext().logger;
                RuntimeException runtimeException = new RuntimeException("text required for joingoqr:///");
                jGOLogger.getClass();
                jGOLogger.report(JGOLogger$ReportedError$Severity.CONTENT, runtimeException);
                return null;
            }
            io.ktor.http.Parameters parameters = url.getParameters();
            String str2 = parameters.get("width");
            Integer u;
            if (str2 != null) {
                // toIntOrNull turns a non-numeric value into null, so "width=abc" is handled the
                // same as a missing width.
                u = kotlin.text.StringsKt.toIntOrNull(str2);
            } else {
                u = null;
            }
            String str3 = parameters.get("height");
            Integer u2;
            if (str3 != null) {
                u2 = kotlin.text.StringsKt.toIntOrNull(str3);
            } else {
                u2 = null;
            }
            if (u == null || u2 == null) {
                JGOLogger jGOLogger2 = this.params.scene.getContext().logger;
                RuntimeException runtimeException2 = new RuntimeException("width and height required for joingoqr:///");
                jGOLogger2.getClass();
                jGOLogger2.report(JGOLogger$ReportedError$Severity.CONTENT, runtimeException2);
                return null;
            }
            imageSource = new QRCode(value, u.intValue(), u2.intValue());
        } else {
            imageSource = new Url(this.params.scene.getContext().urlFactory.encodeUrl(str));
        }
        return imageSource;
    }

    public final void setNaturalSize(int width, int height) {
        // A size arriving after disposal is dropped instead of being written to the attributes.
        if (!this.disposed) {
            this.naturalWidthParam.setValue(Integer.valueOf(width));
            this.naturalHeightParam.setValue(Integer.valueOf(height));
        }
    }

    @Override
    public NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNullParameter(attrKey, "attrKey");
        // Image keys resolve to this box's own attributes; any other key falls through to the base
        // class.
        switch (attrKey) {
            case IMAGEBOX_IMAGE_POSITION:
                return this.imgPositionParam;
            case IMAGEBOX_IMAGE_REPEAT:
                return this.imgRepeatParam;
            case IMAGEBOX_IMAGE_SIZE:
                return this.imgSizeParam;
            case IMAGEBOX_IMAGE_SOURCE:
                return this.imgSrcParam;
            case IMAGEBOX_NATURAL_ASPECT_RATIO:
                return this.naturalAspectRatioParam;
            case IMAGEBOX_NATURAL_HEIGHT:
                return this.naturalHeightParam;
            case IMAGEBOX_NATURAL_WIDTH:
                return this.naturalWidthParam;
            case IMAGEBOX_ZOOMABLE:
                return this.zoomableParam;
            default:
                return super.getAttributeParam(attrKey);
        }
    }
}
