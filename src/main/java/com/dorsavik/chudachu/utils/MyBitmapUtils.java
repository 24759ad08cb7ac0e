/*
 * Loads images into ImageViews through three libraries: Glide for display and displayPx, Universal
 * Image Loader for display1, and xUtils for setLoadingImage and displayCircleImage. The static
 * isShow flag is shared by every caller and changed through setIsShow. While it is false, the
 * Glide-based methods show the no-show placeholder and load nothing. The other methods ignore the
 * flag. display, display1 and displayCircleImage show the default avatar for a null or empty URL.
 */
package com.dorsavik.chudachu.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.application.app;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MyBitmapUtils {
    /**
     * Public and static, so it is shared app-wide and any caller can replace it; getImageOptions
     * builds it only while it is still null.
     */
    public static ImageOptions imageOptions = null;
    /**
     * Starts true, so images load until setIsShow(false) is called.
     */
    private static boolean isShow = true;

    /**
     * Synchronized so that two threads racing on the first call cannot both build options. Every
     * later call returns the same cached instance.
     */
    private synchronized static ImageOptions getImageOptions() {
        if (imageOptions == null) {
            imageOptions = new ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setUseMemCache(true)
                    .build();
        }
        return imageOptions;
    }

    /**
     * Although this is an instance method, it writes the static flag, so it changes the behaviour
     * of every static display call in the app.
     */
    public void setIsShow(boolean isShow1) {
        isShow = isShow1;
    }

    /**
     * The isShow check comes first, so the no-show placeholder wins even when the URL is empty.
     * TextUtils.isEmpty also catches null. The URL is trimmed before loading.
     */
    public static void display(ImageView imageview, String url) {
        if (!isShow) {
            imageview.setImageResource(R.mipmap.no_show_img);
        } else if (TextUtils.isEmpty(url)) {
            imageview.setImageResource(R.mipmap.default_avatar);
        } else {
            Glide.with(app.getContext())
                    .load(url.trim())
                    .into(imageview);
        }
    }

    /**
     * getDrawable resolves the resource before Glide sees it, so an unknown id throws
     * Resources.NotFoundException here rather than failing inside the request.
     */
    public static void display(ImageView imageview, int id) {
        if (!isShow) {
            imageview.setImageResource(R.mipmap.no_show_img);
        } else {
            Glide.with(app.getContext())
                    .load(app.getContext().getResources().getDrawable(id))
                    .into(imageview);
        }
    }

    /**
     * Unlike display, this does no empty-URL check and no trimming. The Activity is used only for
     * screen metrics, while the request itself is tied to the application context.
     */
    public static void displayPx(final Activity context, final ImageView imageview, String url) {
        if (!isShow) {
            imageview.setImageResource(R.mipmap.no_show_img);
        } else {
            Glide.with(app.getContext())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            float width = bitmap.getWidth();
                            float height = bitmap.getHeight();
                            // The view must already have layout params, for example from its
                            // parent; without them this is null and the assignments below throw.
                            ViewGroup.LayoutParams layoutParams = imageview.getLayoutParams();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            // Metrics are read when the bitmap arrives, so the Activity must still
                            // have its window at that point.
                            context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                            float mWidth = outMetrics.widthPixels;
                            float mHeight = outMetrics.heightPixels;
                            // scale the view to the screen width, keeping the image's aspect ratio
                            if (mWidth > width) {
                                // Example: on a 1080-pixel-wide screen, a 540x300 bitmap gives
                                // height 1080 / 540 * 300 = 600. A 2160x1000 bitmap gives 1080 /
                                // 2160 * 1000 = 500. The width is 1080 in both cases.
                                layoutParams.height = (int) (mWidth / width * height);
                                layoutParams.width = (int) mWidth;
                            } else {
                                layoutParams.height = (int) (mWidth / width * height);
                                layoutParams.width = (int) mWidth;
                            }
                            L.e("高：" + mWidth / width * height);
                            L.e("宽：" + mWidth);
                            // Setting the params again requests a new layout pass; changing the
                            // fields alone would not resize the view on screen.
                            imageview.setLayoutParams(layoutParams);

                            // A SimpleTarget only receives the decoded bitmap and is not bound to
                            // the view, so the bitmap has to be set by hand.
                            imageview.setImageBitmap(bitmap);
                        }
                    });
        }
    }

    public static void displayPx2(final Activity context, final ImageView imageview, String url) {
        if (!isShow) {
            imageview.setImageResource(R.mipmap.no_show_img);
        } else {
            Glide.with(app.getContext())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        }
                    });
        }
    }

    /**
     * A null URL leaves the view showing whatever it had. An empty string is still passed to
     * xUtils, and isShow is not checked.
     */
    public static void setLoadingImage(ImageView imageView, String url) {
        if(url!=null){
            x.image().bind(imageView, url);

        }
    }

    /**
     * ImageLoader.getInstance() must already have been initialised with a configuration before
     * this runs.
     */
    public static void display1(ImageView imageview, String url) {
        if (TextUtils.isEmpty(url)) {
            imageview.setImageResource(R.mipmap.default_avatar);
        } else {
            L.e("图片验证码地址"+url);
            DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).build();
            ImageLoader imageLoader = ImageLoader.getInstance();
            // drop cached copies so the image is always fetched fresh
            DiskCacheUtils.removeFromCache(url, imageLoader.getDiskCache());
            // Both caches are evicted because displayImage looks in memory first and on disk
            // second. Clearing only one would still serve the old image. The fresh download is
            // then cached again.
            MemoryCacheUtils.removeFromCache(url, imageLoader.getMemoryCache());
            imageLoader.displayImage(url, imageview, imageOptions);
        }
    }

    public static void displayCircleImage(ImageView imageview, String url) {
        if (TextUtils.isEmpty(url)) {
            imageview.setImageResource(R.mipmap.default_avatar);
        } else {
            // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                   .setUseMemCache(true)
                   .build();
            x.image().bind(imageview, url,imageOptions);
        }
    }
}
