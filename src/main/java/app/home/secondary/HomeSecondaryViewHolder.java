/*
 * Binds a HomeSecondaryItem into a poster tile. On construction it finds optional child views,
 * pins them around the video image with RelativeLayout rules, and fixes the image size from
 * dimension resources. On bind it loads the poster and channel logo through ImageLoader, then sets
 * the type badge, progress bar, lock and FTA icons and the title, and routes taps to the item's
 * listener. The width and height stored by setImageSize gate poster loading. unbindView clears
 * images and the row click so a recycled holder keeps nothing from its last item.
 */
package app.home.secondary;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.DurationFormatter;
import app.LocaleUtils;
import app.SessionPrefs;
import app.TextUtils2;
import app.ViewUtils2;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import app.imageloader.ImageLoader;
import media.image.ImageUriBuilder;
import app.imageloader.ImageLoadCallback;
import app.model.BadgeHelper;

import java.util.Date;
import java.util.List;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.homecontent.HomeContentItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.clap.nc.R;

 public class HomeSecondaryViewHolder extends FastAdapter.ViewHolder {

     /**
      * Pixel size of the poster. Both stay 0 until setImageSize runs, and loadImage requests
      * nothing while either is 0.
      */
     public int height = 0;
     public int width = 0;
     public AppCompatImageView videoImage;
     public LinearLayout titleContainer;
     public AppCompatTextView title;
     public AppCompatTextView subtitle;
     public ProgressBar progressBar;
     /**
      * Default placeholder, replaced by HomeSecondaryItem.getViewHolder with the item's display
      * mode when the holder is created.
      */
     public int placeholderResId = R.mipmap.placeholder_poster;
     public View channelLogoShadow;
     public ImageView channelLogo;
     public View titleContainerShadow;
     public ImageView vodTypeIcon;
     public ImageView lockIcon;
     public ImageView ftaIcon;

     public HomeSecondaryViewHolder(View itemView) {
         super(itemView);
         // Some of these views may be missing from the inflated layout, so the constructor checks
         // each for null before building its layout params.
         videoImage = itemView.findViewById(R.id.video_image);
         lockIcon = itemView.findViewById(R.id.imageview_home_content_lock);
         ftaIcon = itemView.findViewById(R.id.imageview_home_content_fta);
         progressBar = itemView.findViewById(R.id.progressbar_home_item_secondary);

         //main title and sub title management
         title = itemView.findViewById(R.id.video_image_title);
         subtitle = itemView.findViewById(R.id.video_image_subtitle);
         titleContainer = itemView.findViewById(R.id.title_container);
         titleContainerShadow = itemView.findViewById(R.id.title_container_shadow);

         channelLogo = itemView.findViewById(R.id.iv_channel_logo);
         channelLogoShadow = itemView.findViewById(R.id.iv_channel_logo_shadow);
         vodTypeIcon = itemView.findViewById(R.id.iv_vod_type);
         // Each builder casts the view's current params to RelativeLayout.LayoutParams and adds
         // rules, so the view must exist and sit inside a RelativeLayout. Setting the params back
         // makes the new rules take effect.
         if(vodTypeIcon !=null) vodTypeIcon.setLayoutParams(buildVodTypeParams());
         if(channelLogo !=null) channelLogo.setLayoutParams(buildChannelLogoParams());

         if(lockIcon !=null) {
             // The drawables come from overridable getters, so a subclass can swap them during
             // construction.
             lockIcon.setImageResource(getLockIconRes());
             lockIcon.setLayoutParams(buildLockIconParams());
         }
         if(ftaIcon !=null) {
             ftaIcon.setImageResource(getFtaIconRes());
             ftaIcon.setLayoutParams(buildFtaIconParams());
         }
         if(titleContainer !=null) titleContainer.setLayoutParams(buildTitleContainerParams());
         if(progressBar !=null) progressBar.setLayoutParams(buildProgressParams());

         // The tile size comes from dimension resources, truncated to whole pixels by the int
         // cast. It goes through setImageSize so the poster view is resized as well.
         Resources resources = itemView.getResources();
         int height = (int) resources.getDimension(R.dimen.recyclerview_home_secondary_height);
         int width = (int) resources.getDimension(R.dimen.recyclerview_home_secondary_width);
         setImageSize(width, height);
     }

     @Override
     public void unbindView(IItem item) {
         // Releasing image loads and the row click on unbind keeps a recycled holder from showing,
         // or acting on, its previous item.
         clearImages((HomeSecondaryItem) item);
     }

     @Override
     public void bindView(IItem item, List list) {
         bindItem((HomeSecondaryItem) item, list);
     }

     public void bindItem(HomeSecondaryItem item, List received) {
         // Requires non-null content, which is dereferenced directly. Steps run in order: poster,
         // channel logo, type badge, progress, lock, FTA icon, title, then the row click.
         loadImage(itemView.getContext(), item);
         // The channel id chosen for the content's type feeds the logo; an id of -1 leaves both
         // the logo and its shadow hidden.
         loadChannelLogo(item.getContent().getChannelIDByType(item.getContent().getHomeContentItemType()));
         // Assets get the asset badge; otherwise the category badge is shown on the same
         // vodTypeIcon.
         if (item.getContent().getAssetItem() != null) {
             BadgeHelper.BadgeBinder.showAdFlyLabel(vodTypeIcon, item.getContent().getAssetItem(),true);
         } else {
             BadgeHelper.BadgeBinder.showCategoryAdFly(vodTypeIcon, item.getContent().getCategory(),true);
         }
         bindProgress(item);
         // The lock is refreshed and wired only when the layout has it. Tapping it calls
         // onItemPlayed, while tapping the row calls onItemDetailsOpened.
         if(lockIcon !=null) {
             bindChannelLogoItem(item);
             lockIcon.setOnClickListener(view -> dispatchPrimaryClick(item, view));
         }
         // Shown only for an FTA channel while no user is logged in. Content without a channel
         // item leaves the icon's visibility as the previous binding set it.
         if (ftaIcon != null && item.getContent().getChannelItem() != null) {
             boolean isFtaAndNotLogged = item.getContent().getChannelItem().isFta() &&
                     !SessionPrefs.getInstance(ftaIcon.getContext()).isLoggedIn();
             ViewUtils2.setVisible(ftaIcon, isFtaAndNotLogged);
         }
         // Titles appear when the app config enables content titles, and always for content type
         // 12, the same type that bindProgress routes to live progress.
         bindTitle(item, TucanoApplication.getSharedBus().getAppConfig().getFeatures().getShowContentTitle()
                 || item.getContent().getHomeContentItemType() == 12);
         itemView.setOnClickListener(view -> dispatchSecondaryClick(item, view));
     }

     // region binding

     public final void bindChannelLogoItem(HomeSecondaryItem item) {
         // Updates the lock icon. The channel id comes from the channel item, else the EPG item,
         // else -1. With no asset, the list is searched for the first ChannelItem with that id: id
         // 7 in a list with ids 3, 7, 9 stops at the second element, and with no match the icon is
         // left untouched. With an asset, the channel passed is null.
         AssetItem assetItem = item.getContent().getAssetItem();
         long channelId = item.getContent().getChannelItem() != null ? item.getContent().getChannelItem().getIdChannel()
                 : item.getContent().getEpgItem() != null ? item.getContent().getEpgItem().getIdChannel() : -1;

         if(assetItem == null) {
             // Every element examined before a match is cast to ChannelItem, so the list given to
             // configure must hold channels for content without an asset.
             for (Object listItem : item.getItems()) {
                 ChannelItem channelItem = (ChannelItem) listItem;
                 if (channelItem.getIdChannel() == channelId) {
                     BadgeHelper.BadgeBinder.updateLockIcon(lockIcon, channelItem, item.getContent().getAssetItem());
                     break;
                 }
             }
         } else BadgeHelper.BadgeBinder.updateLockIcon(lockIcon, null, item.getContent().getAssetItem());
     }

     public void bindProgress(HomeSecondaryItem item) {
         // With no content, the progress bar is left as it was.
         if (item.getContent() == null) {
             return;
         }
         // Type 12 takes its progress from the EPG programme times; every other type uses the
         // asset's resume position.
         if (item.getContent().getHomeContentItemType() == 12) {
             bindLiveProgress(item);
         } else {
             bindVodProgress(item);
         }
     }

     public void bindTitle(HomeSecondaryItem item, boolean show) {
         // A title needs the caller's show flag, all three title views, and content carrying a
         // channel, EPG or asset item. Otherwise the container and its shadow are hidden and no
         // text is set.
         boolean hasTitle = show && titleContainer != null && title != null && subtitle != null;
         HomeContentItem contentItem = item.getContent();
         if (hasTitle) {
             hasTitle = contentItem != null && (contentItem.getAssetItem() != null || contentItem.getChannelItem() != null || contentItem.getEpgItem() != null);
         }
         setTitleVisible(hasTitle);
         if (!hasTitle) {
             return;
         }
         String titleText;
         // Empty unless an EPG item supplies a start-end range, so a reused holder never keeps an
         // old range.
         String subtitleText = "";
         // Sources are tried in the order channel, EPG, asset. Content with both a channel and an
         // EPG item therefore shows the channel name and no time range.
         if (contentItem.getChannelItem() != null) {
             titleText = contentItem.getChannelItem().getName();
         } else if (contentItem.getEpgItem() != null) {
             titleText = contentItem.getEpgItem().getTitle();
             subtitleText = DurationFormatter.DurationFormat.formatRange(subtitle.getContext(), contentItem.getEpgItem().getStartutc(),
                     contentItem.getEpgItem().getEndutc());
         } else {
             titleText = contentItem.getAssetItem().getTitle();
         }
         title.setText(titleText);
         subtitle.setText(subtitleText);
         ViewUtils2.show(titleContainer);
         // Design type 3 hides the subtitle even when a range was set.
         ViewUtils2.setVisible(subtitle, item.getContent().getDesignType() != 3);
     }

     public void bindVodProgress(HomeSecondaryItem item) {
         // The progress bar may be missing from the layout; without it there is nothing to bind.
         if (progressBar == null) {
             return;
         }
         // A resume bar appears only when the seek time is positive, with the asset duration
         // (in minutes) as seconds, the unit of the seek time, as the maximum.
         if (item.getContent().getAssetItem() != null
                 && item.getContent().getAssetItem().getSeekTime() != null
                 && item.getContent().getAssetItem().getSeekTime() > 0) {
             // The converted duration is truncated to int. ProgressBar clamps a seek time beyond
             // that max to a full bar.
             progressBar.setMax((int) DurationFormatter.maxProgress(item.getContent().getAssetItem().getDirectMetadata().getDuration()));
             progressBar.setProgress(item.getContent().getAssetItem().getSeekTime());
             ViewUtils2.show(progressBar);
         } else {
             // Hiding here clears a bar that a previous item left visible in this recycled holder.
             ViewUtils2.hide(progressBar);
         }
     }

     public final void bindLiveProgress(HomeSecondaryItem item) {
         // The progress bar is optional here, as in bindVodProgress.
         if (progressBar == null) {
             return;
         }
         EpgItem epgItem = item.getContent().getEpgItem();
         if (epgItem != null && epgItem.isLive()) {
             // Start and end are multiplied by 1000, treating them as seconds so they match
             // Date.getTime milliseconds. Example: start 1000 and end 4600 give a max of
             // 3,600,000; at 1900 s now, progress is 900,000, a quarter full.
             progressBar.setMax((int) ((epgItem.getEndutc() * 1000L) - (epgItem.getStartutc() * 1000L)));
             progressBar.setProgress((int) (new Date().getTime() - (epgItem.getStartutc() * 1000L)));
             ViewUtils2.show(progressBar);
         } else {
             // A missing EPG item or a programme that is not live conceals the bar instead of
             // leaving an earlier value showing.
             ViewUtils2.conceal(progressBar);
         }
     }

     public void loadImage(Context context, HomeSecondaryItem item) {
         // Without a size from setImageSize no URI is built and no load is requested.
         if (width == 0 || height == 0) {
             return;
         }

         HomeContentItem contentItem = item.getContent();
         ImageUriBuilder uriBuilder = contentItem.getUriBuilder();
         AssetItem assetItem = contentItem.getAssetItem();
         BasicCategory category = contentItem.getCategory();
         String typeStr;
         String contentType = contentItem.getAssetType();
         String imageId = contentItem.getImageId();

         // Type choice: a series uses its cover type and also sets the image id on the builder, a
         // category uses the fixed 540, and anything else uses the content's own type.
         if (assetItem != null && assetItem.isSerie()) {
             typeStr = String.valueOf(assetItem.getCoverType());
             uriBuilder = uriBuilder.withImageId(imageId);
         } else if (category != null) {
             // fixed image type for categories
             typeStr = "540";
         } else {
             typeStr = contentItem.getType();
         }
         // A non-empty asset type overrides whichever type was chosen above, including for series
         // and categories.
         typeStr = TextUtils2.EmptyChecker.isEmpty(contentType) ? typeStr : contentType;

         String language = LocaleUtils.getSelectedLanguage(context);
         uriBuilder = uriBuilder
                 .withLanguage(language)
                 .withType(typeStr);

         // The URI carries the tile's pixel size. The cache key combines type, image id and
         // language, so the same image in another language or type is cached separately.
         java.net.URI targetUri = uriBuilder.build(width, height);
         ImageLoader.loadBitmap(itemView.getContext(), videoImage, targetUri, ImageUriBuilder.CacheKey.forImage(typeStr, imageId, language), getPlaceholderResId(), getImageCallback(), null);
     }

     public void loadChannelLogo(long channelId) {
         // Logo and shadow are hidden first, so content without a channel (-1), or a layout
         // without the logo view, ends up hidden.
         setChannelLogoVisible(false);
         if (channelId == -1 || channelLogo == null) {
             return;
         }

         String language = LocaleUtils.getSelectedLanguage(itemView.getContext());
         // The logo image uses type 100 and the channel id, with a transparent placeholder. It is
         // made visible right after the load is requested, not when the image arrives.
         ImageLoader.loadImage(channelLogo.getContext(), channelLogo, new ImageUriBuilder()
                 .withImageId(String.valueOf(channelId))
                 .withType("100")
                 .withLanguage(language)
                 .build(), ImageUriBuilder.CacheKey.forChannel("100", channelId, language), R.drawable.transparent_bg, getImageCallback(), null);
         setChannelLogoVisible(true);
     }

     public final void setChannelLogoVisible(boolean visible) {
         // Each overlay is toggled together with its shadow, here and in setTitleVisible, so the
         // pair always share one visibility.
         ViewUtils2.setVisible(channelLogo, visible);
         ViewUtils2.setVisible(channelLogoShadow, visible);
     }

     public final void setTitleVisible(boolean visible) {
         ViewUtils2.setVisible(titleContainer, visible);
         ViewUtils2.setVisible(titleContainerShadow, visible);
     }

     public void clearImages(HomeSecondaryItem item) {
         // Clears the images in both image views and drops the row click listener.
         if (videoImage != null) {
             ImageLoader.clear(videoImage);
         }
         if (channelLogo != null) {
             ImageLoader.clear(channelLogo);
         }
         itemView.setOnClickListener(null);
     }

     public ImageLoadCallback getImageCallback() {
         // Images load with no callback unless a subclass overrides this.
         return null;
     }

     // region listeners

     private static void dispatchPrimaryClick(HomeSecondaryItem item, View view) {
         // Both dispatchers ignore the view and call the listener held by the item, which must be
         // set before a tap.
         item.getListener().onItemPlayed(item);
     }

     private static void dispatchSecondaryClick(HomeSecondaryItem item, View view) {
         item.getListener().onItemDetailsOpened(item);
     }

     // endregion
     // endregion

     // region layout params

     public RelativeLayout.LayoutParams buildVodTypeParams() {
         // Places the vod type badge in the top-start corner of the parent.
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vodTypeIcon.getLayoutParams();
         params.addRule(RelativeLayout.ALIGN_PARENT_START,RelativeLayout.TRUE);
         params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
         return params;
     }

     public RelativeLayout.LayoutParams buildChannelLogoParams() {
         // The channel logo shares the top-start corner with the vod type badge.
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) channelLogo.getLayoutParams();
         params.addRule(RelativeLayout.ALIGN_PARENT_START,RelativeLayout.TRUE);
         params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
         return params;
     }

     public RelativeLayout.LayoutParams buildLockIconParams() {
         // The lock and FTA icons both sit at the parent's top with their end edge on the poster's
         // end edge, so they occupy the same spot.
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lockIcon.getLayoutParams();
         params.addRule(RelativeLayout.ALIGN_END,R.id.video_image);
         params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
         return params;
     }

     public RelativeLayout.LayoutParams buildFtaIconParams() {
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ftaIcon.getLayoutParams();
         params.addRule(RelativeLayout.ALIGN_END,R.id.video_image);
         params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
         return params;
     }

     public RelativeLayout.LayoutParams buildTitleContainerParams() {
         // The title container spans the poster's width and sits on its bottom edge. The progress
         // bar below uses the same three rules and overlays the same strip.
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
         params.addRule(RelativeLayout.ALIGN_END,R.id.video_image);
         params.addRule(RelativeLayout.ALIGN_START,R.id.video_image);
         params.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.video_image);
         return params;
     }

     // endregion

     // region layout declarations

     public RelativeLayout.LayoutParams buildProgressParams() {
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
         params.addRule(RelativeLayout.ALIGN_END,R.id.video_image);
         params.addRule(RelativeLayout.ALIGN_START,R.id.video_image);
         params.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.video_image);
         return params;
     }

     public int getPlaceholderResId() {
         return placeholderResId;
     }

     public void setPlaceholderResId(int placeholderResId) {
         // Receives the item's display mode from HomeSecondaryItem.getViewHolder; loadBitmap shows
         // this drawable while the poster loads.
         this.placeholderResId = placeholderResId;
     }

     public int getFtaIconRes() {
         // Called from the constructor, so an override runs before any subclass field
         // initialisers.
         return R.drawable.ic_thumbnail_fta_automirror;
     }

     public int getLockIconRes() {
         return R.drawable.ic_thumbnail_lock_automirror;
     }

     public void setImageSize(int viewWidth, int viewHeight) {
         // The size is stored even without a poster view or params, because loadImage reads these
         // fields to build its URI.
         height = viewHeight;
         width = viewWidth;

         if (videoImage == null) {
             return;
         }
         ViewGroup.LayoutParams params = videoImage.getLayoutParams();
         if (params == null) {
             return;
         }
         // Applies the size to the existing params object and sets it back so the view is laid out
         // again at the new size.
         params.width = width;
         params.height = height;
         videoImage.setLayoutParams(params);
     }

     //endregion
 }
