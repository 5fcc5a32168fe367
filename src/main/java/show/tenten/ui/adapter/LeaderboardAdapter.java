/*
 * Shows a live Firestore query of winners as a ranked list. The first and second rows get their
 * own layouts, and later rows alternate between an even and an odd layout, chosen through the view
 * type. Each row shows the winner's name, the rank stored on the winner, the amount formatted as
 * euros and an avatar with a white chat-head placeholder picked by row. Winners added to the query
 * are reported to the listener.
 */
package show.tenten.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.DocumentSnapshot;

import show.tenten.R;
import show.tenten.pojo.Winner;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import app.helpers.ChatStyles;
import app.helpers.ImageLoader;
import app.helpers.NumberFormatter;

public class LeaderboardAdapter extends FirestoreRecyclerAdapter<Winner, LeaderboardAdapter.ViewHolder> {

    public final WinnerListener listener;

    public LeaderboardAdapter(FirestoreRecyclerOptions<Winner> options, WinnerListener winnerListener) {
        super(options);
        listener = winnerListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 map to types 0 and 1. From 2 on, even positions give type 2 and odd
        // ones type 3, so position 4 gives 2 and position 5 gives 3.
        if (position<2) {
            return position;
        } else if (position%2 == 0) {
            return 2;
        }

        return 3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The odd layout is the fallback. getItemViewType only returns 0 to 3; any other even type
        // would get the even layout.
        int layoutResource = R.layout.item_leaderboard_odd;

        switch (viewType) {
            case 0: // FIRST
                layoutResource = R.layout.item_leaderboard_first;
                break;
            case 1: // SECOND
                layoutResource = R.layout.item_leaderboard_second;
                break;
            case 2: // EVEN
                layoutResource = R.layout.item_leaderboard_even;
                break;
            case 3: // UNEVEN
                layoutResource = R.layout.item_leaderboard_odd;
                break;
            default:
                if (viewType % 2 == 0) {
                    layoutResource = R.layout.item_leaderboard_even;
                }
                break;
        }

        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    public void onChildChanged(ChangeEventType type, DocumentSnapshot snapshot, int newIndex, int oldIndex) {

        // Only ADDED changes reach the listener, and only after the base list is updated.
        super.onChildChanged(type, snapshot, newIndex, oldIndex);

        switch (type) {
            case ADDED:
                if (listener != null) {
                    listener.onWinnerAdded(snapshot.toObject(Winner.class));
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, Winner model) {
        holder.bind(model, position);
    }

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder<Winner> {
        public TextView txtName;

        public TextView txtAmount;

        public TextView txtNumber;

        public FrescoImageView avatar;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Winner item, int position) {
            super.bind(item, position);

            // A null item gets only the base binding. A null name is replaced in the model, so the
            // name view shows an empty string.
            if (item == null) return;

            if (item.getName() == null) {
                item.setName("");
            }

            // The placeholder depends on the row position, not on the winner, so it can change as
            // rows move.
            ImageLoader.loadImage(avatar,
                    item.getAvatarUri(),
                    ChatStyles.getChatHeadWhite(position));

            txtName.setText(item.getName());
            // The rank shown is the winner's stored position, not the adapter position.
            txtNumber.setText(String.valueOf(item.getPosition()));
            // The amount is converted to int before it is formatted as euros.
            txtAmount.setText(NumberFormatter.formatEuroTight((int) item.getAmount()));
        }
    }

    public interface WinnerListener {
        void onWinnerAdded(final Winner winner);
    }
}
