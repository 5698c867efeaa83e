/*
 * Base fragment for one tile of a home rail: it inflates a shared layout, fills it from its
 * argument bundle, and turns taps into navigation or playback. After the views are bound in
 * onCreateView, onActivityCreated gets the activity's ProfileViewModel, calls the subclass's setUp
 * and then bindBundle. bindBundle runs a fixed chain of apply and load steps, most of them keyed
 * on the integer BUNDLE_VIDEO_TYPE. Depending on that type, the single BUNDLE_ITEM key holds an
 * EpgItem, AssetItem, BasicCategory or ChannelItem, and typed getters read it. Taps on the play
 * button go to handlePrimaryAction, which adds login, suspension, access and parental checks;
 * other taps go to openAsset.
 */
package tv.cybedex.tucano.feature.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.ClassificationIcons
import app.DeepLinkRouter
import app.DurationFormatter
import app.ErrorDialogHelper
import app.LocaleUtils
import utils.TextHelper
import utils.hide
import utils.setVisible
import utils.setVisibleOrInvisible
import utils.show
import utils.showToast
import app.imageloader.ImageLoader
import app.imageloader.ImageLoadCallback
import media.image.ImageUriBuilder
import app.subscriptions.AccessDialogHelper
import app.helpers.VideoLauncher
import app.cast.CastListener
import com.google.android.gms.cast.framework.CastContext
import app.live.ChannelParams
import app.model.BadgeHelper
import vodplayer.BaseVodPlayerActivity
import profile.ProfileViewModel
import player.model.DetailsRequestFactory
import player.model.ItemDetail
import tellaza.VodViewModel
import dialogstate.DialogStateListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import logging.AppLogger

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import java.net.URI

import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.ChannelItem
import tv.cybedex.tucano.common.model.helper.AssetItemHelper
import tv.cybedex.tucano.common.model.user.User
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity
import tv.cybedex.tucano.feature.login.LoginActivity
import tv.cybedex.tucano.feature.parentalcontrol.ParentalControlDialogFragment
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity
import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity
import tv.clap.nc.R

/**
 * Generic over the view model type that a subclass may store in viewModel; it also handles clicks
 * and dialog show and dismiss events.
 */
abstract class AssetSubFragment <T: ViewModel >(): Fragment(), View.OnClickListener, DialogStateListener {
    /**
     * Fetched from the activity's ViewModelProvider in onActivityCreated, so it is shared with the
     * activity and is not ready before that call; handlePrimaryAction reads it for the parental
     * check.
     */
    lateinit var profilesViewModel: ProfileViewModel
    /**
     * Set to true by onDialogShown and back to false by onDialogDismissed.
     */
    var dialogShowing:Boolean = false


    /**
     * The views below are bound by ButterKnife in onCreateView and released in onDestroyView; each
     * is nullable, so uses go through safe calls or the show and hide helpers.
     */
    @BindView(R.id.home_sub_fragment_progress_bar)
    @JvmField var progressBar: ProgressBar? = null

    @JvmField @BindView(R.id.home_sub_fragment_title) var title: TextView? = null
    @BindView(R.id.home_sub_fragment_type) @JvmField protected var typeTextView: TextView? = null
    @BindView(R.id.home_sub_fragment_divider) @JvmField protected var divider: AppCompatTextView? = null
    @BindView(R.id.home_sub_fragment_time) @JvmField protected var clockImageview: ImageView? = null
    @BindView(R.id.home_sub_fragment_duration) @JvmField protected var durationTextView: TextView? = null
    @BindView(R.id.home_sub_fragment_program_time) @JvmField protected var programTimeTextView: TextView? = null
    @BindView(R.id.video_image) @JvmField protected var videoImage: AppCompatImageView? = null

