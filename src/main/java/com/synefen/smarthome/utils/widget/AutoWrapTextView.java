package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按字符换行的TextView
 * <p>
 * A plain TextView breaks lines at words and punctuation, which leaves ragged lines when Chinese
 * text is mixed with numbers, English or symbols. This one fills each line up to the available
 * width and breaks at any character; line breaks already in the text are kept.
 */
public class AutoWrapTextView extends AppCompatTextView {
    /**
     * The text as given, before the line breaks were added. No initializer: TextView's constructor
     * already calls setText before this class's fields would be initialised.
     */
    private CharSequence rawText;

    public AutoWrapTextView(Context context) {
        super(context);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        rawText = text;
        super.setText(wrapText(text), type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The breaks depend on the width, so they are worked out again after layout.
        if (w != oldw && !TextUtils.isEmpty(rawText)) {
            post(() -> setText(rawText));
        }
    }

    /**
     * Before the first layout the width is unknown and the text is set unchanged.
     */
    private CharSequence wrapText(CharSequence text) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || TextUtils.isEmpty(text)) {
            return text;
        }
        String[] paragraphs = text.toString().replace("\r", "").split("\n", -1);
        StringBuilder builder = new StringBuilder();
        for (int p = 0; p < paragraphs.length; p++) {
            String paragraph = paragraphs[p];
            int start = 0;
            while (start < paragraph.length()) {
                int count = getPaint().breakText(paragraph, start, paragraph.length(), true, available, null);
                // At least one character per line, even if it is wider than the view.
                count = Math.max(count, 1);
                builder.append(paragraph, start, start + count);
                start += count;
                if (start < paragraph.length()) {
                    builder.append('\n');
                }
            }
            if (p < paragraphs.length - 1) {
                builder.append('\n');
            }
        }
        return builder.toString();
    }
}
