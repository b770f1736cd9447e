/*
 * Passes a record and two ints to a_2.y on every invoke, with the listener cast to b.
 */
package com.applovin.exoplayer2.callbacks;


public final class n_2 implements com.applovin.exoplayer2.l.p.a_2 {

    /**
     * Stored as Object and cast to b.a_2 only inside invoke, so a wrong type fails there with
     * ClassCastException rather than at construction.
     */
    public final Object e;
    public final int c;
    public final int d;

    public n_2(Object eventTime, int first, int second) {
        super();
        this.e = eventTime;
        this.c = first;
        this.d = second;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        a_2.y(((b.a_2)this.e), this.c, this.d, ((b)listener));
    }
}
