package android.support.v4.view.a;

import java.util.ArrayList;
import java.util.List;

final class i {
    static boolean c() {
        return false;
    }

    static List d() {
        return new ArrayList();
    }

    static void b() {
    }
}
