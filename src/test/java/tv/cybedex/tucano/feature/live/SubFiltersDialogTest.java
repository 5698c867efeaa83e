/*
 * One test hosts SubFiltersDialogFragment in a bare AppCompatActivity with a plain Application, so
 * none of the app's own startup runs. The listener appends to one list, which records both which
 * group was reported and in what order the choice and the dismissal came. The RecyclerView is
 * measured and laid out by hand so that its rows exist as children.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.live.SubFilter;

/**
 * The category and sort pickers of the live grid and the guide: the dialog lists the groups, marks
 * the current one, and a tap hands the chosen group to the screen, then closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubFiltersDialogTest {

    @Test
    public void tappingAGroupReportsItAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog's layout is inflated with the app theme rather than the plain activity's
        // default.
        activity.setTheme(R.style.AppTheme);
        // The first group is the current one. Only the third is given a second argument, and the
        // test expects its key to be "Sport".
        List<SubFilter> groups = Arrays.asList(new SubFilter("All"), new SubFilter("Favourites"), new SubFilter("Sport", "Sport"));
        List<String> events = new ArrayList<>();
        SubFiltersDialogFragment dialog = SubFiltersDialogFragment.newInstance("Categories", groups.get(0), groups,
                new SubFiltersDialogFragment.SubFiltersListener() {
                    @Override
                    public void onFilterChosen(SubFilter filter) {
                        events.add("chosen " + filter.getKey());
                    }

                    @Override
                    public void onDismissed() {
                        events.add("dismissed");
                    }
                });
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.getView().findViewById(R.id.filters_recycler_view);
        // The list is given an explicit size and layout, since its children are not created until
        // it is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // There is one row per group: three.
        assertEquals(3, list.getChildCount());
        assertEquals("Categories", ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());

        View sport = list.getChildAt(2);
        // The row title uses the id item_language_title.
        assertEquals("Sport", ((TextView) sport.findViewById(R.id.item_language_title)).getText().toString());
        sport.performClick();
        ShadowLooper.idleMainLooper();

        // The choice is reported before the dismissal, and each exactly once.
        assertEquals(Arrays.asList("chosen Sport", "dismissed"), events);
        assertFalse(dialog.isAdded());
    }
}
