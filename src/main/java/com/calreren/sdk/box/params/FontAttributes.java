package com.calreren.sdk.box.params;

import com.calreren.sdk.box.AttributeProvider2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.StringLists;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Holds a box's five font attributes, built from its model, and resolves them into
 * ResolvedFontParams.
 */
public final class FontAttributes implements AttributeProvider2  {

  public final NodeAttribute sizeValue;
  public final NodeAttribute familyValue;
  public final NodeAttribute weightValue;
  public final NodeAttribute styleValue;
  public final NodeAttribute variantValue;
  public static final FontAttributesCompanion Companion = new FontAttributesCompanion();
  public static final AttributeValueType fontSizeType;
  public static final EnumValueType fontWeightType;
  public static final EnumValueType fontStyleType;
  public static final EnumValueType fontVariantType;

  public FontAttributes(final JGOBox box, final JGOBoxModel spec) {
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(spec, "spec");
    // The static block sets the static value types before any instance can be built, so they are
    // never null here.
    this.sizeValue = com.bugsnag.android.b0_2.v(box, spec.fontSize, JGONodeAttributeKey.FONT_SIZE, fontSizeType);
    this.familyValue = com.bugsnag.android.b0_2.t(box, spec.fontFamily, JGONodeAttributeKey.FONT_FAMILY, com.google.android.gms.wearable.internal.h0_2.c, null);
    this.weightValue = com.bugsnag.android.b0_2.v(box, spec.fontWeight, JGONodeAttributeKey.FONT_WEIGHT, fontWeightType);
    this.styleValue = com.bugsnag.android.b0_2.v(box, spec.fontStyle, JGONodeAttributeKey.FONT_STYLE, fontStyleType);
    this.variantValue = com.bugsnag.android.b0_2.v(box, spec.fontVariant, JGONodeAttributeKey.FONT_VARIANT, fontVariantType);
  }

  @Override
  public NodeAttribute getAttribute(final JGONodeAttributeKey attrKey) {
      Preconditions2.checkNotNull(attrKey, "attrKey");
      NodeAttribute attribute;
      // Keys other than the five font keys return null.
      switch (attrKey) {
         case FONT_FAMILY:
            attribute = this.familyValue;
            break;
         case FONT_SIZE:
            attribute = this.sizeValue;
            break;
         case FONT_STYLE:
            attribute = this.styleValue;
            break;
         case FONT_WEIGHT:
            attribute = this.weightValue;
            break;
         case FONT_VARIANT:
            attribute = this.variantValue;
            break;
         default:
            attribute = null;
            break;
      }

      return attribute;
   }

   public final ResolvedFontParams resolve(ParserState context) {
      Preconditions2.checkNotNull(context, "context");
      String family = (String) this.familyValue.evaluate(context);
      List entries;
      // A null family, or a null split result, gives an empty list, so ResolvedFontParams never
      // gets a null family.
      if (family == null || (entries = StringLists.split(family)) == null) {
         entries = EmptyList.INSTANCE;
      }

      // Each cast expects the matching enum value. A null result fails the non-null checks in the
      // ResolvedFontParams constructor.
      JGOFontParams$FontWeight weight = (JGOFontParams$FontWeight) this.weightValue.evaluate(context);
      JGOFontParams$FontStyle style = (JGOFontParams$FontStyle) this.styleValue.evaluate(context);
      JGOFontParams$FontVariant variant = (JGOFontParams$FontVariant) this.variantValue.evaluate(context);
      // Any numeric size is truncated toward zero; for example, 12.7 gives 12.
      int size = ((Number) this.sizeValue.evaluate(context)).intValue();
      return new ResolvedFontParams(entries, weight, style, variant, size);
   }

   static {
      fontSizeType = NodeAttributeValueType.intType.wrapValue(12);
      JGOFontAttributes$Companion$FONT_WEIGHT_VALUE_TYPE$1 weightLookup = JGOFontAttributes$Companion$FONT_WEIGHT_VALUE_TYPE$1.INSTANCE;
      fontWeightType = new EnumValueType(JGOFontParams$FontWeight.values(), weightLookup, JGOFontParams$FontWeight.NORMAL);
      JGOFontAttributes$Companion$FONT_STYLE_VALUE_TYPE$1 styleLookup = JGOFontAttributes$Companion$FONT_STYLE_VALUE_TYPE$1.INSTANCE;
      fontStyleType = new EnumValueType(JGOFontParams$FontStyle.values(), styleLookup, JGOFontParams$FontStyle.NORMAL);
      JGOFontAttributes$Companion$FONT_VARIANT_VALUE_TYPE$1 variantLookup = JGOFontAttributes$Companion$FONT_VARIANT_VALUE_TYPE$1.INSTANCE;
      fontVariantType = new EnumValueType(JGOFontParams$FontVariant.values(), variantLookup, JGOFontParams$FontVariant.NONE);
   }
}
