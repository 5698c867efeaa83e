/*
 * Builds and shows the recording popups: a bottom sheet of actions for a recording that is in
 * progress, completed or failed, a modal quota dialog, and a confirmation dialog for cancelling or
 * deleting. Each sheet function inflates its layout, stores a new BottomSheetDialog in the shared
 * companion field, shows it and then wires click listeners. Each listener runs the caller's
 * callback and then dismisses the sheet. Cancelling an in-progress recording and deleting a
 * completed one first open showCancelRecordDialog, so those callbacks run only after the user
 * presses OK there. Boolean flags from the caller set the visibility of the see-all and detail
 * rows.
 */
package app.epg.detail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import app.applyVisibility
import com.google.android.material.bottomsheet.BottomSheetDialog
import tv.clap.nc.R

abstract class RecordDialogs {
    companion object RecordDialogHelper {
        /**
         * Each show function overwrites this with the sheet it creates. The listeners capture
         * their own sheet through `it`, so a later overwrite does not change which sheet a
         * listener dismisses.
         */
        private var bottomSheet: BottomSheetDialog? = null

        /**
         * @param onRecordSubscription this value should be null if no subscription is going to be shown. If not null, the same bottom sheet options will be shown but the see all records click action will trigger the function passed
         * */
        @JvmOverloads
        fun showRecordInProgressOptions(context: FragmentActivity, programId: Int, onCancel: () -> Unit = {}, onRecordSubscription: (() -> Unit)? = {}, isRecordingSubscriptionAllowed: Boolean = true) {
            // The view is inflated without a parent. setContentView below attaches it to the
            // sheet, and views are looked up on this inflated view rather than through the sheet.
            val view = context.layoutInflater.inflate(R.layout.view_record_in_progress_options, null)
            bottomSheet = BottomSheetDialog(context)
            // Inside `let`, `it` is the sheet just created, not a later value of the field.
            bottomSheet?.let {
                it.setContentView(view)
                it.show()

                //Listeners
                val onCancelClick = View.OnClickListener { clicked ->
                    onCancelRecordClicked(context, programId, it, onCancel, clicked)
                }
                // The default for onRecordSubscription is an empty lambda, not null, so a caller
                // that omits it gets a see-all row that only dismisses the sheet.
                val onSeeAllRecordsClick = View.OnClickListener { clicked ->
                    onSeeAllRecordsClicked(onRecordSubscription, it, clicked)
                }


                // `!!` throws if the layout has no view with this id, after the sheet is already
                // showing.
                view.findViewById<View>(R.id.tv_cancel_record)!!.setOnClickListener(onCancelClick)
                view.findViewById<View>(R.id.tv_see_all_records)!!.also {
                    // The listener is set whatever the flag is. If the row is visible, a click
                    // runs onRecordSubscription, or only dismisses when it is null.
                    it.applyVisibility(isRecordingSubscriptionAllowed)
                    it.setOnClickListener(onSeeAllRecordsClick)
                }
            }
        }

        /**
         * Opens the confirmation dialog and then dismisses the sheet at once. onCancel runs later,
         * and only if OK is pressed in the confirmation dialog.
         */
        private fun onCancelRecordClicked(context: FragmentActivity, programId: Int, bottomSheet: BottomSheetDialog, onCancel: () -> Unit, view: View){
            // programId is passed on to become the confirmation dialog's title resource.
            showCancelRecordDialog(context, programId) { onCancel.invoke() }
            bottomSheet.dismiss()
        }

        private fun onSeeAllRecordsClicked(onRecordSubscription: (() -> Unit)?, bottomSheet: BottomSheetDialog, view: View){
            onRecordSubscription?.invoke()
            bottomSheet.dismiss()
        }

        /**
         * Has two modes. With isUserSubscribedMaxTimes true, the layout's own texts stay and the
         * upgrade button calls onUpgrade. With false, the description and button text are
         * replaced, cancel is hidden, and the button only closes the dialog.
         */
        fun showRecordQuotaDialog(context: FragmentActivity, onUpgrade: () -> Unit, isUserSubscribedMaxTimes: Boolean) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_record_quota)
            // The transparent window background lets the layout draw its own shape, and the width
            // spans the screen while the height wraps the content.
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            // Back presses and outside touches do not close the dialog, so only the two buttons
            // can dismiss it.
            dialog.setCancelable(false)
            dialog.show()

            val textDescription = dialog.findViewById<TextView>(R.id.quota_description)!!
            val upgradeBtn = dialog.findViewById<TextView>(R.id.btn_upgrade)!!
            val cancelBtn = dialog.findViewById<TextView>(R.id.btn_cancel)!!

