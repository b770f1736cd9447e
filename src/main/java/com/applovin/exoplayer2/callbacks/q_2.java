/*
 * Carries a record and one int; invoke casts the listener to b and passes both to one of five a_2
 * helpers chosen by the type code.
 */
package com.applovin.exoplayer2.callbacks;

public final class q_2 implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;
    public final int e;

    /**
     * index and type are both ints, so swapping them still compiles; type must come last.
     */
    public q_2(b.a_2 eventTime, int index, int type) {
        super();
        this.c = type;
        this.d = eventTime;
        this.e = index;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        // 0 to 3 select X, w, n and S; every other value, such as 7 or -1, goes to Z.
        switch(this.c) {
            case 0: {
                a_2.X(this.d, this.e, ((b)listener));
                return;
            }
            case 1: {
                a_2.w(this.d, this.e, ((b)listener));
                return;
            }
            case 2: {
                a_2.n(this.d, this.e, ((b)listener));
                return;
            }
            case 3: {
                a_2.S(this.d, this.e, ((b)listener));
                return;
            }
            default: {
                a_2.Z(this.d, this.e, ((b)listener));
            }
        }
    }
}
