package layout;

/**
 * The base of the toast durations: LeadingAlignment's two instances and UpToMillis.
 */
public abstract class LayoutParam {
    protected LayoutParam() {
    }

    protected LayoutParam(int unused) {
    }
}
