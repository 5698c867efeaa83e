/*
 * Abstract binding base for the forgot-password screen that stores seven views, handed in by a
 * subclass, as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentForgotPasswordBindingBase extends ViewDataBinding
    {

        public final AppCompatButton sendButton;
        public final AppCompatTextView emailText;
        public final ImageView imageView;
        public final ProgressBar progressBar;
        public final ImageView successCloseImage;
        public final AppCompatTextView titleText;
        public final AppCompatTextView resendText;

        /**
         * Views are stored by position: the two ImageViews and the three AppCompatTextViews are
         * told apart only by argument order, so a call that swaps them still compiles but fills
         * the wrong fields.
         */
        public FragmentForgotPasswordBindingBase(Object paramObject, View paramView, int paramInt, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, 
                    ImageView imageView, ProgressBar progressBar, ImageView imageView2, AppCompatTextView appCompatTextView2, 
                    AppCompatTextView appCompatTextView3)
        {
            super(paramObject, paramView, paramInt);
            this.sendButton = appCompatButton;
            this.emailText = appCompatTextView;
            this.imageView = imageView;
            this.progressBar = progressBar;
            this.successCloseImage = imageView2;
            this.titleText = appCompatTextView2;
            this.resendText = appCompatTextView3;
        }

    }
