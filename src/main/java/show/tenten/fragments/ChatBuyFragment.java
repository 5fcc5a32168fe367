/*
 * Runs the in-chat buy panel for extra lives. It observes the activity-scoped chat and game view
 * models, decides whether the panel should show, asks the billing service for the price of the
 * configured SKU and fills the price and amount labels. Every observer sets one of the fields
 * guest, user or extraHeartQueued and then calls updatePurchaseView, the single place where the
 * panel is decided. A tap on the buy button starts a purchase, and the result arrives later on the
 * registered buy listener, which shows a toast. The listener is registered in onViewCreated and
 * removed in onDestroy.
 */
package show.tenten.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.api.BillingService;
import show.tenten.pojo.User;
import show.tenten.ui.widget.TextView;

import app.helpers.AnalyticsTracker;
import app.game.ChatViewModel;
import app.game.GameViewModel;
import app.settings.AppSettings;
import app.ui.fragments.BaseFragment;

import timber.log.Timber;

public class ChatBuyFragment extends BaseFragment
{
    /**
     * Read once when the fragment is created; an empty value makes loadSkuDetails hide the panel
     * instead of querying prices.
     */
    public String sku = AppSettings.getSkuGame();

    /**
     * The listener this fragment keeps registered with billingService; setBuyListener swaps it,
     * and removeBuyListener unregisters it without clearing the field.
     */
    public BillingService.OnBuyListener buyListener;

    public boolean guest;

    public User user;
    /**
     * Last value from the game view model's active-state stream; together with isXLifeRedeemed it
     * chooses the next-game heading text.
     */
    public boolean extraHeartQueued;

    public ChatViewModel viewModel;
    public GameViewModel gameViewModel;

    @Inject
    public BillingService billingService;

