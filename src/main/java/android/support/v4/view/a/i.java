package android.support.v4.view.a;

final class i {
    static boolean c() {
        return false;
    }

    static void d() {
    }

    static void b() {
    }
}
