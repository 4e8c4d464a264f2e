/*
 * Holds one Options value fixed at construction.
 */
package app.mlkit;

import options.Options;

public final class OptionsHolder {
  public final Options options;

  public OptionsHolder(Options options) {
    this.options = options;
  }
}
