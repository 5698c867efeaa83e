/*
 * RecyclerView adapter showing player option items in two row layouts and reporting taps to a
 * MoreActionListener. getItemViewType picks the type per item id, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row, tags it with the item id and makes the
 * adapter its click listener, so onClick reads that id back and passes it on.
 */
package app.ui.playeractions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import playercontrol.MoreActionListener;

import app.ListUtils;

import java.util.ArrayList;
import java.util.List;

import app.live.OptionItem;

import live.player.LivePlayerActionViewHolder;
import live.player.LivePlayerImageViewHolder;

import tv.clap.nc.R;

public class PlayerActionsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final int liveViewType = 35;
    public final int chromecastViewType = 36;
    public final ArrayList<OptionItem> items = new ArrayList<>();
    public MoreActionListener listener = null;

    /**
     * A null or empty list leaves items empty, so getItemCount returns 0; otherwise every element
     * is added in order, duplicates included.
     */
    public PlayerActionsAdapter(List list) {
        if (ListUtils.isNullOrEmpty(list)) {
            return;
        }
        items.addAll(list);
    }

    public void setListener(MoreActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 35 gets the image row; any other type, in practice 36, gets the chromecast row.
        if (i == liveViewType) {
            return new LivePlayerImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_player_action, viewGroup, false));
        }
        return new LivePlayerActionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chromecast_player_action, viewGroup, false));
    }

    @Override
    public int getItemViewType(int i) {
        // The chromecast menu ids (VOD and live) map to type 36; every other id maps to 35.
        return (this.items.get(i).getId() == R.id.menu_vod_action_chromecast || this.items.get(i).getId() == R.id.menu_live_action_chromecast) ? chromecastViewType : liveViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OptionItem item = this.items.get(i);
        holder.itemView.setOnClickListener(this);
        // Rows are recycled, so the tag is reset on every bind; it holds the boxed int id that
        // onClick casts back to Integer.
        holder.itemView.setTag(item.getId());
        // Image rows also show the item icon; chromecast rows get only title and subtitle.
        if (holder instanceof LivePlayerImageViewHolder) {
            LivePlayerImageViewHolder livePlayerImageViewHolder = (LivePlayerImageViewHolder) holder;
            livePlayerImageViewHolder.setActionIcon(item.getIcon());
            livePlayerImageViewHolder.setActionDesc(item.getTitle());
            livePlayerImageViewHolder.setActionLegend(item.getSubtitle());
            return;
        }
        LivePlayerActionViewHolder livePlayerActionViewHolder = (LivePlayerActionViewHolder) holder;
        livePlayerActionViewHolder.setActionDesc(item.getTitle());
        livePlayerActionViewHolder.setActionLegend(item.getSubtitle());
    }

    @Override
    public void onClick(View view) {
        MoreActionListener listener;
        // Clicks are dropped when no listener is set; the field is read once into a local so the
        // null check and call use the same object.
        if (view == null || (listener = this.listener) == null) {
            return;
        }
        listener.onMoreActionSelected((Integer) view.getTag());
    }
}
