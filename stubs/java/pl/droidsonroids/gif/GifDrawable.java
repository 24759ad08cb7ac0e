// Replacement for android-gif-drawable's GifDrawable (pl.droidsonroids.gif; the served library
// decodes in native code). It reads the GIF from the assets and decodes its frames in Java with
// Glide's GIF decoder, plays them from creation on, and can be driven as a MediaPlayerControl
// (start, pause, seek by time). A missing asset or data that is not a GIF throws IOException.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.MediaController;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable implements Animatable, MediaController.MediaPlayerControl {
    private final StandardGifDecoder decoder;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int duration;
    private Bitmap frame;
    private boolean running;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            showNextFrame();
            scheduleNext();
        }
    };

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        byte[] data;
        try (InputStream in = assets.open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            data = out.toByteArray();
        }
        decoder = new StandardGifDecoder(new PlainBitmapProvider());
        if (decoder.read(data) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IOException("not a GIF: " + assetName);
        }
        int total = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            total += decoder.getDelay(i);
        }
        duration = total;
        showNextFrame();
        running = true;
    }

    private void showNextFrame() {
        decoder.advance();
        frame = decoder.getNextFrame();
        invalidateSelf();
    }

    private void scheduleNext() {
        unscheduleSelf(nextFrame);
        // Glide's decoder wraps back to frame 0 after the last frame, so this stub keeps looping
        // for as long as it runs. The library stops after the loop count stored in the GIF.
        if (running && decoder.getFrameCount() > 1) {
            scheduleSelf(nextFrame, SystemClock.uptimeMillis() + Math.max(decoder.getNextDelay(), 10));
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            scheduleNext();
        } else {
            unscheduleSelf(nextFrame);
        }
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // This stub always reports TRANSLUCENT. The library reports OPAQUE for a GIF with no
        // transparency drawn at full alpha.
        return PixelFormat.TRANSLUCENT;
    }

    // Animatable

    @Override
    public void start() {
        running = true;
        scheduleNext();
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(nextFrame);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    // MediaController.MediaPlayerControl

    @Override
    public void pause() {
        stop();
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        int position = 0;
        for (int i = 0; i < decoder.getCurrentFrameIndex(); i++) {
            position += decoder.getDelay(i);
        }
        return position;
    }

    @Override
    public void seekTo(int position) {
        // A negative position just shows the first frame in this stub. The library throws
        // IllegalArgumentException for a negative position.
        decoder.resetFrameIndex();
        showNextFrame();
        int elapsed = decoder.getDelay(0);
        while (elapsed <= position && decoder.getCurrentFrameIndex() < decoder.getFrameCount() - 1) {
            showNextFrame();
            elapsed += decoder.getDelay(decoder.getCurrentFrameIndex());
        }
        scheduleNext();
    }

    @Override
    public boolean isPlaying() {
        return running;
    }

    @Override
    public int getBufferPercentage() {
        return 100;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return decoder.getFrameCount() > 1;
    }

    @Override
    public boolean canSeekForward() {
        return decoder.getFrameCount() > 1;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    private static class PlainBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
