/*
 * Shows a vertical list of player actions in a RecyclerView and passes the listener, cast to
 * MoreActionListener, to the list's adapter, whichever of setItems or setListener runs first.
 */
package app.bottomsheet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.playeractions.PlayerActionsAdapter;
import playercontrol.MoreActionListener;
import playercontrol.PlayerOptionsListener;
import tv.clap.nc.R;

public class MoreLiveActionBottomSheet extends BottomSheetController {
    public RecyclerView recyclerView;

    public MoreLiveActionBottomSheet(View view) {
        super(view);
        initRecyclerView(view);
    }

    public final void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.bottom_sheet_more_live_player_action);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public void setItems(List items) {
        // Each call builds a new adapter that takes the listener held at that moment.
        PlayerActionsAdapter adapter = new PlayerActionsAdapter(items);
        adapter.setListener((MoreActionListener)listener);
        recyclerView.setAdapter(adapter);
    }

    @Override public void setListener(PlayerOptionsListener listener) {
        super.setListener(listener);
        PlayerActionsAdapter adapter = (PlayerActionsAdapter)recyclerView.getAdapter();
        // Before setItems there is no adapter yet, so the listener is only stored here and
        // setItems picks it up later.
        if (adapter == null) return;
        adapter.setListener((MoreActionListener)listener);
    }
}
