package app.game;

import i.b_2;

import app.data.remote.FirestoreRepository;

public final class GameConfigInjector implements b_2<GameConfigViewModel> {
    public static void injectRepository(GameConfigViewModel instance, FirestoreRepository repository) {
        instance.repository = repository;
    }

}
