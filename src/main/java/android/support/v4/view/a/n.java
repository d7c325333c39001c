package android.support.v4.view.a;

import java.util.ArrayList;
import java.util.List;

final class n implements u {
    final m b;
    final i a;

    n(m outer, i delegate) {
        this.b = outer;
        this.a = delegate;
    }

    @Override
    public final boolean a() {
        return i.c();
    }

    @Override
    public final List b() {
        final List found = i.d();
        ArrayList arrayList = new ArrayList();
        int size = found.size();
        for (int index = 0; index < size; ++index) {
            arrayList.add(((a) found.get(index)).a());
        }
        return arrayList;
    }

    /**
     * Always returns null after calling i.b().
     */
    @Override
    public final Object c() {
        i.b();
        return null;
    }
}
