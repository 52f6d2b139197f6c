/*
 * Static helpers that turn a URL string and an ImageView into a Glide request. Each one picks a
 * disk cache strategy, a crop, circle or corner-rounding transformation, an optional pixel size, a
 * priority, a cross-fade and a placeholder or error drawable, then calls into(). Most entry points
 * pass the URL through buildGlideUrl first, so Glide never gets a null model from them. The color
 * variants share one step: a hex string without '#', or a resource color when empty, becomes a
 * GradientDrawable from GradientDrawableUtils that serves as placeholder or error image. The
 * corner loaders forward a RoundedCornersTransformation.CornerType to private loadCornerImage
 * overloads, and getImagePath alone blocks instead of loading asynchronously.
 */
package com.dalrodex.zmrapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalrodex.zmrapp.R;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @Description: Glide包装类
 */
public class ImageLoadUtils {
    /*
     * 先检测空
     */
    public static Object buildGlideUrl(String url) {
        // TextUtils.isEmpty is true for both null and "", so either one leaves as the empty
        // string. The Object return type makes every caller use Glide's load(Object) overload.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        return url;
    }


    public static void loadRound(Context context, String url, ImageView imageView) {
        // RESOURCE keeps only the decoded, transformed result on disk, not the fetched source. No
        // transformation is set, so this overload does no rounding itself.
        RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The cross-fade animates the drawable in when it arrives, instead of swapping it in at
        // once.
        Glide.with(context).load(buildGlideUrl(url)).apply(glideOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }


    /**
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadRoundNotTransition(Context context, String url, ImageView imageView) {
        // ALL stores both the source data and the transformed result on disk. There is no rounding
        // transformation and no transition, so the image appears as soon as it is ready.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(buildGlideUrl(url)).apply(requestOptions).into(imageView);
    }

    /**
     * The url goes to Glide as given, without buildGlideUrl, so a null or empty url is not
     * normalized here. There is no transition and no transformation.
     */
    public static void loadVideo(Context context, String url, ImageView imageView) {
        RequestOptions glideOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(glideOptions)
                .into(imageView);
    }


    /**
     * Same request as the three-argument loadRound, but the caller chooses the DiskCacheStrategy,
     * for example NONE to skip the disk cache entirely.
     */
    public static void loadRoundStrategy(Context context, String url, ImageView imageView, DiskCacheStrategy strategy) {
        RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(strategy);
        Glide.with(context).load(buildGlideUrl(url)).apply(glideOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadCircleRound(Context context, String url, ImageView imageView) {
        // The background is set before the request and is never cleared. circleCrop leaves the
        // area outside the circle transparent, so this drawable stays visible in those corners and
        // behind the image while it loads.
        imageView.setBackgroundResource(R.drawable.r100_gray_fa);
        RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop();
        Glide.with(context).load(buildGlideUrl(url)).apply(glideOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadNotTransitionCircleRound(Context context, String url, ImageView imageView) {

        // Same as loadCircleRound but without the cross-fade, so the circular image replaces the
        // background-only state at once.
        imageView.setBackgroundResource(R.drawable.r100_gray_fa);
        RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop();
        Glide.with(context).load(buildGlideUrl(url)).apply(glideOptions).into(imageView);
    }

    public static void loadCircleRound2(Context context, String url, ImageView imageView) {
        // Circle crop with ALL caching. Unlike the other circle loaders, no background drawable is
        // set on the view.
        RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop();
        Glide.with(context).load(buildGlideUrl(url)).apply(glideOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }


    public static void loadRound(Context context, String url, ImageView imageView, int r) {
        // GlideRoundTransform gets r exactly as passed. RESOURCE caching stores the transformed
        // bitmap, so a disk hit does not repeat the rounding.
        RequestOptions glideRoundTransform = new RequestOptions().centerCrop().transform(new GlideRoundTransform(r)).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(buildGlideUrl(url)).apply(glideRoundTransform).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadRound(Context context, RequestOptions requestOptions, String url, ImageView imageView) {
        // The caller's RequestOptions are applied unchanged, so caching, transformations and
        // placeholders are up to the caller. Only URL normalization and the cross-fade come from
        // here.
        Glide.with(context).load(buildGlideUrl(url)).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadRound(Context context, String url, ImageView imageView, int width, int height, int r) {
        // override(width, height) makes Glide decode at that pixel size instead of the view's
        // measured size. For example, 300 and 200 yield a 300×200 resource before rounding.
        RequestOptions glideRoundTransform = new RequestOptions().centerCrop().transform(new GlideRoundTransform(r))
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(buildGlideUrl(url)).apply(glideRoundTransform).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    //四个圆角图片加载
    public static void loadRound(Context context, String url, ImageView imageView, String colorStr, int r) {
        // A null or empty colorStr falls back to R.color.color_f2_27. Otherwise colorStr must be
        // hex digits without '#': for example "FF0000" parses to the int -65536. The int is stored
        // back as its decimal string and read again with Integer.parseInt below, which returns the
        // same value. A string Color.parseColor cannot read throws IllegalArgumentException before
        // any request starts.
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = context.getResources().getColor(R.color.color_f2_27) + "";
        } else {
            colorStr = Color.parseColor("#" + colorStr) + "";
        }
        // One drawable, built from r and the parsed color, serves as both placeholder and error
        // image. The view shows it while loading and again if the load fails.
        GradientDrawable gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, Integer.parseInt(colorStr));
        RequestOptions glideRoundTransform = new RequestOptions().centerCrop().transform(new GlideRoundTransform(r))
                .placeholder(gradientDrawable)
                .error(gradientDrawable)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(buildGlideUrl(url)).apply(glideRoundTransform).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }


    public static void load(Context context, String url, ImageView imageView, int placeId, DiskCacheStrategy strategy) {
        // placeId is shown as the view background for the whole load. The listener below replaces
        // it once an image is ready.
        imageView.setBackgroundResource(placeId);
        RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(strategy);

        RequestListener requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide. Nothing clears the placeId
                // background on this path, so it stays behind the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Without this, placeId would stay visible behind any transparent or uncovered
                // part of the loaded image.
                imageView.setBackgroundResource(R.color.transparent);
                // Returning false still lets Glide put the drawable into the ImageView with the
                // cross-fade.
                return false;
            }
        };
        Glide.with(context).load(buildGlideUrl(url)).apply(glideOptions).listener(requestListener).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }


    public static void loadRound(Context context, Priority priority, String url, ImageView imageView, String colorStr, int r) {
        // Same as the colorStr loadRound, plus a Priority that Glide uses to order this request
        // against other queued requests, for example Priority.HIGH for images that are already on
        // screen.
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = context.getResources().getColor(R.color.color_f2_27) + "";
        } else {
            colorStr = Color.parseColor("#" + colorStr) + "";
        }
        GradientDrawable gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, Integer.parseInt(colorStr));
        RequestOptions glideRoundTransform = new RequestOptions().centerCrop().transform(new GlideRoundTransform(r))
                .placeholder(gradientDrawable)
                .error(gradientDrawable)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(buildGlideUrl(url)).priority(priority).apply(glideRoundTransform).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Unlike loadRound, the options contain no centerCrop(). GlideRoundTransform is the only
     * transformation listed.
     */
    public static void loadRoundNotCrop(Context context, Priority priority, String url, ImageView imageView, String colorStr, int r) {
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = context.getResources().getColor(R.color.color_f2_27) + "";
        } else {
            colorStr = Color.parseColor("#" + colorStr) + "";
        }
        GradientDrawable gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, Integer.parseInt(colorStr));
        RequestOptions glideRoundTransform = new RequestOptions().transform(new GlideRoundTransform(r))
                .placeholder(gradientDrawable)
                .error(gradientDrawable)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(buildGlideUrl(url)).priority(priority).apply(glideRoundTransform).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadNotCrop(Context context, Priority priority, String url, ImageView imageView, String colorStr) {
        // The radius is fixed at 0 for the colored drawable, and it is set only as the error
        // image. With no placeholder, the color appears only when the load fails.
        int r = 0;
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = context.getResources().getColor(R.color.color_f2_27) + "";
        } else {
            colorStr = Color.parseColor("#" + colorStr) + "";
        }
        GradientDrawable gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, Integer.parseInt(colorStr));
        RequestOptions glideOptions = new RequestOptions()
                .error(gradientDrawable)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(buildGlideUrl(url)).priority(priority).apply(glideOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }


    public static void loadRound(Context context, String url, ImageView imageView, GlideRoundTransform glideRoundTransform) {
        // The caller supplies a ready-made GlideRoundTransform. There is no placeholder or error
        // drawable.
        RequestOptions requestOptions = new RequestOptions().centerCrop().transform(glideRoundTransform).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(buildGlideUrl(url)).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }


    public static void loadRound(Context context, String url, ImageView imageView, GlideRoundTransform glideRoundTransform, String colorStr) {
        // The placeholder here is built with radius 0 whatever radius the given transform uses,
        // and only a placeholder is set, not an error drawable.
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = context.getResources().getColor(R.color.color_f2_27) + "";
        } else {
            colorStr = Color.parseColor("#" + colorStr) + "";
        }
        GradientDrawable gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, 0, Integer.parseInt(colorStr));
        RequestOptions requestOptions = new RequestOptions().centerCrop().transform(glideRoundTransform).placeholder(gradientDrawable).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(buildGlideUrl(url)).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }


