/*
 * Builds download action bottom sheets and a download error dialog from layout resources, and
 * wires each option to a caller-supplied callback followed by dismissal. The two-action and
 * three-action entry points delegate to their Detailed variants, which add no-op default callbacks
 * and a flag for the "see all" row. Both sheet methods write the sheet they create into one shared
 * companion field, so it always refers to the most recent sheet. The error dialog is built
 * separately and is not kept anywhere.
 */
package download

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.show
import com.google.android.material.bottomsheet.BottomSheetDialog
import tv.clap.nc.R

/**
 * Helper to display download-related bottom sheets and dialogs.
 */
abstract class DownloadSheets {

    companion object {

        /**
         * Shared by both sheet methods; each call overwrites it with the new sheet, so an earlier
         * sheet that is still open is no longer referenced here.
         */
        private var currentSheet: BottomSheetDialog? = null
        /**
         * These no-op callbacks are the defaults for the Detailed methods, so a caller may omit
         * any action; tapping that row then only dismisses the sheet.
         */
        private object DefaultOnPlay : () -> Unit {
            override fun invoke() {}
        }
        private object DefaultOnDelete : () -> Unit {
            override fun invoke() {}
        }
        private object DefaultOnSeeAll : () -> Unit {
            override fun invoke() {}
        }
        private object DefaultOnCancel : () -> Unit {
            override fun invoke() {}
        }
        private object DefaultOnSeeAllInProgress : () -> Unit {
            override fun invoke() {}
        }

        /**
         * Shows a bottom sheet for completed/ready downloads with three options:
         * "Play", "Delete", and "See all my videos".
         */
        fun showCompletedOptions(
            context: Activity,
            onPlay: () -> Unit,
            onDelete: () -> Unit,
            onSeeAllMyVideos: () -> Unit
        ) = showCompletedOptionsDetailed(context, onPlay, onDelete, onSeeAllMyVideos)

        /**
         * Shows the completed options bottom sheet with detailed parameter control.
         */
        fun showCompletedOptionsDetailed(
            context: Activity,
            onPlay: () -> Unit = DefaultOnPlay,
            onDelete: () -> Unit = DefaultOnDelete,
            onSeeAllMyVideos: () -> Unit = DefaultOnSeeAll,
            showSeeAllItem: Boolean = true
        ) {
            // The layout is inflated without a parent; the sheet provides its container when
            // setContentView is called.
            val view = context.layoutInflater.inflate(R.layout.view_download_completed_options, null)
            val sheet = BottomSheetDialog(context)
            currentSheet = sheet
            sheet.setContentView(view)
            sheet.show()

            // Each row runs its callback before dismissing, so the callback runs while the sheet
            // is still showing. The !! throws NullPointerException if the layout has no view with
            // this id.
            view.findViewById<View>(R.id.tv_play_download)!!.setOnClickListener {
                onPlay.invoke()
                sheet.dismiss()
            }

            view.findViewById<View>(R.id.tv_delete_download)!!.setOnClickListener {
                onDelete.invoke()
                sheet.dismiss()
            }

            view.findViewById<View>(R.id.tv_see_all_videos)!!.apply {
                // The click listener is attached whatever showSeeAllItem is.
                show(showSeeAllItem)
                setOnClickListener {
                    onSeeAllMyVideos.invoke()
                    sheet.dismiss()
                }
            }
        }

        /**
         * Shows a dialog for download errors with Retry and Cancel options.
         */
        fun showDownloadErrorDialog(
            context: FragmentActivity,
            onRetry: () -> Unit
        ) {
            // This is a plain Dialog rather than a bottom sheet, and it is not stored in
            // currentSheet.
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_download_error)

            // The transparent window background lets the layout draw its own background. The
            // window fills the screen width and its height wraps the content.
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // With cancelable off, back presses and outside touches do not close the dialog, so
            // only Retry or Cancel can dismiss it.
            dialog.setCancelable(false)
            dialog.show()

            val btnRetry = dialog.findViewById<TextView>(R.id.btn_retry)!!
            val btnCancel = dialog.findViewById<TextView>(R.id.btn_cancel)!!

            btnRetry.setOnClickListener {
                onRetry.invoke()
                dialog.dismiss()
            }

            // Cancel only dismisses the dialog; the caller gets no callback for it.
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
        }

        /**
         * Shows a bottom sheet for an in-progress download with two actions:
         * "Cancel download" and "See all my videos".
         */
        fun showInProgressOptions(
            context: FragmentActivity,
            onCancel: () -> Unit,
            onSeeAllMyVideos: () -> Unit
        ) = showInProgressOptionsDetailed(context, onCancel, onSeeAllMyVideos)

        /**
         * Shows the in-progress options bottom sheet with detailed parameter control.
         */
        fun showInProgressOptionsDetailed(
            context: FragmentActivity,
            onCancel: () -> Unit = DefaultOnCancel,
            onSeeAllMyVideos: () -> Unit = DefaultOnSeeAllInProgress,
            showSeeAllItem: Boolean = true
        ) {
            // Mirrors the completed-download sheet with one action fewer: it uses its own layout,
            // reuses the same see-all row id, and replaces currentSheet in the same way.
            val view = context.layoutInflater.inflate(R.layout.view_download_in_progress_options, null)
            val sheet = BottomSheetDialog(context)
            currentSheet = sheet
            sheet.setContentView(view)
            sheet.show()

            view.findViewById<View>(R.id.tv_cancel_download)!!.setOnClickListener {
                onCancel.invoke()
                sheet.dismiss()
            }

            view.findViewById<View>(R.id.tv_see_all_videos)!!.apply {
                show(showSeeAllItem)
                setOnClickListener {
                    onSeeAllMyVideos.invoke()
                    sheet.dismiss()
                }
            }
        }
    }
}
