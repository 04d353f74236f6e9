/*
 * Builds a home title bar whose title text, user icon and scan icon each forward taps to one
 * OnClickTitleElementListener method, and offers setters for the title text, the two right-hand
 * icons and their visibility. Only the attribute-set constructor inflates the layout and binds the
 * child views, so the setters rely on the view having been created from XML. Each click handler
 * reads the listener field when the tap happens, so the listener can be set or replaced after
 * construction, and taps do nothing while it is null.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class HomeOneTitleView extends FrameLayout {
    private OnClickTitleElementListener clickTitleElementListener;
    private TextView txtTitleName;
    private ImageView ivOpenUser;
    private ImageView ivScanQR;
    private ImageView ivTitleAux;

    public HomeOneTitleView(Context context) {
        super(context);
    }

    public HomeOneTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.homeone_title, this);
        // initTyped reads no attribute values, so this array is only obtained and then recycled
        // just below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HomeDrawerItem);
        initTyped(typedArray);
        typedArray.recycle();
    }

    public HomeOneTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initTyped(TypedArray array) {
        txtTitleName = findViewById(R.id.text_user_in);
        ivOpenUser = findViewById(R.id.iv_open_user);
        // The aux icon gets no click handler; it is only changed through setTitleContent and
        // setTitleContentOnly.
        ivTitleAux = findViewById(R.id.iv_title_aux);
        ivScanQR = findViewById(R.id.iv_scan_qr);
        // The null check runs at tap time, not at wiring time, which is what lets
        // setClickTitleElementListener be called later.
        txtTitleName.setOnClickListener(v -> {
            if (clickTitleElementListener != null) {
                clickTitleElementListener.onClickArea();
            }
        });
        ivOpenUser.setOnClickListener(v -> {
            if (clickTitleElementListener != null) {
                clickTitleElementListener.onOpenUser();
            }
        });
        ivScanQR.setOnClickListener(v -> {
            if (clickTitleElementListener != null) {
                clickTitleElementListener.onOpenScan();
            }
        });
    }

    /**
     * A null or empty string leaves the previous text in place, unlike setTitleContent, which
     * always overwrites the text.
     */
    public void setUserIn(String txtTxt) {
        if (TextUtils.isEmpty(txtTxt)) {
            return;
        }
        txtTitleName.setText(txtTxt);
    }


    /**
     * Both icons take resource ids and are set unconditionally; the aux icon's visibility follows
     * the text, so ("") hides it and blanks the title, while any non-empty text shows it.
     * INVISIBLE keeps the icon's space in the layout.
     */
    public void setTitleContent(int rightQR, int right,String txtTxt ) {
        ivScanQR.setImageResource(rightQR);
        ivTitleAux.setImageResource(right);
        if (TextUtils.isEmpty(txtTxt)) {
            ivTitleAux.setVisibility(INVISIBLE);
        } else {
            ivTitleAux.setVisibility(VISIBLE);
        }
        txtTitleName.setText(txtTxt);
    }

    /**
     * Same text and aux-visibility rule as setTitleContent, but leaves both icon images unchanged.
     */
    public void setTitleContentOnly(String txtTxt ) {
        if (TextUtils.isEmpty(txtTxt)) {
            ivTitleAux.setVisibility(INVISIBLE);
        } else {
            ivTitleAux.setVisibility(VISIBLE);
        }
        txtTitleName.setText(txtTxt);
    }

    public void setClickTitleElementListener(OnClickTitleElementListener clickTitleElementListener) {
        this.clickTitleElementListener = clickTitleElementListener;
    }

    /**
     * false uses GONE, so the scan icon also gives up its layout space, unlike the INVISIBLE used
     * for the aux icon.
     */
    public void setRightHide(boolean right) {
        ivScanQR.setVisibility(right ? VISIBLE : GONE);
    }

    public interface OnClickTitleElementListener {
        void onClickArea();

        void onOpenUser();

        void onOpenScan();
    }
}
