/*
 * Uploads local image URIs to Firebase Storage and returns their download URLs. uploadAvatars
 * moves the work onto the disk IO executor and targets the uploadAvatar folder. uploadToPath
 * resolves that folder under an optional parent, and uploadFiles uploads one URI at a time.
 * uploadFiles blocks on each task with Tasks.await, so it must run off the main thread. Every file
 * is written under the same name, the user id plus .jpg, taken from getAvatarReference. The
 * callback gets onUploadFinished after each entry that completes without an exception, and
 * onUploadSuccess once at the end with one slot per input.
 */
package app.data.remote;

import android.net.Uri;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import javax.inject.Inject;

import app.helpers.AnalyticsTracker;
import app.settings.AppExecutors;

import timber.log.Timber;

public class AvatarUploader {

    public final AppExecutors executors;

    @Inject
    public AvatarUploader(AppExecutors executors) {
        this.executors = executors;
    }


    public interface UploadCallback {
         void onUploadSuccess(String[] remoteUris);
         void onUploadFinished();
    }

    /**
     * Upload local uris to firebase storage
     * and pass an array of remote uris to the callback
     * if something went wrong while uploading files
     * remoteUri will be null on the position of not uploaded files
     * @param locals of uris
     */
    public void uploadAvatars(UploadCallback onSuccess, Uri... locals) {
        executors.diskIO().execute(() ->
            uploadToPath(null, "uploadAvatar", onSuccess, locals)
        );
    }


    /**
     * With sub null the path is just dir, otherwise sub/dir. For example, sub users with dir
     * uploadAvatar gives users/uploadAvatar.
     */
    public final void uploadToPath(String sub, String dir, UploadCallback onSuccess, Uri[] locals) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference ref = sub == null ?
                storage.getReference().child(dir) :
                storage.getReference().child(sub).child(dir);

        uploadFiles(onSuccess, locals, ref);
    }

    public final StorageReference getAvatarReference(StorageReference ref) {
        return ref.child(AnalyticsTracker.getUserId() + ".jpg");
    }

    @SuppressWarnings("unchecked")
    public final void uploadFiles(UploadCallback onSuccess, Uri[] locals, StorageReference storageReference) {

        // Both arrays match locals in length. A null URI or a failed upload leaves its remoteUris
        // slot null instead of shifting later results down.
        final String[] remoteUris = new String[locals.length];
        StorageTask<?>[] tasks = new StorageTask<?>[locals.length];

        for (int i = 0; i < locals.length; i++) {

            final Uri local = locals[i];

            if (local != null) {
                Trace myTrace = FirebasePerformance.getInstance().newTrace("trace_avatar_upload");
                myTrace.start();
                try {
                    Timber.d("Upload uri: %s", local.toString());
                    final StorageReference ref = getAvatarReference(storageReference);
                    final int finalI = i;
                    tasks[i] = ref.putFile(local)
                        .addOnProgressListener(p -> {
                            // The percentage uses float division, so 512 of 2048 bytes logs 25.0%.
                            // A zero total logs NaN or Infinity rather than throwing.
                            String txt = finalI + ": onProgress: " + p.getBytesTransferred() + "/" + p.getTotalByteCount() + " - " + ((float) p.getBytesTransferred() / p.getTotalByteCount()) * 100 + "%";
                            Timber.d(txt);
                        })
                        .addOnCompleteListener(t -> {
                            Answers.getInstance().logCustom(new CustomEvent("profile")
                                .putCustomAttribute("avatar_upload_successful", "" + t.isSuccessful())
                            );
                        })
                        .addOnCompleteListener(t ->  Timber.d("Upload avatar:"+ local.getPath() + "to: " + ref.getPath() + "state: " + t.isSuccessful()));

                    // Tasks.await blocks until the upload ends. A failed or cancelled upload makes
                    // it throw, so control jumps to the catch: remoteUris[i] stays null and
                    // onUploadFinished is skipped for this entry.
                    Tasks.await(tasks[i]);

                    StorageTask<UploadTask.TaskSnapshot> task = (StorageTask<UploadTask.TaskSnapshot>) tasks[i];

                    if (task.isSuccessful() && task.getResult() != null) {
                        myTrace.incrementMetric("completed", 1);
                        // Stores the download url of the uploaded file.
                        remoteUris[i] = Tasks.await(ref.getDownloadUrl()).toString();
                        Timber.d(i + " /" + locals.length + "upload compelted remote: " + remoteUris[i]);
                    } else {
                        myTrace.incrementMetric("failed", 1);
                        Timber.d(i + " /" + locals.length + "upload failed local: " + locals[i]);
                        Timber.e(task.getException());
                    }

                    onSuccess.onUploadFinished();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Stopping the trace in finally ends it even when an await throws.
                    myTrace.stop();
                }

            } else {
                Timber.e("uri is null ");
            }
        }

        Timber.d("All files uploaded: %s", locals.length);
        // This is reached even when every entry was null or failed, so callers must check each
        // slot for null.
        onSuccess.onUploadSuccess(remoteUris);
    }

}
