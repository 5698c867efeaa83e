/*
 * A Picasso transformation whose output is cached under key, so the same picture with a different
 * radius or sampling is blurred and cached separately.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Blurs a loaded picture with {@link BitmapBlur}: {@code sampling} passes at {@code radius}. The
 * VOD details screen lays its cover, blurred, behind the poster.
 */
public class BlurTransformation implements Transformation {

    private final Context context;
    private final float radius;
    private final int sampling;

    public BlurTransformation(Context context, float radius, int sampling) {
        // Only the application context is kept, so a transformation held by Picasso does not keep
        // an activity alive.
        this.context = context.getApplicationContext();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap blurred = BitmapBlur.INSTANCE.blurRepeatedly(context, source, radius, sampling);
        // Picasso expects the source to be recycled when a new bitmap is returned. When the blur
        // returns the source itself, recycling it would destroy the result.
        if (blurred != source) {
            source.recycle();
        }
        return blurred;
    }

    @Override
    public String key() {
        return "blur(" + radius + "," + sampling + ")";
    }
}
