package android.support.v4.view.a;

final class m {
}
