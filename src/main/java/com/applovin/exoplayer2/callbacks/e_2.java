/*
 * Captures a record, an int, two longs and a type code; on invoke it passes them, with the
 * listener cast to b, to a_2.D for code 0 or to a_2.a0 for any other code.
 */
package com.applovin.exoplayer2.callbacks;

public final class e_2 implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;
    public final int e;
    public final long f;
    public final long g;

    /**
     * index, positionMs and durationMs are stored in e, f and g and reach both helpers in that
     * order.
     */
    public e_2(b.a_2 eventTime, int index, long positionMs, long durationMs, int type) {
        super();
        this.c = type;
        this.d = eventTime;
        this.e = index;
        this.f = positionMs;
        this.g = durationMs;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        switch(this.c) {
            case 0: {
                a_2.D(this.d, this.e, this.f, this.g, ((b)listener));
                return;
            }
            default: {
                a_2.a0(this.d, this.e, this.f, this.g, ((b)listener));
            }
        }
    }
}
