package app.game;

import i.b_2;

import app.storage.dao.BoxDao;

public final class BoxSourceInjector implements b_2<TreasureBoxViewModel> {
    /**
     * Direct field assignment; it depends on boxSource staying a public, non-final field.
     */
    public static void injectBoxSource(TreasureBoxViewModel instance, BoxDao boxSource) {
        instance.boxSource = boxSource;
    }
}
