// Stand-in for the AAChartCore chart library's AAChartView (a WebView running a JS chart engine),
// which is not available as a dependency. This plain renderer draws the given series as columns or
// lines on a Canvas.
package com.dalrodex.zmrapp.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel.AAStyle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Draws a chart from AAOptions: background, horizontal grid lines with value labels on the
 * left, category names below, and for every series one column per category ("column"/"bar")
 * or a line through the values ("line"/"spline"/"area"), with optional value labels.
 */
public class AAChartView extends View {

    private static final int DEFAULT_COLOR = 0xFF1678FF;
    private static final int GRID_LINES = 4;

    private AAOptions mOptions;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;
    private final float mScaledDensity;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        mOptions = options;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Title, legend, tooltips and the y-axis title are carried in the options but not drawn
        // here, and nothing reacts to touch; the library's chart shows all of them.
        super.onDraw(canvas);
        if (mOptions == null) {
            return;
        }
        canvas.drawColor(parseColor(mOptions.backgroundColor, Color.TRANSPARENT));

        String[] categories = mOptions.xAxis.categories;
        int count = categories != null ? categories.length : 0;
        AASeriesElement[] series = mOptions.series != null ? mOptions.series : new AASeriesElement[0];
        for (AASeriesElement s : series) {
            if (s != null && s.data != null) {
                count = Math.max(count, s.data.length);
            }
        }
        if (count == 0) {
            return;
        }

        // Value range: always includes 0, rounded up to a "nice" step.
        double max = 0, min = 0;
        for (AASeriesElement s : series) {
            if (s == null || s.data == null) continue;
            for (Object o : s.data) {
                Double v = valueOf(o);
                if (v != null) {
                    max = Math.max(max, v);
                    min = Math.min(min, v);
                }
            }
        }
        double step = niceStep((max - min) / GRID_LINES);
        double top = Math.ceil(max / step) * step;
        double bottom = Math.floor(min / step) * step;
        if (top == bottom) top = bottom + step;

        mTextPaint.setTextSize(10 * mScaledDensity);
        mTextPaint.setColor(0xFF666666);
        float labelWidth = 0;
        for (double v = bottom; v <= top + step / 2; v += step) {
            labelWidth = Math.max(labelWidth, mTextPaint.measureText(formatAxis(v)));
        }
        float pad = 8 * mDensity;
        float left = getPaddingLeft() + labelWidth + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float plotTop = getPaddingTop() + 20 * mDensity;
        float plotBottom = getHeight() - getPaddingBottom() - mTextPaint.getTextSize() - pad;
        if (right <= left || plotBottom <= plotTop) {
            return;
        }

