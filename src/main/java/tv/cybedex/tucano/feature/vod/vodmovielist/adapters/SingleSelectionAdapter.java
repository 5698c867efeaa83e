package tv.cybedex.tucano.feature.vod.vodmovielist.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import item.SelectionItem;
import tv.clap.nc.R;

/**
 * A row of choices of which one is selected at a time, such as the movie list's sub-categories.
 */
public class SingleSelectionAdapter extends RecyclerView.Adapter<SingleSelectionAdapter.ViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(SelectionItem item);
    }

    public final List<SelectionItem> items = new ArrayList<>();
    public int selectedPosition = 0;

    public void setItems(List<SelectionItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // A tab a choice, as wide as its word, side by side in the row.
        view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The chosen tab, set selected on bind, shows on the primary colour.
        view.setBackgroundResource(R.drawable.movie_list_tab);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectionItem item = items.get(position);
        holder.text.setText(item.getTitle());
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int previous = selectedPosition;
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            item.select();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
