// Replacement for the hedgehog RatingBar (com.hedgehog.ratingbar, not served): a row of five stars
// showing a rating in half-star steps. While clickable (the default), tapping the n-th star sets
// the rating to n and reports it to the OnRatingChangeListener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The star count, size, gap and pictures are fixed here, and the attributes set in XML are
        // ignored, unlike the library, which takes these settings from its XML attributes.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setImageDrawable(new StarDrawable());
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(count);
                    if (listener != null) {
                        listener.onRatingChange(count);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = gap;
            addView(star, lp);
            stars[i] = star;
        }
    }

    /** Shows the rating: whole stars filled, a remaining fraction as a half star. */
    public void setStar(float rating) {
        int whole = (int) rating;
        for (int i = 0; i < STAR_COUNT; i++) {
            float fill = i < whole ? 1f : (i == whole && rating > whole ? 0.5f : 0f);
            ((StarDrawable) stars[i].getDrawable()).setFill(fill);
        }
    }

    public void setmClickable(boolean clickable) {
        for (ImageView star : stars) {
            star.setClickable(clickable);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** A five-pointed star, filled from the left by the given fraction. */
    private static class StarDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float fill;

        void setFill(float fill) {
            this.fill = fill;
            invalidateSelf();
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            path.reset();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            float outer = Math.min(bounds.width(), bounds.height()) / 2f;
            float inner = outer * 0.4f;
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(path, paint);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(b.left, b.top, b.left + b.width() * fill, b.bottom);
                paint.setColor(0xFFFFB300);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
