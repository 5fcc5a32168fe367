/*
 * Base RecyclerView adapter that keeps its own list copy of the items and hands each non-null
 * item, with its position, to the holder's bind method. Subclasses supply the holder type. The
 * holder binds its ButterKnife views when it is built.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, A extends BaseListAdapter.BaseViewHolder>
        extends RecyclerView.Adapter<A>
{
    public List<T> items;

    public BaseListAdapter(final List<T> _items, final DataSource<T> _dataSource)
    {
        if (_items != null)
        {
            // The list is copied so that later changes to the caller's list do not change what the
            // adapter shows. A null list becomes an empty one.
            this.items = new ArrayList<>(_items);
        } else
        {
            this.items = new ArrayList<>();
        }
    }

    public interface DataSource<T> {}

    @Override
    public void onBindViewHolder(A holder, int position)
    {
        final T item = getItem(position);
        if (item != null)
        {
            // Binding is skipped when getItem returns null, which covers both null entries and
            // positions out of range.
            holder.bind(item, position);
        }
    }

    public List<T> getItems()
    {
        return items;
    }

    @Override
    public int getItemCount()
    {
        if (items == null) return 0;
        return items.size();
    }

    public final T getItem(int position)
    {
        T item = null;
        // Out-of-range positions such as -1 or size() return null instead of throwing.
        if (position >= 0 && position < items.size())
        {
            item = items.get(position);
        }

        return item;
    }

    public static class BaseViewHolder<T> extends RecyclerView.ViewHolder
    {
        public BaseViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing by default, so subclasses override it to fill their views.
         */
        public void bind(T target, int position) {}
    }
}
