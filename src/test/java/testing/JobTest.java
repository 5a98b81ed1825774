package testing;

import backend.BackendStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * A job run as a user runs it: the backend stand-in serves the app, and the host plays the system.
 */
public abstract class JobTest {

    /**
     * Shared by every test of a class, while the host, an instance field, is new for each test.
     */
    protected static BackendStub backend;

    protected final AppHost host = new AppHost();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 takes any free port.
        backend = BackendStub.start(0);
        System.setProperty("api.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
