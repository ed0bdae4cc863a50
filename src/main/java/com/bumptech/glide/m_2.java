package com.bumptech.glide;

import g3.o_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class m_2 implements g3.a_2 {

    public final n_2 b;
    public final o_2 a;

    public m_2(n_2 manager, o_2 tracker) {
        this.b = manager;
        this.a = tracker;
    }

    @Override
    public final void a(boolean available) {
        // Only an available signal acts. Each request that is neither complete nor g() is cleared,
        // then restarted with i(), or kept in w0 while u0 is true.
        if (available) {
            synchronized (this.b) {
                o_2 tracker = this.a;
                Iterator it = n3.l_2.e((Set) tracker.v0).iterator();
                while (it.hasNext()) {
                    j3.c_2 request = (j3.c_2) it.next();
                    if (!request.isComplete() && !request.g()) {
                        request.clear();
                        if (!tracker.u0) {
                            request.i();
                        } else {
                            ((HashSet) tracker.w0).add(request);
                        }
                    }
                }
            }
        }
    }
}
