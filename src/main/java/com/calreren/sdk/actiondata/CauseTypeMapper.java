/*
 * Maps a cause type to the string held for it in JGOCauseType's table.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.ui.Preconditions2;

public final class CauseTypeMapper {
  public static String toWireName(JGOCauseType causeType) {
    Preconditions2.checkNotNullParameter(causeType, "causeType");
    String mapped = JGOCauseType.sCauseTypeMappings.get(causeType);
    String str;
    if(mapped!= null){
      str = mapped;
    } else {
      // Reached only for a constant with no table entry. Every constant currently has one; for
      // example, CT_PULL_TO_REFRESH gives "pull".
      str = "unknown";
    }
    return str;
  }
}
