/*
 * Implements the bridge interface by calling AccessibilityNodeProviderCompat's static methods. For
 * the text search, it also turns each found AccessibilityNodeInfoCompat into its getInfo value.
 */
package android.support.v4.view.accessibility;

import java.util.ArrayList;
import java.util.List;

final class AccessibilityNodeProviderBridge implements AccessibilityNodeInfoBridge {
    final AccessibilityNodeProviderJellyBeanImpl outer;
    final AccessibilityNodeProviderCompat delegate;

    AccessibilityNodeProviderBridge(AccessibilityNodeProviderJellyBeanImpl outer, AccessibilityNodeProviderCompat delegate) {
        this.outer = outer;
        this.delegate = delegate;
    }

    @Override
    public final boolean performAction() {
        // Passes on the static call's result, which is false here.
        return AccessibilityNodeProviderCompat.performAction();
    }

    @Override
    public final List findAccessibilityNodeInfosByText() {
        final List found = AccessibilityNodeProviderCompat.findAccessibilityNodeInfosByText();
        // The new list has the same length and order as found, so an empty search gives an empty
        // list.
        ArrayList arrayList = new ArrayList();
        int size = found.size();
        for (int index = 0; index < size; ++index) {
            // Throws ClassCastException if found holds anything but AccessibilityNodeInfoCompat.
            arrayList.add(((AccessibilityNodeInfoCompat) found.get(index)).getInfo());
        }
        return arrayList;
    }

    /**
     * Always returns null after calling AccessibilityNodeProviderCompat.createAccessibilityNodeInfo().
     */
    @Override
    public final Object createAccessibilityNodeInfo() {
        AccessibilityNodeProviderCompat.createAccessibilityNodeInfo();
        return null;
    }
}
