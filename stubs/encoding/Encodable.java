// Stand-in for an R8-renamed ASN.1 encodable (a library internal): writes itself to an encoder.
package encoding;

import java.io.IOException;

public interface Encodable {
    void encode(app.mlkit.ObjectWrapper out, boolean withTag) throws IOException;
}
