/*
 * Binds one action row of the live player list whose icon is a Cast route button. The constructor
 * finds the three views by id and hooks the button into the Cast framework. The two setters only
 * change the text of the description and legend views.
 */
package live.player;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;

import com.google.android.gms.cast.framework.CastButtonFactory;

public class LivePlayerActionViewHolder extends RecyclerView.ViewHolder {

    public MediaRouteButton actionIcon;
    public AppCompatTextView actionDesc;
    public AppCompatTextView actionLegend;

    public LivePlayerActionViewHolder(View rootView){
        super(rootView);

        actionIcon = rootView.findViewById(R.id.item_live_player_action_icon);
        // Must follow the lookup above, because the Cast framework needs the found button to
        // attach its route selection; it uses the view's own Context.
        CastButtonFactory.setUpMediaRouteButton(rootView.getContext(), actionIcon);
        actionDesc = rootView.findViewById(R.id.item_live_player_action_desc);
        actionLegend = rootView.findViewById(R.id.item_live_player_action_legend);
    }

    /**
     * Assumes the layout contains the description id; otherwise actionDesc is null and this
     * throws.
     */
    public void setActionDesc(String desc) {
        actionDesc.setText(desc);
    }

    public void setActionLegend(String legend) {
        actionLegend.setText(legend);
    }
}
