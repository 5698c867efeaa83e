/*
 * Supplies Html.fromHtml with a placeholder drawable for each image tag and fills it when Glide
 * finishes loading. The returned drawable starts empty and zero-sized, so the text lays out
 * without the image; the load callback grows it to the bitmap's size and sets the text again so
 * the layout picks up the new size.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of an HTML text into its TextView: each image is drawn once it has loaded, and
 * the text is laid out again.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    public final TextView textView;
    public final Context context;

    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        // Zero bounds keep the image from taking space until its bitmap arrives.
        holder.setBounds(0, 0, 0, 0);
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                holder.addLevel(1, 1, drawable);
                holder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                holder.setLevel(1);
                // Setting the same text forces a new layout; the spans keep this drawable, so
                // getDrawable isn't called again.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
