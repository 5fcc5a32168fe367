/*
 * Hosts a two-page ViewPager in which position 1 is the chat and position 0 the buy panel. It
 * restores the last selected page from AppSettings.chatEnabled and writes that setting back on
 * every page selection. Each selection is also logged as an analytics event and posted to the
 * activity-scoped ChatViewModel, whose chat-page-active stream the buy panel observes. The page
 * indicator is hidden while the chat state is WRITING.
 */
package show.tenten.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.lifecycle.ViewModelProviders;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import show.tenten.R;
import show.tenten.ui.widget.InkPageIndicator;

import app.game.ChatViewModel;
import app.settings.AppSettings;
import app.ui.adapter.ChatPagerAdapter;
import app.ui.fragments.BaseFragment;

import timber.log.Timber;

public class ChatFragment
        extends BaseFragment
{
    public ChatViewModel viewModel;

    public ViewPager container;

    public InkPageIndicator pageIndicator;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chat;
    }

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    public final void observeWritingState()
    {
        // WRITING hides the indicator at once, while NORMAL fades it back in with the default view
        // animation.
        viewModel.getChatState().observe(this, chatState -> {
            if(chatState != null) {
                switch (chatState) {
                    case NORMAL:
                        pageIndicator.animate().alpha(1f).start();
                        break;
                    case WRITING:
                        pageIndicator.setAlpha(0f);
                        break;
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() == null)
            return;

        // Assigned before the observer and pager listener below use it; ChatBuyFragment gets the
        // same instance because both request it from the activity's provider.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ChatViewModel.class);

        observeWritingState();

        ChatPagerAdapter adapter = new ChatPagerAdapter(getChildFragmentManager());
        container.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {

                // Only position 1 counts as chat; any other position is reported as the buy panel.
                boolean isChatActive = position==1;
                Timber.d("chat onPageSelected: " + position + " isChatActive: " + isChatActive);
                AppSettings.chatEnabled.set(isChatActive);

                Answers analytics = Answers.getInstance();
                CustomEvent event = new CustomEvent("chat");
                event.putCustomAttribute("active_page", isChatActive ? "chat" : "buy_panel");
                analytics.logCustom(event);
                if(ChatFragment.this.viewModel != null) {
                    // Feeds the chat page state that the buy panel reads to decide whether it is
                    // showing.
                    ChatFragment.this.viewModel.getChatPageActive().postValue(isChatActive);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
        container.setPageMargin(getResources()
                .getDimensionPixelOffset(R.dimen.activity_horizontal_margin));

        container.setAdapter(adapter);
        pageIndicator.setViewPager(container);

        // restore last state from app settings
        boolean isChatActive = AppSettings.chatEnabled.get();
        int pagePosition = isChatActive ? 1 : 0; // activate chat page on position 1

        // Logs the restored page with the same event and attribute as the listener; for example, a
        // saved false gives position 0 and "buy_panel".
        Answers analytics = Answers.getInstance();
        CustomEvent event = new CustomEvent("chat");
        event.putCustomAttribute("active_page", pagePosition == 0 ? "buy_panel" : "chat");
        analytics.logCustom(event);
        // Called last, once the adapter is attached and the listener registered, so the restored
        // position refers to an existing page.
        container.setCurrentItem(pagePosition);
    }
}
