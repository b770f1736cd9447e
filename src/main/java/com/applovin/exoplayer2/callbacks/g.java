/*
 * Carries a record and a string; invoke passes them, with the listener cast to b, to a_2.E when
 * the type code is 0 and to a_2.c otherwise.
 */
package com.applovin.exoplayer2.callbacks;

public final class g implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;
    public final String e;

    public g(b.a_2 eventTime, String name, int type) {
        super();
        this.c = type;
        this.d = eventTime;
        this.e = name;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        // The string is passed on unchanged, null included, because nothing here checks it.
        switch(this.c) {
            case 0: {
                a_2.E(this.d, this.e, ((b)listener));
                return;
            }
            default: {
                a_2.c(this.d, this.e, ((b)listener));
            }
        }
    }
}
