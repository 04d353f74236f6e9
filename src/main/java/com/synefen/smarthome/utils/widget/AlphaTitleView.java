package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.synefen.smarthome.R;

/**
 * 透明标题栏
 * <p>
 * The same bar as OperationalTitleView, laid over a coloured page header: the title area and the
 * status bar spacer have no background, and the title and the right text are white.
 */
public class AlphaTitleView extends OperationalTitleView {

    public AlphaTitleView(Context context) {
        super(context);
    }

    /**
     * OperationalTitleView inflates and binds its views only in this constructor, so the
     * transparent look is applied here too.
     */
    public AlphaTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enabledCancelBackground(true);
        enabledBarCancelBackground(true);
        setTitleWriteColor();
        // Only the colour changes here; the right text still shows once setRightContent is called.
        TextView txtRight = findViewById(R.id.txt_right);
        txtRight.setTextColor(getResources().getColor(R.color.white));
    }

    public AlphaTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
