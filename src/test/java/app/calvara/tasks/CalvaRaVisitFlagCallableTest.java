/*
 * Checks that CalvaRaVisitFlagCallable reads back what CalvaRaDAOImpl stored for a verifier hash.
 * The DAO gets real preferences under Robolectric, while its API and web client are proxies that
 * fail on any call, so everything read comes from preferences alone.
 */
package app.calvara.tasks;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pch.apps.pchsweeps.persistence.calvara.CalvaRaAPI;
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl;
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaVisitFlag;
import pch.apps.pchsweeps.persistence.network.GenericWebClient;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/** The grand prize visit flag and max-entries flag read back under the verifier hash they were stored with. */
@RunWith(RobolectricTestRunner.class)
public class CalvaRaVisitFlagCallableTest {

    @Test
    public void theFlagsStoredForAHashAreReadBackForIt() throws Exception {
        CalvaRaDAOImpl dao = new CalvaRaDAOImpl(new Gson(), new AppPrefImpl(RuntimeEnvironment.getApplication()),
                unused(CalvaRaAPI.class), unused(GenericWebClient.class));

        // Nothing is stored for the hash yet, so a third argument of 0 gives FIRST_VISIT.
        assertEquals(CalvaRaVisitFlag.FIRST_VISIT, new CalvaRaVisitFlagCallable(dao, "hash-1", 0).call());
        // blockingGet waits for the write, so the next read sees it.
        dao.setVisitFlagForVerifier(CalvaRaVisitFlag.ALREADY_VISITED, "hash-1").blockingGet();
        assertEquals(CalvaRaVisitFlag.ALREADY_VISITED, new CalvaRaVisitFlagCallable(dao, "hash-1", 0).call());

        // With a third argument of 1 the callable answers a boolean: true before removeBonusStatus
        // runs for the hash, false after.
        assertEquals(true, new CalvaRaVisitFlagCallable(dao, "hash-1", 1).call());
        dao.removeBonusStatus("hash-1").blockingAwait();
        assertEquals(false, new CalvaRaVisitFlagCallable(dao, "hash-1", 1).call());
    }

    /**
     * Every method throws UnsupportedOperationException naming itself, so any call the DAO makes
     * on these fails the test.
     */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            throw new UnsupportedOperationException(method.getName());
        }));
    }
}
