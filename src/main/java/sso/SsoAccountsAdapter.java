/*
 * Shows each linked social account as a two-line row, name above email, and forwards a tap on a
 * row to the Listener with that row's account. The list is held as given, so whoever changes it
 * must also tell the adapter.
 */
package sso;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tv.cybedex.tucano.common.model.config.SsoSocialLinkedAccountsData;

/**
 * The social accounts linked to the user's account, one row each (its name and email); a tap on
 * a row asks to unlink it.
 */
public class SsoAccountsAdapter extends RecyclerView.Adapter<SsoAccountsAdapter.ViewHolder> {

    public interface Listener {
        void showUnlinkSsoDialog(SsoSocialLinkedAccountsData ssoSocialLinkedAccountsData);
    }

    private final ArrayList<SsoSocialLinkedAccountsData> accounts;
    private final Listener listener;

    /**
     * Keeps a reference to the caller's list, not a copy, so getItemCount and binding always read
     * its current contents.
     */
    public SsoAccountsAdapter(ArrayList<SsoSocialLinkedAccountsData> accounts, Listener listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SsoSocialLinkedAccountsData account = accounts.get(position);
        holder.name.setText(account.getName());
        holder.email.setText(account.getEmail());
        // Set again on every bind, so a recycled row's click always captures the account now in
        // that row, not one it showed before.
        holder.itemView.setOnClickListener(v -> listener.showUnlinkSsoDialog(account));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView email;

        ViewHolder(View itemView) {
            super(itemView);
            // simple_list_item_2 provides text1 and text2; the first holds the name and the second
            // the email.
            name = itemView.findViewById(android.R.id.text1);
            email = itemView.findViewById(android.R.id.text2);
        }
    }
}
