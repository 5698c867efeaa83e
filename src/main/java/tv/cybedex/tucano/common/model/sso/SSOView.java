/*
 * Compound LinearLayout row for one SSO entry that inflates item_sso and keeps its icon and label
 * views. In the layout editor inflation is skipped, which leaves icon and desc null, and every
 * setter then does nothing. The view tag is kept both in the View and in a field of its own.
 */
package tv.cybedex.tucano.common.model.sso;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ViewUtils2;

import tv.clap.nc.R;

public class SSOView extends LinearLayout {
    private TextView desc;
    private ImageView icon;
    private Object tag;

    public SSOView(Context context) {
        this(context, null);
    }

    public SSOView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSOView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SSOView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * isInEditMode is true in the layout preview; the null checks in the setters depend on this
     * branch being skipped.
     */
    private void init(Context context) {
        if (!isInEditMode()) {
            View.inflate(getContext(), R.layout.item_sso, this);
            this.icon = (ImageView) findViewById(R.id.item_sso_imageview);
            this.desc = (TextView) findViewById(R.id.item_sso_textview);
        }
    }

    /**
     * Returns the field, which setTag keeps equal to the tag held by the View itself.
     */
    @Override
    public Object getTag() {
        return this.tag;
    }

    public void setImage(int resId) {
        if (this.icon != null) {
            // resId must name a drawable resource, since it is resolved through ContextCompat.
            this.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
        }
    }

    @Override
    public void setTag(Object tag) {
        // Calling super keeps View's own tag in step with the field, so framework code reading the
        // tag sees the same object.
        super.setTag(tag);
        this.tag = tag;
    }

    public void setText(String label) {
        if (this.desc != null) {
            this.desc.setText(label);
            ViewUtils2.refresh(this.desc);
        }
    }

    /**
     * drawableDimen goes straight into width and height, so it is a pixel size and the icon comes
     * out square.
     */
    public void updateDrawableDimen(int drawableDimen) {
        if (this.icon != null) {
            // The cast relies on the icon's layout params being LinearLayout params from the
            // inflated layout.
            LayoutParams lp = (LayoutParams) this.icon.getLayoutParams();
            lp.width = drawableDimen;
            lp.height = drawableDimen;
            // Setting the params again makes the view pick up the new size.
            this.icon.setLayoutParams(lp);
        }
    }
}
