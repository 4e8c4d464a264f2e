// Stand-in for R8-renamed ML Kit detector options (Google Maven).
package options;

public final class Options {
}
