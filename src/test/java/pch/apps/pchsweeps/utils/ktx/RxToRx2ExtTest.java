package pch.apps.pchsweeps.utils.ktx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The RxJava 1 / RxJava 2 bridges that the services and use cases chain through: a value and an
 * error cross each way unchanged.
 */
public class RxToRx2ExtTest {

    @Test
    public void singleCarriesValueToV1AndBack() {
        rx.Single<String> v1 = RxToRx2ExtKt.toV1Single(io.reactivex.Single.just("gmt-1"));
        assertEquals("gmt-1", v1.toBlocking().value());

        io.reactivex.Single<String> v2 = RxToRx2ExtKt.toV2(v1);
        assertEquals("gmt-1", v2.blockingGet());
    }

    @Test
    public void errorCrossesBothWays() {
        IllegalStateException error = new IllegalStateException("no token");

        rx.observers.TestSubscriber<Object> v1 = new rx.observers.TestSubscriber<>();
        RxToRx2ExtKt.toV1Completable(io.reactivex.Completable.error(error)).subscribe(v1);
        v1.assertError(error);

        io.reactivex.observers.TestObserver<Object> v2 =
                RxToRx2ExtKt.toV2Observable(rx.Observable.error(error)).test();
        v2.assertError(error);
        assertSame(error, v2.errors().get(0));
    }

    @Test
    public void observableKeepsOrderToV1() {
        List<Integer> items = RxToRx2ExtKt.toV1(io.reactivex.Observable.just(1, 2, 3))
                .toList().toBlocking().single();
        assertEquals(Arrays.asList(1, 2, 3), items);
    }
}
