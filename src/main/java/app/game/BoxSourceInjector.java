/*
 * Writes a BoxDao into the boxSource field of an existing TreasureBoxViewModel, acting as Dagger's
 * MembersInjector for that class. The static injectBoxSource lets a factory make the same
 * assignment without holding an injector instance.
 */
package app.game;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.storage.dao.BoxDao;

public final class BoxSourceInjector implements MembersInjector<TreasureBoxViewModel> {
    public final Provider<BoxDao> boxSourceProvider;

    public BoxSourceInjector(Provider<BoxDao> boxSourceProvider) {
        this.boxSourceProvider = boxSourceProvider;
    }

    public static MembersInjector<TreasureBoxViewModel> create(Provider<BoxDao> boxSourceProvider) {
        return new BoxSourceInjector(boxSourceProvider);
    }

    @Override
    public void injectMembers(TreasureBoxViewModel instance) {
        injectBoxSource(instance, boxSourceProvider.get());
    }

    public static void injectBoxSource(TreasureBoxViewModel instance, BoxDao boxSource) {
        instance.boxSource = boxSource;
    }
}
