package app.data.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.firestore.live.DocumentLiveData;
import app.firestore.live.result.Result;
import show.tenten.Application;
import show.tenten.pojo.User;

@RunWith(RobolectricTestRunner.class)
public class FirestoreRepositoryTest {

    @Test
    public void userWrittenIsReadBackThroughTheProfileLiveData() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInLocalAccount("repository-test", "Tester", "tester@localhost", "password");
        FirestoreRepository repository = new FirestoreRepository(app.getExecutors());
        User user = new User();
        user.id = "repository-test";
        user.displayName = "Tester";
        user.stars = 7;
        repository.createUser(user, null);

        AtomicReference<Result<User>> seen = new AtomicReference<>();
        new DocumentLiveData<>(repository.getCurrentUserDocument(), User.class).observeForever(seen::set);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tester", seen.get().getValue().displayName);
        assertEquals(7, seen.get().getValue().stars);

        repository.updateDisplayName("Tester2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tester2", seen.get().getValue().displayName);
    }
}
