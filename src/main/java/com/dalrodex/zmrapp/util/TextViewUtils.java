/*
 * Turns HTML strings into styled text for TextViews. Html.fromHtml parses the markup, and every
 * URLSpan in the result is swapped for a ClickableSpan that recolors the link and passes its href
 * to an OnUrlClickListener. The image variants give Html an ImageGetter that returns a resource
 * bitmap scaled to the TextView's text size, then rewrap each ImageSpan as a VerticalImageSpan
 * over the same range. Smaller helpers recolor a GradientDrawable background, measure a string's
 * pixel width, and draw a drawable over a range of characters. The class keeps no state; every
 * method is static.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.dalrodex.zmrapp.R;

/**
 * des：对TextView的工具类
 */
public class TextViewUtils {

    /**
     * 给TextView 设置背景
     * @param textView 文本
     * @param bgColor 填充色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     */
    public static void setBackground(TextView textView, String bgColor,String strokeColor,int strokeWidth){
        // The background must already be a GradientDrawable, such as a shape drawable, or the cast
        // throws. mutate() gives this view its own copy, so the new colors do not spread to other
        // views built from the same resource. Color.parseColor throws IllegalArgumentException for
        // strings it cannot read.
        GradientDrawable drawable = (GradientDrawable) textView.getBackground().mutate();
        drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        drawable.setColor(Color.parseColor(bgColor));
        textView.setBackground(drawable);
    }


    /***
     * 加载html显示，超链接，颜色状态 #2865FE
     **/
    public static SpannableStringBuilder getHtml(String string) {
        return getHtml(string, "#2865FE");
    }

