/*
 * Abstract data-binding base for a player controls layout, holding a large set of view references
 * and two view-model fields. A subclass locates the views and passes them to the single
 * constructor, which stores each one in the field of the same name. The only behaviour left
 * abstract is setViewModel. Two nested bindings and a ViewStubProxy are held alongside the plain
 * views, and castBinding is the only view field marked nullable.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import tv.cybedex.tucano.core.components.MaxHeightFrameLayout;
import tv.cybedex.tucano.core.components.RatioRelativeLayout;

import app.epg.detail.EpgDetailViewModel;
import livetv.player.LiveChannelsViewModel;

public abstract class PlayerControlsBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * Not final and never set by this class. setViewModel is the declared way to change it, and
     * the value may be null.
     */
    public EpgDetailViewModel viewModel;

    /**
     * Has no setter here. It is a public mutable field, so any code holding the binding can assign
     * it directly.
     */
    public LiveChannelsViewModel liveChannelsViewModel;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout layoutBanner;

    @NonNull
    public final ImageView imagePause;

    @NonNull
    public final ImageView imageStatus;

    @NonNull
    public final AppCompatImageView closeButtonImage;

    @NonNull
    public final RelativeLayout layoutControls;

    /**
     * primaryButton, secondaryButton and tertiaryButton are all AppCompatButton. The constructor
     * takes them in that order, separated by image parameters, so a misordered call still
     * compiles.
     */
    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final ImageView imageEnd;

    @NonNull
    public final ImageView imageVolume;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerPrimary;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView imageStart;

    /**
     * A nested binding of type NextProgramBinding rather than a view. Its views are reached
     * through this object.
     */
    @NonNull
    public final NextProgramBinding seasonSelectorBinding;

    @NonNull
    public final RecyclerView recyclerSecondary;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final LinearLayout layoutColumn;

    @NonNull
    public final ImageView imageCast;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imagePlay;

    @NonNull
    public final ImageView imageMute;

    @NonNull
    public final RelativeLayout layoutPanel;

    @NonNull
    public final LinearLayout layoutRow;

    @NonNull
    public final ImageView imageBanner;

    /**
     * The only nullable view field, so callers must check it before use. The constructor stores it
     * exactly as given.
     */
    @Nullable
    public final UserSuspendedBinding castBinding;

    @NonNull
    public final LinearLayout layoutSheet;

    @NonNull
    public final ImageView imageBackground;

    @NonNull
    public final LinearLayout layoutFooterBar;

    @NonNull
    public final LinearLayout layoutList;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final SeekBar seekBarProgress;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final AppCompatButton tertiaryButton;

    @NonNull
    public final RelativeLayout layoutProgress;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final RelativeLayout layoutFooter;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutActions;

    @NonNull
    public final RelativeLayout layoutSeekArea;

    /**
     * Wraps a ViewStub whose layout may not be inflated yet. Check or inflate it through the proxy
     * rather than assuming the stub's view already exists.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy listAdapter;

    @NonNull
    public final AppCompatTextView labelSubtitle;

    @NonNull
    public final RelativeLayout layoutOverlay;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final ImageView imageQuality;

    @NonNull
    public final RelativeLayout layoutDetails;

    @NonNull
    public final AppCompatTextView labelAlbum;

    @NonNull
    public final RelativeLayout layoutHeaderBar;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final AppCompatTextView labelTotal;

    @NonNull
    public final AppCompatTextView labelTrack;

    @NonNull
    public final RelativeLayout layoutTimeline;

    @NonNull
    public final RelativeLayout layoutDialog;

    @NonNull
    public final MaxHeightFrameLayout contentFrame;

    @NonNull
    public final LinearLayout layoutBody;

    /**
     * seekBarVolume and seekBarProgress share a type and are adjacent constructor parameters, with
     * volume first. Swapping them in a subclass compiles but crosses the two bars.
     */
    @NonNull
    public final SeekBar seekBarVolume;

    @NonNull
    public final AppCompatTextView labelArtist;

    @NonNull
    public final RatioRelativeLayout ratioLayout;

    /**
     * labelCurrent, labelTotal, labelTitle and labelSubtitle are consecutive AppCompatTextView
     * parameters. labelTrack, labelArtist and labelAlbum follow textStatus. Within each run the
     * compiler cannot catch a wrong order.
     */
    @NonNull
    public final AppCompatTextView labelCurrent;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final AppCompatTextView labelTitle;

    
    /**
     * Parameters are ordered differently from the field declarations, and many share a type, for
     * example imageStart and imageEnd. A subclass that passes views out of order will still
     * compile, so keep every call matched to this exact order.
     */
    public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HorizontalScrollView scrollView
        , CircularProgressIndicator progressIndicator
        , LinearLayout layoutHeader
        , LinearLayout layoutBody
        , ImageView imageLogo
        , RelativeLayout layoutFooter
        , ImageView imageBackground
        , RelativeLayout layoutOverlay
        , LinearLayout layoutRow
        , LinearLayout layoutColumn
        , ImageView imageAvatar
        , ImageView imageBanner
        , ImageView imageIcon
        , AppCompatImageView closeButtonImage
        , AppCompatButton primaryButton
        , ImageView imageStart
        , ImageView imageEnd
        , AppCompatButton secondaryButton
        , ImageView imageTop
        , AppCompatButton tertiaryButton
        , ImageView imageBottom
        , LinearLayout layoutActions
        , RelativeLayout layoutDetails
        , RelativeLayout layoutHeaderBar
        , MaxHeightFrameLayout contentFrame
        , RelativeLayout layoutPanel
        , LinearLayout layoutList
        , LinearLayout layoutBanner
        , ImageView imageStatus
        , ImageView imagePlay
        , ImageView imagePause
        , RelativeLayout layoutControls
        , AppCompatTextView titleText
        , RecyclerView recyclerPrimary
        , RecyclerView recyclerSecondary
        , androidx.databinding.ViewStubProxy listAdapter
        , ImageView imageVolume
        , ImageView imageCast
        , NextProgramBinding seasonSelectorBinding
        , ImageView imageMute
        , LinearLayout layoutFooterBar
        , ImageView imageClose
        , TextView textTime
        , RelativeLayout layoutTimeline
        , RelativeLayout layoutProgress
        , RelativeLayout layoutSeekArea
        , SeekBar seekBarVolume
        , SeekBar seekBarProgress
        , AppCompatTextView labelCurrent
        , AppCompatTextView labelTotal
        , AppCompatTextView labelTitle
        , AppCompatTextView labelSubtitle
        , TextView textStatus
        , AppCompatTextView labelTrack
        , AppCompatTextView labelArtist
        , AppCompatTextView labelAlbum
        , ImageView imageQuality
        , RatioRelativeLayout ratioLayout
        , UserSuspendedBinding castBinding
        , RelativeLayout layoutDialog
        , LinearLayout layoutSheet
    ) {
        // Java requires the super call first. Every field below is final and is assigned exactly
        // once after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.layoutBanner = layoutBanner;
        this.imagePause = imagePause;
        this.imageStatus = imageStatus;
        this.closeButtonImage = closeButtonImage;
        this.layoutControls = layoutControls;
        this.primaryButton = primaryButton;
        this.imageEnd = imageEnd;
        this.imageVolume = imageVolume;
        this.progressIndicator = progressIndicator;
        this.recyclerPrimary = recyclerPrimary;
        this.titleText = titleText;
        this.imageStart = imageStart;
        this.seasonSelectorBinding = seasonSelectorBinding;
        this.recyclerSecondary = recyclerSecondary;
        this.imageAvatar = imageAvatar;
        this.layoutColumn = layoutColumn;
        this.imageCast = imageCast;
        this.imageClose = imageClose;
        this.imagePlay = imagePlay;
        this.imageMute = imageMute;
        this.layoutPanel = layoutPanel;
        this.layoutRow = layoutRow;
        this.imageBanner = imageBanner;
        // Stored without a null check, which matches the @Nullable annotation on the field.
        this.castBinding = castBinding;
        this.layoutSheet = layoutSheet;
        this.imageBackground = imageBackground;
        this.layoutFooterBar = layoutFooterBar;
        this.layoutList = layoutList;
        this.secondaryButton = secondaryButton;
        this.seekBarProgress = seekBarProgress;
        this.imageBottom = imageBottom;
        this.tertiaryButton = tertiaryButton;
        this.layoutProgress = layoutProgress;
        this.imageIcon = imageIcon;
        this.layoutFooter = layoutFooter;
        this.layoutHeader = layoutHeader;
        this.layoutActions = layoutActions;
        this.layoutSeekArea = layoutSeekArea;
        this.listAdapter = listAdapter;
        this.labelSubtitle = labelSubtitle;
        this.layoutOverlay = layoutOverlay;
        this.textStatus = textStatus;
        this.imageQuality = imageQuality;
        this.layoutDetails = layoutDetails;
        this.labelAlbum = labelAlbum;
        this.layoutHeaderBar = layoutHeaderBar;
        this.imageLogo = imageLogo;
        this.labelTotal = labelTotal;
        this.labelTrack = labelTrack;
        this.layoutTimeline = layoutTimeline;
        this.layoutDialog = layoutDialog;
        this.contentFrame = contentFrame;
        this.layoutBody = layoutBody;
        this.seekBarVolume = seekBarVolume;
        this.labelArtist = labelArtist;
        this.ratioLayout = ratioLayout;
        this.labelCurrent = labelCurrent;
        this.imageTop = imageTop;
        this.textTime = textTime;
        this.labelTitle = labelTitle;
    }

    /**
     * Subclasses decide how the value is stored and whether a rebind follows. The parameter may be
     * null.
     */
    public abstract void setViewModel(@Nullable EpgDetailViewModel viewModel);

}
