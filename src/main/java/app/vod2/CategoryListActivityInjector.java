/*
 * Each static method writes one dependency straight into the matching field of a
 * CategoryListActivity, with no null check: a configuration manager, one of two view model
 * factories or a media surface view. The calls can come in any order, but each must happen before
 * the activity first reads that field.
 */
package app.vod2;

import tellaza.DorbeRoViewModelFactory;

import profile.ProfileViewModelFactory;

import app.helpers.ConfigManager;

import com.telvanex.voplayer.MediaCodecSurfaceView;

import tv.cybedex.tucano.feature.vod.vodcategorylist.CategoryListActivity;

public abstract class CategoryListActivityInjector {

    public static void injectConfigManager(CategoryListActivity activity, ConfigManager configManager) {
        activity.configManager = configManager;
    }

    public static void injectProfileViewModelFactory(CategoryListActivity activity, ProfileViewModelFactory viewModelFactory) {
        activity.profileViewModelFactory = viewModelFactory;
    }

    public static void injectSurfaceView(CategoryListActivity activity, MediaCodecSurfaceView surfaceView) {
        activity.surfaceView = surfaceView;
    }

    public static void injectDorbeRoViewModelFactory(CategoryListActivity activity, DorbeRoViewModelFactory viewModelFactory) {
        activity.dorbeRoViewModelFactory = viewModelFactory;
    }

}
