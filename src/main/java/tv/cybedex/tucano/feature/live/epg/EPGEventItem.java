/*
 * Represents one programme of the EPG list as a FastAdapter item and fills its row. The row gets a
 * title that starts with a bold, larger HH:mm start time, then subtitle, genre, catch-up and state
 * icons, and, for airing or long programmes, a thumbnail and progress bar. The item carries the
 * event, its channel and both positions; the holder reads them in bindItem and hands them
 * unchanged to the handler's onProgramUpdated when the row is tapped. unbindView removes the click
 * listener that binding sets. The handler has to be set through setHandler before a tap, because
 * dispatchClick calls it directly.
 */
package tv.cybedex.tucano.feature.live.epg;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import app.LocaleUtils;
import app.TextUtils2;
import app.ViewUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.epgmodel.ChannelEntry;
import app.epgmodel.ChannelItemView;

import app.epg2.EpgListener;

import app.imageloader.ImageLoadCallback;
import app.imageloader.ImageLoader;

import media.image.ImageUriBuilder;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import com.mikepenz.fastadapter.items.AbstractItem;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tv.cybedex.tucano.TucanoApplication;
import tv.clap.nc.R;

public class EPGEventItem extends AbstractItem {

  public final ChannelItemView event;

  public final ChannelEntry channel;

  /**
   * Position value passed back with channelIndex, channel and event to onProgramUpdated on click.
   */
  public final int index;

  public final int channelIndex;

  public EpgListener handler = null;

  /**
   * Passed to ImageLoader.loadBitmap as its placeholder resource; replace it with
   * setPlaceholderResId before the row is bound.
   */
  public int placeholderResId = R.mipmap.placeholder_thumbnail;

  public EPGEventItem(ChannelEntry channel, int channelIndex, ChannelItemView event, int index) {
    super();
    this.event = event;
    this.channel = channel;
    this.index = index;
    this.channelIndex = channelIndex;
  }

  public void setHandler(EpgListener handler) {
    this.handler = handler;
  }

  public void setPlaceholderResId(int resId) {
    this.placeholderResId = resId;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_epg_event;
  }

  @Override
  public int getType() {
    return R.id.item_epg_event;
  }

  @Override
  public ViewHolder getViewHolder(View view) {
    return new ViewHolder(view);
  }

  public class ViewHolder extends FastAdapter.ViewHolder {

    @BindView(R.id.item_epg_event_title_textview)
    TextView title;

    @BindView(R.id.item_epg_event_subtitle_textview)
    TextView subTitle;

    @BindView(R.id.item_epg_event_subsubtitle_textview)
    TextView subSubtitle;

    @BindView(R.id.item_epg_event_progressbar)
    ProgressBar progressBar;

    @BindView(R.id.item_epg_event_imageview)
    ImageView thumbnail;

    @BindView(R.id.item_epg_event_thumbnail_container)
    View thumbnailContainer;

    @BindView(R.id.item_epg_event_catchup_imageview)
    View catchUp;

    @BindView(R.id.state_indicator)
    ImageView stateIndicator;

    /**
     * Pixel sizes, truncated from float dimensions, read once per holder in the constructor and
     * used as width and height for getEpgUriBuilder; -1 only until the constructor has run.
     */
    public int rowWidth = -1;
    public int thumbnailHeight = -1;

    public ViewHolder(View view) {
      super(view);

      ButterKnife.bind(this, view);

      Resources resources = view.getResources();
      rowWidth = (int) resources.getDimension(R.dimen.epg_channel_row_layout_width);
      thumbnailHeight = (int) resources.getDimension(R.dimen.epg_thumbnail_height);
    }

    @Override
    public void bindView(IItem listItem, List list) {
      bindItem((EPGEventItem) listItem, list);
    }

    @Override
    public void unbindView(IItem listItem) {
      clearClick((EPGEventItem) listItem);
    }

