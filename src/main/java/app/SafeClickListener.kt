package app

import android.os.SystemClock
import android.view.View

/**
 * Listener utilizzato dalla UI per inviare un solo click consecutivo entro l'intervallo configurato.
 */
class SafeClickListener(
    private var minIntervalMs: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // elapsedRealtime is monotonic, so changes to the wall clock don't affect the debounce;
        // the first click always passes because lastClickTime starts at 0.
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMs) return
        // Only accepted clicks update the timestamp, so rejected taps don't extend the window.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick.invoke(v)
    }
}
