/*
 * Two-page adapter for the chat screen. Position 1 shows the chat list, and every other position,
 * which in practice is 0, shows the buy page.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import show.tenten.fragments.ChatBuyFragment;
import show.tenten.fragments.ChatListFragment;

public class ChatPagerAdapter extends FragmentPagerAdapter
{
    public ChatPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public Fragment getItem(int position)
    {
        if (position == 1)
        {
            return ChatListFragment.newInstance();
        }
        else
        {
            return ChatBuyFragment.newInstance();
        }
    }

    @Override
    public int getCount()
    {
        return 2;
    }
}
