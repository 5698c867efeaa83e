package app.home.secondary;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

 /**
  * An item decorator that draws a page indicator at the center bottom of the recycler view host.
  */
 public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

     /**
      * Read once from system metrics when the class loads, so it ignores any per-context density.
      */
     public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

     /**
      * distance from the bottom edge of the parent view in pixels - 16dp
      */
     public final int bottomOffset = (int) (16 * DENSITY);

     /**
      * unused dimension - 2dp
      */
     public final float dotRadius = 2 * DENSITY;

     /**
      * size of the dots - 8dp
      */
     public final float dotSize = 8 * DENSITY;

     /**
      * spacing between the dots - 16dp
      */
     public final float dotSpacing = 16 * DENSITY;

     public final Paint paint;
     public final Interpolator interpolator;

     public PageIndicatorDecoration() {
         interpolator = new AccelerateDecelerateInterpolator();
         paint = new Paint();
         paint.setStrokeCap(Paint.Cap.ROUND);
         paint.setStyle(Paint.Style.FILL);
         paint.setAntiAlias(true);
     }

     @Override
     public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
         super.onDrawOver(canvas, parent, state);

         // Calls getAdapter() without a null check, so an adapter must be set before drawing.
         int itemCount = parent.getAdapter().getItemCount();

         if(itemCount<=1) return; // no indicator for less than 2 items

         // center horizontally, calculate width and subtract half from center
         float totalLength = dotSize * itemCount;
         // The spacing is counted between dots only. Three dots at 8dp each with 16dp gaps span
         // 24dp plus 32dp, which is 56dp.
         float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
         float indicatorTotalWidth = totalLength + paddingBetweenItems;
         // Dots are drawn at their centres from this x, so the whole row sits shifted by half a
         // dot.
         float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

         // offset from the bottom edge
         float indicatorPosY = parent.getHeight() - bottomOffset ;

         drawInactiveDots(canvas, indicatorStartX, indicatorPosY, itemCount);

         LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
         final int activePosition = layoutManager.findFirstVisibleItemPosition();
         if (activePosition == RecyclerView.NO_POSITION) {
             return;
         }
         // The result of this call is not used.
         layoutManager.findViewByPosition(activePosition);

         // Progress is fixed at 0, so only the single-dot branch of drawActiveDot runs.
         float progress = 0;

         drawActiveDot(canvas, indicatorStartX, indicatorPosY, activePosition, progress, itemCount);

     }

     public final void drawInactiveDots(Canvas canvas, float indicatorStartX, float indicatorPosY, int itemCount) {
         // width of item indicator including padding
         final float itemWidth = dotSize + dotSpacing;

         float start = indicatorStartX;
         // The same white as the active dot at 102 of 255 alpha, about 40 percent opacity.
         paint.setColor(102<<24|255<<16|255<<8|255);
         for (int i = 0; i < itemCount; i++) {
             // draw a dot for every item
             canvas.drawCircle(start,indicatorPosY, dotSize/2,this.paint);
             start += itemWidth;
         }
     }

     public final void drawActiveDot(Canvas canvas, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress, int itemCount) {
         // Fully opaque white.
         paint.setColor(255<<24|255<<16|255<<8|255);
         // width of item indicator including padding
         final float itemWidth = dotSize + dotSpacing;

         if (progress == 0F) {
             // no swipe, draw a single dot
             float highlightStart = indicatorStartX + itemWidth * highlightPosition;
             canvas.drawCircle(highlightStart,indicatorPosY, dotSize/2,this.paint);
         } else {
             float highlightStart = indicatorStartX + itemWidth * highlightPosition;
             // calculate partial highlight
             float partialLength = dotSize * progress;

             // draw the cut off highlight
             canvas.drawCircle(highlightStart + partialLength,indicatorPosY, dotSize/2,this.paint);

             // draw the highlight overlapping to the next item as well
             if (highlightPosition < itemCount - 1) {
                 highlightStart += itemWidth;
                 canvas.drawCircle(highlightStart,indicatorPosY, dotSize/2,this.paint);
             }
         }
     }
 }
