/*
 * Callback subclass whose constructor ignores its owner and whose single override does nothing.
 */
package app.ads.manager;

import d.h.b.b.a.q;

public class EmptyAdCallback extends q.a_2 {

    public EmptyAdCallback(AdManager owner) {
    }

    @Override
    public void a() {

    }
}
