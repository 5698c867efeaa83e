/*
 * Shows one License as a FastAdapter list row: its libraries text, its licence text and a link
 * icon. The item holds the License and a LicenseCallback, both set through chaining setters before
 * the item is handed to an adapter. FastAdapter creates a ViewHolder from the layout, ButterKnife
 * binds its three views, and each bind fills the texts from the current item and wires two click
 * handlers. A row tap calls the callback's onItemSelected with the item, and an icon tap calls
 * onOpenLink with the license's link.
 */
package tv.cybedex.tucano.feature.license.itemcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import licenses.License;

import tv.clap.nc.R;

public class MyLicenseContent extends AbstractItem {

    public License license;
    public LicenseCallback listener;

    /**
     * Static accessor used by the ViewHolder's static click handlers, which only receive the item
     * and not the item's fields.
     */
    public static LicenseCallback getListener(MyLicenseContent content) {
        return content.listener;
    }

    public MyLicenseContent setListener(LicenseCallback listener) {
        this.listener = listener;
        return this;
    }

    public License getLicense() {
        return license;
    }

    public MyLicenseContent setLicense(License license) {
        this.license = license;
        return this;
    }

    @Override
    public int getType() {
        // The id resource doubles as the view type, so FastAdapter keeps these rows apart from
        // other item types in the same adapter.
        return R.id.item_my_license_content;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_license_content;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder {
        @BindView(R.id.tv_licence)
        protected TextView tvLicence;

        @BindView(R.id.iv_github_link)
        protected ImageView ivGitHubLink;

        @BindView(R.id.tv_libraries)
        protected TextView tvLibraries;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            bind((MyLicenseContent) item, payloads);
        }

        @Override
        public void unbindView(IItem item) {
            unbind((MyLicenseContent) item);
        }

        /**
         * Holders are recycled, so texts and both click handlers are set again on every bind; the
         * lambdas capture the item being bound now, not an earlier one. The license must be
         * non-null here because it is dereferenced without a check.
         */
        public void bind(MyLicenseContent item, List payloads) {
            tvLibraries.setText(item.getLicense().getLibraries());
            tvLicence.setText(item.getLicense().getLicence());
            ivGitHubLink.setOnClickListener(view -> onGitHubLinkClick(item, view));
            itemView.setOnClickListener(v -> onItemClick(item, v));
        }

        /**
         * The listener is used without a null check, so it must be set before the icon can be
         * tapped.
         */
        public static void onGitHubLinkClick(MyLicenseContent item, View view) {
            getListener(item).onOpenLink(item.getLicense().getLink());
        }

        public void unbind(MyLicenseContent item) {
            // Only the row click is cleared; the icon's handler stays until the next bind replaces
            // it.
            itemView.setOnClickListener(null);
        }

        public static void onItemClick(MyLicenseContent item, View view) {
            getListener(item).onItemSelected(item);
        }
    }


    public interface LicenseCallback {
        /**
         * On license item selected.
         * @param item the item content
         */
        void onItemSelected(MyLicenseContent item);



        /**
         * Open github link.
         * @param url the url
         */
        void onOpenLink(String url);
    }
}
