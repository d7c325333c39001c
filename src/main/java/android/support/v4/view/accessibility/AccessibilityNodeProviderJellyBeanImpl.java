/*
 * Has no members; the bridge takes an instance as outer.
 */
package android.support.v4.view.accessibility;

final class AccessibilityNodeProviderJellyBeanImpl {
}
