/*
 * Holds a box's evaluated font settings and turns them into font descriptors. toFontList parses
 * each family name and fills in weight and italics from these settings. resolveAsset picks the
 * first descriptor whose family has a known category, or else builds one from the first raw family
 * name. Equality and hashing cover every field.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.assets.FontCategoryLookup;
import com.calreren.sdk.assets.FontDescriptor;
import com.calreren.sdk.assets.FontDescriptorParser;
import com.calreren.sdk.assets.JGOFontCategory;
import com.calreren.sdk.ui.Preconditions2;

import app.compose.ComposeHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class ResolvedFontParams {
  public static final FontParamsCompanion Companion = new FontParamsCompanion();
  public static final ResolvedFontParams EMPTY;
  /**
   * Family names are Strings in preference order; toFontList casts each element to String.
   */
  public final List family;
  public final JGOFontParams$FontWeight weight;
  public final JGOFontParams$FontStyle style;
  public final JGOFontParams$FontVariant variant;
  public final int size;

  /**
   * Size may be any int, and EMPTY uses 0; the other four arguments must be non-null.
   */
  public ResolvedFontParams(List family, JGOFontParams$FontWeight weight, JGOFontParams$FontStyle style, JGOFontParams$FontVariant variant, int size) {
    Preconditions2.checkNotNull(family, "family");
    Preconditions2.checkNotNull(weight, "weight");
    Preconditions2.checkNotNull(style, "style");
    Preconditions2.checkNotNull(variant, "variant");
    this.family = family;
    this.weight = weight;
    this.style = style;
    this.variant = variant;
    this.size = size;
  }

  /**
   * Returns the first font of the family list with a known category, or else one built from the first family name.
   */
  public final FontDescriptor resolveAsset() {
    for (Object element : this.toFontList()) {
      FontDescriptor descriptor = (FontDescriptor) element;
      if (FontCategoryLookup.fromFamily(descriptor.family) != JGOFontCategory.UNKNOWN) {
        return descriptor;
      }
    }

    // This is null when the family list is empty, which skips parsing.
    String name = (String) CollectionsKt.firstOrNull(this.family);
    FontDescriptor parsed;
    if (name != null) {
      parsed = FontDescriptorParser.parseFileName(name);
    } else {
      parsed = null;
    }
    // With an empty family list, the descriptor gets an empty name, the stored weight, and italic
    // only if the style is ITALIC.
    if (name == null) {
      name = "";
    }

    final JGOFontParams$FontWeight fileWeight = parsed != null ? parsed.weight : null;
    JGOFontParams$FontWeight selectedWeight;
    // A file-name weight wins only when it is not NORMAL; a NORMAL weight or no parse falls back
    // to the stored weight.
    if (fileWeight != null && fileWeight != JGOFontParams$FontWeight.NORMAL) {
      selectedWeight = fileWeight;
    } else {
      selectedWeight = null;
    }

    final boolean selectedItalic = (parsed != null && parsed.italic) || this.style == JGOFontParams$FontStyle.ITALIC;
    // Uses the raw first name, not the parsed family, as the descriptor name.
    return new FontDescriptor(name, selectedWeight != null ? selectedWeight : this.weight, selectedItalic);
  }

  public final ArrayList toFontList() {
    // The capacity is the family size, since the list is a Collection.
    ArrayList parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.family, 10));
    for (Object name : this.family) {
      parsed.add(FontDescriptorParser.parseFileName((String) name));
    }

    ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parsed, 10));
    for (Object item : parsed) {
      FontDescriptor descriptor = (FontDescriptor) item;
      JGOFontParams$FontWeight fileWeight = descriptor.weight;
      // A NORMAL weight parsed from a name counts as unset, so the stored weight replaces it; any
      // other parsed weight is kept.
      if (fileWeight == JGOFontParams$FontWeight.NORMAL) {
        fileWeight = null;
      }
      if (fileWeight == null) {
        fileWeight = this.weight;
      }
      // Italic if either the name or the style says so; the style cannot turn a parsed italic off.
      boolean italic = descriptor.italic || this.style == JGOFontParams$FontStyle.ITALIC;
      result.add(new FontDescriptor(descriptor.family, fileWeight, italic));
    }

    return result;
  }

  @Override
public boolean equals(final Object other) {
    if (this != other) {
      if (!(other instanceof ResolvedFontParams)) {
        return false;
      }

      ResolvedFontParams var2 = (ResolvedFontParams)other;
      // Family is compared through areEqual, the enums by identity, and size as an int.
      if (!Preconditions2.areEqual(this.family, var2.family)) {
        return false;
      }

      if (this.weight != var2.weight) {
        return false;
      }

      if (this.style != var2.style) {
        return false;
      }

      if (this.variant != var2.variant) {
        return false;
      }

      if (this.size != var2.size) {
        return false;
      }
    }

    return true;
  }

  @Override
public int hashCode() {
    // A 31-multiplier fold over the same five fields that equals checks.
    return (((this.family.hashCode() * 31 + this.weight.hashCode()) * 31 + this.style.hashCode()) * 31 + this.variant.hashCode()) * 31 + this.size;
  }

  @Override
public String toString() {
    return ComposeHelpers.appendIntChar(new StringBuilder("JGOFontParams(family=").append(this.family).append(", weight=").append(this.weight)
        .append(", style=").append(this.style).append(", variant=").append(this.variant).append(", size="), this.size, ')');
  }

  static {
    // EMPTY.resolveAsset finds nothing in its loop and falls back to a descriptor with an empty
    // name, NORMAL weight, and no italics.
    EMPTY = new ResolvedFontParams(EmptyList.INSTANCE, JGOFontParams$FontWeight.NORMAL, JGOFontParams$FontStyle.NORMAL, JGOFontParams$FontVariant.NONE, 0);
  }
}
