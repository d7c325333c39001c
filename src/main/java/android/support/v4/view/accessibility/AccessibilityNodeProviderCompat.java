package android.support.v4.view.accessibility;

import java.util.ArrayList;
import java.util.List;

final class AccessibilityNodeProviderCompat {
    static boolean c() {
        return false;
    }

    static List d() {
        return new ArrayList();
    }

    static void b() {
    }
}
