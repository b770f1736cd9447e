/*
 * Unlike the other classes here, this one has no type code: invoke always calls a_2.f0 with the
 * listener cast to b.
 */
package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.an;

public final class i implements com.applovin.exoplayer2.l.p.a_2 {

    public final b.a_2 c;
    public final int d;
    public final an.e_2 e;
    public final an.e_2 f;

    /**
     * reason is stored in d but passed to f0 second, before both positions, so the call order
     * differs from this constructor's.
     */
    public i(b.a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason) {
        super();
        this.c = eventTime;
        this.d = reason;
        this.e = oldPosition;
        this.f = newPosition;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        a_2.f0(this.c, this.d, this.e, this.f, ((b)listener));
    }
}
