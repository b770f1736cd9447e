/*
 * Defines a listener contract of heavily overloaded methods named a to h. Every method except
 * a(an, b_2) takes a b.a_2 record first and event-specific values after it. b.a_2 is an immutable
 * record of ten values with value-based equality and hashing. b_2 holds an l.m object and a
 * SparseArray of such records keyed by the values l.m reports. The invoke classes in this package
 * cast their listener to b and pass it, with their captured values, to static a_2 helpers.
 */
package com.applovin.exoplayer2.callbacks;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.m.o;

import java.io.IOException;

public interface b {

    @Deprecated
    void a(a_2 eventTime);

    void a(a_2 eventTime, float ratio);

    void a(a_2 eventTime, int index);

    /**
     * When two int values follow the record, this overload is chosen over the (int, long) and
     * (long, int) forms, which would match only through widening.
     */
    void a(a_2 eventTime, int first, int second);

    @Deprecated
    void a(a_2 eventTime, int first, int second, int third, float ratio);

    void a(a_2 eventTime, int index, long positionMs);

    void a(a_2 eventTime, int index, long positionMs, long durationMs);

    @Deprecated
    void a(a_2 eventTime, int index, com.applovin.exoplayer2.c.e_2 decoderCounters);

    @Deprecated
    void a(a_2 eventTime, int index, com.applovin.exoplayer2.v format);

    @Deprecated
    void a(a_2 eventTime, int index, String name, long positionMs);

    void a(a_2 eventTime, long positionMs);

    /**
     * Differs from a(a_2, int, long) only in argument order, so each number must already have the
     * intended type; a call with two int arguments binds to a(a_2, int, int) instead.
     */
    void a(a_2 eventTime, long positionMs, int index);

    /**
     * A literal null here, as in a(t, null, 5), does not compile, because a(a_2, String, long)
     * also accepts it and neither overload is more specific; cast null to ab.
     */
    void a(a_2 eventTime, @Nullable ab item, int index);

    void a(a_2 eventTime, ac details);

    void a(a_2 eventTime, ak parameters);

    void a(a_2 eventTime, am failure);

    void a(a_2 eventTime, an.a_2 options);

    void a(a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason);

    void a(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters);

