/*
 * A callback that receives the tapped row's position and the adapter holding that row.
 */
package listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told which hour row of the guide's hour filter was tapped.
 */
public interface OnHourSelectedListener {
    void onHourSelected(RecyclerView.Adapter adapter, int position);
}
