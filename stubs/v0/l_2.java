// Stand-in for androidx.core's ContextCompat (Google Maven) under its R8 name: startActivity.
package v0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class l_2 {
    private l_2() {}

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
