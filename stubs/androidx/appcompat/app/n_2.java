// Stand-in for a library list adapter under its R8 name (Google Maven): an ArrayAdapter over the
// share options, each row showing the option's toString().
package androidx.appcompat.app;

import android.content.Context;
import android.widget.ArrayAdapter;
import java.util.List;

public final class n_2 extends ArrayAdapter<Object> {
    public n_2(Context context, List<?> items) { super(context, android.R.layout.select_dialog_item, (List<Object>) items); }
}