    @BindView(R.id.channel_imageview) @JvmField protected var channelImage: AppCompatImageView? = null
    @BindView(R.id.home_sub_fragment_type_container) @JvmField protected var typeView: View? = null
    @BindView(R.id.home_sub_fragment_type_imageview) @JvmField protected var videoTypeImageView: AppCompatImageView? = null
    @BindView(R.id.home_sub_fragment_see_more) @JvmField protected var seeMore: View? = null
    @BindView(R.id.home_sub_fragment_see_more_button) @JvmField protected var seeMoreButton: TextView? = null
    @BindView(R.id.video_button) @JvmField protected var playButton: ImageView? = null
    @BindView(R.id.bottom_container) @JvmField protected var bottomContainer: LinearLayout? = null
    @BindView(R.id.home_sub_fragment_top_shadow) @JvmField protected var topShadow: View? = null
    @BindView(R.id.home_sub_fragment_duration_container) @JvmField protected var durationContainer: View? = null
    @BindView(R.id.home_sub_fragment_type_textview) @JvmField protected var videoTypeTextView: TextView? = null
    @BindView(R.id.home_sub_fragment_fta) @JvmField protected var ftaFlag: ImageView? = null
    @BindView(R.id.home_sub_fragment_channel_logo) @JvmField protected var channelLogoImageView: ImageView? = null
    @BindView(R.id.home_sub_fragment_classification) @JvmField protected var classificationIcon: ImageView? = null
    @BindView(R.id.home_sub_fragment_vod_type) @JvmField protected var vodTypeImageView: ImageView? = null
    /**
     * Only applyProgress reads it, and only when it is a VodViewModel; it stays null unless a
     * subclass assigns it.
     */
    var viewModel: T? = null
    /**
     * Called from onActivityCreated before bindBundle, so whatever it prepares is in place when
     * the tile is filled.
     */
    abstract fun setUp()
    /**
     * Supplies the user for isLoggedIn and for the suspension checks; a null user counts as logged
     * out.
     */
    abstract fun getUser(): User?
    var actionListener: CastListener? = null
    /**
     * Holds the ButterKnife binding from onCreateView until onDestroyView.
     */
    var binding: Unbinder? = null


    companion object


        /**
         * Fills the bound views from the bundle in a fixed order; a null bundle leaves the layout
         * as inflated. applyDuration must run before applyTypeText, because applyVodTypeText reads
         * the clock icon visibility that applyDuration sets. BUNDLE_NO_TEXT turns off the channel
         * logo, the type text and label, the badges, the play button and both overlays.
         */
        fun bindBundle(bundle: Bundle?) {
            if (bundle==null) return

            loadVideoImage(bundle)
            title?.text = bundle.getString("BUNDLE_TITLE")

            applyDuration(bundle)

            applyTypeText(bundle)

            loadChannelImage(bundle);
            applyTypeView(bundle)
            applyProgress(bundle)
            applyPlayButtonVisibility(bundle)
            loadChannelLogo(bundle)
            // The three badge calls read BUNDLE_ITEM as different classes; a getter that cannot
            // read its class passes null.
            if (!bundle.getBoolean("BUNDLE_NO_TEXT")) {
                val binder = BadgeHelper
                binder.showAdFlyLabel( vodTypeImageView,  getAssetItem(bundle), false)
                binder.showCategoryAdFly(vodTypeImageView, getBasicCategory(bundle), false)
                binder.setPlayIconForContent(playButton, getChannelItem(bundle),  getAssetItem(bundle) )
            }
            // The top shadow is shown only when text is on and BUNDLE_TOP_GRADIENT is set.
            setVisibleOrInvisible(topShadow,    !bundle.getBoolean("BUNDLE_NO_TEXT")    && bundle.getBoolean("BUNDLE_TOP_GRADIENT"), View.INVISIBLE )
            // The bottom container always gets a background: the gradient when
            // BUNDLE_BOTTOM_GRADIENT is set, otherwise a transparent drawable.
            val bottomDrawable = if (bundle.getBoolean("BUNDLE_BOTTOM_GRADIENT"))  ResourcesCompat.getDrawable(resources, R.drawable.gradient_transparent, null)  else ResourcesCompat.getDrawable(
                resources,
                R.drawable.transparent,
                null
            )
            bottomContainer?.setBackground(bottomDrawable);
            setVisibleOrInvisible(bottomContainer,  !bundle.getBoolean("BUNDLE_NO_TEXT"), View.INVISIBLE )
            setVisible(ftaFlag, bundle.getBoolean("BUNDLE_IS_FTA"))
        }

