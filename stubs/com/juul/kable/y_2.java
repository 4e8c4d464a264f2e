// Stand-in for Kable's (an AAR) Android ScannerBuilder under its R8 name: a = filters (p_2),
// b = the platform scan settings, c = logging (h8.e_2).
package com.juul.kable;

import android.bluetooth.le.ScanSettings;

import java.util.List;

public final class y_2 {
    public List a;
    public ScanSettings b;
    public h8.e_2 c;
}
