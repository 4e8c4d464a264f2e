// Stand-in for an R8-renamed ASN.1 output stream (a library internal) over an OutputStream; only
// made here.
package encoding;

import java.io.OutputStream;

public class OutputEncoder {
    public OutputEncoder(OutputStream out) {
    }
}
