// Stand-in for Compose Material's DrawerValue (Google Maven).
package androidx.compose.material;

public enum DrawerValue { Closed, Open }
