package android.support.v4.view.accessibility;

import java.util.ArrayList;
import java.util.List;

final class AccessibilityNodeProviderBridge implements AccessibilityNodeInfoBridge {
    final AccessibilityNodeProviderJellyBeanImpl b;
    final AccessibilityNodeProviderCompat a;

    AccessibilityNodeProviderBridge(AccessibilityNodeProviderJellyBeanImpl outer, AccessibilityNodeProviderCompat delegate) {
        this.b = outer;
        this.a = delegate;
    }

    @Override
    public final boolean a() {
        return AccessibilityNodeProviderCompat.c();
    }

    @Override
    public final List b() {
        final List found = AccessibilityNodeProviderCompat.d();
        ArrayList arrayList = new ArrayList();
        int size = found.size();
        for (int index = 0; index < size; ++index) {
            arrayList.add(((AccessibilityNodeInfoCompat) found.get(index)).a());
        }
        return arrayList;
    }

    /**
     * Always returns null after calling AccessibilityNodeProviderCompat.b().
     */
    @Override
    public final Object c() {
        AccessibilityNodeProviderCompat.b();
        return null;
    }
}