        // Grid lines and y labels.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(parseColor(mOptions.yAxis.gridLineColor, 0xFFE6E6E6));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (double v = bottom; v <= top + step / 2; v += step) {
            float y = valueToY(v, bottom, top, plotTop, plotBottom);
            canvas.drawLine(left, y, right, y, mPaint);
            canvas.drawText(formatAxis(v), left - pad / 2, y + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        // The x-axis line is drawn at the value 0, so it sits above the bottom edge when there are
        // negative values; the library keeps it at the bottom of the plot.
        mPaint.setColor(parseColor(mOptions.xAxis.lineColor, 0xFFCCCCCC));
        float zeroY = valueToY(0, bottom, top, plotTop, plotBottom);
        canvas.drawLine(left, zeroY, right, zeroY, mPaint);

        // Category labels.
        float slot = (right - left) / count;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (categories != null) {
            for (int i = 0; i < categories.length; i++) {
                if (categories[i] != null) {
                    canvas.drawText(categories[i], left + slot * (i + 0.5f), plotBottom + pad + mTextPaint.getTextSize() * 0.8f, mTextPaint);
                }
            }
        }

        String type = mOptions.chartType == null ? "column" : mOptions.chartType;
        // Unlike the library, "bar" gets the same upright columns as "column" rather than
        // horizontal bars, and "spline" and "area" get the same straight, unfilled line as "line",
        // with no smoothing and no filled area.
        boolean columns = "column".equals(type) || "bar".equals(type);
        int visible = 0;
        for (AASeriesElement s : series) if (s != null && s.data != null) visible++;
        float groupPadding = mOptions.plotOptions.column.groupPadding != null ? mOptions.plotOptions.column.groupPadding : 0.2f;
        float groupWidth = slot * (1 - 2 * Math.max(0f, Math.min(0.45f, groupPadding)));
        float columnWidth = visible > 0 ? groupWidth / visible : groupWidth;

        int seriesIndex = 0;
        for (int si = 0; si < series.length; si++) {
            AASeriesElement s = series[si];
            if (s == null || s.data == null) continue;
            int color = seriesColor(si);
            mPaint.setColor(color);
            if (columns) {
                mPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < s.data.length; i++) {
                    Double v = valueOf(s.data[i]);
                    if (v == null) continue;
                    float x0 = left + slot * i + (slot - groupWidth) / 2 + columnWidth * seriesIndex;
                    // A thin gap keeps neighbouring columns apart.
                    float gap = columnWidth * 0.1f;
                    float y = valueToY(v, bottom, top, plotTop, plotBottom);
                    canvas.drawRect(x0 + gap, Math.min(y, zeroY), x0 + columnWidth - gap, Math.max(y, zeroY), mPaint);
                    drawDataLabel(canvas, v, x0 + columnWidth / 2, Math.min(y, zeroY));
                }
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2 * mDensity);
                mPath.reset();
                boolean started = false;
                for (int i = 0; i < s.data.length; i++) {
                    Double v = valueOf(s.data[i]);
                    if (v == null) {
                        started = false;
                        continue;
                    }
                    float x = left + slot * (i + 0.5f);
                    float y = valueToY(v, bottom, top, plotTop, plotBottom);
                    if (started) mPath.lineTo(x, y); else mPath.moveTo(x, y);
                    started = true;
                }
                canvas.drawPath(mPath, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < s.data.length; i++) {
                    Double v = valueOf(s.data[i]);
                    if (v == null) continue;
                    float x = left + slot * (i + 0.5f);
                    float y = valueToY(v, bottom, top, plotTop, plotBottom);
                    canvas.drawCircle(x, y, 3 * mDensity, mPaint);
                    drawDataLabel(canvas, v, x, y);
                }
            }
            seriesIndex++;
        }
    }

    private void drawDataLabel(Canvas canvas, double value, float x, float y) {
        if (!mOptions.dataLabelsEnabled) {
            return;
        }
        AAStyle style = mOptions.dataLabelsStyle;
        float size = style != null && style.fontSize != null ? style.fontSize : 11f;
        mTextPaint.setTextSize(size * mScaledDensity);
        mTextPaint.setColor(parseColor(style != null ? style.color : null, 0xFF333333));
        // The style's textOutline is ignored here, so data labels never get an outline.
        mTextPaint.setFakeBoldText(style != null && "bold".equals(style.fontWeight));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(formatValue(value), x, y - 3 * mDensity, mTextPaint);
        mTextPaint.setFakeBoldText(false);
    }

    /**
     * A finite number, or null for a gap.
     */
    private static Double valueOf(Object o) {
        if (o instanceof Number) {
            double v = ((Number) o).doubleValue();
            if (!Double.isNaN(v) && !Double.isInfinite(v)) {
                return v;
            }
        }
        return null;
    }

    private int seriesColor(int index) {
        Object[] colors = mOptions.colors;
        if (colors != null && colors.length > 0) {
            Object c = colors[index % colors.length];
            if (c != null) {
                return parseColor(c.toString(), DEFAULT_COLOR);
            }
        }
        // With no colors theme every series gets this one blue here; the library falls back to a
        // palette of distinct colours.
        return DEFAULT_COLOR;
    }

    private static float valueToY(double v, double bottom, double top, float plotTop, float plotBottom) {
        return (float) (plotBottom - (v - bottom) / (top - bottom) * (plotBottom - plotTop));
    }

    private static double niceStep(double raw) {
        if (raw <= 0) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual <= 1 ? 1 : residual <= 2 ? 2 : residual <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    private String thousandsSep() {
        return mOptions.defaultOptions != null && mOptions.defaultOptions.thousandsSep != null
                ? mOptions.defaultOptions.thousandsSep : " ";
    }

    /**
     * Y labels follow yAxis.labels.format, e.g. "{value:.,0f}": "," groups thousands, the digit
     * before "f" is the number of decimals.
     */
    private String formatAxis(double value) {
        // Only the digit before "f" and whether a comma appears are read, so text around the
        // {value} placeholder, such as a unit, is dropped, and more than nine decimals can't be
        // asked for; the library's format templates keep that text.
        String format = mOptions.yAxis.labels != null ? mOptions.yAxis.labels.format : null;
        if (TextUtils.isEmpty(format)) {
            return formatValue(value);
        }
        int decimals = 0;
        int f = format.indexOf('f');
        if (f > 0 && Character.isDigit(format.charAt(f - 1))) {
            decimals = format.charAt(f - 1) - '0';
        }
        return format(value, decimals, format.contains(","));
    }

    /**
     * Data labels keep up to two decimals and group thousands.
     */
    private String formatValue(double value) {
        int decimals = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().scale();
        return format(value, Math.max(0, Math.min(2, decimals)), true);
    }

    private String format(double value, int decimals, boolean grouping) {
        StringBuilder pattern = new StringBuilder(grouping ? "#,##0" : "0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) pattern.append('0');
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        String sep = thousandsSep();
        symbols.setGroupingSeparator(sep.isEmpty() ? ' ' : sep.charAt(0));
        symbols.setDecimalSeparator('.');
        DecimalFormat df = new DecimalFormat(pattern.toString(), symbols);
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    private static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
