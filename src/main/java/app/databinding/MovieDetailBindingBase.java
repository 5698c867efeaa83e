/*
 * Abstract data-binding base for a movie detail layout that holds twelve views, among them a play
 * button, text fields, a RatioImageView poster, a logo, two LinearLayout containers and a Toolbar,
 * as final public fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import tv.cybedex.tucano.core.components.RatioImageView;

public abstract class MovieDetailBindingBase extends ViewDataBinding
    {

        public final AppCompatButton playButton;
        public final AppCompatTextView titleText;
        public final RatioImageView posterImage;
        public final AppCompatTextView ratingText;
        public final AppCompatTextView subtitleText;
        public final FrameLayout posterContainer;
        public final ImageView logoImage;
        public final LinearLayout infoContainer;
        public final LinearLayout actionContainer;
        public final Toolbar toolbar;
        public final AppCompatTextView durationText;
        public final AppCompatTextView yearText;

        /**
         * Views of the same type are told apart only by position: the AppCompatTextViews in order
         * become titleText, ratingText, subtitleText, durationText and yearText, and the two
         * LinearLayouts become infoContainer then actionContainer. Reordering arguments at a call
         * site still compiles but fills the wrong fields.
         */
        public MovieDetailBindingBase(Object paramObject, View paramView, int paramInt, AppCompatButton paramAppCompatButton, 
                    AppCompatTextView paramAppCompatTextView1, RatioImageView paramRatioImageView, AppCompatTextView paramAppCompatTextView2, 
                    AppCompatTextView paramAppCompatTextView3, FrameLayout paramFrameLayout, ImageView paramImageView, 
                    LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, Toolbar paramToolbar, AppCompatTextView paramAppCompatTextView4, 
                    AppCompatTextView paramAppCompatTextView5)
        {
            super(paramObject, paramView, paramInt);
            this.playButton = paramAppCompatButton;
            this.titleText = paramAppCompatTextView1;
            this.posterImage = paramRatioImageView;
            this.ratingText = paramAppCompatTextView2;
            this.subtitleText = paramAppCompatTextView3;
            this.posterContainer = paramFrameLayout;
            this.logoImage = paramImageView;
            this.infoContainer = paramLinearLayout1;
            this.actionContainer = paramLinearLayout2;
            this.toolbar = paramToolbar;
            this.durationText = paramAppCompatTextView4;
            this.yearText = paramAppCompatTextView5;
        }

    }