    /***
     * 加载html显示，超链接，颜色状态 #2865FE
     **/
    public static SpannableStringBuilder getHtml(String string, String color) {
        Spanned text = Html.fromHtml(string);
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // The spans are collected before the loop because the loop removes and replaces each one.
        // With a null listener the links are still recolored and lose their underline, but tapping
        // them does nothing.
        URLSpan[] urls = spannable.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(spannable, span, Color.parseColor(color), null);
        }
        return spannable;
    }

    /***
     * 加载html显示，超链接有点击事件
     **/
    public static SpannableStringBuilder getClickableHtml(String string, final OnUrlClickListener onUrlClickListener) {
        return getClickableHtml(string, "#2865FE", onUrlClickListener);
    }


    /***
     * 加载html显示，超链接有点击事件
     **/
    public static SpannableStringBuilder getClickableHtml(String string, String color, final OnUrlClickListener onUrlClickListener) {
        // The color is parsed once and reused for every link. Unlike getHtml, a bad color string
        // fails here even when the HTML has no links.
        int linkColor = Color.parseColor(color);
        Spanned text = Html.fromHtml(string);
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        URLSpan[] urls = spannable.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(spannable, span, linkColor, onUrlClickListener);
        }
        return spannable;
    }

    /***
     * 加载html显示，超链接有点击事件
     **/
    public static SpannableStringBuilder getClickableHtml2(String string, final OnUrlClickListener onUrlClickListener) {
        return getClickableHtml2(string, "#2865FE", onUrlClickListener);
    }

    /***
     * 加载html显示，超链接有点击事件
     **/
    public static SpannableStringBuilder getClickableHtml2(String string, String color, final OnUrlClickListener onUrlClickListener) {
        int linkColor = Color.parseColor(color);
        Spanned text = Html.fromHtml(string);
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        URLSpan[] urls = spannable.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : urls) {
            // This differs from getClickableHtml only in using setLinkClickable2, which leaves the
            // ClickableSpan's default underline on.
            setLinkClickable2(spannable, span, linkColor, onUrlClickListener);
        }
        return spannable;
    }


    /**
     * 帖子详情界面，加载html加载图片显示
     **/
    public static SpannableStringBuilder getPostsHtml(Context context, TextView textView, String string, final OnUrlClickListener onUrlClickListener) {
        // The getter ignores each img tag's source, so every image in the post is drawn as
        // icon_blue_url at the TextView's text size.
        Html.ImageGetter imgGetter = getImageGetter(context, textView, R.mipmap.icon_blue_url);
        Spanned text = Html.fromHtml(string, imgGetter, null);
        // The casts below depend on this check. If fromHtml returns some other Spanned type, the
        // original ImageSpans are kept as they are.
        if (text instanceof SpannableStringBuilder) {
            // Each ImageSpan is replaced by a VerticalImageSpan that reuses the same drawable over
            // the same range. The original is then removed, so only one image is drawn there.
            ImageSpan[] imgs = text.getSpans(0, text.length(), ImageSpan.class);
            for (ImageSpan img : imgs) {
                //图片和文字上下居中Vertical
                int start = text.getSpanStart(img);
                int end = text.getSpanEnd(img);
                //再重新设置图片span
                Drawable d = img.getDrawable();

                VerticalImageSpan mVerticalImageSpan = new VerticalImageSpan(d, -1000);
                // A negative start or end means the span is not attached. In that case nothing new
                // is set, but the old span is still removed.
                if (start >= 0 && end >= 0) {
                    ((SpannableStringBuilder) text).setSpan(mVerticalImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                ((SpannableStringBuilder) text).removeSpan(img);
            }
        }

        // The processed text is copied into a new builder. Links are then turned into
        // ClickableSpans in the fixed default color, as in getClickableHtml.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        URLSpan[] urls = spannable.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(spannable, span, Color.parseColor("#2865FE"), onUrlClickListener);
        }
        return spannable;
    }




    public static SpannableStringBuilder getClickableImgHtml(Context context, TextView textView, String string,  final OnUrlClickListener onUrlClickListener) {
        // The default link color comes from the custom_green color resource.
        return getClickableImgHtml(context, textView, string, context.getResources().getColor(R.color.custom_green), onUrlClickListener);
    }

    public static SpannableStringBuilder getClickableImgHtml(Context context, TextView textView, String string, int color, final OnUrlClickListener onUrlClickListener) {
        // Passing 0 as the resource id makes the full overload use the default icon_blue_url
        // image.
        return getClickableImgHtml(context, textView, string, 0, color, onUrlClickListener);
    }

    /**
     * @param context
     * @param textView
     * @param string
     * @param resID 图片资源id
     * @param color
     * @param onUrlClickListener
     * @return
     */
    public static SpannableStringBuilder getClickableImgHtml(Context context, TextView textView, String string, int resID, int color, final OnUrlClickListener onUrlClickListener) {
        Html.ImageGetter imgGetter = null;
        // Only a positive resource id is used as the image. Zero or a negative id falls back to
        // icon_blue_url.
        if (resID > 0){
            imgGetter= getImageGetter(context, textView, resID);
        }else {
            imgGetter= getImageGetter(context, textView, R.mipmap.icon_blue_url);
        }

        Spanned text = Html.fromHtml(string, imgGetter, null);
        if (text instanceof SpannableStringBuilder) {
            ImageSpan[] imgs = text.getSpans(0, text.length(), ImageSpan.class);
            for (ImageSpan img : imgs) {
                //图片和文字上下居中Vertical
                int start = text.getSpanStart(img);
                int end = text.getSpanEnd(img);
                //再重新设置图片span
                Drawable d = img.getDrawable();

                VerticalImageSpan mVerticalImageSpan = new VerticalImageSpan(d, -1000);
                if (start >= 0 && end >= 0) {
                    ((SpannableStringBuilder) text).setSpan(mVerticalImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                ((SpannableStringBuilder) text).removeSpan(img);
            }
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        URLSpan[] urls = spannable.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(spannable, span, color, onUrlClickListener);
        }
        return spannable;
    }



    /**
     * 加载图片
     */
    public static Html.ImageGetter getImageGetter(final Context context, final TextView textView, final int resId) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The text size is read each time Html asks for an image, so the image is a square
                // matching the current font size; a 42px text size gives a 42 by 42 bitmap.
                int size = (int) textView.getTextSize();
                Drawable drawable = zoomImage(context, resId, size, size);
                // Html draws the drawable using its bounds, so they must be set before returning.
                // Here they are taken from the scaled drawable's intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };
    }

    //将图片资源缩放到指定宽高
    public static Drawable zoomImage(Context context, int resId, int newWidth, int newHeight) {
        Resources res = context.getResources();
        // resId must name an image that BitmapFactory can decode. Filtering is enabled so the
        // scaled bitmap is smoothed rather than pixelated.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, resId), newWidth, newHeight, true);
        return new BitmapDrawable(res, bitmap);
    }

    /**
     * 图片伸缩到指定尺寸，宽度额外放大1.083倍。
     *
     * @param bitmap 图片
     * @param width  最终图片尺寸
     * @return 新图片
     */
    public static Bitmap imageScale(Bitmap bitmap, float width) {
        int imgWidth = bitmap.getWidth();// 图片源
        int imgHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The width scale is 1.083 times the height scale. For a 200 by 100 bitmap with width 50,
        // x scales by 0.27075 and y by 0.5, giving about 54 by 50.
        matrix.postScale(1.083f * width / imgWidth, width / imgHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight, matrix, true);
    }




    public static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan, final OnUrlClickListener onUrlClickListener) {
        // Uses the same default link color as the HTML helpers.
        setLinkClickable(clickableHtmlBuilder, urlSpan, Color.parseColor("#2865FE"), onUrlClickListener);
    }

    public static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan, final int color, final OnUrlClickListener onClickListener) {
        // The range and flags must be read before removeSpan below. Once the span is detached,
        // getSpanStart and getSpanEnd return -1.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The URL is read from the original URLSpan, which the closure keeps after the
                    // span is removed from the text.
                    onClickListener.onUrlClick(urlSpan.getURL());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The superclass applies the paint's link color and an underline. Both are then
                // overridden: the color is replaced and the underline turned off.
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        // The URLSpan is removed so that its own click handling and styling do not also apply to
        // the same characters.
        clickableHtmlBuilder.removeSpan(urlSpan);
        if (start >= 0 && end >= 0) {
            // The original flags are reused, so the new span reacts to later edits of the text the
            // same way the link did.
            clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        }
    }


    public static void setLinkClickable2(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan, final OnUrlClickListener onUrlClickListener) {
        setLinkClickable2(clickableHtmlBuilder, urlSpan, Color.parseColor("#2865FE"), onUrlClickListener);
    }

    /**
     * Same as setLinkClickable, except that updateDrawState keeps the underline set by
     * ClickableSpan.
     */
    public static void setLinkClickable2(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan, final int color, final OnUrlClickListener onClickListener) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onUrlClick(urlSpan.getURL());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
            }
        };
        clickableHtmlBuilder.removeSpan(urlSpan);
        if (start >= 0 && end >= 0) {
            clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        }
    }


    /**
     * Receives the raw href string taken from the link's URLSpan.
     */
    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }



    /**
     * 算当前字符占多少宽度
     *
     * @param textView
     * @param text
     * @return
     */
    public static int getTextWidth(TextView textView, String text) {
        int textWidth = 0;
        // A null view or an empty string gives 0.
        if (textView != null && !TextUtils.isEmpty(text)) {
            Rect bounds = new Rect();
            TextPaint paint = textView.getPaint();
            // getTextBounds measures the smallest box around the drawn glyphs in the view's
            // current paint. This is not the advance width that measureText returns, so the two
            // can differ slightly.
            paint.getTextBounds(text, 0, text.length(), bounds);
            textWidth = bounds.width();
        }
        return textWidth;
    }


    /**
     * @param context      上下文对象
     * @param textView     文本
     * @param sourceHtml   文本
     * @param drawableId
     * @param drawableSize
     * @param start
     * @param end
     */
    public static void setImageSpanHtml(Context context, TextView textView, String sourceHtml, int drawableId, int drawableSize, int start, int end) {
        // The HTML is parsed without an image getter, so start and end are offsets into the parsed
        // text, not into the HTML source.
        SpannableStringBuilder spannable = new SpannableStringBuilder(Html.fromHtml(sourceHtml));
        textView.setText(setImageSpan(context, spannable, drawableId, drawableSize, start, end));
    }


    /**
     * 隐藏指定位置的文字，用图片代替
     *
     * @param context
     * @param spannable    需要的文本
     * @param drawableid   图片资源
     * @param drawableSize 图片大小, 如果设置为-1 则使用 图片的 高度和宽度
     * @param start        起始
     * @param end          结束
     * @return
     */
    public static Spannable setImageSpan(Context context, Spannable spannable, int drawableid, int drawableSize, int start, int end) {
        // getDrawable returns null for a non-positive id or a failed load. In that case the
        // spannable is returned unchanged.
        Drawable drawable = getDrawable(context, drawableid);
        if (drawable != null) {
            int height = drawableSize;
            int width = drawableSize;
            // -1 keeps the drawable's own size. Any other value is used as the side of a square,
            // so 48 gives 48 by 48.
            if (drawableSize == -1) {
                height = drawable.getIntrinsicHeight();
                width = drawable.getIntrinsicWidth();
            }
            drawable.setBounds(0, 0, width, height);
            VerticalImageSpan span = new VerticalImageSpan(drawable, -1000);
            // The characters from start to end stay in the text but are drawn as the image. The
            // range must lie within the text, or setSpan throws. With INCLUSIVE_EXCLUSIVE, text
            // inserted at start joins the span.
            spannable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 获取图片资源
     *
     * @param context
     * @param resId
     * @return 图片资源
     */
    public static Drawable getDrawable(Context context, int resId) {
        // Non-positive ids return null before any resource lookup.
        if (resId <= 0) {
            return null;
        }
        Drawable drawable = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later the theme-aware overload is called with no theme.
                drawable = context.getResources().getDrawable(resId, null);
            } else {
                drawable = context.getResources().getDrawable(resId);
            }
        } catch (Exception e) {
            // Lookup failures, such as a missing resource, are logged and swallowed, so the caller
            // gets null.
            e.printStackTrace();
        }
        return drawable;
    }


}