    /**
     * Loads the logo only when text is on and BUNDLE_ITEM reads as an EpgItem, using that item's
     * channel id. The URI and the cache key are built from the same type, id and selected
     * language, so one cached logo exists per channel and language.
     */
    fun loadChannelLogo (bundle: Bundle) {
        if (bundle.getBoolean("BUNDLE_NO_TEXT")) return
        val asset =  getEpgItem(bundle)
        val selectedLanguage = LocaleUtils.getSelectedLanguage(context)
        if (asset != null) {
            channelLogoImageView?.let {
                ImageLoader.loadBitmap(
                    it.context,
                    it,
                    ImageUriBuilder()
                        .setId(asset.getIdChannel().toString())
                        .setType("100")
                        .setWidth(300)
                        .setHeight(300)
                        .setLanguage(selectedLanguage)
                        .build(),
                    ImageUriBuilder.buildCacheKey("100", asset.getIdChannel().toString(),  selectedLanguage),0,null,null
                )
                // The logo view is shown as soon as the load is requested, not from a success
                // callback as for channelImage.
                show(channelLogoImageView)
            }
        }

    }


    /**
     * Skipped for type 1 and when BUNDLE_CHANNEL_IMG_PATH is empty. The image is made visible only
     * from onSuccess, and onError does nothing, so a failed load leaves the view's visibility as
     * it was.
     */
    fun loadChannelImage(bundle: Bundle) {
        val type = bundle.getInt("BUNDLE_VIDEO_TYPE", -1)
        if (type != 1) {
            channelImage?.let { image ->
                val path = bundle.getString("BUNDLE_CHANNEL_IMG_PATH", null)
                if (TextHelper.isEmpty(path)) {
                    return
                }
                val uri = URI.create(path)
                if (uri != null) {
                    // The loader needs an attached activity as its context; while detached,
                    // nothing is loaded.
                    activity?.let {
                        ImageLoader.loadBitmap(it, image, uri, null, 0,  object : ImageLoadCallback {
                            override fun onSuccess() {
                                show(this@AssetSubFragment.channelImage)
                            }

                            override fun onError() {}
                        }, null)
                    }
                }

            }
        }
    }

    /**
     * Type 12 takes its time text from the EpgItem. Every other type formats BUNDLE_DURATION,
     * where a missing key gives -1 and so hides the clock.
     */
    fun  applyDuration(bundle: Bundle)  {
        if (bundle.getInt("BUNDLE_VIDEO_TYPE", -1) == 12) {
            applyProgramTime(bundle)
        } else {
            applyDurationText(bundle.getInt("BUNDLE_DURATION", -1))
        }
    }

    /**
     * Takes minutes. Zero or less hides the clock and leaves the duration container alone; 95, for
     * example, is passed to formatDuration with the hour and minute suffixes.
     */
    fun applyDurationText(durationMns: Int) {
        if (durationMns <= 0) {
            hide(clockImageview)
        } else {
            durationTextView?.let {
                it.setText(
                    DurationFormatter.formatDuration(
                        durationMns,
                        "H",
                        "MN"
                    )
                )
            }
            show(durationContainer)
        }
    }

    /**
     * Without an EpgItem nothing changes. A live program shows the clock and its time range, and
     * the duration text shows its length. Any other program hides both and puts the start to end
     * range in the duration text instead.
     */
    fun applyProgramTime(bundle: Bundle) {
        val epgItem: EpgItem? =  getEpgItem(bundle)
        epgItem?.let {
            val isLive =  it.isLive
            setVisible(clockImageview, isLive)
            setVisible(programTimeTextView, isLive)
            val duration =  if (isLive) {
                programTimeTextView?.let {
                    it.setText(
                        DurationFormatter.formatRange(
                            requireContext(),
                            epgItem.getStartutc(), epgItem.getEndutc()
                        )
                    )

                }
                // The start to end difference divided by 60 is passed as minutes; a difference of
                // 5400 gives 90.
                val  duration = ((( epgItem.getEndutc() -  epgItem.getStartutc() ) / 60).toInt())
                DurationFormatter.formatDuration(duration, "H", "MN")
            } else {
                DurationFormatter.formatRange(requireContext(),  epgItem.getStartutc(), epgItem.getEndutc())
            }

            durationTextView?.let { it.setText( duration )}
            show(durationContainer);
        }
    }

