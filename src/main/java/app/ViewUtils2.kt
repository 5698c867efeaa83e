/*
 * Null-tolerant helpers that set a view's visibility, image, text colour and click debounce, style
 * a CircularProgressIndicator, and show toasts. Many visibility entry points, both top-level and
 * in the ViewUtils2 object, go through setVisibility, which picks VISIBLE or a caller-chosen
 * hidden value. An indicator moves through three states: reset to a background with zero progress,
 * indeterminate while a download is pending, and determinate with a percentage. Click handling
 * wraps the callback in SafeClickListener, which drops taps that arrive within its minimum
 * interval.
 */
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

/**
 * A null view is ignored; GONE also takes the view out of layout, unlike INVISIBLE, which keeps
 * its space.
 */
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
    // When visible is true, hiddenVisibility is ignored and a null view returns early.
    if (visible) {
        if (view == null) return
        view.visibility = View.VISIBLE
        return
    }

    // Only INVISIBLE and VISIBLE are matched; GONE, null or any other integer falls to hideView.
    // Example: setVisibility(v, false, View.INVISIBLE) keeps v's space, while passing View.VISIBLE
    // leaves v shown even though visible is false.
    when (hiddenVisibility) {
        View.INVISIBLE -> setInvisible(view)
        View.VISIBLE -> showView(view)
        else -> hideView(view)
    }
}

@JvmOverloads
fun setImageResource(imageView: ImageView?, resources: Resources?, @DrawableRes resId: Int, theme: Resources.Theme? = null) {
    // Both arguments must be non-null; an id that resolves to no drawable leaves the current image
    // as it is.
    if (imageView == null || resources == null) return
    val drawable: Drawable? = ResourcesCompat.getDrawable(resources, resId, theme)
    drawable?.let {
        // Auto-mirroring lets the drawable flip horizontally in right-to-left layouts.
        it.isAutoMirrored = true
        imageView.setImageDrawable(it)
    }
}

/**
 * Reimposta lo sfondo del CircularProgressIndicator e ne azzera il progresso.
 */
@JvmOverloads
fun CircularProgressIndicator?.resetIndicator(@DrawableRes backgroundRes: Int = R.mipmap.ic_download) {
    // A null receiver does nothing; progress drops to 0 without touching the indeterminate mode.
    this?.apply {
        setBackgroundResource(backgroundRes)
        progress = 0
    }
}

@JvmOverloads
fun CircularProgressIndicator?.setIndicatorColors(
    resources: Resources?,
    @ColorRes indicatorColorRes: Int = R.color.white,
    @ColorRes trackColorRes: Int = R.color.primary_3_color
) {
    if (resources == null || this == null) return
    // Colours are resolved with no theme.
    setIndicatorColor(resources.getColor(indicatorColorRes, null))
    setTrackColor(resources.getColor(trackColorRes, null))
}

/**
 * Aggiorna il CircularProgressIndicator passando alla modalita' determinata e
 * sincronizzando la barra con la percentuale di download fornita.
 */
fun CircularProgressIndicator?.setDeterminateProgress(progressPercent: Int) {
    // Indeterminate mode is switched off first so the percentage is drawn as an arc;
    // progressPercent is passed through as is and read against the indicator's max.
    this?.apply {
        setIndeterminate(false)
        setBackgroundResource(R.mipmap.ic_download_in_progress)
        progress = progressPercent
    }
}

/**
 * The indicator is made GONE, switched to indeterminate, then made VISIBLE, so the mode changes
 * while it is not shown; null is ignored.
 */
fun setIndeterminate(indicator: CircularProgressIndicator?) {
    indicator?.let {
        hideView(it)
        it.isIndeterminate = true
        it.visibility = View.VISIBLE
    }
}

/**
 * Imposta un OnClickListener che impedisce il tap ravvicinati.
 */
fun applySafeClickDebounce(view: View?, onSafeClick: (View) -> Unit) {
    // Each call installs a new SafeClickListener with its default 1000 ms interval; with a null
    // view the listener is built and dropped.
    val listener = SafeClickListener(onSafeCLick = { view: View -> onSafeClick(view) })
    view?.setOnClickListener(listener)
}

/**
 * Mostra un Toast con il messaggio indicato.
 */
fun Context.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    // Duration defaults to LENGTH_SHORT.
    Toast.makeText(this, msg, duration).show()
}

/**
 * The colour is resolved against the given context, not the text view's own.
 */
