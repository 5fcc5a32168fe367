package app.game;

import i.b_2;

import app.data.remote.FirestoreRepository;

public final class ServiceMembersInjector implements b_2<CodeCheckViewModel> {
    /**
     * Assigns the repository field directly, so the field must stay non-private.
     */
    public static void injectService(CodeCheckViewModel instance, FirestoreRepository service) {
        instance.repository = service;
    }
}