    /**
     * Chooses the type text: type 12 gets the program label, 4 a catch-up, series or movie genre,
     * and 8 the series label. Other types are only logged and keep the text view as inflated.
     */
    fun applyTypeText(bundle: Bundle) {
        if (bundle.getBoolean("BUNDLE_NO_TEXT")) return

        when (bundle.getInt("BUNDLE_VIDEO_TYPE", -1)) {
                12 -> applyProgramText(bundle)
                4 -> applyVodTypeText(bundle)
                8 -> applySeriesText()
            else -> AppLogger.instance.info("not managed")
        }

    }

    /**
     * The bundle is not read; the label always ends with a separator so the duration can follow
     * it.
     */
    fun applyProgramText(bundle: Bundle) {
        typeTextView?.let{
            it.setText("${getString(R.string.program)} | ")
        }
        show(typeTextView)
        show(durationContainer)

    }

    /**
     * Genre priority is catch-up, then series, then movie. A category is looked up only when no
     * AssetItem can be read, and any category found counts as a series.
     */
    fun applyVodTypeText( bundle: Bundle) {
        val item = getAssetItem( bundle);
        val category = if (item== null) getBasicCategory( bundle) else null  // without an asset item, fall back to the category
        val isCatchup = if (item != null && item.getDirectMetadata() != null)  item.getDirectMetadata().isCatchUp() else false
        val isSeries = category != null || (item != null &&  item.isSerie())
        val genre =  getString( if (isCatchup) R.string.catch_up else if (isSeries)  R.string.series else   R.string.movie)
        val sb= StringBuilder()
        sb.append(genre)
        // Relies on applyDuration having run first: the separator is appended only while the clock
        // icon is still visible, that is, when a duration is shown.
        val clockVisible =  clockImageview?.visibility == View.VISIBLE
        if (clockVisible) {
            sb.append(" |")
        }


        // Only an AssetItem with direct metadata can supply a classification. When one exists, the
        // divider and its icon are shown; otherwise both keep their earlier visibility.
        val autoContentRating = if (item==null || item.getDirectMetadata() == null) null else item.getDirectMetadata().getAutoClassification()
        if (autoContentRating != null ) {

            show(divider)
            show(classificationIcon)
            classificationIcon?.setImageResource(ClassificationIcons.iconFor(autoContentRating))
        }

        typeTextView?.let { it.setText(sb.toString()) }
        show(typeTextView)
        show(durationContainer)

    }


    /**
     * Hides the clock before showing the series label.
     */
    fun applySeriesText(){
        hide(clockImageview)
        typeTextView?.let { it.setText(getString(R.string.series)) }
        show(typeTextView);
        show(durationContainer)
    }


    /**
     * Open, so subclasses may change the rule. Nothing happens without a play button, and
     * BUNDLE_NO_TEXT hides it. Otherwise a missing type, a series under type 4 and types 7, 8, 10
     * and 11 give INVISIBLE. Type 12 depends on the program being live, and every other type is
     * VISIBLE.
     */
    open fun applyPlayButtonVisibility(bundle: Bundle) {
        val playButton = playButton ?: return
        if (bundle.getBoolean("BUNDLE_NO_TEXT")) {
            hide(playButton)
            return
        }
        val buttonVisibility = when (bundle.getInt("BUNDLE_VIDEO_TYPE", -1)) {
            -1 -> View.INVISIBLE
            4 -> if (bundle.getBoolean("BUNDLE_IS_SERIE")) View.INVISIBLE else View.VISIBLE
            7, 8, 10, 11 -> View.INVISIBLE
            // only a program that is currently on air can be played
            12 -> if (getEpgItem(bundle)?.isLive == true)   View.VISIBLE else View.INVISIBLE
            else -> View.VISIBLE
        }
        playButton.visibility = buttonVisibility
    }


