/*
 * Binds the search dialog's views and two click handlers. It stores the recycler, search field,
 * clear button, no-result text and no-result view in the fragment's fields, and routes taps on
 * btn_clear to onClear and btn_back to onBack. The two button views are kept so unbind can detach
 * their listeners as well as null the fields. unbind can run only once.
 */
package tv.cybedex.tucano.feature.live.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.clap.nc.R;

public class LiveChannelsSearchDialogFragment_ViewBinding implements Unbinder {
    public LiveChannelsSearchDialogFragment target;

    public View clearBtnView;
    public View backBtnView;

    public LiveChannelsSearchDialogFragment_ViewBinding(LiveChannelsSearchDialogFragment target, View source) {
        this.target = target;

        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'searchRecyclerView'", RecyclerView.class);
        target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", AppCompatEditText.class);
        View view;
        // One lookup serves both the clearBtn field and the onClear handler, so a missing-view
        // error names both.
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'clearBtn' and method 'onClear'");
        target.clearBtn = Utils.castView(view, R.id.btn_clear, "field 'clearBtn'", ImageView.class);
        clearBtnView = view;
        // DebouncingOnClickListener drops a second click that arrives in quick succession, so one
        // tap cannot clear the field twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear(p0);
            }
        });
        target.noResultTextView = Utils.findRequiredViewAsType(source, R.id.layout_message_with_logo_textview, "field 'noResultTextView'", TextView.class);
        target.noResultView = Utils.findRequiredViewAsType(source, R.id.no_result_view, "field 'noResultView'", LinearLayout.class);
        // btn_back has no field in the fragment, only a handler, so this binding keeps its view
        // only in backBtnView.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveChannelsSearchDialogFragment target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchRecyclerView = null;
        target.searchField = null;
        target.clearBtn = null;
        target.noResultTextView = null;
        target.noResultView = null;

        // Detaching the listeners keeps a later tap from calling onClear or onBack on a fragment
        // whose view fields are now null.
        clearBtnView.setOnClickListener(null);
        clearBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
