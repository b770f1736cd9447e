/*
 * Carries only an event record and a type code; invoke casts the listener to b and passes both to
 * one of seven a_2 helpers.
 */
package com.applovin.exoplayer2.callbacks;

public final class r_2 implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;

    public r_2(b.a_2 eventTime, int type) {
        super();
        this.c = type;
        this.d = eventTime;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        // Codes 0 to 5 select h, q, I, c0, p and P in that order; any other code goes to m, so a
        // new case needs a code not already listed, because an unlisted code currently runs m.
        switch(this.c) {
            case 0: {
                a_2.h(this.d, ((b)listener));
                return;
            }
            case 1: {
                a_2.q(this.d, ((b)listener));
                return;
            }
            case 2: {
                a_2.I(this.d, ((b)listener));
                return;
            }
            case 3: {
                a_2.c0(this.d, ((b)listener));
                return;
            }
            case 4: {
                a_2.p(this.d, ((b)listener));
                return;
            }
            case 5: {
                a_2.P(this.d, ((b)listener));
                return;
            }
            default: {
                a_2.m(this.d, ((b)listener));
            }
        }
    }
}
