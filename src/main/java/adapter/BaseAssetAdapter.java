/*
 * Gives asset grids a shared list and binding rule: subclasses supply the view holders, the
 * placeholder image and the two bind styles, and onBindViewHolder picks the style per entry.
 * Replacing the entries or the placeholder redraws every tile.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import entries.CatchupEntry;

/**
 * Base of the asset grids: holds the entries and the placeholder, and binds each entry as a cover
 * (catch-up, with its channel) or a poster. A tap on a tile goes to the entry's listener.
 */
public abstract class BaseAssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Hears the taps on a grid's tiles. */
    public interface MovieItemListener {
        void onPlayClicked(CatchupEntry entry);

        void onItemClicked(CatchupEntry entry);
    }

    public final Context context;
    public final List<CatchupEntry> items = new ArrayList<>();
    public int placeholder;

    /**
     * Copies the entries into its own list; null gives an empty grid.
     */
    public BaseAssetAdapter(Context context, ArrayList contentEntries) {
        this.context = context;
        if (contentEntries != null) {
            items.addAll(contentEntries);
        }
        // Runs from this constructor, before a subclass's own fields are set, so
        // getPlaceholderResource must not rely on them.
        placeholder = getPlaceholderResource();
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindCover(RecyclerView.ViewHolder holder, CatchupEntry item);

    public abstract void bindPoster(RecyclerView.ViewHolder holder, CatchupEntry item);

    public abstract int getPlaceholderResource();

    public int getImagePlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        // Every tile is rebound so the new placeholder shows at once.
        notifyDataSetChanged();
    }

    public void setItems(List items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CatchupEntry entry = items.get(position);
        // A positive channel id marks catch-up: an entry with channel 5 binds as a cover, one with
        // 0 or a negative id as a poster.
        if (entry.getChannelId() > 0) {
            bindCover(holder, entry);
        } else {
            bindPoster(holder, entry);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
