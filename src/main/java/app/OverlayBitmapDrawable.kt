package app

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * BitmapDrawable that draws only the assigned overlay drawable.
 */
class OverlayBitmapDrawable : BitmapDrawable() {
    var overlayDrawable: Drawable? = null

    /**
     * The bitmap itself is never drawn; if no overlay is set, nothing is drawn.
     */
    override fun draw(canvas: Canvas) {
        overlayDrawable?.draw(canvas)
    }
}
