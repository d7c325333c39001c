package android.support.v4.view.a;

final class a {
    Object a() {
        return null;
    }
}
