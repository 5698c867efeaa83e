/*
 * Shows a drop-down popup that lists the entries of items through MenuAdapter, positioned relative
 * to an anchor view. Each show call builds a new PopupWindow from the menu_popup layout and stores
 * it in popupWindow, replacing the previous reference. The adapter holds the same list object as
 * items, so rows reflect the list's contents at the time they are bound.
 */
package ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import menu.PopupAnchor
import popupmenu.R

class LanguagePopup(private val context: Context) : PopupAnchor {

    private val items = ArrayList<Any>()
    private var popupWindow: PopupWindow? = null

    override fun show(anchorView: View) {
        popupWindow = createPopupWindow()
        // Shifts the popup up and to the left by twelve offset units
        popupWindow?.showAsDropDown(
            anchorView,
            -(context.resources.getDimensionPixelSize(R.dimen.popup_offset) * 12),
            -(context.resources.getDimensionPixelSize(R.dimen.popup_offset) * 12)
        )
        items.size
    }

    fun createPopupWindow(): PopupWindow {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values set
        // below rather than from a container.
        val popupView = layoutInflater.inflate(R.layout.menu_popup, null)
        val listView: RecyclerView = popupView.findViewById(R.id.menupopup_list)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = MenuAdapter(context, items)
        listView.setHasFixedSize(true)
        val viewWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        val viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow = PopupWindow(popupView, viewWidth, viewHeight)
        popupWindow.contentView = popupView
        // Being focusable lets the popup take focus and key input while it is shown.
        popupWindow.isFocusable = focusable
        popupWindow.width = viewWidth
        popupWindow.height = viewHeight
        return popupWindow
    }
}