            if (!isUserSubscribedMaxTimes){
                textDescription.text = context.getText(R.string.quota_with_no_subscription_allowed)
                upgradeBtn.text = context.getText(R.string.ok)
                // INVISIBLE keeps the button's space in the layout, unlike GONE, so the remaining
                // button does not shift.
                cancelBtn.visibility = View.INVISIBLE
            }


            //Listeners
            val upgradeClick = View.OnClickListener {
                onQuotaUpgradeClicked(isUserSubscribedMaxTimes, onUpgrade, dialog, it)
            }
            val dismissClick = View.OnClickListener {
                onQuotaDismissClicked(dialog, it)
            }


            upgradeBtn.setOnClickListener(upgradeClick)
            cancelBtn.setOnClickListener(dismissClick)
        }

        /**
         * The flag is checked again here because the same button serves as "OK" when it is false.
         * In that case the click only dismisses and onUpgrade is never called.
         */
        private fun onQuotaUpgradeClicked(isUserSubscribedMaxTimes: Boolean, onUpgrade: () -> Unit, dialog: Dialog, view: View){
            if (isUserSubscribedMaxTimes){
                onUpgrade.invoke()
            }
            dialog.dismiss()
        }

        private fun onQuotaDismissClicked(dialog: Dialog, view: View){
            dialog.dismiss()
        }

        /**
         * @param onSeeAllRecording this value should be null if no subscription is going to be shown. If not null, the same bottom sheet options will be shown but the see all records click action will trigger the function passed
         * */
        fun showRecordCompletedOptions(context: FragmentActivity, onPlay: () -> Unit, onDelete: () -> Unit, onSeeAllRecording: (() -> Unit)?, seeDetailPage: (() -> Unit)?, isRecordingSubscriptionAllowed: Boolean, isSimpleRecording: Boolean, programId: Int?) {
            // The listeners follow the same pattern as the in-progress sheet, but this sheet has
            // four rows, and programId may be null.
            val view = context.layoutInflater.inflate(R.layout.view_record_completed_options, null)
            bottomSheet = BottomSheetDialog(context)

            bottomSheet?.let {
                it.setContentView(view)
                it.show()

                //Listeners
                val onPlayRecordClick = View.OnClickListener { clicked ->
                    onPlayClicked(onPlay, it, clicked)
                }
                // Delete goes through the confirmation dialog, so onDelete runs only after OK. A
                // null programId leaves the title as the layout defines it.
                val onDeleteRecordClick = View.OnClickListener { clicked ->
                    onDeleteRecordClicked(context, programId, it, onDelete, clicked)
                }
                val onSeeAllRecordingClick = View.OnClickListener { clicked ->
                    onCompletedSeeAllClicked(onSeeAllRecording, it, clicked)
                }
                val onSeeDetailClick = View.OnClickListener { clicked ->
                    onSeeDetailClicked(seeDetailPage, it, clicked)
                }

                view.findViewById<View>(R.id.tv_play_record)!!.setOnClickListener(onPlayRecordClick)
                view.findViewById<View>(R.id.tv_delete_record)!!.setOnClickListener(onDeleteRecordClick)
                view.findViewById<View>(R.id.tv_see_all_records)!!.also {
                    it.applyVisibility(isRecordingSubscriptionAllowed)
                    it.setOnClickListener(onSeeAllRecordingClick)
                }
                view.findViewById<View>(R.id.tv_see_detail_page)!!.also {
                    // The detail row's visibility follows isSimpleRecording, independent of the
                    // subscription flag.
                    it.applyVisibility(isSimpleRecording)
                    it.setOnClickListener(onSeeDetailClick)
                }
                // This runs only when the see-all row's flag is false. clone copies the layout's
                // current constraints, and connect replaces imageView's top constraint with one to
                // the see-all row's bottom at zero margin. applyTo then writes the result back to
                // the layout.
                if (!isRecordingSubscriptionAllowed) {
                    val constraintLayout: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.options_constraint_layout)!!
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(constraintLayout)
                    constraintSet.connect(
                        R.id.imageView,
                        ConstraintSet.TOP,
                        R.id.tv_see_all_records,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    constraintSet.applyTo(constraintLayout)
                }
            }
        }

        private fun onPlayClicked(onPlay: () -> Unit, bottomSheet: BottomSheetDialog, view: View){
            onPlay.invoke()
            bottomSheet.dismiss()
        }

        private fun onDeleteRecordClicked(context: FragmentActivity, programId: Int?, bottomSheet: BottomSheetDialog, onDelete: () -> Unit, view: View){
            showCancelRecordDialog(context, programId) { onDelete.invoke() }
            bottomSheet.dismiss()
        }

        private fun onCompletedSeeAllClicked(onSeeAllRecording: (() -> Unit)?, bottomSheet: BottomSheetDialog, view: View){
            onSeeAllRecording?.invoke()
            bottomSheet.dismiss()
        }

        private fun onSeeDetailClicked(seeDetailPage: (() -> Unit)?, bottomSheet: BottomSheetDialog, view: View){
            seeDetailPage?.invoke()
            bottomSheet.dismiss()
        }

        /**
         * Shared by both the in-progress cancel path and the completed delete path. It uses the
         * same window setup as the quota dialog and is not cancelable.
         */
        private fun showCancelRecordDialog(context: FragmentActivity, programId: Int?, onCancelRecord: () -> Unit) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_confirm_cancel_record)
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            dialog.setCancelable(false)
            dialog.show()

            val btnOk = dialog.findViewById<TextView>(R.id.btn_ok)!!
            val btnNo = dialog.findViewById<TextView>(R.id.btn_no)!!
            val title = dialog.findViewById<TextView>(R.id.dialog_title)!!

            // When given, the value is used as the title's string resource
            programId?.let {
                // setText(Int) resolves the value as a string resource, so a value that is not a
                // valid resource id throws Resources.NotFoundException.
                title.setText(it)
            }

            //Listeners
            val okClick = View.OnClickListener {
                onCancelRecordConfirmed(onCancelRecord, dialog, it)
            }
            val dismissClick = View.OnClickListener {
                onConfirmCancelDismissed(dialog, it)
            }

            btnOk.setOnClickListener(okClick)
            btnNo.setOnClickListener(dismissClick)
        }

        /**
         * The callback runs before dismissing, so the dialog is still showing while onCancelRecord
         * executes.
         */
        private fun onCancelRecordConfirmed(onCancelRecord: () -> Unit, dialog: Dialog, view: View){
            onCancelRecord.invoke()
            dialog.dismiss()
        }

        private fun onConfirmCancelDismissed(dialog: Dialog, view: View){
            dialog.dismiss()
        }

        /**
         * @param onRecordSubscription this value should be null if no subscription is going to be shown. If not null, the same bottom sheet options will be shown but the see all records click action will trigger the function passed
         * */
        fun showRecordErrorOptions(context: FragmentActivity, onRetry: () -> Unit, onDelete: () -> Unit, onRecordSubscription: (() -> Unit)?, isRecordingSubscriptionAllowed: Boolean) {
            // Uses its own error layout, but its see-all row follows the same visibility and
            // callback rules as the other sheets.
            val view = context.layoutInflater.inflate(R.layout.dialog_record_error, null)
            bottomSheet = BottomSheetDialog(context)
            bottomSheet?.let {
                it.setContentView(view)
                it.show()

                //Listeners
                val onRetryClick = View.OnClickListener { clicked ->
                    onRetryClicked(onRetry, it, clicked)
                }
                val onErrorDeleteClick = View.OnClickListener { clicked ->
                    onErrorDeleteClicked(onDelete, it, clicked)
                }
                val onErrorSeeAllClick = View.OnClickListener { clicked ->
                    onErrorSeeAllClicked(onRecordSubscription, it, clicked)
                }

                view.findViewById<View>(R.id.tv_retry_record)!!.setOnClickListener(onRetryClick)
                // Unlike the completed sheet, delete here calls onDelete directly, with no
                // confirmation dialog.
                view.findViewById<View>(R.id.tv_delete_record)!!.setOnClickListener(onErrorDeleteClick)
                view.findViewById<View>(R.id.tv_see_all_records)!!.also {
                    it.applyVisibility(isRecordingSubscriptionAllowed)
                    it.setOnClickListener(onErrorSeeAllClick)
                }
            }
        }

        private fun onRetryClicked(onRetry: () -> Unit, bottomSheet: BottomSheetDialog, view: View){
            onRetry.invoke()
            bottomSheet.dismiss()
        }

        private fun onErrorDeleteClicked(onDelete: () -> Unit, bottomSheet: BottomSheetDialog, view: View){
            onDelete.invoke()
            bottomSheet.dismiss()
        }

        /**
         * A null onRecordSubscription makes this click only dismiss the sheet.
         */
        private fun onErrorSeeAllClicked(onRecordSubscription: (() -> Unit)?, bottomSheet: BottomSheetDialog, view: View){
            onRecordSubscription?.invoke()
            bottomSheet.dismiss()
        }

    }
}
