/*
 * Inflates the download row's ItemAssetDownloadBinding under a plain Application and checks two
 * things: that its root field is the view getRoot returns, and that every row view was found.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A list row's binding inflates its layout the way the downloads adapter does, and finds every
 * view the row binds (a view missing from the layout fails the bind with the id it lacks).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListItemBindingTest {

    @Test
    public void downloadRowFindsItsViews() {
        // An AppCompat light theme is wrapped around the application so the layout's theme
        // attributes resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        FrameLayout parent = new FrameLayout(context);
        // With attachToRoot false, the parent only supplies layout parameters and the row comes
        // back unattached, as an adapter needs it.
        ItemAssetDownloadBinding row =
                ItemAssetDownloadBinding.inflate(LayoutInflater.from(context), parent, false);
        assertSame(row.root, row.getRoot());
        assertNotNull(row.imgVAsset);
        assertNotNull(row.imgVAssetPlayButton);
        assertNotNull(row.txtVAssetHeadline);
        assertNotNull(row.txtVAssetMetadata);
        assertNotNull(row.circularProgressIndicator);
        assertNotNull(row.progressBarAsset);
        assertNotNull(row.groupContinueWatchingAsset);
    }
}
