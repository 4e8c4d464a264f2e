/*
 * Builds the five font attributes of a box from its model spec, exposes them by key, and turns
 * their evaluated values into a ResolvedFontParams. The constructor registers size, weight, style
 * and variant through the static value types set up in the static block, and registers family
 * through a separate type. resolve evaluates every attribute against one parser state, so its
 * result reflects that state only.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.AttributeProvider2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.StringLists;

import java.util.List;

import kotlin.collections.EmptyList;

public final class FontAttributes implements AttributeProvider2  {

  public final NodeAttribute sizeValue;
  public final NodeAttribute familyValue;
  public final NodeAttribute weightValue;
  public final NodeAttribute styleValue;
  public final NodeAttribute variantValue;
  public static final FontAttributesCompanion Companion = new FontAttributesCompanion();
  /**
   * These value types are shared by all instances; the static block fills them before any
   * constructor can read them.
   */
  public static final AttributeValueType fontSizeType;
  public static final EnumValueType fontWeightType;
  public static final EnumValueType fontStyleType;
  public static final EnumValueType fontVariantType;

  public FontAttributes(final JGOBox box, final JGOBoxModel spec) {
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(spec, "spec");
    this.sizeValue = JGOBox.createAttrParam(box, spec.getFontSize(), JGONodeAttributeKey.FONT_SIZE, fontSizeType);
    // Family uses createParam with its own value type and a null last argument, unlike the other
    // four attributes.
    this.familyValue = box.createParam(spec.getFontFamily(), JGONodeAttributeKey.FONT_FAMILY, com.google.android.gms.wearable.internal.h0_2.c, null);
    this.weightValue = JGOBox.createAttrParam(box, spec.getFontWeight(), JGONodeAttributeKey.FONT_WEIGHT, fontWeightType);
    this.styleValue = JGOBox.createAttrParam(box, spec.getFontStyle(), JGONodeAttributeKey.FONT_STYLE, fontStyleType);
    this.variantValue = JGOBox.createAttrParam(box, spec.getFontVariant(), JGONodeAttributeKey.FONT_VARIANT, fontVariantType);
  }

  @Override
  public NodeAttribute getAttribute(final JGONodeAttributeKey attrKey) {
      Preconditions2.checkNotNull(attrKey, "attrKey");
      NodeAttribute attribute;
      // Keys outside the five font keys give null, so callers must check the result.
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
      // A null family, or a split that yields null, falls back to an empty list, so
      // ResolvedFontParams never receives a null family.
      if (family == null || (entries = StringLists.split(family)) == null) {
         entries = EmptyList.INSTANCE;
      }

      // Weight, style and variant must evaluate to non-null constants, since ResolvedFontParams
      // checks each one.
      JGOFontParams$FontWeight weight = (JGOFontParams$FontWeight) this.weightValue.evaluate(context);
      JGOFontParams$FontStyle style = (JGOFontParams$FontStyle) this.styleValue.evaluate(context);
      JGOFontParams$FontVariant variant = (JGOFontParams$FontVariant) this.variantValue.evaluate(context);
      // Size must evaluate to a Number; intValue drops any fractional part, so 12.9 becomes 12.
      int size = ((Number) this.sizeValue.evaluate(context)).intValue();
      return new ResolvedFontParams(entries, weight, style, variant, size);
   }

   static {
      // The size type is intType wrapped with 12; each enum type is built from all its constants,
      // their getKey function, and NORMAL or NONE.
      fontSizeType = NodeAttributeValueType.intType.wrapValue(12);
      kotlin.jvm.functions.Function1<JGOFontParams$FontWeight, String> weightLookup = JGOFontParams$FontWeight::getKey;
      fontWeightType = new EnumValueType(JGOFontParams$FontWeight.values(), weightLookup, JGOFontParams$FontWeight.NORMAL);
      kotlin.jvm.functions.Function1<JGOFontParams$FontStyle, String> styleLookup = JGOFontParams$FontStyle::getKey;
      fontStyleType = new EnumValueType(JGOFontParams$FontStyle.values(), styleLookup, JGOFontParams$FontStyle.NORMAL);
      kotlin.jvm.functions.Function1<JGOFontParams$FontVariant, String> variantLookup = JGOFontParams$FontVariant::getKey;
      fontVariantType = new EnumValueType(JGOFontParams$FontVariant.values(), variantLookup, JGOFontParams$FontVariant.NONE);
   }
}
