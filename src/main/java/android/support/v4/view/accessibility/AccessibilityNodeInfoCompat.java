/*
 * getInfo returns null, so the bridge's lists hold only nulls.
 */
package android.support.v4.view.accessibility;

final class AccessibilityNodeInfoCompat {
    Object getInfo() {
        return null;
    }
}
