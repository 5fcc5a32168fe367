/*
 * Exercises the chat page of the game screen's bottom pager: reading messages, mentioning a name,
 * sending, the unread counter and the profanity rules. Tests find the pager in ChatFragment and
 * swipe to the chat page. They then type through send, which also advances the main looper by the
 * remote message delay so that each message is accepted. stored reads every text in the chat
 * collection, so assertions compare against a count taken earlier rather than absolute numbers.
 * Settings such as profanityCounter persist between tests, so startGame resets them.
 */
package show.tenten.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import show.tenten.R;
import show.tenten.activities.GameActivity;
import show.tenten.pojo.Chat;

import app.helpers.ProfanityFilter;
import app.settings.AppSettings;

/**
 * The chat in the game screen's bottom pager: the seeded messages are listed, messages typed into
 * the input are stored in the chat collection (empty ones refused, bad words filtered), tapping a
 * name mentions it, and the pager swipes between the buy panel and the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {

    @Test
    public void readSendMentionAndSwipe() throws Exception {
        GameActivity activity = startGame();
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerBottom);
        // The pager opens on page 0, the buy panel, because startGame set chatEnabled to false.
        assertEquals(0, chat.container.getCurrentItem());
        swipe(chat.container, 1);
        // The chat page is looked up only after the swipe has shown it.
        ChatListFragment page = chatPage(activity);
        // Waits for both the signed-in profile and the first rendered rows.
        waitFor(() -> page.user != null && page.list.getChildCount() > 0);

        // the seeded message of Emma is listed; tapping her name puts the @mention into the input
        int emma = 0;
        while (!"Emma".equals(page.adapter.getItem(emma).getName())) emma++;
        page.list.scrollToPosition(emma);
        // Idling lets the list lay out the scrolled-to row; otherwise
        // findViewHolderForAdapterPosition may find no holder.
        shadowOf(Looper.getMainLooper()).idle();
        TextView row = page.list.findViewHolderForAdapterPosition(emma).itemView.findViewById(R.id.text);
        // A row shows the upper-cased name, three spaces, then the text; the check on shownTexts
        // below relies on the same format.
        assertEquals("EMMA   See you in the lobby", row.getText().toString());
        row.performClick();
        assertEquals("@Emma ", page.editChat.getText().toString());

        int before = stored().size();
        // chatCounter must rise by exactly 2: two real messages and one blank one.
        long counted = AppSettings.chatCounter.getValue();
        send(page, "Hello everyone");
        send(page, "Second one");
        // A message of only whitespace adds neither a document nor a count.
        send(page, "   ");
        List<String> texts = stored();
        assertEquals(before + 2, texts.size());
        assertEquals(counted + 2, (long) AppSettings.chatCounter.getValue());
        assertTrue(texts.contains("Hello everyone") && texts.contains("Second one"));
        // Checked through the rendered rows, because the stored document only proves that the
        // write happened, not that the listener showed it.
        waitFor(() -> shownTexts(page).contains("LOCALPLAYER   Second one"));

        swipe(chat.container, 0);
        // Pages are tagged android:switcher:<container id>:<position>, which is how both pages are
        // found.
        ChatBuyFragment buy = (ChatBuyFragment) chat.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":0");
        assertTrue(buy.guest); // the buy panel knows it is the page shown
        assertFalse(page.viewModel.getChatPageActive().getValue());

        // a message arriving while the buy panel is shown counts as unread until the chat is opened
        Chat other = new Chat("Frank", "Hi all", null);
        other.setTimestamp(new Date());
        // Written straight to Firestore, as another player's message would arrive, so only the
        // collection's listener can raise the unread count.
        FirebaseFirestore.getInstance().collection("chat").add(other);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly 1: only the message that arrived while the buy panel was active is counted.
        assertEquals(1, (int) page.viewModel.getUnreadCount().getValue());
        swipe(chat.container, 1);
        assertTrue(page.viewModel.getChatPageActive().getValue());
        // Opening the chat page resets the counter to zero.
        assertEquals(0, (int) page.viewModel.getUnreadCount().getValue());
    }

    @Test
    public void filterRulesDecideWhatIsSent() throws Exception {
        GameActivity activity = startGame();
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerBottom);
        swipe(chat.container, 1);
        ChatListFragment page = chatPage(activity);
        // Waits for both word lists to load, so the refusals below come from the filter rather
        // than from a race.
        waitFor(() -> page.user != null && ProfanityFilter.allowedWords.size() > 0 && page.chatFilter.hasKeywords());

        int before = stored().size();
        // Each sample hides a blocked word differently, with digits for letters, spaced letters or
        // a doubled letter, or contains a plain keyword; all must be refused.
        for (String bad : new String[]{"du 4rsch", "w i c h s e r", "idiiot", "no cheat here"}) {
            send(page, bad);
            // The sample is the assertion message, so a failure names the one that got through.
            // Resetting the toast stops the next sample from passing on an old toast.
            assertEquals(bad, activity.getString(R.string.chat_message_refused), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // None of the refused samples reached the chat collection.
        assertEquals(before, stored().size());

        // a remote keyword with a replacement is replaced; an allowed word near a listed one passes
        send(page, "you are stupid");
        send(page, "so deep");
        List<String> texts = stored();
        // The stored text is the replaced one, not the typed one; texts.toString() shows what was
        // actually stored when the check fails.
        assertTrue(texts.toString(), texts.contains("you are funny") && texts.contains("so deep"));
        assertEquals(before + 2, texts.size());

        // a second message within the delay is dropped
        page.editChat.setText("quick one");
        // No idleFor follows this click, so the next send's click falls inside the first message's
        // delay.
        page.btnSend.performClick();
        send(page, "quick two");
        assertFalse(stored().contains("quick two"));

        // the fifth filtered message soft-bans the chat: clean messages are refused too
        send(page, "du depp");
        ShadowToast.reset();
        send(page, "Hello again");
        assertEquals(activity.getString(R.string.chat_message_refused), ShadowToast.getTextOfLatestToast());
        // The count stays at before + 3, so the clean message sent after the soft ban was not
        // stored.
        assertEquals(before + 3, stored().size());

        // a replaced word twice does not let a refused word after it through
        AppSettings.profanityCounter.set(0);
        send(page, "stupid stupid cheat");
        // The whole message is refused rather than stored with its replacements.
        assertEquals(before + 3, stored().size());
    }

    static GameActivity startGame() throws Exception {
        FirebaseAuth.getInstance().signInLocalAccount("local-player", "LocalPlayer", "player@localhost", "password");
        AppSettings.chatEnabled.set(false); // the pager opens on the page shown last
        // profanityCounter persists between tests; starting from 0 makes the soft-ban threshold
        // count only this test's messages.
        AppSettings.profanityCounter.set(0);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ChatListFragment chatPage(GameActivity activity) {
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerBottom);
        ChatListFragment page = (ChatListFragment) chat.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":1");
        assertNotNull(page);
        return page;
    }

    /** Drags the pager by a page width towards the given page, as a finger would. */
    static void swipe(ViewPager pager, int page) {
        pager.beginFakeDrag();
        // A drag of 0.8 of the page width is enough for the pager to settle on the neighbouring
        // page; a negative offset moves the content left, towards the higher index.
        pager.fakeDragBy(page > pager.getCurrentItem() ? -pager.getWidth() * 0.8f : pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call moves one page, so callers only swipe between the neighbouring pages 0 and 1.
        assertEquals(page, pager.getCurrentItem());
    }

    static void send(ChatListFragment page, String text) {
        page.editChat.setText(text);
        page.btnSend.performClick();
        // the chat takes one message per remote delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppSettings.getChatMessageDelay()));
    }

    static List<String> stored() {
        // The query result is read only after the main looper has run, hence the idle before
        // getResult.
        Task<QuerySnapshot> all = FirebaseFirestore.getInstance().collection("chat").get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (com.google.firebase.firestore.DocumentSnapshot d : all.getResult().getDocuments()) {
            texts.add(d.getString("text"));
        }
        return texts;
    }

    static List<String> shownTexts(ChatListFragment page) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows scrolled off screen are missing from the
        // result.
        for (int i = 0; i < page.list.getChildCount(); i++) {
            texts.add(((TextView) page.list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return texts;
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 200 polls with 25 ms real sleeps, about 5 seconds. Between polls it runs due
        // looper work without advancing the clock.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
