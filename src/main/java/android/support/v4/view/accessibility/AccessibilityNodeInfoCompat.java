package android.support.v4.view.accessibility;

final class AccessibilityNodeInfoCompat {
    Object a() {
        return null;
    }
}
