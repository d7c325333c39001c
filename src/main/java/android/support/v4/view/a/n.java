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

    /**
     * i.d() runs before the throwing line below, so its effects still happen on every call.
     */
    @Override
    public final List b() {
        i.d();
        ArrayList arrayList = new ArrayList();
        // the source list is always null here, so this throws a NullPointerException
        int size = ((List) null).size();
        for (int index = 0; index < size; ++index) {
            arrayList.add(((a) ((List) null).get(index)).a());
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
