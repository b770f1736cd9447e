/*
 * Passes a record and a decoder counters object to one of four a_2 helpers, with the listener cast
 * to b; the type code selects G, R, s or j0.
 */
package com.applovin.exoplayer2.callbacks;

public final class p implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;
    public final com.applovin.exoplayer2.c.e_2 e;

    /**
     * The type code comes second here, between the record and the counters, while most of the
     * other classes here take it last.
     */
    public p(b.a_2 eventTime, int type, com.applovin.exoplayer2.c.e_2 decoderCounters) {
        super();
        this.c = type;
        this.d = eventTime;
        this.e = decoderCounters;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        // Codes 0 to 2 select G, R and s; any other value goes to j0.
        switch(this.c) {
            case 0: {
                a_2.G(this.d, this.e, ((b)listener));
                return;
            }
            case 1: {
                a_2.R(this.d, this.e, ((b)listener));
                return;
            }
            case 2: {
                a_2.s(this.d, this.e, ((b)listener));
                return;
            }
            default: {
                a_2.j0(this.d, this.e, ((b)listener));
            }
        }
    }
}
