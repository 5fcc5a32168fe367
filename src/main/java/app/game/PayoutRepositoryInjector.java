package app.game;

import i.b_2;

import app.data.remote.FirestoreRepository;

public final class PayoutRepositoryInjector implements b_2<PayoutViewModel> {
    /**
     * Direct assignment; it depends on repository staying a public, non-final field.
     */
    public static void injectRepository(PayoutViewModel instance, FirestoreRepository repository) {
        instance.repository = repository;
    }
}
