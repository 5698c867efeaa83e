/*
 * Drives the app through Robolectric from the main screen into the account section, then taps the
 * action button of the first personal-data row twice. The first tap asks for the export, and the
 * test polls that row's item until its status reads DONE. Only then does it register an output
 * stream for the Downloads URI, so the second tap's bytes land in a buffer the test can read. The
 * toast, the inserted MediaStore row's name and the zip's first entry are then checked against the
 * signed-in user.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

import app.SessionPrefs;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.myaccount.myaccount.MyAccountFragment;
import tv.cybedex.tucano.feature.myaccount.myaccount.personaldataitem.PersonalDataItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * My account's personal data from the program's start: the signed-in user asks for the data
 * export, which the back end prepares; the same row then downloads it as a zip into Downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class DataExportTest {

    private Application app;

    /**
     * Runs once before all tests in the class, and every step below relies on the back end
     * answering.
     */
    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        // Replaces the static SessionPrefs instance with one bound to this run's application
        // before any screen is built.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theDataExportIsRequestedThenDownloaded() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_ACCOUNT);
        assertTrue("the account section is not shown",
                AccountFlow.await(() -> section.getSectionFragment() instanceof MyAccountFragment, 5000));
        RecyclerView rows = ((MyAccountFragment) section.getSectionFragment()).binding.secondList;
        // The list must hold exactly two rows, and row 0 must be bound to a view holder, because
        // the click below goes through that holder's item view.
        assertTrue("no personal data rows", AccountFlow.await(() -> rows.getAdapter().getItemCount() == 2
                && rows.findViewHolderForAdapterPosition(0) != null, 5000));
        @SuppressWarnings("unchecked")
        FastItemAdapter<PersonalDataItem> items = (FastItemAdapter<PersonalDataItem>) rows.getAdapter();

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_personal_data_action).performClick();
        // The first click only requests the export. Waiting up to 10 seconds for item 0's status
        // to equal DONE's value, and for row 0 to be bound again, makes the next click on the same
        // button start the download instead.
        assertTrue("the export is not ready", AccountFlow.await(() -> PersonalDataItem.Status.DONE.getValue()
                .equals(items.getAdapterItem(0).getItemData().getStatus()) && rows.findViewHolderForAdapterPosition(0) != null, 10000));
        // The buffer is registered on the shadow resolver for the Downloads URI ending in 1 before
        // the click, so that whatever the app writes there after its insert ends up in this
        // buffer.
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), file);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_personal_data_action).performClick();

        assertEquals(app.getString(R.string.msg_download_personal_data_done), AccountFlow.nextToast(10000));
        // The first recorded insert is the download's row, and its display name must match
        // personalData[<digits>].zip, for example personalData[42].zip.
        ContentValues saved = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(saved.getAsString(MediaStore.Downloads.DISPLAY_NAME).matches("personalData\\[\\d+\\]\\.zip"));
        // The buffer must open as a zip with at least one entry. Only that first entry is read,
        // and its text must contain AccountFlow.USER.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file.toByteArray()))) {
            assertNotNull("the file is no zip", zip.getNextEntry());
            assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains(AccountFlow.USER));
        }
    }
}
