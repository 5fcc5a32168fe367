/*
 * Holds one process-wide registry, created lazily under the class lock. Its single session is
 * stamped with the wall-clock millisecond time at which the registry was built, so every caller of
 * getInstance sees that same session and id.
 */
package ads.bridge;

/**
 * The agent's current session; a session is known by the time it started.
 */
public final class SessionRegistry {
    private static SessionRegistry instance;

    /**
     * The field is final and set at construction, so the id stays the same for the life of the
     * registry.
     */
    private final Session current = new Session(System.currentTimeMillis());

    /** One session of the agent. */
    public static final class Session {
        private final long id;

        public Session(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    public static synchronized SessionRegistry getInstance() {
        if (instance == null) {
            instance = new SessionRegistry();
        }
        return instance;
    }

    public Session getCurrent() {
        return current;
    }
}