    /**
     * The label needs BUNDLE_SHOW_VIDEO_TYPE (true when absent) and text on. Type 1 shows a live
     * sticker unless the channel is FTA, types 10 and 11 show a link sticker, 4 and 8 go to
     * applyVideoTypeLabel, and any other type hides it.
     */
    fun applyTypeView(bundle: Bundle) {
        if (typeView==null) {
            return
        }

        if (bundle.getBoolean("BUNDLE_SHOW_VIDEO_TYPE", true) &&  !bundle.getBoolean( "BUNDLE_NO_TEXT")) {
           val isFta = bundle.getBoolean("BUNDLE_IS_FTA")

            when (bundle.getInt("BUNDLE_VIDEO_TYPE", -1)) {
                1 ->  {
                    videoTypeImageView?.setImageResource(R.drawable.on_live)
                    videoTypeTextView?.setText(R.string.one_channel_item_live)
                    setVisible(typeView, !isFta);
                }
                10, 11 -> {
                    videoTypeImageView?.setImageResource(R.mipmap.sticker_icon_external_link)
                    videoTypeTextView?.setText(R.string.link)
                    show(typeView)
                }
                4 -> {
                    applyVideoTypeLabel(bundle)
                }

                8 -> {
                    applyVideoTypeLabel(bundle)
                }

                else ->{
                    hide(typeView)
                }
            }
        } else {
            hide(typeView)
        }

    }

    /**
     * Only type 4 reads an AssetItem, and it reads it from the fragment's arguments, which
     * bindBundle passes as this same bundle. Type 8 therefore always takes the on-demand branch.
     */
    open fun applyVideoTypeLabel(bundle: Bundle) {
        val asset =    when (bundle.getInt("BUNDLE_VIDEO_TYPE", -1)) {
            4 -> arguments?.getParcelable<AssetItem> ("BUNDLE_ITEM")
            else -> null
        }
        videoTypeTextView?.let { label ->
            val metadata =  asset?.directMetadata;
            if (asset != null &&  metadata != null &&  metadata.isCatchUp) {
                val context = label.context

                videoTypeImageView?.setImageResource(R.mipmap.menu_white_catchup_ic);
                label.setTextColor( ContextCompat.getColor(context, R.color.colorPrimary))
                // Zero remaining days shows the today string; otherwise the plural is chosen and
                // formatted by the count, so 3 gives the plural form for 3.
                val remainingDays = AssetItemHelper.getRemainingTime(asset);
                label.setText(if (remainingDays == 0) context.getString(R.string.common_today) else context.getResources().getQuantityString( R.plurals.remaining_days, remainingDays, remainingDays ))
            } else {
                label.setTextColor( ContextCompat.getColor(label.context, android.R.color.white) )
                videoTypeImageView?.setImageResource(R.drawable.on_demand)
                label.setText(R.string.navigation_on_demand)

            }
        }
        show(typeView);
    }

    /**
     * Hidden unless BUNDLE_SHOW_PROGRESS is set. The bar's visibility depends only on the bundle's
     * BUNDLE_ASSET_PROGRESS being non-zero, while its value may come from the view model.
     */
    fun applyProgress(bundle: Bundle) {

        if (!bundle.getBoolean("BUNDLE_SHOW_PROGRESS")) {
            hide(progressBar)
        } else {

            var progress: Int = bundle.getInt("BUNDLE_ASSET_PROGRESS", 0)
            // a positive progress from the view model replaces the one passed in the bundle
            if (viewModel is VodViewModel) {
                val duration: Int=  bundle.getInt("BUNDLE_ASSET_DURATION", 0)
                // BUNDLE_ASSET_DURATION is multiplied by 60, and zero uses 1 so the division stays
                // finite. A duration of 90 gives 5400, and a seek time of 2700 then gives 50.
                val fduration =  (if ( duration == 0) 1  else duration * 60).toFloat()
                val durationProgress =  ((( viewModel as VodViewModel).getSeekTimeForAsset( bundle.getLong("BUNDLE_ASSET_ID", 0L) )) * 100 / fduration).toInt();
                AppLogger.instance.debug("vodrowable progress assetProgress %s", durationProgress)
                if (durationProgress > 0) {
                    progress =    durationProgress
                }
            }
            progressBar?.let {
                it.progress = progress
                setVisible(it, (bundle.getInt("BUNDLE_ASSET_PROGRESS", 0)) != 0)
            }

        }
    }

    /**
     * Open. An empty or missing BUNDLE_IMG shows BUNDLE_PLACEHOLDER_RES_ID, which falls back to
     * the poster placeholder. Otherwise the image is loaded under the bundle's cache key with a
     * _top_rail suffix, which only happens while an activity is attached.
     */
    open fun loadVideoImage(bundle: Bundle) {
        val imgPath = bundle.getString("BUNDLE_IMG", null)
        val placeholderId =  bundle.getInt("BUNDLE_PLACEHOLDER_RES_ID", R.mipmap.placeholder_poster)
        if (imgPath == null || imgPath.length == 0) {
            videoImage?.setImageResource(placeholderId)
            return
        }
        val uri = URI.create(imgPath)
        activity?.let {  ctx ->
            videoImage?.run { ImageLoader.loadBitmap(ctx,    this, uri,  bundle.getString("BUNDLE_CACHE_KEY") +"_top_rail", placeholderId, null, null) }
        }
    }

