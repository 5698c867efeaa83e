/*
 * Abstract data-binding base that holds a toolbar and two text views for subclasses such as the
 * FAQ binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ToolbarTitleBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    
    /**
     * Takes subtitleText before titleText, unlike the field order. Both are AppCompatTextView, so
     * swapping them compiles silently.
     */
    public ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

}
