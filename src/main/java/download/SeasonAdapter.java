/*
 * Shows BasicCategory seasons in a spinner. Both the closed view and the dropdown rows show each
 * season's name instead of ArrayAdapter's default toString text. Both paths reuse the row the
 * superclass inflated and pass it through one shared binding step.
 */
package download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;

/**
 * The season spinner of VOD details: one row per season, shown by its name.
 */
public class SeasonAdapter extends ArrayAdapter<BasicCategory> {

    public SeasonAdapter(Context context, int resource, List<BasicCategory> seasons) {
        super(context, resource, seasons);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindName(super.getDropDownView(position, convertView, parent), position);
    }

    private View bindName(View view, int position) {
        BasicCategory season = getItem(position);
        // The name is written only when the row is a TextView and the item is non-null; otherwise
        // the superclass's text stays.
        if (view instanceof TextView && season != null) {
            ((TextView) view).setText(season.getName());
        }
        return view;
    }
}