    /**
     * The four getters read BUNDLE_ITEM, which holds a different class for each video type. Each
     * read is wrapped so that any exception is logged and null is returned.
     */
    fun getEpgItem(bundle: Bundle): EpgItem? {
        var epgItem: EpgItem? = null
        try {
            epgItem = bundle.getParcelable("BUNDLE_ITEM")
        } catch (e: Exception) {
            AppLogger.instance.error(e)
        }
        return epgItem
    }

    fun getAssetItem(bundle: Bundle): AssetItem? {
        var assetItem: AssetItem? = null
        try {
            assetItem =  bundle.getParcelable("BUNDLE_ITEM")
        } catch (e: Exception) {
            AppLogger.instance.error(e)
        }
        return assetItem
    }

    fun getBasicCategory(bundle: Bundle): BasicCategory? {
        var basicCategory: BasicCategory? = null
        try {
            basicCategory =  bundle.getParcelable("BUNDLE_ITEM")
        } catch (e: Exception) {
            AppLogger.instance.error(e)
        }
        return basicCategory
    }

    /**
     * Used only by the badge call in bindBundle; openAsset and handlePrimaryAction read the
     * ChannelItem from the arguments directly.
     */
    fun getChannelItem(bundle: Bundle): ChannelItem? {
        var asset: ChannelItem? = null
        try {
            asset =  bundle.getParcelable("BUNDLE_ITEM")
        } catch (e: Exception) {
            AppLogger.instance.error(e)
        }
        return asset
    }

    /**
     * Handles taps outside the play button and is also called by handlePrimaryAction for types 8,
     * 10 and 11. It does nothing without an activity or arguments, and unknown types are only
     * logged.
     */
    open fun openAsset() {
        val activity: Activity? = getActivity()
        if (activity == null) return
        val bundle =  getArguments()
         bundle?.let { args ->
            when (args.getInt("BUNDLE_VIDEO_TYPE", -1)) {
                10 ->  {
                    // Type 10 opens the URL through VideoLauncher and toasts a generic error when
                    // that reports failure. Type 11 routes it through openUrl, where a missing URL
                    // becomes empty and is ignored.
                    if (!VideoLauncher.openUrl(activity, args.getString("BUNDLE_URL"))) {
                        showToast(activity, getString(R.string.common_unknown_error))
                    }
                }
                11 ->   openUrl(getActivity(), args.getString("BUNDLE_URL") ?: "")
                8 -> {
                    val basicCategory = args.getParcelable<BasicCategory>(
                        "BUNDLE_ITEM"
                    )
                    basicCategory?.let {
                        // The ItemDetail is built before the branch, but only the series path
                        // passes it on; a non-series category opens its movie list by id and tile
                        // title.
                        val vodModel = ItemDetail(
                            basicCategory.getId(),
                            -1L, this.title?.text.toString()
                        )
                        vodModel.synopsis  =  basicCategory.getSynopsis()
                        // The broadcast goes out before either the details screen or the movie
                        // list starts.
                        showVideoPlayer()

                        if (basicCategory.isSerie()) {
                            val adFlies = basicCategory.getAdFlies()
                            // Only the first ad fly of a non-empty list is attached.
                            if (adFlies != null && adFlies.isNotEmpty()) {
                                vodModel.setAdFly(adFlies.get(0))
                            }
                            VodDetailsActivity.start(activity, vodModel)
                        } else {
                            openMovieList(basicCategory)
                        }
                    }
                }
                4 -> {
                    val item = args.getParcelable<AssetItem>("BUNDLE_ITEM")
                    item?.let {
                        showVideoPlayer()
                        // An episode opens with its series, so that its page shows the series' seasons.
                        VodDetailsActivity.start( activity, if (item.isSerie) ItemDetail(item.serieId, -1L, item.directMetadata?.seriesName ?: this.title?.text.toString()).apply { assetId = item.assetId }
                            else ItemDetail( item.getAssetId(), args.getLong( "BUNDLE_ASSET_CONTAINER_ID", -1L))  )
                    }
                }
                1 ->{
                    val channelItem = args.getParcelable<ChannelItem>("BUNDLE_ITEM")
                    // A logged-out user goes to login unless the channel is FTA, and a null
                    // channel also means login. A logged-in user with a null channel gets nothing.
                    if (!isLoggedIn && (channelItem == null || !channelItem.isFta)) {
                        LoginActivity.start(activity, true, false)
                    }else {
                        channelItem?.let {  channel->
                            LiveDetailsActivity.launch(  activity, ChannelParams(args.getLong("BUNDLE_CHANNEL_ID", -1L), args.getInt("BUNDLE_MORALITY_LEVEL", -1), channel.isFta) )
                        }
                    }
                }
                // Programs need login. A live program opens its channel; any other program also
                // passes its EPG id and its start and end times.
                12 -> if (!isLoggedIn) { LoginActivity.start(activity, true, false) } else {
                    val epgItem =  args.getParcelable<EpgItem>("BUNDLE_ITEM")
                    epgItem?.let {
                        LiveDetailsActivity.launch(
                            activity, if ( it.isLive) ChannelParams(it.idChannel.toLong(), 0,  false) else ChannelParams(it.idChannel.toLong(), it.idEpg, 0, it.startutc,   it.endutc, false)
                        )
                    }
                }

                else -> AppLogger.instance.info("not managed")
            }
        }

    }


