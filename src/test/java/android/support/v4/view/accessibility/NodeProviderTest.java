/*
 * Runs under Robolectric and checks that a bridge built over the two provider objects answers a
 * text search with an empty list.
 */
package android.support.v4.view.accessibility;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NodeProviderTest {

    @Test
    public void lookingUpMatchingNodesGivesTheListOfMatches() {
        assertTrue(new AccessibilityNodeProviderBridge(new AccessibilityNodeProviderJellyBeanImpl(), new AccessibilityNodeProviderCompat()).findAccessibilityNodeInfosByText().isEmpty());
    }
}
