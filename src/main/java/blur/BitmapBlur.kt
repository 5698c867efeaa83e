package blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object BitmapBlur {

    /**
     * Returns null only when the ARGB_8888 copy cannot be made. The source bitmap is never
     * modified; the result is a new mutable bitmap of the same size.
     */
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float): Bitmap? {
        // Mutable ARGB_8888 copy of the source bitmap that receives the blurred pixels
        val outBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        // Instantiate a new Renderscript
        val rs = RenderScript.create(context)

        // Create the Allocations (in/out) with the Renderscript and the copied bitmap
        val allIn = Allocation.createFromBitmap(rs, outBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)

        // The output Allocation reuses the input's type, so both have the bitmap's dimensions and
        // element layout and copyTo can write back into outBitmap.
        val allOut = Allocation.createTyped(rs, allIn.type)

        // Create an Intrinsic Blur Script using the Renderscript
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        /** Now we can configure the Intrinsic Blur Script with the input and output Allocations and
         * with the desired radius
         */
        blurScript.apply {
            setInput(allIn)
            // The intrinsic accepts radii in (0, 25]; callers outside blurRepeatedly must keep the
            // value in that range.
            setRadius(radius)
            // Start the Renderscript Kernel
            forEach(allOut)
        }

        // Copy the blurred result from the output Allocation back into outBitmap
        allOut.copyTo(outBitmap)

        // Release the allocations and the Renderscript
        allIn.destroy()
        allOut.destroy()
        // Each call creates and tears down its own RenderScript context, so repeated calls pay the
        // setup cost every time.
        rs.destroy()

        return outBitmap
    }

    fun blurRepeatedly(context: Context, bitmap: Bitmap, radius: Float, count: Int): Bitmap {
        // The blur intrinsic accepts a radius of at most 25
        val intensity = radius.coerceIn(0f, 25f)
        // Working on a mutable copy keeps the caller's bitmap untouched even when count is zero,
        // in which case this copy is returned.
        var lastBitmap = bitmap.copy(bitmap.config!!, true)
        repeat(count) {
            // Each pass blurs the previous result, so three passes at radius 10 spread farther
            // than one pass at 10. A null result from blurBitmap makes this cast throw.
            lastBitmap = blurBitmap(context, lastBitmap, intensity) as Bitmap
        }
        return lastBitmap
    }
}