fun TextView.setTextColorResource(context: Context, @ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Mostra la view oppure la rimuove dal layout (GONE). */
fun View?.setVisible(visible: Boolean) {
    // There is no choice of hidden value here: false always means GONE.
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun show(view: View?) {
    showView(view)
}

fun show2(view: View?) {
    showView(view)
}

/** Shows the view, or removes it from the layout (GONE) when [visible] is false. */
fun View?.show(visible: Boolean = true) {
    // Defaults to showing; false goes through setVisibility, so it hides with GONE.
    setVisibility(this, visible)
}

/**
 * The JvmName keeps this receiver form from clashing on the JVM with the top-level hideView(View),
 * which has the same signature.
 */
@JvmName("hideReceiver")
fun View?.hideView() {
    hideView(this)
}

fun View?.showIf(visible: Boolean) {
    setVisibility(this, visible)
}

fun View?.visibleOrGone(visible: Boolean) {
    setVisibility(this, visible)
}

fun View?.visibleOr(visible: Boolean, hiddenVisibility: Int) {
    setVisibility(this, visible, hiddenVisibility)
}

@JvmOverloads
fun applyVisibility(view: View?, visible: Boolean, hiddenVisibility: Int = View.GONE) {
    setVisibility(view, visible, hiddenVisibility)
}

/**
 * Renamed for the same reason as hideReceiver: the top-level applyVisibility would otherwise share
 * its JVM signature.
 */
@JvmName("applyVisibilityReceiver")
fun View?.applyVisibility(visible: Boolean) {
    setVisibility(this, visible)
}

/**
 * No default here, so the caller must choose the hidden value.
 */
fun setVisibleOrInvisible(view: View?, visible: Boolean, hiddenVisibility: Int) {
    setVisibility(view, visible, hiddenVisibility)
}

/** A download that waits to start: the indicator turns indeterminate. */
fun CircularProgressIndicator?.showPendingState() {
    setIndeterminate(this)
}

/**
 * A null context does nothing.
 */
fun showToast(context: Context?, msg: String) {
    context?.showToast(msg)
}

/** Density-independent pixels to pixels, at the screen's density. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The view helpers under the names that Java screens and qualified Kotlin calls use.
 */
object ViewUtils2 {
    @JvmStatic fun show(view: View?) = showView(view)
    // Inside this object an unqualified showView or hideView resolves to the member, so these
    // qualify the top-level function with app. to avoid calling themselves.
    @JvmStatic fun showView(view: View?) = app.showView(view)
    @JvmStatic fun hide(view: View?) = hideView(view)
    @JvmStatic fun hideView(view: View?) = app.hideView(view)
    @JvmStatic fun gone(view: View?) = hideView(view)
    @JvmStatic fun conceal(view: View?) = hideView(view)
    @JvmStatic fun collapse(view: View?) = hideView(view)
    @JvmStatic fun setInvisible(view: View?) = app.setInvisible(view)
    @JvmStatic fun makeInvisible(view: View?) = app.setInvisible(view)

    @JvmStatic @JvmOverloads
    fun setVisible(view: View?, visible: Boolean, hiddenVisibility: Int = View.GONE) =
        app.setVisibility(view, visible, hiddenVisibility)

    @JvmStatic @JvmOverloads
    fun setVisibility(view: View?, visible: Boolean, hiddenVisibility: Int = View.GONE) =
        app.setVisibility(view, visible, hiddenVisibility)

    @JvmStatic
    fun setVisibleOrInvisible(view: View?, visible: Boolean, hiddenVisibility: Int) =
        app.setVisibility(view, visible, hiddenVisibility)

    @JvmStatic
    fun setVisibleOr(view: View?, visible: Boolean, hiddenVisibility: Int) =
        app.setVisibility(view, visible, hiddenVisibility)

    @JvmStatic @JvmOverloads
    fun applyVisibility(view: View?, visible: Boolean, hiddenVisibility: Int = View.GONE) =
        app.setVisibility(view, visible, hiddenVisibility)

    /** Fades the view in or out, then sets its visibility. */
    @JvmStatic
    fun animateVisibility(view: View?, visible: Boolean, hiddenVisibility: Int) {
        // Cancelling the running animation first stops a pending fade-out end action from hiding a
        // view that is now meant to be shown.
        if (view == null) return
        view.animate().cancel()
        if (visible) {
            // The view is made visible before fading in from its current alpha, so a view still at
            // alpha 1 appears at once.
            app.setVisibility(view, true)
            view.animate().alpha(1f).start()
        } else {
            // Visibility changes only once the fade-out ends; alpha stays 0 afterwards, and only
            // the fade-in path brings it back.
            view.animate().alpha(0f).withEndAction { app.setVisibility(view, false, hiddenVisibility) }.start()
        }
    }

    @JvmStatic
    fun cancelAnimation(view: View?) {
        view?.animate()?.cancel()
    }

    @JvmStatic
    fun setEnabled(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
    }

    @JvmStatic
    fun setEnabledIfPresent(view: View?, enabled: Boolean) = setEnabled(view, enabled)

    /** Empties a text view. */
    @JvmStatic
    fun clear(view: View?) {
        (view as? TextView)?.text = ""
    }

    /** Lays the view out and draws it again after its content changed. */
    @JvmStatic
    fun refresh(view: View?) {
        // requestLayout reruns measure and layout, while invalidate redraws even when the size did
        // not change.
        view?.requestLayout()
        view?.invalidate()
    }

    @JvmStatic
    fun scrollToTop(recyclerView: androidx.recyclerview.widget.RecyclerView?) {
        // Jumps without smooth scrolling; null is ignored.
        recyclerView?.scrollToPosition(0)
    }

    // Same debounce as applySafeClickDebounce, at its default 1000 ms interval.
    @JvmStatic
    fun setClickAction(view: View?, onClick: (View) -> Unit) = applySafeClickDebounce(view, onClick)

    @JvmStatic
    fun setIndicatorStyle(indicator: CircularProgressIndicator?, resources: Resources?) =
        indicator.setIndicatorColors(resources)

    @JvmStatic
    fun clearIndicator(indicator: CircularProgressIndicator?) = indicator.resetIndicator()

    @JvmStatic
    fun setProgress(indicator: CircularProgressIndicator?, progressPercent: Int) =
        indicator.setDeterminateProgress(progressPercent)

    @JvmStatic
    fun showToast(context: Context?, msg: String) = app.showToast(context, msg)

    /** The toolbar becomes the activity's action bar when the activity has none yet. */
    @JvmStatic
    fun setupToolbar(toolbar: androidx.appcompat.widget.Toolbar?) {
        // This works only when the toolbar's context is itself an AppCompatActivity; a wrapped
        // context fails the cast and returns early.
        val activity = toolbar?.context as? androidx.appcompat.app.AppCompatActivity ?: return
        // An action bar already in place is left unchanged.
        if (activity.supportActionBar == null) activity.setSupportActionBar(toolbar)
    }
}
