package android.support.v4.view.a;

import java.util.List;

interface u {
    boolean a();

    List b();

    Object c();
}