    /**
     * Runs for the play button. Login and suspension are checked before access. For type 4 the
     * parental rule allows playback when the profile level is 0, is at or above
     * BUNDLE_MORALITY_LEVEL, or the required level is 0. Profile 12 with required 16 opens the
     * parental dialog; with required 12 it plays.
     */
    open  fun handlePrimaryAction() {
        val activity: Activity? = getActivity()
        if (activity == null) return
        val bundle = getArguments()
        bundle?.let { args ->
            val type =args.getInt("BUNDLE_VIDEO_TYPE", -1)

            when (type) {
                1 -> {
                    val channelItem =  args.getParcelable<ChannelItem>("BUNDLE_ITEM")
                    if (!isLoggedIn && (channelItem == null || !channelItem.isFta)) {
                        LoginActivity.start(activity, true, false)
                    } else {
                        val user = getUser()
                        if (user != null && user.accountDetails?.isSuspended == true) {
                            ErrorDialogHelper.instance.createSuspendedDialog(activity as AppCompatActivity).show()
                        } else if (channelItem!= null && !BadgeHelper.isAccessibleChannel(channelItem)) {
                            AccessDialogHelper.create(activity as AppCompatActivity, false).show()
                        } else {
                            channelItem?.let {  channel ->
                                LiveDetailsActivity.launch(activity, ChannelParams(args.getLong( "BUNDLE_CHANNEL_ID", -1L),args.getInt("BUNDLE_MORALITY_LEVEL", -1),   channel.isFta))
                            }

                        }
                    }
                }

                4 -> {
                    // Unlike type 1, there is no FTA exception here: every asset needs login.
                    if (!isLoggedIn) {
                        LoginActivity.start(activity, true, false)
                    } else {
                        val assetItem = args.getParcelable<AssetItem>("BUNDLE_ITEM")
                        val user = getUser()
                        if (user != null && user.accountDetails?.isSuspended == true) {
                            ErrorDialogHelper.instance.createSuspendedDialog(activity as AppCompatActivity).show()
                        } else if (!BadgeHelper.isAssetAccessible(activity, assetItem  )) {
                            AccessDialogHelper.create(activity as AppCompatActivity, false).show()
                        }
                        else   {
                            val profile = profilesViewModel.activeProfile.value
                            // With no active profile loaded yet, it only starts the fetch, and
                            // nothing plays from this tap.
                            if (profile==null) profilesViewModel.fetchActiveProfile()  else
                            if (profile.moralityLevel == 0 || profile.moralityLevel >= args.getInt(
                                    "BUNDLE_MORALITY_LEVEL", -1) || args.getInt( "BUNDLE_MORALITY_LEVEL",   -1) == 0) {
                                playOrCast()
                            } else {
                               ParentalControlDialogFragment.showInFragment(this, profilesViewModel, false)
                            }
                        }
                    }
                }

                8, 10, 11 -> {
                    openAsset()
                }

                12->  {
                    if (!isLoggedIn ) {
                        LoginActivity.start(activity, true, false)
                    } else{
                        // Same launch rule as type 12 in openAsset.
                        args.getParcelable<EpgItem>("BUNDLE_ITEM")?.let {
                            LiveDetailsActivity.launch( activity, if ( it.isLive() )  ChannelParams( it.getIdChannel().toLong(), 0, false) else ChannelParams( it.getIdChannel().toLong(), it.getIdEpg(), 0, it.getStartutc(),   it.getEndutc(), false))
                        }
                    }
                }
            }
        }

    }

