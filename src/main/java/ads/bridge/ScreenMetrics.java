package ads.bridge;

/**
 * The search bounds of a reflective member search: the modifier masks to exclude (a) and to
 * require (b), how deep to search superclasses (c) and whether to search them at all (d).
 */
public interface ScreenMetrics {
    int a();

    int b();

    int c();

    boolean d();
}
