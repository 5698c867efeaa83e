/*
 * Connects the audio/caption dialog to its inflated view and later disconnects it. The constructor
 * looks up both radio groups and the close button by id through ButterKnife's Utils, which fails
 * if a required view is missing. It then routes close clicks through a debouncing listener to
 * onClose. unbind clears those fields and the click listener, and it may run only once.
 */
package tv.cybedex.tucano.feature.chromecast;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.cybedex.tucano.common.view.TucanoRadioGroup;
import tv.clap.nc.R;

public class ChromeCastAudioNCaptionDialogFragment_ViewBinding implements Unbinder {
    public ChromeCastAudioNCaptionDialogFragment fragment;
    public View closeButton;

    @Override
    public void unbind() {
        ChromeCastAudioNCaptionDialogFragment fragment = this.fragment;
        // Clearing fragment here makes any later unbind call throw instead of touching views that
        // were already released.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.audioRadioGroup = null;
        fragment.captionRadioGroup = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }

    public ChromeCastAudioNCaptionDialogFragment_ViewBinding(final ChromeCastAudioNCaptionDialogFragment target, View source) {
        this.fragment = target;
        target.audioRadioGroup = (TucanoRadioGroup) Utils.findRequiredViewAsType(source, R.id.audio_radio_group, "field 'audioRadioGroup'", TucanoRadioGroup.class);
        target.captionRadioGroup = (TucanoRadioGroup) Utils.findRequiredViewAsType(source, R.id.caption_radio_group, "field 'captionRadioGroup'", TucanoRadioGroup.class);
        View childButton;
        childButton = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
        this.closeButton = childButton;
        // ButterKnife's debouncing listener ignores taps that arrive in quick succession, so one
        // press does not call onClose twice.
        childButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose(v);
            }
        });
    }
}
