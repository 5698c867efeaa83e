/*
 * Shows one asset's title and cover as a page and opens its details on tap. The asset travels in
 * the fragment's arguments, so the page can be rebuilt after recreation without any outside
 * reference.
 */
package tv.cybedex.tucano.feature.catchup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.LocaleUtils;
import app.imageloader.ImageLoader;
import media.image.ImageUriBuilder;
import player.model.ItemDetail;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;

/**
 * A page of the catch-up catalogue's top pager: one programme's cover and title; a tap opens its
 * details.
 */
public class CatchupHomeSubFragment extends Fragment {

    private static final String KEY_ASSET = "KEY_ASSET";

    public static CatchupHomeSubFragment newInstance(AssetItem asset) {
        CatchupHomeSubFragment fragment = new CatchupHomeSubFragment();
        Bundle args = new Bundle();
        // Stored as a Parcelable in the arguments, which the framework restores along with the
        // fragment.
        args.putParcelable(KEY_ASSET, asset);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catchup_home_sub, container, false);
        AssetItem asset = requireArguments().getParcelable(KEY_ASSET);
        // A missing asset leaves the layout blank and without a click handler instead of failing.
        if (asset != null) {
            ((TextView) view.findViewById(R.id.catchup_home_sub_title)).setText(asset.getTitle());
            ImageView cover = view.findViewById(R.id.catchup_home_sub_image);
            // The selected language is part of the cache key, so one image id cached under two
            // languages stays two entries.
            String language = LocaleUtils.getSelectedLanguage(getContext());
            ImageLoader.loadImage(getContext(), cover, asset.getCoverUriBuilder().build(),
                    ImageUriBuilder.cacheKeys.byImageId(asset.getCoverType() + "", asset.getImageId(), language),
                    R.mipmap.placeholder_thumbnail, null, null);
            // Builds the detail request from the asset id alone, with -1L as the second value.
            view.setOnClickListener(v -> VodDetailsActivity.Companion.start(requireActivity(),
                    new ItemDetail(asset.getAssetId(), -1L)));
        }
        return view;
    }
}
