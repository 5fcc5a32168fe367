/*
 * Assigns the pager and its page indicator from the inflated layout to ChatFragment's fields, and
 * throws at bind time if either id is missing or has another type. unbind clears both references.
 */
package show.tenten.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.InkPageIndicator;

public class ChatFragment_ViewBinding
        implements Unbinder
{
    public ChatFragment target;

    public ChatFragment_ViewBinding(ChatFragment target, View source)
    {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'",
                                  ViewPager.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicator'",
                                     InkPageIndicator.class);
    }

    @Override
    public void unbind()
    {
        ChatFragment target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.container = null;
        target.pageIndicator = null;
    }
}
