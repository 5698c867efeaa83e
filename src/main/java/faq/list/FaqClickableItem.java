/*
 * Base FastAdapter item for tappable FAQ rows. Subclasses supply the type and layout, and this
 * class binds the text into a TextView root and reports taps as a section index and a question
 * index. The listener is stored on the item and read again at tap time.
 */
package faq.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * A FAQ row that reports its section and question position when tapped.
 */
public abstract class FaqClickableItem extends AbstractItem<FaqClickableItem, FaqClickableItem.ViewHolder> {

    public interface OnQuestionClickListener {
        void onQuestionClick(int posSection, int posQuestion);
    }

    public final String text;
    public final int posSection;
    public final int posQuestion;
    /**
     * May stay null, in which case taps do nothing.
     */
    public OnQuestionClickListener clickListener;

    protected FaqClickableItem(String text, int posSection, int posQuestion) {
        this.text = text;
        this.posSection = posSection;
        this.posQuestion = posQuestion;
    }

    /**
     * Returns this so the listener can be set in the same expression that builds the item.
     */
    public FaqClickableItem setClickListener(OnQuestionClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<FaqClickableItem> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The row layout's root must be a TextView or the cast throws ClassCastException; the
         * click handler reads the listener only when tapped, so it may be set after binding.
         */
        @Override
        public void bindView(FaqClickableItem item, List<Object> payloads) {
            ((TextView) itemView).setText(item.text);
            itemView.setOnClickListener(v -> {
                if (item.clickListener != null) {
                    item.clickListener.onQuestionClick(item.posSection, item.posQuestion);
                }
            });
        }

        @Override
        public void unbindView(FaqClickableItem item) {
            // Clearing the handler on unbind stops a recycled view from reporting the positions of
            // the item it showed before.
            itemView.setOnClickListener(null);
        }
    }
}
