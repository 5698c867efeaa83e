/*
 * Represents one EPG day tab as a FastAdapter item that holds a base date and a day offset from
 * it. The view holder fills a day label and a date label, and getDayTitle builds a text title for
 * the same day. Offsets -1 to 1 get fixed strings; any other offset formats the base date shifted
 * by the offset.
 */
package tv.cybedex.tucano.feature.live.epg.tabs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.DurationFormatter;
import app.LocaleUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import org.joda.time.DateTime;

import tv.clap.nc.R;

public class EPGTabItem extends AbstractItem {

    // Offset in days from the base date (-1 yesterday, 0 today, 1 tomorrow)
    public int dayOffset;
    /**
     * Base day that the offset is added to; every label shows date plus dayOffset days, so date
     * must be set before binding.
     */
    public DateTime date;

    @Override
    public ViewHolder getViewHolder(View view) { return new ViewHolder(view); }
    public static class ViewHolder extends FastAdapter.ViewHolder {
        @BindView(R.id.tv_epg_tab_day) protected TextView day;
        @BindView(R.id.tv_epg_tab_date) protected TextView date;
        public ViewHolder(View view) { super(view); ButterKnife.bind(this, view); }
        @Override
        public void unbindView(IItem item) { onRecycle((EPGTabItem) item); }
        public void onRecycle(EPGTabItem item) {}
        @Override
        public void bindView(IItem item, List payloads) { bindData((EPGTabItem) item, payloads); }
        public void bindData(EPGTabItem item, List payloads) {
            switch (getDayOffsetOf(item)) {
                case -1:
                    this.day.setText(R.string.common_yesterday);
                    break;
                case 0:
                    this.day.setText(R.string.common_today);
                    break;
                case 1:
                    this.day.setText(R.string.common_tomorrow);
                    break;
                default:
                    // For offset 2 from a Monday base, this formats the Wednesday with the shared
                    // day format.
                    String day = DurationFormatter.INSTANCE.dayFormat().format(new Date(getDateOf(item).plusDays(getDayOffsetOf(item)).getMillis()));
                    // Only the first character is uppercased, and strings of zero or one character
                    // are left as formatted.
                    if (day.length() > 1)
                        day = day.substring(0, 1).toUpperCase() + day.substring(1);
                    this.day.setText(day);
            }
            // The date label is written for every offset, including the three that have fixed day
            // labels.
            this.date.setText(DurationFormatter.INSTANCE.dateFormat().format(new Date(getDateOf(item).plusDays(getDayOffsetOf(item)).getMillis())));
       }
    }

    @Override
    public int getLayoutRes() { return R.layout.item_epg_tab; }
    public EPGTabItem setDayOffset(int dayOffset) { this.dayOffset = dayOffset; return this;}
    public int getDayOffset() { return this.dayOffset; }
    public static int getDayOffsetOf(EPGTabItem who) { return who.dayOffset; }
    public EPGTabItem setDate(DateTime date) { this.date = date; return this;}
    public DateTime getDate() { return this.date; }
    public static DateTime getDateOf(EPGTabItem who) { return who.date; }

    /**
     * Uses the Context for its tabtitle strings and locale, so tab titles can differ from the
     * labels that bindData writes.
     */
    public String getDayTitle(Context context) {
        switch(this.dayOffset) {
            case -1:
                return context.getString(R.string.tabtitle_yesterday);
            case 0:
                return context.getString(R.string.tabtitle_today);
            case 1:
                return context.getString(R.string.tabtitle_tomorrow);
            default:
                // The pattern "EEEE" gives the full weekday name in the context's locale,
                // capitalized below in the same way as in bindData.
                String day = new SimpleDateFormat("EEEE", LocaleUtils.getLocale(context)).format(new Date(this.date.plusDays(this.dayOffset).getMillis()));
                if (day.length() > 1)
                    day = day.substring(0, 1).toUpperCase() + day.substring(1);
                // The result is the weekday, a space, then the two-digit day of month and the full
                // month name.
                return day + " " + new SimpleDateFormat("dd MMMM", LocaleUtils.getLocale(context)).format(new Date(this.date.plusDays(this.dayOffset).getMillis()));
        }
    }

    @Override
    public int getType() { return R.id.item_epg_tab; }
}