    /**
     * Behaves like the width/height overload that takes url first; only the order of imageView and
     * url differs.
     */
    public static void loadRound(Context context, ImageView imageView, String url, int width, int height, int r) {
        RequestOptions glideRoundTransform = new RequestOptions().centerCrop().transform(new GlideRoundTransform(r))
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(buildGlideUrl(url)).apply(glideRoundTransform).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadRound(Context context, ImageView imageView, String url, String colorStr, int width, int height, int r) {
        // Sized variant with the color placeholder and error drawable. override works in pixels,
        // while the drawable is built from r as passed.
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = context.getResources().getColor(R.color.color_f2_27) + "";
        } else {
            colorStr = Color.parseColor("#" + colorStr) + "";
        }
        GradientDrawable gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, Integer.parseInt(colorStr));

        RequestOptions glideRoundTransform = new RequestOptions().centerCrop().transform(new GlideRoundTransform(r))
                .override(width, height)
                .placeholder(gradientDrawable)
                .error(gradientDrawable)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(buildGlideUrl(url)).apply(glideRoundTransform).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }


    public static void loadRoundDrawable(Activity activity, Priority priority, String url, ImageView imageView, String colorStr, int r) {
        // Same color parsing as the other colorStr loaders. The difference is the listener below,
        // which takes over delivering the image.
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = activity.getResources().getColor(R.color.color_f2_27) + "";
        } else {
            colorStr = Color.parseColor("#" + colorStr) + "";
        }
        GradientDrawable gradientDrawable = GradientDrawableUtils.getGradientDrawable(activity, r, Integer.parseInt(colorStr));
        RequestOptions glideRoundTransform = new RequestOptions().centerCrop().transform(new GlideRoundTransform(r))
                .placeholder(gradientDrawable)
                .error(gradientDrawable)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Returning true from onResourceReady tells Glide the result is handled, so Glide does not
        // set the drawable itself. The listener sets it only while the activity is not finishing,
        // which avoids writing into a view whose activity is being finished. No transition is
        // configured, so the image appears without animation.
        RequestListener requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false on failure lets Glide show the error drawable built from
                // colorStr.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (activity != null && !activity.isFinishing()) {
                    imageView.setImageDrawable(resource);
                }
                return true;
            }
        };
        // Glide.with(activity) ties the request to that activity's lifecycle. The listener's
        // isFinishing check covers the interval before Glide cancels the request.
        Glide.with(activity).load(buildGlideUrl(url)).priority(priority).apply(glideRoundTransform).listener(requestListener).into(imageView);
    }


    /**
     * Same listener pattern without the finishing check. Because onResourceReady returns true,
     * setImageDrawable in the listener is the only thing that puts the image into the view. There
     * is no placeholder or error drawable.
     */
    public static void loadRoundDrawable(Context context, String url, ImageView imageView, int r) {
        RequestOptions glideRoundTransform = new RequestOptions().centerCrop().transform(new GlideRoundTransform(r))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        RequestListener requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setImageDrawable(resource);
                return true;
            }
        };
        Glide.with(context).load(buildGlideUrl(url)).apply(glideRoundTransform).listener(requestListener).into(imageView);
    }

    /**
     * Returns the absolute path of the original-size file in Glide's disk cache. It returns null
     * when the wait is interrupted or the load fails; the exception is only printed. The url is
     * not passed through buildGlideUrl.
     */
    public static String getImagePath(String url, Context context) {
        FutureTarget<File> future = Glide.with(context)
                .load(url)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        String path = null;
        try {
            // get() blocks the calling thread until the download finishes, so this method must run
            // off the main thread.
            File cacheFile = future.get();
            path = cacheFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return path;
    }


    /************* 四个角角加载图片    **********************/

    //顶部圆角
    public static void loadTopCornerImage(Context context, String url, ImageView imageView, int r) {
        // The four-argument top variant forwards without colorStr, so it reaches the private
        // overload that sets no placeholder or error drawable. The left, right, bottom and
        // single-corner four-argument variants pass "" instead and do get one.
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.TOP);
    }

    public static void loadTopCornerImage(Context context, String url, ImageView imageView, int r, String colorStr, int height, int width) {
        // Takes height before width in its own signature but forwards them as width, height, the
        // order the private overload expects.
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.TOP, colorStr, width, height);
    }

    //左侧圆角
    public static void loadLeftCornerImage(Context context, String url, ImageView imageView, int r) {
        // Passing "" selects the fallback resource color in the private overload. Even without a
        // color argument, the view gets a placeholder and error drawable whose corners follow the
        // corner type.
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.LEFT, "");
    }

    public static void loadLeftCornerImage(Context context, String url, ImageView imageView, int r, String colorStr) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.LEFT, colorStr);
    }

    //右侧圆角
    public static void loadRightCornerImage(Context context, String url, ImageView imageView, int r) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.RIGHT, "");
    }

    public static void loadRightCornerImage(Context context, String url, ImageView imageView, int r, String colorStr) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.RIGHT, colorStr);
    }

    //左上圆角
    public static void loadTopLeftCornerImage(Context context, String url, ImageView imageView, int r) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.TOP_LEFT, "");
    }

    public static void loadTopLeftCornerImage(Context context, String url, ImageView imageView, int r, String colorStr) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.TOP_LEFT, colorStr);
    }

    //右上
    public static void loadTopRightCornerImage(Context context, String url, ImageView imageView, int r) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.TOP_RIGHT, "");
    }

    public static void loadTopRightCornerImage(Context context, String url, ImageView imageView, int r, String colorStr) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.TOP_RIGHT, colorStr);
    }

    //左下
    public static void loadBottomLeftCornerImage(Context context, String url, ImageView imageView, int r) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.BOTTOM_LEFT, "");
    }

    public static void loadBottomLeftCornerImage(Context context, String url, ImageView imageView, int r, String colorStr) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.BOTTOM_LEFT, colorStr);
    }

    //右下
    public static void loadBottomRightCornerImage(Context context, String url, ImageView imageView, int r) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT, "");
    }

    public static void loadBottomRightCornerImage(Context context, String url, ImageView imageView, int r, String colorStr) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT, colorStr);
    }

    //底部圆角
    public static void loadBottomCornerImage(Context context, String url, ImageView imageView, int r) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.BOTTOM, "");
    }

    public static void loadBottomCornerImage(Context context, String url, ImageView imageView, int r, String colorStr) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.BOTTOM, colorStr);
    }

    //圆角
    public static void loadCornerImage(Context context, String url, ImageView imageView) {
        // Uses radius argument 0 and corner type ALL. The "" selects the fallback color for the
        // placeholder.
        loadCornerImage(context, url, imageView, 0, RoundedCornersTransformation.CornerType.ALL, "");
    }

    public static void loadCornerImage(Context context, String url, ImageView imageView, int r) {
        loadCornerImage(context, url, imageView, r, RoundedCornersTransformation.CornerType.ALL, "");
    }


    public static void loadCornerImage(Context context, String url, ImageView imageView, int r, String colorStr) {
        // This public colorStr overload always rounds all four corners. r goes to
        // GradientDrawableUtils unconverted but through TDevice.dip2px before reaching
        // RoundedCornersTransformation.
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = context.getResources().getColor(R.color.color_f2_27) + "";
        } else {
            colorStr = Color.parseColor("#" + colorStr) + "";
        }
        GradientDrawable gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, Integer.parseInt(colorStr));

        // CenterCrop runs before RoundedCornersTransformation inside the MultiTransformation, so
        // corners are cut on the final cropped bitmap; in the opposite order, the crop could trim
        // the rounded edges away. The 0 is the transformation's margin. bitmapTransform makes this
        // the only transformation on the request.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(TDevice.dip2px(r), 0, RoundedCornersTransformation.CornerType.ALL));
        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation)
                .placeholder(gradientDrawable)
                .error(gradientDrawable);
        Glide.with(context).load(buildGlideUrl(url)).apply(options).into(imageView);
    }

    public static void loadCornerImage(Context context, String url, ImageView imageView, int r, int width, int height) {
        // All-corner rounding at a fixed pixel size, with no placeholder or error drawable.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(TDevice.dip2px(r), 0, RoundedCornersTransformation.CornerType.ALL));
        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation);
         // override is set on the request builder after apply, so it adds to the options rather
         // than being replaced by them.
         Glide.with(context).load(buildGlideUrl(url)).apply(options).override(width, height).into(imageView);
    }

    public static void loadCornerImage(Context context, String url, ImageView imageView, int r, String colorStr, int width, int height) {
        // Like the colorStr overload above, plus an override to width and height in pixels. The
        // corner type is always ALL.
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = context.getResources().getColor(R.color.color_f2_27) + "";
        } else {
            colorStr = Color.parseColor("#" + colorStr) + "";
        }
        GradientDrawable gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, Integer.parseInt(colorStr));
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(TDevice.dip2px(r), 0, RoundedCornersTransformation.CornerType.ALL));
        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation)
                .placeholder(gradientDrawable)
                .error(gradientDrawable);
        Glide.with(context).load(buildGlideUrl(url)).apply(options).override(width, height).into(imageView);
    }


    /**
     * The plain corner loader: no placeholder, no error drawable, no cross-fade. No cache strategy
     * is set, so Glide's default applies, as in every corner loader below.
     */
    private static void loadCornerImage(Context context, String url, ImageView imageView, int r, RoundedCornersTransformation.CornerType cornerType) {
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(TDevice.dip2px(r), 0, cornerType));
        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation);
        Glide.with(context).load(buildGlideUrl(url)).apply(options).into(imageView);
    }

    /**
     * The placeholder comes from the single-radius GridientDrawableUtils call whatever cornerType
     * is, unlike the six-argument private overload, which matches the placeholder's corners to
     * cornerType.
     */
    private static void loadCornerImage(Context context, String url, ImageView imageView, int r, RoundedCornersTransformation.CornerType cornerType, String colorStr, int width, int height) {
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = context.getResources().getColor(R.color.color_f2_27) + "";
        } else {
            colorStr = Color.parseColor("#" + colorStr) + "";
        }
        GradientDrawable gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, Integer.parseInt(colorStr));
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(TDevice.dip2px(r), 0, cornerType));
        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation)
                .placeholder(gradientDrawable)
                .error(gradientDrawable);
        Glide.with(context).load(buildGlideUrl(url)).apply(options).override(width, height).into(imageView);
    }


    private static void loadCornerImage(Context context, String url, ImageView imageView, int r, RoundedCornersTransformation.CornerType cornerType, String colorStr) {
        GradientDrawable gradientDrawable;
        // Unlike the other colorStr paths, the parsed color stays an int and skips the round-trip
        // through a decimal string.
        int colorInt;
        if (TextUtils.isEmpty(colorStr)) {
            colorInt = context.getResources().getColor(R.color.color_f2_27);
        } else {
            colorInt = Color.parseColor("#" + colorStr);
        }
        // Each branch puts r in the slots for the corners that cornerType rounds. TOP fills the
        // first two slots, LEFT the first and third, and BOTTOM_RIGHT only the fourth: r = 8 gives
        // 0, 0, 0, 8. ALL and any corner type not listed fall through to the single-radius call.
        if (cornerType == RoundedCornersTransformation.CornerType.TOP) {
            gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, r, 0, 0, colorInt);
        } else if (cornerType == RoundedCornersTransformation.CornerType.LEFT) {
            gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, 0, r, 0, colorInt);
        } else if (cornerType == RoundedCornersTransformation.CornerType.RIGHT) {
            gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, 0, r, 0, r, colorInt);
        } else if (cornerType == RoundedCornersTransformation.CornerType.BOTTOM) {
            gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, 0, 0, r, r, colorInt);

        } else if (cornerType == RoundedCornersTransformation.CornerType.TOP_LEFT) {
            gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, 0, 0, 0, colorInt);
        } else if (cornerType == RoundedCornersTransformation.CornerType.TOP_RIGHT) {
            gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, 0, r, 0, 0, colorInt);
        } else if (cornerType == RoundedCornersTransformation.CornerType.BOTTOM_LEFT) {
            gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, 0, 0, r, 0, colorInt);
        } else if (cornerType == RoundedCornersTransformation.CornerType.BOTTOM_RIGHT) {
            gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, 0, 0, 0, r, colorInt);
        } else {
            //圆角
            gradientDrawable = GradientDrawableUtils.getGradientDrawable(context, r, colorInt);
        }

        // The same cornerType drives the bitmap rounding, so the placeholder and the loaded image
        // are rounded on the same corners.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(TDevice.dip2px(r), 0, cornerType));

        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation)
                .placeholder(gradientDrawable)
                .error(gradientDrawable);
        Glide.with(context).load(buildGlideUrl(url)).apply(options).into(imageView);
    }


    public static void loadCornerImage(Context context, String url, ImageView imageView, int width, int height, int r, RoundedCornersTransformation.CornerType cornerType) {
        // Public variant with an explicit corner type and pixel size. It sets no placeholder or
        // error drawable.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(TDevice.dip2px(r), 0, cornerType));
        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation);
              Glide.with(context).load(buildGlideUrl(url)).apply(options).override(width, height).into(imageView);
    }


    public static void loadCornerImageNew(Context context, String url, ImageView imageView, int r, RoundedCornersTransformation.CornerType cornerType) {
        // No CenterCrop here, so the corners are cut on the bitmap as decoded, and the ImageView's
        // scale type then places it. A MultiTransformation holding a single transformation acts
        // like that transformation alone.
        MultiTransformation multiTransformation = new MultiTransformation(new RoundedCornersTransformation(TDevice.dip2px(r), 0, cornerType));
        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation);
                Glide.with(context).load(buildGlideUrl(url)).apply(options).into(imageView);
    }


    /**
     * *******************圆形带边加载头像
     */
    public static void loadCircleWithBorder(final Context context, String url, ImageView imageView, int width, int color) {
        // The background stays behind the image as in loadCircleRound. width is the border width,
        // passed through TDevice.dip2px. color is a color resource id resolved with
        // ContextCompat.getColor, so it must name a resource, not an ARGB value.
        imageView.setBackgroundResource(R.drawable.r100_gray_fa);
        //边框宽度需从dp转为px
        CropCircleWithBorderTransformation glideRoundTransform = new CropCircleWithBorderTransformation(TDevice.dip2px(width), ContextCompat.getColor(context, color));
        // bitmapTransform makes the bordered circle crop the only transformation. No cache
        // strategy or transition is set.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(glideRoundTransform);
                Glide.with(context).load(buildGlideUrl(url)).apply(requestOptions).into(imageView);
    }


}