    void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 payload);

    void a(a_2 eventTime, ad groups, com.applovin.exoplayer2.j.h selections);

    void a(a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData);

    void a(a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData, IOException error, boolean flag);

    void a(a_2 eventTime, com.applovin.exoplayer2.h.m mediaLoadData);

    void a(a_2 eventTime, o update);

    @Deprecated
    void a(a_2 eventTime, com.applovin.exoplayer2.v format);

    void a(a_2 eventTime, com.applovin.exoplayer2.v format, @Nullable com.applovin.exoplayer2.c.h decoderReuseEvaluation);

    void a(a_2 eventTime, Exception error);

    void a(a_2 eventTime, Object target, long positionMs);

    void a(a_2 eventTime, String name);

    @Deprecated
    void a(a_2 eventTime, String name, long positionMs);

    void a(a_2 eventTime, String name, long positionMs, long durationMs);

    void a(a_2 eventTime, boolean flag);

    @Deprecated
    void a(a_2 eventTime, boolean flag, int index);

    /**
     * The only method not keyed by a b.a_2 record; it receives the an source and a b_2 batch
     * instead.
     */
    void a(an source, b_2 events);

    @Deprecated
    void b(a_2 eventTime);

    void b(a_2 eventTime, int index);

    void b(a_2 eventTime, int index, long positionMs, long durationMs);

    @Deprecated
    void b(a_2 eventTime, int index, com.applovin.exoplayer2.c.e_2 decoderCounters);

    void b(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters);

    void b(a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData);

    @Deprecated
    void b(a_2 eventTime, com.applovin.exoplayer2.v format);

    void b(a_2 eventTime, com.applovin.exoplayer2.v format, @Nullable com.applovin.exoplayer2.c.h decoderReuseEvaluation);

    void b(a_2 eventTime, Exception error);

    void b(a_2 eventTime, String name);

    @Deprecated
    void b(a_2 eventTime, String name, long positionMs);

    void b(a_2 eventTime, String name, long positionMs, long durationMs);

    void b(a_2 eventTime, boolean flag);

    void b(a_2 eventTime, boolean flag, int index);

    @Deprecated
    void c(a_2 eventTime);

    void c(a_2 eventTime, int index);

    void c(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters);

    void c(a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData);

    void c(a_2 eventTime, Exception error);

    void c(a_2 eventTime, boolean flag);

    void d(a_2 eventTime);

    @Deprecated
    void d(a_2 eventTime, int index);

    void d(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters);

    void d(a_2 eventTime, Exception error);

    @Deprecated
    void d(a_2 eventTime, boolean flag);

    void e(a_2 eventTime);

    void e(a_2 eventTime, int index);

    void e(a_2 eventTime, boolean flag);

    void f(a_2 eventTime);

    void f(a_2 eventTime, int index);

    void g(a_2 eventTime);

    void h(a_2 eventTime);

    /**
     * As a member of an interface this class is implicitly public and static, so instances need no
     * enclosing b. The ten values form two parallel groups of the same shape, b-c-d-e and f-g-h-i
     * (ba, int, nullable p.a_2, long), plus the longs a and j at either end.
     */
    public final class a_2 {

        public final long a;
        public final ba b;
        public final int c;
        @Nullable
        public final com.applovin.exoplayer2.h.p.a_2 d;
        public final long e;
        public final ba f;
        public final int g;
        @Nullable
        public final com.applovin.exoplayer2.h.p.a_2 h;
        public final long i;
        public final long j;
        public a_2(long time, ba state, int index, @Nullable com.applovin.exoplayer2.h.p.a_2 key, long position, ba currentState, int currentIndex, @Nullable com.applovin.exoplayer2.h.p.a_2 currentKey, long currentPosition, long totalTime) {
            super();
            this.a = time;
            this.b = state;
            this.c = index;
            this.d = key;
            this.e = position;
            this.f = currentState;
            this.g = currentIndex;
            this.h = currentKey;
            this.i = currentPosition;
            this.j = totalTime;
        }

        /**
         * Returns true at once for the same instance; null, or an object of any other class,
         * reaches the final return false through the empty branch. Otherwise all ten fields must
         * match: longs and ints by ==, and the four object fields through Objects.equal.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            boolean result = true;
            if(this == other) {
                return true;
            }
            if(other != null) {
                if(a_2.class != other.getClass()) {
                }
                else {
                    a_2 that = (a_2)other;
                    if(this.a != that.a || this.c != that.c || this.e != that.e || this.g != that.g || this.i != that.i || this.j != that.j || !Objects.equal(this.b, that.b) || !Objects.equal(this.d, that.d) || !Objects.equal(this.f, that.f) || !Objects.equal(this.h, that.h)) {
                        result = false;
                    }

                    return result;
                }
            }

            return false;
        }

        /**
         * Hashes the same ten fields that equals compares, in constructor order, so equal records
         * always produce the same hash.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(Long.valueOf(this.a), this.b, Integer.valueOf(this.c), this.d, Long.valueOf(this.e), this.f, Integer.valueOf(this.g), this.h, Long.valueOf(this.i), Long.valueOf(this.j));
        }
    }

    /**
     * Implicitly static like a_2. Stores the flags object and builds its own SparseArray instead
     * of keeping the one passed in.
     */
    public final class b_2 {

        private final com.applovin.exoplayer2.l.m a;
        private final SparseArray<a_2> b;
        public b_2(com.applovin.exoplayer2.l.m flags, SparseArray<a_2> eventTimes) {
            super();
            this.a = flags;
            // The initial capacity is flags.a(), the same count the loop runs over.
            SparseArray<a_2> times = new SparseArray<>(flags.a());
            int index;
            // For each position from 0 up to flags.a(), the key is flags.b(index); the caller's
            // record under that key passes through l.a_2.b and is then stored. Keys in eventTimes
            // that flags does not list are left out: flags listing keys 3 and 7 copies only those
            // two entries, even if eventTimes holds more.
            for(index = 0; index < flags.a(); ++index) {
                int key = flags.b(index);
                // SparseArray.append adds to the end when the key is larger than every key already
                // present, and otherwise inserts in order, so the array stays sorted by key either
                // way.
                times.append(key, com.applovin.exoplayer2.l.a_2.b(eventTimes.get(key)));
            }

            this.b = times;
        }

    }

}
