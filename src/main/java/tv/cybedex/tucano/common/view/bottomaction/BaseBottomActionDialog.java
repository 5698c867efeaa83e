/*
 * Base for dialogs that show a vertical list of actions supplied by a subclass and pass the tapped
 * position back to it. The hosting context is held as a BottomActionHost from attach until
 * dismissal, when it is told the dialog closed. Pausing always dismisses the dialog.
 */
package tv.cybedex.tucano.common.view.bottomaction;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import base.BaseDialogFragment;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import host.BottomActionHost;

import java.util.List;

import tv.clap.nc.R;

public abstract class BaseBottomActionDialog extends BaseDialogFragment {

    public FastItemAdapter adapter;

    @BindView(R.id.rv_bottom_actions)
    protected RecyclerView actionsList;

    public BottomActionHost host;

    public abstract List getActions();
    public abstract void onActionSelected(int position);

    public BaseBottomActionDialog() {
        adapter = new FastItemAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement BottomActionHost, or this cast throws ClassCastException.
        host = (BottomActionHost) context;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_bottom_actions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base view is created, because it needs actionsList to be set.
        setupActions();
        return root;
    }

    private void setupActions() {
        actionsList.setAdapter(adapter);
        actionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Subclasses supply the items, and their order gives the positions later passed to
        // onActionSelected.
        adapter.set(getActions());
        adapter.withOnClickListener(this::onActionClicked);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        host.onBottomActionsDismissed();
        // Cleared after notifying, so the dialog holds no reference to the host once dismissed.
        host = null;
    }

    /**
     * Passes the tapped item's adapter position to the subclass and returns true for every click.
     */
    public final boolean onActionClicked(View view, IAdapter viewHolder, IItem listItem, int i) {
        onActionSelected(i);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because of this dismiss, the host is notified through onDismiss whenever the dialog's
        // screen pauses.
        dismiss();
    }
}
