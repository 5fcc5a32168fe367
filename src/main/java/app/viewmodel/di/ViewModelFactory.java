package app.viewmodel.di;

import d.p.v_2;
import d.p.w_2;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ViewModelFactory implements w_2.b_2 {

    public final Map<Class<? extends v_2>, Provider<v_2>> providers;

    @Inject
    public ViewModelFactory(Map<Class<? extends v_2>, Provider<v_2>> providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends v_2> T a(Class<T> modelClass) {
        Provider<v_2> creator = providers.get(modelClass);
        // Looks up an exact key first; a miss falls back to the first key that is a subtype of
        // modelClass, so with several matches the result depends on the map's iteration order.
        if (creator == null) {
            // fall back to the first provider whose key is a subtype of the requested class
            for (Map.Entry<Class<? extends v_2>, Provider<v_2>> entry : providers.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        // Neither the exact key nor any subtype key matched.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        try {
            return (T) creator.get();
        } catch (Exception e) {
            // Wraps any exception from the provider so callers see one unchecked failure type.
            throw new RuntimeException(e);
        }
    }
}
