/*
 * Builds a vertical layout in code: an optional caption TextView above a 180dp LineView. setData
 * composes the caption, keeps only the latest xCount points, and hands them with the parsed colour
 * to LineView, which redraws. LineView.onDraw sizes the y scale from the largest degree through
 * niceStep. It then draws five grid lines with value labels, the polyline with its optional fill,
 * and about seven x labels at most.
 */
package com.synefen.smarthome.utils.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.DensityUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 * <p>
 * A caption ("name (unit)", the unit may carry spans such as a superscript) over a plain line
 * chart of the beans' degree values, with a value scale on the left and day labels below. Made in
 * code; it takes the full width of its parent.
 */
public class DrawChartView extends LinearLayout {
    private final TextView txtChartTitle;
    private final LineView lineView;

    public DrawChartView(Context context) {
        this(context, null);
    }

    public DrawChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = DensityUtils.dip2px(10);
        setPadding(padding, padding, padding, padding);

        txtChartTitle = new TextView(context);
        txtChartTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        txtChartTitle.setTextColor(getResources().getColor(R.color.color_black1));
        // Hidden until setData gives it text, so an empty caption takes no space.
        txtChartTitle.setVisibility(GONE);
        addView(txtChartTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        lineView = new LineView(context);
        LayoutParams chartParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(180));
        chartParams.topMargin = DensityUtils.dip2px(6);
        addView(lineView, chartParams);
    }

    /**
     * 设置数据
     *
     * @param list      points in time order; null shows an empty chart
     * @param name      caption; may be empty
     * @param unit      unit after the caption, in brackets; may be null
     * @param lineColor line colour such as "#2E88F6"
     * @param isFill    fill the area under the line with the line colour
     * @param xCount    how many of the latest points to draw, e.g. 7 or 30
     */
    public void setData(List<DrawChartBean> list, String name, SpannableString unit, String lineColor, boolean isFill, int xCount) {
        SpannableStringBuilder title = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(name)) {
            title.append(name);
        }
        // TextUtils.isEmpty takes any CharSequence, so a null or zero-length unit adds no
        // brackets.
        if (!TextUtils.isEmpty(unit)) {
            title.append("(").append(unit).append(")");
        }
        txtChartTitle.setText(title);
        txtChartTitle.setVisibility(title.length() > 0 ? VISIBLE : GONE);

        List<DrawChartBean> points = new ArrayList<>();
        if (list != null) {
            // Example: 30 items with xCount 7 give from = 23 and keep the last seven. An xCount of
            // 0 or less, or a list shorter than xCount, keeps everything.
            int from = xCount > 0 ? Math.max(0, list.size() - xCount) : 0;
            // subList is a view of the caller's list; addAll copies its elements into a new list,
            // so later additions or removals in the caller's list do not change the chart.
            points.addAll(list.subList(from, list.size()));
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        lineView.setData(points, Color.parseColor(lineColor), isFill);
    }

    /**
     * The chart itself.
     */
    private static class LineView extends View {
        /**
         * Number of grid intervals; ROWS + 1 lines are drawn, from 0 up to step * ROWS.
         */
        private static final int ROWS = 4;
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private List<DrawChartBean> points = new ArrayList<>();
        private boolean isFill;

        LineView(Context context) {
            super(context);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(DensityUtils.dip2px(1.5f));
            fillPaint.setStyle(Paint.Style.FILL);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setStrokeWidth(1);
            gridPaint.setColor(getResources().getColor(R.color.color_gray16));
            textPaint.setColor(getResources().getColor(R.color.color_gray6));
            textPaint.setTextSize(DensityUtils.sp2px(10f));
        }

        void setData(List<DrawChartBean> points, int color, boolean isFill) {
            this.points = points;
            this.isFill = isFill;
            linePaint.setColor(color);
            // The fill is the line colour at a fifth of its opacity.
            fillPaint.setColor((color & 0x00ffffff) | 0x33000000);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // max starts at 0, so empty or all-zero data gives a step of 1 and a 0..4 scale.
            double max = 0;
            for (DrawChartBean bean : points) {
                max = Math.max(max, bean.getDegree());
            }
            // Example: max 37 gives a raw step of 9.25, a nice step of 10, a top of 40 and labels
            // 0, 10, 20, 30, 40.
            double step = niceStep(max / ROWS);
            double top = step * ROWS;

            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // The widest y label sets the left edge of the grid, and the labels are right-aligned
            // to it.
            float labelWidth = 0;
            for (int i = 0; i <= ROWS; i++) {
                labelWidth = Math.max(labelWidth, textPaint.measureText(formatValue(step * i)));
            }
            float left = labelWidth + DensityUtils.dip2px(6);
            float right = getWidth() - DensityUtils.dip2px(6);
            // Half a text height keeps the top label from being clipped; the bottom leaves room
            // for the x labels.
            float chartTop = textHeight / 2;
            float chartBottom = getHeight() - textHeight - DensityUtils.dip2px(4);

            // 横线和Y轴数值
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= ROWS; i++) {
                float y = chartBottom - (chartBottom - chartTop) * i / ROWS;
                canvas.drawLine(left, y, right, y, gridPaint);
                // Subtracting half of ascent plus descent centres the label vertically on its grid
                // line.
                canvas.drawText(formatValue(step * i), labelWidth, y - (fm.ascent + fm.descent) / 2, textPaint);
            }
            if (points.isEmpty()) {
                return;
            }

            int size = points.size();
            // A single point has no spacing and is drawn at the horizontal centre.
            float dx = size > 1 ? (right - left) / (size - 1) : 0;
            path.reset();
            for (int i = 0; i < size; i++) {
                float x = size > 1 ? left + dx * i : (left + right) / 2;
                // A degree of 0 sits on chartBottom and a degree equal to top reaches chartTop;
                // top is never 0 because niceStep returns a positive step.
                float y = (float) (chartBottom - (chartBottom - chartTop) * points.get(i).getDegree() / top);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // The fill closes the line down to the bottom corners; it is skipped for one point,
            // which encloses no area.
            if (isFill && size > 1) {
                Path fillPath = new Path(path);
                fillPath.lineTo(right, chartBottom);
                fillPath.lineTo(left, chartBottom);
                fillPath.close();
                canvas.drawPath(fillPath, fillPaint);
            }
            canvas.drawPath(path, linePaint);

            // X轴文字：最多7个，首尾都显示
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Example: 30 points give ceil(29 / 6) = 5, so labels go at 0, 5, …, 25 and then 29; 7
            // points give a step of 1. One point gives ceil(0) = 0, which the max raises to 1.
            int labelStep = Math.max(1, (int) Math.ceil((size - 1) / 6.0));
            float baseline = getHeight() - fm.descent;
            for (int i = 0; i < size; i += labelStep) {
                drawXLabel(canvas, i, size, left, right, dx, baseline);
            }
            // Adds the last label when the stepping skipped over it.
            if ((size - 1) % labelStep != 0) {
                drawXLabel(canvas, size - 1, size, left, right, dx, baseline);
            }
        }

        private void drawXLabel(Canvas canvas, int i, int size, float left, float right, float dx, float baseline) {
            String label = points.get(i).getXtime();
            if (TextUtils.isEmpty(label)) {
                return;
            }
            // Uses the same x formula as the path, so each label sits under its point.
            float x = size > 1 ? left + dx * i : (left + right) / 2;
            float half = textPaint.measureText(label) / 2;
            // Keep the first and the last label inside the view.
            x = Math.max(half, Math.min(getWidth() - half, x));
            canvas.drawText(label, x, baseline, textPaint);
        }

        /**
         * A step of 1, 2 or 5 times a power of ten, at least the raw step; 0 gives 1.
         */
        private static double niceStep(double raw) {
            if (raw <= 0) {
                return 1;
            }
            // Example: raw 250 gives magnitude 100 and residual 2.5, hence a step of 500; raw 0.3
            // gives magnitude 0.1 and residual about 3, hence 0.5.
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double residual = raw / magnitude;
            if (residual <= 1) {
                return magnitude;
            } else if (residual <= 2) {
                return 2 * magnitude;
            } else if (residual <= 5) {
                return 5 * magnitude;
            }
            return 10 * magnitude;
        }

        private static String formatValue(double value) {
            // Rounds to two places, then strips zeros; toPlainString avoids exponent form, so
            // 10.00 prints as "10" and 0.50 as "0.5".
            return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
    }
}
