package app.di.providers;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.game.ChatViewModel;
import app.game.CodeCheckViewModel;
import app.game.GameConfigViewModel;
import app.game.GameViewModel;
import app.game.LeaderboardViewModel;
import app.game.PayoutViewModel;
import app.game.PlanetsViewModel;
import app.game.ProfileViewModel;
import app.game.SplashViewModel;
import app.game.TreasureBoxViewModel;
import show.tenten.Application;
import show.tenten.activities.BoxActivity;
import show.tenten.activities.GameActivity;
import show.tenten.activities.LeaderboardActivity;
import show.tenten.activities.PayActivity;
import show.tenten.activities.ProfileActivity;
import show.tenten.activities.SettingsActivity;
import show.tenten.activities.SplashActivity;
import show.tenten.activities.TutorialActivity;

@RunWith(RobolectricTestRunner.class)
public class DaggerAppComponentTest {

    private static void assertInjected(Object target) throws IllegalAccessException {
        for (Class<?> c = target.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(target));
                }
            }
        }
    }

    @Test
    public void everyActivityAndViewModelGetsItsDependencies() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertInjected(app);
        List<Class<? extends Activity>> activities = Arrays.asList(SplashActivity.class, TutorialActivity.class,
                ProfileActivity.class, GameActivity.class, PayActivity.class, LeaderboardActivity.class,
                BoxActivity.class, SettingsActivity.class);
        for (Class<? extends Activity> type : activities) {
            Activity activity = Robolectric.buildActivity(type).get();
            app.androidInjector.inject(activity);
            assertInjected(activity);
        }

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        app.androidInjector.inject(splash);
        ViewModelProvider.Factory factory = splash.viewModelFactory;
        List<Class<? extends ViewModel>> viewModels = Arrays.asList(GameViewModel.class, TreasureBoxViewModel.class,
                ChatViewModel.class, CodeCheckViewModel.class, GameConfigViewModel.class, LeaderboardViewModel.class,
                PayoutViewModel.class, PlanetsViewModel.class, ProfileViewModel.class, SplashViewModel.class);
        for (Class<? extends ViewModel> type : viewModels) {
            assertInjected(factory.create(type));
        }
    }
}
