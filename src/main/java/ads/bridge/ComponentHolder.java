/*
 * Creates one FieldCollector and one ObjectFieldFactory per holder and returns the same instances
 * on every call. Any state they keep is therefore shared by all callers of one holder.
 */
package ads.bridge;

/**
 * The two reflection helpers a tracker uses: one that searches the fields of classes, one that
 * searches the field values of objects.
 */
public final class ComponentHolder {
    private final FieldCollector primary = new FieldCollector();
    private final ObjectFieldFactory secondary = new ObjectFieldFactory();

    public FieldCollector getPrimary() {
        return primary;
    }

    public ObjectFieldFactory getSecondary() {
        return secondary;
    }
}
