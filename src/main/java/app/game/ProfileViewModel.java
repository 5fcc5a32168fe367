/*
 * Backs the profile screen. The constructor subscribes userResult to the current user's Firestore
 * document and builds starTotal as the user's stored stars plus the count of unsynced stars from
 * StarSync, recomputed when either side changes. Around that it keeps avatar state (avatarUri,
 * hasAvatar, upload progress and the avatarUpdated event), a star exchange result in stars, a
 * delete trigger and plain flags set by the screen. Slow work goes to the repository, the
 * uploader, StarSync, or the background executor of the dispatcher passed to BaseViewModel.
 */
package app.game;

import timber.log.Timber;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.firebase.firestore.DocumentReference;

import javax.inject.Inject;

import show.tenten.pojo.DeleteUserRequest;
import show.tenten.pojo.Star;
import show.tenten.pojo.User;

import app.helpers.state.ValueLiveData;
import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.data.remote.AvatarUploader;
import app.data.remote.FirestoreRepository;
import app.firestore.live.DocumentLiveData;
import app.firestore.live.result.Result;
import app.repository.StarSync;

public class ProfileViewModel extends BaseViewModel {

    public final FirestoreRepository repository;
    public final AvatarUploader uploader;
    public final StarSync starStore;

    /**
     * Starts at 0; fetchStars posts the exchange result here, and getDialogId returns this same
     * LiveData.
     */
    public ValueLiveData<Integer> stars = new ValueLiveData<>(0);

    public ValueLiveData<Boolean> progressVisible = new ValueLiveData<>(false);
    public MutableLiveData<Uri> avatarUri = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteTrigger = new MutableLiveData<>();
    public MutableLiveData<Integer> progress = new ValueLiveData<>(0);

    public MutableLiveData<Boolean> uploading = new ValueLiveData<>(false);

    public final MediatorLiveData<Result<User>> userResult = new MediatorLiveData<>();
    public final LiveData<Integer> starCountSource;
    public final MediatorLiveData<Integer> starTotal = new MediatorLiveData<>();
    public boolean deleting;
    public String pendingName;
    public boolean enabled;
    public boolean ready;
    public int starCount;
    /**
     * switchMap builds a fresh LiveData per avatarUri emission: any non-null uri gives true and
     * null gives false, so clearAvatar turns this to false.
     */
    public LiveData<Boolean> hasAvatar = Transformations.switchMap(avatarUri, uri -> {
        MutableLiveData<Boolean> hasAvatarData = new MutableLiveData<>();
        hasAvatarData.setValue(uri != null);
        return hasAvatarData;
    });
    /**
     * Static, so one loading flag is shared by every ProfileViewModel instance rather than held
     * per screen.
     */
    public static MutableLiveData<Boolean> loadingState = new ValueLiveData<>(false);

    // profile screen events: avatar upload done, special offer request and countdown, whether
    // queued dialogs may show now
    public MutableLiveData<Boolean> avatarUpdated = new MutableLiveData<>();
    public MutableLiveData<Boolean> showSpecialOffer = new MutableLiveData<>();
    public MutableLiveData<Integer> specialOfferCountdown = new MutableLiveData<>();
    public MutableLiveData<Boolean> showDialogs = new MutableLiveData<>();
    public boolean dialogShowing;

    public static MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    @Inject
    public ProfileViewModel(AppExecutors dispatcher,
                            FirestoreRepository repository,
                            AvatarUploader uploader,
                            StarSync starStore) {
        super(dispatcher);
        this.repository = repository;
        this.uploader = uploader;
        this.starStore = starStore;

        //On user data loaded, set the value on the result variable
        DocumentReference reference = repository.getCurrentUserDocument();
        // The result is forwarded on failure as well, so observers see errors; the version check
        // runs only on success.
        userResult.addSource(new DocumentLiveData<>(reference, User.class), result -> {
            if(result != null && result.isSuccess()){
                checkAppVersion(result.getData());
            }
            userResult.setValue(result);
        });
        // Assigned before the two addSource calls below, which use it both as a source and inside
        // their callbacks.
        starCountSource = starStore.getUnsyncedCount();
        //When either the user or the unsynced star count changes, add them up
        starTotal.addSource(userResult, result -> updateStarTotal(userResult, starCountSource));
        starTotal.addSource(starCountSource, integer -> updateStarTotal(userResult, starCountSource));
    }


    public void clearAvatar(){
        avatarUri.setValue(null);
    }

    public Uri getAvatarUri() {
        return avatarUri.getValue();
    }

    public ValueLiveData<Integer> getStars() {
        return this.stars;
    }

    public MutableLiveData<Boolean> getDeleteTrigger() {
        return this.deleteTrigger;
    }

    public int getStarCount() {
        return this.starCount;
    }

    public LiveData<Boolean> getHasAvatar() {
        return hasAvatar;
    }

    public ValueLiveData<Boolean> getProgressVisible() {
        return this.progressVisible;
    }

