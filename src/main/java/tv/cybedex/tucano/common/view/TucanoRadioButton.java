/*
 * A row built from an inflated layout holding a radio button and a title. Clicking anywhere on the
 * row checks the button. Checking it recolors the title and reports the row's content id to a
 * callback, while unchecking only recolors.
 */
package tv.cybedex.tucano.common.view;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import tv.clap.nc.R;

public class TucanoRadioButton extends LinearLayout {

    public String contentId;
    public AppCompatRadioButton radioButton;
    public AppCompatTextView titleView;

    public interface OnContentSelectedListener {
        void onContentSelected(String contentId);
    }

    /**
     * Called by the radio button on each change of its checked state. The title color follows that
     * state, and only a check, never an uncheck, reaches the callback.
     */
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked){
        if(titleView!= null)
            titleView.setTextColor(compoundButton.getContext().getResources().getColor(isChecked ? R.color.colorPrimary : R.color.primary_1_color));
        if(!isChecked)
            return;
        if(callBack!=null)
            callBack.onContentSelected(contentId);
    }

    /**
     * Routes a click on the row to setSelected(true), which checks the radio and so fires
     * onCheckedChanged. A row that is already checked fires nothing, since a compound button
     * notifies only on a change.
     */
    public final void onItemClick(View view){
        setSelected(true);
    }

    public OnContentSelectedListener callBack;

    public String getContentId() {
        return contentId;
    }

    public void setCallBack(OnContentSelectedListener callBack) {
        this.callBack = callBack;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Keeps the row's selected state and the radio's checked state in step.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(radioButton!= null){
            radioButton.setChecked(selected);
        }
    }

    public void setTitle(String value) {
        if (titleView != null) {
            titleView.setText(value);
        }
    }

    public TucanoRadioButton(Context context) {
        super(context);
        // Inflated without a parent and then added as the single child of this layout.
        final View root = inflate(context, R.layout.view_tucano_radio_button, null);
        radioButton = root.findViewById(R.id.radio_button);
        titleView = root.findViewById(R.id.radio_title);

        radioButton.setOnCheckedChangeListener(this::onCheckedChanged);
        setOnClickListener(this::onItemClick);

        addView(root);
    }
}