    public ConstraintLayout purchaseView;
    public TextView txtBuyHearts;
    public TextView btnExtraLife1;
    public TextView amountExtraLife1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chat_blank;
    }

    public static ChatBuyFragment newInstance() {
        return new ChatBuyFragment();
    }

    /**
     * Click target for both the price button and its label. The buy is logged before the checks,
     * so a tap without a billing service or activity is still counted but does nothing else.
     */
    public void btnExtraLife1()
    {
        AnalyticsTracker.getInstance().logBuy();
        if (billingService != null && getActivity() != null) {
            billingService.buyItem(getActivity(), sku);
        }
    }

    /**
     * The callback always targets btnExtraLife1 with no old-price view, so no struck-through price
     * appears. Each call sends a fresh query, and updatePurchaseView can run many times as the
     * observers fire.
     */
    public final void loadSkuDetails() {
        if(!sku.isEmpty()) {
            billingService.skuDetails(sku, (responseCode, skuDetailsList) -> {
                setupPrice(btnExtraLife1, null, responseCode, skuDetailsList);
            });
        } else {
            purchaseView.setVisibility(View.INVISIBLE);
        }
    }

    public final void removeBuyListener() {
        if (buyListener != null && billingService != null) {
            billingService.remove(buyListener);
        }
    }

    public final void observeViewModels()
    {
        // Observers follow the fragment's own lifecycle; each ignores null values (and the user
        // observer also ignores failed results), so the panel keeps its last state until a usable
        // value arrives.
        gameViewModel.getActiveStateLive().observe(this, extraHeartQueued -> {
            if(extraHeartQueued != null)
            {
                ChatBuyFragment.this.extraHeartQueued = extraHeartQueued;
                updatePurchaseView();
            }
        });
        viewModel.getUser().observe(this, userResult -> {
            if(userResult != null && userResult.isSuccessful()) {
                user = userResult.getValue();
                updatePurchaseView();
            }
        });
        viewModel.getChatPageActive().observe(this, chatPageActive -> {
            if(chatPageActive != null) {
                // guest is true only while the buy panel page is selected.
                guest = !chatPageActive;
                updatePurchaseView();
            }
        });
    }

    public final void updatePurchaseView()
    {
        // only while the buy panel is showing and the user is known
        if(guest && user != null) {
            // -1 marks unlimited extra lives
            if( user.getExtraLives() != -1) {
                // The heading changes only when a redeemed extra life is not already queued; this
                // method never sets it back.
                if(gameViewModel.isXLifeRedeemed() && !extraHeartQueued) {
                    txtBuyHearts.setText(R.string.game_buy_extra_heart_next_game);
                }
                // Prices are loaded only for limited users; the unlimited case below hides the
                // panel without a query.
                if(billingService != null) {
                    loadSkuDetails();
                }
            } else {
                purchaseView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        removeBuyListener();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if(getActivity() == null) {
            return;
        }

        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ChatViewModel.class);
        gameViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameViewModel.class);

        // On a recreated view the listener created the first time is kept, so this path leaves one
        // registration per fragment.
        if (buyListener == null) {
            setBuyListener(new BillingService.OnBuyListener()
            {
                @Override
                public void onItemBought(int responseCode, Purchase purchase)
                {
                    showResultToast(false);
                    Answers.getInstance().logCustom(new CustomEvent("chat_panel_iap"));
                }

                @Override
                public void onItemFailed(int responseCode)
                {
                    showResultToast(true);
                }
            });
        }

        observeViewModels();
    }

    /**
     * Returns silently when the fragment has no context, since a toast needs one; error picks the
     * failure text, otherwise the text saying the purchase will be credited shortly.
     */
    public final void showResultToast(boolean error) {
        Context context = getContext();
        if(context == null) {
            return;
        }
        int message;
        if(error) {
            message = R.string.error_gain_extra_life;
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } else {
            message = R.string.dein_einkauf_wird_dir_in_k_rze_gutgeschrieben;
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Removing the previous listener first keeps at most one of ours registered, and passing null
     * just unregisters. If billingService is null, the listener is stored but not added.
     */
    public final void setBuyListener(BillingService.OnBuyListener buyListener)
    {
        removeBuyListener();
        this.buyListener = buyListener;
        if (buyListener != null  && billingService != null) {
            billingService.add(buyListener);
        }
    }

    /**
     * Fills the panel from a SKU details result and shows it. On failure it logs an error event,
     * shows a placeholder price and hides the panel. Only the first entry of the list is used.
     */
    @SuppressWarnings("ConstantConditions") // crashes in getString if context is null
    public final void setupPrice(TextView view, TextView oldPriceView, int responseCode, List<SkuDetails> skuDetailsList)
    {
        if(getContext() == null) {
            return;
        }

        if (view != null) {
            // Success needs an OK code and at least one entry; a null or empty list takes the
            // failure branch.
            if (responseCode == BillingClient.BillingResponse.OK  && skuDetailsList != null && skuDetailsList.size()>0) {
                Timber.d("setupPrice: " + responseCode + " skuDetailsList: " + skuDetailsList.size());
                SkuDetails skuDetails = skuDetailsList.get(0);

                int amount = billingService.getAmountFromSku(skuDetails.getSku());
                // Example: an amount of -1 shows the infinity sign for unlimited. An amount of 3
                // shows "+3" when the plus-prefix setting is on and "3" when it is off. An amount
                // of 0 or below shows "+" only when the prefix is on; otherwise the label keeps
                // its previous text.
                if(amount == -1) {
                    amountExtraLife1.setText("\u221E");
                } else {
                    boolean prefixPlus = AppSettings.isIapPlusPrefixEnabled();
                    if(amount > 0) {
                        if (prefixPlus) {
                            amountExtraLife1.setText(String.format(Locale.getDefault(), "%+d", amount));
                        } else {
                            amountExtraLife1.setText(String.valueOf(amount));
                        }
                    } else {
                        // just show a plus without a value
                        if (prefixPlus) {
                            amountExtraLife1.setText("+");
                        }
                    }
                }
                // A non-empty introductory price takes precedence over the regular price and is
                // the amount saved; any SKU with a non-empty subscription period gets the week
                // suffix in both branches.
                if(skuDetails.getIntroductoryPrice() != null && skuDetails.getIntroductoryPrice().length() > 0) {
                    if(skuDetails.getSubscriptionPeriod() != null && skuDetails.getSubscriptionPeriod().length()>0) {
                        view.setText(String.format("%s / %s",
                                                             skuDetails.getIntroductoryPrice(), getString(R.string.week)));
                    } else {
                        view.setText(skuDetails.getIntroductoryPrice());
                    }
                    AppSettings.savePrice(skuDetails, Long.valueOf(skuDetails.getIntroductoryPriceAmountMicros()));
                    if (oldPriceView != null) {
                        oldPriceView.setText(skuDetails.getPrice());
                        oldPriceView.setPaintFlags(
                                oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else {
                    if(skuDetails.getSubscriptionPeriod() != null && skuDetails.getSubscriptionPeriod().length()>0) {
                        view.setText(String.format("%s / %s",
                                                             skuDetails.getPrice(), getString(R.string.week)));
                    } else {
                        view.setText(skuDetails.getPrice());
                    }
                    AppSettings.savePrice(skuDetails, skuDetails.getPriceAmountMicros());
                }
                // Shown only after a successful price load, which also undoes an earlier hide.
                purchaseView.setVisibility(View.VISIBLE);
            }
            else {
                Answers analytics = Answers.getInstance();
                CustomEvent event = new CustomEvent("error");
                event.putCustomAttribute("buy_chat", "sku details failed");
                analytics.logCustom(event);

                Timber.e("setupPrice failed: %s", responseCode);
                view.setText("€ -,--");
                purchaseView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
