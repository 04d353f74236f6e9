// Stand-in for ultra-ptr's PtrClassicFrameLayout: a PtrFrameLayout that shows the classic header
// and footer unless others are set.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        if (getRefreshHeader() == null) {
            setHeaderView(new PtrClassicDefaultHeader(getContext()));
        }
        if (getRefreshFooter() == null) {
            setFooterView(new PtrClassicDefaultFooter(getContext()));
        }
        super.onAttachedToWindow();
    }
}
