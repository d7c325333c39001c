package android.support.v4.view.a;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NodeProviderTest {

    @Test
    public void lookingUpMatchingNodesGivesTheListOfMatches() {
        assertTrue(new n(new m(), new i()).b().isEmpty());
    }
}
