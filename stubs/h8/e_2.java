// Stand-in for Kable's (an AAR) Logging settings under their R8 name: a = engine, b = level,
// c = format.
package h8;

import com.juul.kable.logs.Logging;

public final class e_2 {
    public Object a;
    public Logging.Level b;
    public Logging.Format c;
}
