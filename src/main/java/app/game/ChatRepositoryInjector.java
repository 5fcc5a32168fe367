package app.game;

import i.b_2;

import app.data.remote.FirestoreRepository;

public final class ChatRepositoryInjector implements b_2<ChatViewModel> {
    /**
     * Direct field assignment; it needs the repository field to stay public and non-final.
     */
    public static void injectRepository(ChatViewModel instance, FirestoreRepository repository) {
        instance.repository = repository;
    }
}
