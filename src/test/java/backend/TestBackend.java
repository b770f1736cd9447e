package backend;

import java.io.IOException;

import pch.apps.pchsweeps.utils.cons.Constants;

/**
 * One backend stand-in on loopback for the tests that run the app from its start, and the app's
 * one backend setting pointed at it before the app reads it.
 */
public final class TestBackend {

    private static BackendStandIn backend;

    private TestBackend() {
    }

    public static synchronized BackendStandIn start() throws IOException {
        if (backend == null) {
            backend = new BackendStandIn();
            backend.start(0);
            System.setProperty(Constants.URLS.BACKEND_URL_PROPERTY, backend.url());
        }
        return backend;
    }
}
