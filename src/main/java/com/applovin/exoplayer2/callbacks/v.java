/*
 * Holds a record, a string and two longs with a type code; invoke casts the listener to b and
 * passes the values to a_2.H for code 0 or to a_2.t for any other code.
 */
package com.applovin.exoplayer2.callbacks;

public final class v implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;
    public final String e;
    public final long f;
    public final long g;

    /**
     * positionMs and durationMs are both longs and are passed on in storage order, f then g, so
     * the compiler cannot detect them being swapped.
     */
    public v(b.a_2 eventTime, String name, long positionMs, long durationMs, int type) {
        super();
        this.c = type;
        this.d = eventTime;
        this.e = name;
        this.f = positionMs;
        this.g = durationMs;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        switch(this.c) {
            case 0: {
                a_2.H(this.d, this.e, this.f, this.g, ((b)listener));
                return;
            }
            default: {
                a_2.t(this.d, this.e, this.f, this.g, ((b)listener));
            }
        }
    }
}
