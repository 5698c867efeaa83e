/*
 * Binds one action row of the live player list that uses the same view ids as
 * LivePlayerActionViewHolder. Here the icon is a plain ImageView filled from a Drawable rather
 * than a Cast button. All three setters write straight into views looked up once in the
 * constructor.
 */
package live.player;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;

public class LivePlayerImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView actionIcon;
    public AppCompatTextView actionDesc;
    public AppCompatTextView actionLegend;

    public LivePlayerImageViewHolder(View rootView){
        super(rootView);

        actionIcon = rootView.findViewById(R.id.item_live_player_action_icon);
        actionDesc = rootView.findViewById(R.id.item_live_player_action_desc);
        actionLegend = rootView.findViewById(R.id.item_live_player_action_legend);
    }

    /**
     * A null drawable clears the icon, as ImageView.setImageDrawable allows.
     */
    public void setActionIcon(Drawable d){
        actionIcon.setImageDrawable(d);
    }

    public void setActionDesc(String desc) {
        actionDesc.setText(desc);
    }

    public void setActionLegend(String legend) {
        actionLegend.setText(legend);
    }
}
