/*
 * Lazily builds and caches two Firestore document streams, the payout request and the current
 * user, each created on the first call of its getter and reused afterward. Both getters read
 * repository, which is field-injected after construction, so neither may run before injection.
 */
package app.game;

import javax.inject.Inject;

import show.tenten.pojo.PayoutRequest;
import show.tenten.pojo.User;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;
import app.firestore.live.DocumentLiveData;

/**
 * The payout view model
 */
public class PayoutViewModel extends BaseViewModel {
    public DocumentLiveData<PayoutRequest> payoutRequestsLiveData;
    public DocumentLiveData<User> userLiveData = null;

    @Inject
    public PayoutViewModel(AppExecutors executors) {
        super(executors);
    }

    @Inject
    public FirestoreRepository repository;

    /**
     * A second call returns the same live data object, so observers share one document listener.
     */
    public DocumentLiveData<PayoutRequest> getPayoutRequests() {
        if (payoutRequestsLiveData == null) {
            payoutRequestsLiveData = new DocumentLiveData<>(repository.getPayoutRequestDocument(), PayoutRequest.class);
        }
        return payoutRequestsLiveData;
    }

    public DocumentLiveData<User> getUser() {
        if (userLiveData == null) {
            userLiveData = new DocumentLiveData<>(repository.getCurrentUserDocument(), User.class);
        }

        return userLiveData;
    }

}
