/*
 * Top-level functions that forward each call unchanged, nulls included, to the app helpers; Java
 * sees them as static methods of ViewHelpersKt.
 */
package utils

import android.content.Context
import android.view.View

/**
 * The view helpers of [app.ViewUtils2] under the `utils` names some screens import.
 */
fun hide(view: View?) = app.hideView(view)

fun show(view: View?) = app.showView(view)

fun setVisible(view: View?, visible: Boolean) = app.setVisibility(view, visible)

fun setVisibleOrInvisible(view: View?, visible: Boolean, hiddenVisibility: Int) =
    app.setVisibility(view, visible, hiddenVisibility)

fun showToast(context: Context?, msg: String) = app.showToast(context, msg)
