/*
 * Checks PayFragment's payout form: IBAN validation as the user types, the pay button's enabled
 * state, the confirmation snackbar, the minimum-balance dialog and the stored payout request.
 * Every test opens a fresh PayActivity with a balance of 25 and no request document. restore then
 * sets the balance to 3.5 and deletes any request, so the shared local player looks the same to
 * the next test. fill sets the IBAN last, so its validation sees the other fields already filled.
 */
package show.tenten.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import show.tenten.R;
import show.tenten.activities.PayActivity;
import show.tenten.dialogs.MinPayoutDialog;

/** The payout form of PayActivity, signed in as the seeded local player. */
@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest {

    /**
     * An IBAN the form accepts. The refusal cases alter one part of it, for example check digits
     * 88 instead of 89, or one digit fewer.
     */
    static final String VALID = "DE89370400440532013000";

    DocumentReference user;
    DocumentReference request;
    PayFragment pay;

    @Before
    public void open() throws Exception {
        FirebaseAuth.getInstance().signInLocalAccount("local-player", "Local Player", "player@localhost", "password");
        user = FirebaseFirestore.getInstance().collection("users").document("local-player");
        request = FirebaseFirestore.getInstance().collection("payoutRequests").document("local-player");
        // A leftover request would change the button text and the exists checks, so it is removed
        // first.
        request.delete();
        // above the remote-config minimum payout of 10
        user.update("balance", 25.0);
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        // Lets the fragment load the balance and the remote minimum before the form is filled.
        idle();
        pay = (PayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @After
    public void restore() throws Exception {
        // Writes back 3.5, the balance the minimum test uses as too low, and removes any request a
        // test created.
        user.update("balance", 3.5);
        request.delete();
    }

    @Test
    public void payoutIsRefusedForBadIbanOrEmptyNameAndRequestedWhenValid() throws Exception {
        fill("DE88370400440532013000", "COBADEFFXXX", "Local Player", "Main Street 1");
        // Only the check digits differ from VALID, so the only error is on the IBAN, while the
        // other fields are valid.
        assertEquals("Die IBAN ist nicht korrekt", String.valueOf(pay.txtIban.getError()));
        assertFalse(pay.btnPay.isEnabled());

        fill(VALID, "COBADEFFXXX", "", "Main Street 1");
        // With a valid IBAN, an empty name alone keeps the button disabled.
        assertFalse(pay.btnPay.isEnabled());

        fill(VALID, "COBADEFFXXX", "Local Player", "Main Street 1");
        assertNull(pay.txtIban.getError());
        assertTrue(pay.btnPay.isEnabled());
        pay.btnPay.performClick();
        idle();
        // The confirmation is a snackbar, so its yes button is found by its text in the view tree.
        View yes = findText(pay.bottomSnackbar, "Ja");
        yes.performClick();
        DocumentSnapshot stored = null;
        // The request is written asynchronously, so the test polls up to 50 rounds of idle (each
        // ten looper runs with 20 ms sleeps) until the document exists.
        for (int i = 0; i < 50 && (stored == null || !stored.exists()); i++) {
            idle();
            stored = request.get().getResult();
        }
        assertEquals(VALID, stored.getString("iban"));
        assertEquals("Local Player", stored.getString("name"));
        assertEquals("Main Street 1", stored.getString("address"));
        assertEquals(1L, (long) stored.getLong("type"));
        idle();
        // After the request, the pay button shows the requested text.
        assertEquals(pay.getString(R.string.payout_requested), pay.btnPay.getText().toString());
    }

    @Test
    public void balanceBelowMinimumShowsMinPayoutDialog() throws Exception {
        // The balance drops after the form loaded with 25, and the click sees the lowered value.
        user.update("balance", 3.5);
        fill(VALID, "COBADEFFXXX", "Local Player", "Main Street 1");
        pay.btnPay.performClick();
        idle();
        // The dialog is found by its tag in the manager it was added to.
        MinPayoutDialog dialog = (MinPayoutDialog) pay.getFragmentManager().findFragmentByTag("MinPayoutDialog");
        assertEquals("Eine Auszahlung ist ab 10 € möglich", dialog.subtitle.getText().toString());
        // No request is written; the dialog is shown instead of a payout.
        assertFalse(request.get().getResult().exists());
    }

    @Test
    public void ibanRulesAsTyped() throws Exception {
        // Each case breaks one rule: one digit short, an unknown country code, and a country
        // outside SEPA.
        String[][] cases = {
                {"DE8937040044053201300", "Die IBAN hat die falsche Länge"},
                {"XX89370400440532013000", "Dieses Land wird nicht unterstützt"},
                {"TR330006100519786457841326", "Nur IBANs aus dem SEPA-Raum"},
        };
        for (String[] c : cases) {
            fill(c[0], "COBADEFFXXX", "Local Player", "Main Street 1");
            assertEquals(c[0], c[1], String.valueOf(pay.txtIban.getError()));
            assertFalse(pay.btnPay.isEnabled());
        }
        // typed in lower case: upper-cased as typed and shown in groups of four
        fill("de89370400440532013000", "COBADEFFXXX", "Local Player", "Main Street 1");
        // Twenty-two characters in groups of four, 5×4 plus a final pair, upper-cased as typed.
        assertEquals("DE89 3704 0044 0532 0130 00", pay.editIban.getText().toString());
        assertTrue(pay.btnPay.isEnabled());
    }

    void fill(String iban, String bic, String name, String address) throws Exception {
        pay.editBIC.setText(bic);
        pay.editName.setText(name);
        pay.editAddress.setText(address);
        // The IBAN is set last, so the validation it triggers sees name, address and BIC already
        // filled.
        pay.editIban.setText(iban);
        idle();
    }

    static View findText(View view, String text) {
        // Depth-first search that returns the first TextView whose whole text equals the given
        // one, or null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() throws InterruptedException {
        // Ten idle runs with real sleeps between them, so callbacks from other threads reach the
        // main looper.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