    /**
     * Open. Both the whole tile and the play button use this fragment as listener, and onClick
     * tells them apart by id.
     */
    open fun setClickListeners(view: View) {
        view.setOnClickListener(this)
            playButton?.setOnClickListener(this)
    }

    /**
     * Empty URLs and a detached activity are ignored; the router is given the current login state.
     */
    open fun openUrl(activity: Activity?, url: String) {
        if (activity != null && url.length > 0) {
            DeepLinkRouter.routeUri( activity,  Uri.parse(url) ,  isLoggedIn)
        }
    }

    /**
     * The movie list is titled with the tile's current title text.
     */
    open fun openMovieList( basicCategory: BasicCategory) {
        getActivity()?.let { activity: Activity ->
            SimpleMovieListActivity.start( activity, basicCategory.getId(), title?.text.toString()) }
    }

    /**
     * Computed on each read from getUser, so it follows login changes without caching.
     */
    val isLoggedIn: Boolean
        get() {
            val user = getUser()
            return user != null && user.isLogged()
        }

    /**
     * Order matters: profilesViewModel must exist before any click uses it, setUp runs before
     * bindBundle, and the views are already bound from onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        profilesViewModel  =  ViewModelProvider(requireActivity()).get(ProfileViewModel::class.java)
        setUp()
        bindBundle(getArguments())
    }

    /**
     * The play button id selects handlePrimaryAction; any other view, including the root and a
     * null view, opens the asset.
     */
    override fun onClick(v: View?) {
        if (v!=null && v.id == R.id.video_button ) {
            handlePrimaryAction()
        } else {
            openAsset()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching. The binding is kept so onDestroyView can release it.
        val content = inflater.inflate(R.layout.home_sub_fragment, container, false)
        binding = ButterKnife.bind(this, content)
        setClickListeners(content)
        return content
    }

    override fun onDestroyView() {

        // Unbinding before super releases the bound view references, so they are not held after
        // the view is destroyed.
        binding?.unbind()
        binding =  null
        super.onDestroyView()
    }

    /**
     * Sends ACTION_SHOW_VIDEO_PLAYER through LocalBroadcastManager before a details or player
     * screen opens; nothing is sent without an activity.
     */
    fun showVideoPlayer() {
        val activity = activity
        activity?.let { LocalBroadcastManager.getInstance( it).sendBroadcast( Intent( "ACTION_SHOW_VIDEO_PLAYER" )) }
    }

    /**
     * With an active Cast session, the AssetItem goes to actionListener, and nothing happens if
     * that is null. Otherwise the local broadcast is sent and the VOD player starts with a request
     * built from the same item.
     */
    fun playOrCast() {
        getActivity()?.let { activity ->
            val session = CastContext.getSharedInstance(activity).sessionManager.currentCastSession
        if (session!=null) {
                if (actionListener!=null) {
                    actionListener?.onAssetSelected(getArguments()?.getParcelable<AssetItem>("BUNDLE_ITEM"))
                }
            } else {
                showVideoPlayer()
                BaseVodPlayerActivity .start(activity, DetailsRequestFactory.create(getArguments()?.getParcelable<AssetItem>("BUNDLE_ITEM")));
            }

        }
    }

    /**
     * Keeps dialogShowing in step with DialogStateListener events.
     */
    override fun onDialogDismissed(dialogFragment: DialogFragment) {
        dialogShowing=false
    }

    override fun onDialogShown(dialogFragment: DialogFragment) {
        dialogShowing=true
    }

}
