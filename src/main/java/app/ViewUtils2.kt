package app

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import tv.clap.nc.R

fun hideView(view: View?) {
    view?.visibility = View.GONE
}

fun showView(view: View?) {
    view?.visibility = View.VISIBLE
}

fun setInvisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

/**
 * Modifica la visibilità di una view e consente di definire il valore opzionale
 * quando la view deve essere nascosta.
 */
@JvmOverloads
fun setVisibility(view: View?, visible: Boolean, hiddenVisibility: Int? = View.GONE) {
    // A null view is a no-op in both branches, so callers never need their own null check.
    if (visible) {
        if (view == null) return
        view.visibility = View.VISIBLE
        return
    }

    // A null hiddenVisibility falls through to GONE; passing VISIBLE keeps the view shown even
    // when visible is false.
    when (hiddenVisibility) {
        View.INVISIBLE -> setInvisible(view)
        View.VISIBLE -> showView(view)
        else -> hideView(view)
    }
}

@JvmOverloads
fun setImageResource(imageView: ImageView?, resources: Resources?, @DrawableRes resId: Int, theme: Resources.Theme? = null) {
    if (imageView == null || resources == null) return
    // If the resource can't be resolved to a drawable, the image view keeps whatever it showed
    // before.
    val drawable: Drawable? = ResourcesCompat.getDrawable(resources, resId, theme)
    drawable?.let {
        // Auto-mirroring makes the drawable flip horizontally when the layout direction is
        // right-to-left.
        it.isAutoMirrored = true
        imageView.setImageDrawable(it)
    }
}

/**
 * Reimposta lo sfondo del CircularProgressIndicator e ne azzera il progresso.
 */
@JvmOverloads
fun resetIndicator(indicator: CircularProgressIndicator?, @DrawableRes backgroundRes: Int = R.mipmap.ic_download) {
    // The progress is reset as well as the background, so a reused indicator starts from an empty
    // ring.
    indicator?.apply {
        setBackgroundResource(backgroundRes)
        progress = 0
    }
}

@JvmOverloads
fun setIndicatorColors(
    indicator: CircularProgressIndicator?,
    resources: Resources?,
    @ColorRes indicatorColorRes: Int = R.color.white,
    @ColorRes trackColorRes: Int = R.color.primary_3_color
) {
    if (resources == null || indicator == null) return
    // Passing a null theme resolves the plain color value without theme attributes.
    indicator.setIndicatorColor(resources.getColor(indicatorColorRes, null))
    indicator.setTrackColor(resources.getColor(trackColorRes, null))
}

/**
 * Aggiorna il CircularProgressIndicator passando alla modalita' determinata e
 * sincronizzando la barra con la percentuale di download fornita.
 */
fun setDeterminateProgress(indicator: CircularProgressIndicator?, progressPercent: Int) {
    indicator?.apply {
        // The indicator must leave indeterminate mode first, or the progress value is not drawn.
        setIndeterminate(false)
        setBackgroundResource(R.mipmap.ic_download_in_progress)
        progress = progressPercent
    }
}

fun setIndeterminate(indicator: CircularProgressIndicator?) {
    indicator?.let {
        // The view is hidden before the mode changes and is shown again afterwards, so the
        // indeterminate animation starts from a visible state.
        hideView(it)
        it.isIndeterminate = true
        it.visibility = View.VISIBLE
    }
}

/**
 * Imposta un OnClickListener che impedisce il tap ravvicinati.
 */
fun applySafeClickDebounce(view: View?, onSafeClick: (View) -> Unit) {
    // A new listener, with its own last-click time, is created on each call, so re-applying it
    // resets the debounce.
    val listener = SafeClickListener(onSafeCLick = { view: View -> onSafeClick(view) })
    view?.setOnClickListener(listener)
}

/**
 * Mostra un Toast con il messaggio indicato.
 */
fun Context.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, duration).show()
}

fun TextView.setTextColorResource(context: Context, @ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Mostra la view oppure la rimuove dal layout (GONE). */
fun View?.setVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}
