/*
 * Stores a record, an int and a long, and chooses its helper from which constructor built it
 * rather than from a type code argument.
 */
package com.applovin.exoplayer2.callbacks;

public final class s_2 implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;
    public final int e;
    public final long f;

    /**
     * Sets c to 1, which routes to a_2.U; new s_2(t, 3, 100L) calls U. Two plain int arguments
     * match both constructors equally, so such a call does not compile.
     */
    public s_2(b.a_2 eventTime, int index, long positionMs) {
        super();
        this.c = 1;
        this.d = eventTime;
        this.e = index;
        this.f = positionMs;
    }

    /**
     * Sets c to 0, which routes to a_2.C; new s_2(t, 100L, 3) calls C. Both helpers still receive
     * the int before the long.
     */
    public s_2(b.a_2 eventTime, long positionMs, int index) {
        super();
        this.c = 0;
        this.d = eventTime;
        this.f = positionMs;
        this.e = index;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        switch(this.c) {
            case 0: {
                a_2.C(this.d, this.e, this.f, ((b)listener));
                return;
            }
            default: {
                a_2.U(this.d, this.e, this.f, ((b)listener));
            }
        }
    }
}
