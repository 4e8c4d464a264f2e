// Stand-in for an R8-renamed ASN.1 output stream (a library internal) over an OutputStream.
package encoding;

import java.io.OutputStream;

public class DirectOutputEncoder {
    public final OutputStream out;

    public DirectOutputEncoder(OutputStream out) {
        this.out = out;
    }
}