    /**
     * Fills every view of the row from the item's event on each bind, then installs the click
     * listener that unbindView later removes.
     */
    public void bindItem(final EPGEventItem listItem, List list) {

      // parse program to display date time
      Date date = new Date(listItem.event.getStartTime());
      // Start time formatted as 24-hour HH:mm in the locale of the configured default language,
      // using the device's default time zone.
      DateFormat timeFormatter =
          new SimpleDateFormat(
              "HH:mm",
              LocaleUtils.toLocale(
                  TucanoApplication.getSharedBus().getConfiguration().getEnvironment().getDefaultLanguage()));

      Context context = itemView.getContext();
      Resources resources = itemView.getContext().getResources();

      // For example, a start at 20:05 with title "News" gives the text "20:05 (News)".
      SpannableString spannableString =
          new SpannableString(
              timeFormatter.format(date) + " " + "(" + listItem.event.getTitle() + ")");
      // Range 0 to 5 covers exactly the five-character HH:mm prefix, so only the time gets the
      // sp_15 pixel size here and the bold font in the next span.
      spannableString.setSpan(
          new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_15)),
          0,
          5,
          Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      spannableString.setSpan(
          new CalligraphyTypefaceSpan(
              TypefaceUtils.load(context.getAssets(), context.getString(R.string.font_bold))),
          0,
          5,
          Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      this.title.setText(spannableString);

      // display program subtitle, genre and image
      this.subTitle.setText(listItem.event.getSubtitle());
      this.subSubtitle.setText(listItem.event.getProgram().getGenre());

      // programs not on air and shorter than one hour get no thumbnail
      if (listItem.event.isOngoing()
          || listItem.event.getProgram().getDuration()
              >= 3600000L) {

        // Reached when the event is on air or lasts at least 3600000 ms (one hour); the thumbnail
        // and the progress bar are handled separately.
        updateThumbnail(listItem);

        if (listItem.event.isOngoing()) {
          // Max is the duration and progress the elapsed time, both in ms; e.g. a 90-minute show
          // started 30 minutes ago gives max 5400000 and progress 1800000, a third full.
          progressBar.setMax((int) (listItem.event.getEndTime() - listItem.event.getStartTime()));
          progressBar.setProgress((int) (new Date().getTime() - listItem.event.getStartTime()));
          ViewUtils2.show(progressBar);
        } else {
          ViewUtils2.hide(progressBar);
        }
      } else {
        ViewUtils2.collapse(thumbnailContainer);
      }

      boolean supportCatchUp = listItem.event.isCatchUp();
      ViewUtils2.setVisible(catchUp, supportCatchUp);

      boolean supportsTeleport = listItem.event.hasStateIndicator();
      ViewUtils2.setVisible(stateIndicator, supportsTeleport);

      // The event's drawable state array is merged into the indicator's state (second argument
      // true), whether or not the indicator is visible.
      stateIndicator.setImageState(listItem.event.getImageState(), true);

      // The listener captures this item; since rows are recycled, unbindView clears it through
      // clearClick so a reused row cannot report an old event.
      itemView.setOnClickListener((View.OnClickListener) view -> dispatchClick(listItem, view));
    }

    /**
     * Sends channel position, channel, event position and event to the handler, which is
     * dereferenced here without a check.
     */
    private void dispatchClick(EPGEventItem listItem, View view) {
      listItem.handler.onProgramUpdated(
          listItem.channelIndex, listItem.channel, listItem.index, listItem.event);
    }

    public void clearClick(EPGEventItem listItem) {
      itemView.setOnClickListener(null);
    }

    /**
     * Chooses a fallback visibility first: ongoing events keep the container VISIBLE even without
     * an image, others set it GONE. The fallback applies when the metadata chain has a null link,
     * the image id is empty, or the load reports an error.
     */
    public final void updateThumbnail(final EPGEventItem listItem) {
      final int setVisibleOrGoneAfterLoadingCover;
      if (listItem.event.isOngoing()) {
        setVisibleOrGoneAfterLoadingCover = View.VISIBLE;
      } else {
        setVisibleOrGoneAfterLoadingCover = View.GONE;
      }
      // Null anywhere in program, direct metadata or EPG metadata means no image id exists, so the
      // fallback applies without any load.
      if (listItem.event.getProgram() == null
          || listItem.event.getProgram().getDirectMetadata() == null
          || listItem.event.getProgram().getDirectMetadata().getDirectMetadataEpg() == null) {
        thumbnailContainer.setVisibility(setVisibleOrGoneAfterLoadingCover);
        return;
      }
      Context context = itemView.getContext();
      String usedLanguage = LocaleUtils.getSelectedLanguage(context);
      String aDIMAGEID =
          listItem.event.getProgram().getDirectMetadata().getDirectMetadataEpg().getADIMAGEID();
      if (TextUtils2.EmptyChecker.isEmpty(aDIMAGEID)) {
        thumbnailContainer.setVisibility(setVisibleOrGoneAfterLoadingCover);
      } else {
        ViewUtils2.show(thumbnailContainer);
        // Key built from the fixed "500" value, the image id and the app's selected language;
        // loadBitmap receives it together with the URI built from the row width and thumbnail
        // height.
        String uri = ImageUriBuilder.keys.buildKey("500", aDIMAGEID, usedLanguage);
        ImageLoader.loadBitmap(
            thumbnail.getContext(),
            thumbnail,
            listItem.event.getProgram().getEpgUriBuilder(rowWidth, thumbnailHeight).build(),
            uri,
            listItem.placeholderResId,
            new ImageLoadCallback() {
              @Override
              public void onSuccess() {}

              @Override
              public void onError() {
                // Only a failed load changes visibility; on success the container stays shown from
                // the show call above.
                thumbnailContainer.setVisibility(setVisibleOrGoneAfterLoadingCover);
              }
            },
            null);
      }
    }
  }
}
