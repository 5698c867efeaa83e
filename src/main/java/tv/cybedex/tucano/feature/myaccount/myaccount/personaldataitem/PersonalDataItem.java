/*
 * Binds one PersonalData record to a FastAdapter row and turns its status string into what the row
 * shows. While the status is IN_PROGRESS or IN_PROGRESS_TRACK, the action button gives way to the
 * loading message, which in the TRACK case carries the percentage. DONE adds the download tip. A
 * button press hands the data's tag and the item to the ActionListener, which can change
 * statusInfo and have the row bound again.
 */
package tv.cybedex.tucano.feature.myaccount.myaccount.personaldataitem;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.ViewUtils2;
import butterknife.ButterKnife;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.restservice.pojo.user.settings.PersonalData;

/**
 * One row of the personal-data list on my account (download my data, delete my account): its
 * headline, text and action button, or the progress of a running export.
 */
public class PersonalDataItem extends AbstractItem<PersonalDataItem, PersonalDataItem.ViewHolder> {

    /** What the row does. */
    public enum Tag {
        DOWNLOAD_PERSONAL_DATA,
        DELETE_ACCOUNT
    }

    /** The state of the row's action, under the names the export status uses. */
    public enum Status {
        DEFAULT("DEFAULT"),
        IN_PROGRESS("IN_PROGRESS"),
        IN_PROGRESS_TRACK("IN_PROGRESS_TRACK"),
        DONE("DONE");

        /**
         * Each value equals its constant's name. bindView compares it with the status string of
         * PersonalData, so a status outside these four leaves the row in its default look.
         */
        private final String value;

        Status(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public interface ActionListener {
        void onPersonalDataAction(Tag key, PersonalDataItem item);
    }

    /** The row's data, whose status and progress the screen updates. */
    public PersonalData statusInfo;

    public ActionListener listener;

    public PersonalDataItem withData(PersonalData data) {
        this.statusInfo = data;
        return this;
    }

    public PersonalDataItem withListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public PersonalData getItemData() {
        return statusInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_personal_data;
    }

    @Override
    public int getType() {
        return R.id.ll_personal_data_container;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<PersonalDataItem> {

        TextView personalHeadlineTxt;
        TextView personalDataDownloadTip;
        TextView personalContentTxt;
        TextView personalDataLoadingMsg;
        AppCompatButton personalDataActionBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the package-private view fields through ButterKnife; bindView relies on them
            // being set before it runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(PersonalDataItem item, List<Object> payloads) {
            PersonalData data = item.getItemData();
            personalHeadlineTxt.setText(data.getHeadline());
            personalContentTxt.setText(data.getContent());
            personalDataActionBtn.setText(data.getAction());
            String status = data.getStatus();
            // Example: status IN_PROGRESS_TRACK with progress 40 hides the button, shows the
            // loading message as "40 %" and hides the tip. A null status matches nothing, so only
            // the button shows.
            boolean running = Status.IN_PROGRESS.getValue().equals(status)
                    || Status.IN_PROGRESS_TRACK.getValue().equals(status);
            ViewUtils2.setVisible(personalDataActionBtn, !running);
            ViewUtils2.setVisible(personalDataLoadingMsg, running);
            ViewUtils2.setVisible(personalDataDownloadTip, Status.DONE.getValue().equals(status));
            if (Status.IN_PROGRESS_TRACK.getValue().equals(status)) {
                personalDataLoadingMsg.setText(data.getProgress() + " %");
            }
            // The listener is read when the button is pressed, not when the row is bound, so one
            // set later still gets the press; nothing happens while it is null.
            personalDataActionBtn.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onPersonalDataAction(data.getTag(), item);
                }
            });
        }

        @Override
        public void unbindView(PersonalDataItem item) {
            // Drops the click handler so a recycled holder cannot report a press for this item.
            personalDataActionBtn.setOnClickListener(null);
        }
    }
}