    public MutableLiveData<Boolean> getUploading() {
        return uploading;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    public String getPendingName() {
        return this.pendingName;
    }

    public LiveData<Integer> getStarTotal() {
        return starTotal;
    }

    public LiveData<Result<User>> getUserResult(){
        return this.userResult;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isDeleting() {
        return this.deleting;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void requestDelete(){
        deleteTrigger.setValue(true);
    }

    // Sends the stored session id to the repository and clears it once that succeeded
    public void clearPendingDeletion(){
        // -1 means nothing is pending; any other stored id is sent to updateLastPlayed.
        long sessionId = AppSettings.PENDING_SESSION_ID.get().longValue();
        if(sessionId != -1L){
            repository.updateLastPlayed(sessionId)
                    .addOnCompleteListener(task -> {
                        if(task.isSuccessful()){
                            // Reset only on success, so a failed update leaves the id stored and
                            // the next call sends it again.
                            AppSettings.PENDING_SESSION_ID.set(-1L);
                        }
                    });
        }
    }

    public void signOut() {
        // Only triggers StarSync's sync of stored stars; nothing else in this view model changes.
        starStore.syncStars();
    }

    /**
     * Copy avatar uri from the currently loaded user to avatarUri
     */
    public final void loadAvatarFromUser() {
        // Does nothing until a successful user result has arrived; a failed or missing result
        // leaves avatarUri as it was.
        Result<User> result = userResult.getValue();
        if(result != null && result.isSuccess()){
            User user = result.getData();
            avatarUri.setValue(user.getAvatarUri());
        }
    }

    public final void updateStarTotal(LiveData<Result<User>> result, LiveData<Integer> firestoreSource) {
        // Example: a user document with 120 stars and 5 unsynced stars gives starTotal 125;
        // without a successful user or an unsynced count, starTotal keeps its previous value.
        if(result.getValue() != null && result.getValue().isSuccess() && firestoreSource.getValue() != null){
            int totalStars = result.getValue().getData().getStars();
            int unsyncedStars = firestoreSource.getValue();
            starTotal.setValue(totalStars + unsyncedStars);
        }
    }

    /**
     * Runs on every successful user emission, so updateAppVersion is called again each time the
     * document changes while its version is not 111.
     */
    public final void checkAppVersion(User user) {
        if(user.getVersion() != 111){
            repository.updateAppVersion();
        }
    }

    /**
     * Deletes the given user. Missing or invalid user data
     * yields an error result instead.
     */
    public LiveData<Result<DeleteUserRequest>> deleteProfile(User user) {
        // A null user or an empty id skips the repository and returns an already filled error
        // result.
        if(user != null && !user.getId().isEmpty()) {
            return repository.deleteUser(user);
        }else {
            MutableLiveData<Result<DeleteUserRequest>> result = new MutableLiveData<>();
            Exception exception = new Exception("Can't perform operation. Invalid user data!");
            // The message exception is wrapped as the cause of a second exception before it is
            // stored and logged.
            exception = new Exception(exception);
            result.setValue(new Result<DeleteUserRequest>(exception));
            Timber.e(exception, "deleteProfile");
            return result;
        }

    }

    public void setDeleting(boolean isDeleting) {
        this.deleting = isDeleting;
    }

    /**
     * Uploads the given image as the new avatar.
     */
    public void uploadAvatar(Uri uri) {
        // Copies the user's stored avatar into avatarUri first, even when uri is null and no
        // upload starts.
        loadAvatarFromUser();
        if (uri != null) {
            // Stays true until handleAvatarUpdated resets it after the success event.
            uploading.setValue(true);
            uploader.uploadAvatars(new AvatarUploader.UploadCallback() {
                @Override
                public void onUploadSuccess(String[] urlValues) {
                    for (String urlVal : urlValues) {
                        Timber.d("onUploadCompleted: New avatar url: %s", urlVal);
                    }
                    AppSettings.recordAvatarUpload();
                    // postValue works from whatever thread the uploader calls back on;
                    // handleAvatarUpdated later consumes this event.
                    avatarUpdated.postValue(true);
                }

                @Override
                public void onUploadFinished() {
                    // Only logs; progress is not updated from here.
                    Timber.d("AvatarUpload: onProgressIncrement");
                }
            }, uri);

        }
    }

    // Detaches the observers of the given owner from the profile LiveData.
    public void removeObservers(LifecycleOwner lifecycleOwner) {
        // userResult needs no null check because it is final and set at construction.
        userResult.removeObservers(lifecycleOwner);
        if(avatarUri != null)
            avatarUri.removeObservers(lifecycleOwner);
        if(hasAvatar != null)
            hasAvatar.removeObservers(lifecycleOwner);
        if(deleteTrigger != null)
            deleteTrigger.removeObservers(lifecycleOwner);
    }

    public void fetchStars(int gameLevel, int puzzleNumber) {
        // exchangeStars runs on the background executor and its result is posted to stars, so the
        // caller never blocks.
        dispatcher.backgroundExecutor().execute(() ->
                stars.postValue(repository.exchangeStars(gameLevel, puzzleNumber)));
    }

    public void saveStar(String uid, String token, boolean triggerAd) {
        // Only when triggerAd is true is a star stored, worth AppSettings.getAnswerRewardStars(),
        // for the given uid and token.
        if(triggerAd) {
            Star star = new Star(uid, token, AppSettings.getAnswerRewardStars());
            starStore.insertStars(star);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public void setPendingName(String pendingName) {
        this.pendingName = pendingName;
    }

    public MutableLiveData<Boolean> getAvatarUpdated() {
        return avatarUpdated;
    }

    /**
     * Consumes the upload event: the upload progress ends and the last avatar is forgotten, so
     * the next user emission loads the new image.
     */
    public void handleAvatarUpdated() {
        // Resetting to false keeps the same event from being handled twice by a later observer.
        avatarUpdated.setValue(false);
        uploading.setValue(false);
        // With avatarUri null, hasAvatar turns false until loadAvatarFromUser or a new uri sets it
        // again.
        clearAvatar();
    }

    /**
     * The lives a star exchange gained (negative when it failed), which the profile shows.
     */
    public MutableLiveData<Integer> getDialogId() {
        return stars;
    }

    public MutableLiveData<Boolean> getShowSpecialOffer() {
        return showSpecialOffer;
    }

    public MutableLiveData<Integer> getSpecialOfferCountdown() {
        return specialOfferCountdown;
    }

    public MutableLiveData<Boolean> getShowDialogs() {
        return showDialogs;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }
}
