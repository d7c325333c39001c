/*
 * Fixed answers: performAction gives false, the text search gives a new empty list, and creation
 * does nothing.
 */
package android.support.v4.view.accessibility;

import java.util.ArrayList;
import java.util.List;

final class AccessibilityNodeProviderCompat {
    static boolean performAction() {
        return false;
    }

    static List findAccessibilityNodeInfosByText() {
        return new ArrayList();
    }

    static void createAccessibilityNodeInfo() {
    }
}
