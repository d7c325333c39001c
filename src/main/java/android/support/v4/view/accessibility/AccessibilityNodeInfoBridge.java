/*
 * Three argumentless calls for acting on, finding and creating accessibility nodes.
 */
package android.support.v4.view.accessibility;

import java.util.List;

interface AccessibilityNodeInfoBridge {
    boolean performAction();

    List findAccessibilityNodeInfosByText();

    Object createAccessibilityNodeInfo();
}
