// Stand-in for ultra-ptr's PtrFrameLayout with its load-more half: the pull-to-refresh frame,
// handed on to the served refresh-layout-kernel 3.0.0-alpha (SmartRefreshLayout).
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

public class PtrFrameLayout extends SmartRefreshLayout {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View header) {
        setRefreshHeader(header instanceof RefreshHeader ? (RefreshHeader) header : new RefreshHeaderWrapper(header));
    }

    public void setFooterView(View footer) {
        setRefreshFooter(footer instanceof RefreshFooter ? (RefreshFooter) footer : new RefreshFooterWrapper(footer));
    }

    /**
     * Nothing to hook: a header or footer view set above already follows the pull state as the
     * kernel's header or footer.
     */
    public void addPtrUIHandler(PtrUIHandler handler) {
    }

    /**
     * The handler's checks decide whether a pull may start; its begin methods are called when the
     * kernel starts a refresh or a load-more. Load-more is on only for a PtrHandler2.
     */
    public void setPtrHandler(PtrHandler handler) {
        setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return handler.checkCanDoRefresh(PtrFrameLayout.this, content, viewOf(getRefreshHeader()));
            }

            @Override
            public boolean canLoadMore(View content) {
                return handler instanceof PtrHandler2
                        && ((PtrHandler2) handler).checkCanDoLoadMore(PtrFrameLayout.this, content, viewOf(getRefreshFooter()));
            }
        });
        setOnRefreshListener(layout -> handler.onRefreshBegin(this));
        setEnableLoadMore(handler instanceof PtrHandler2);
        if (handler instanceof PtrHandler2) {
            setOnLoadMoreListener(layout -> ((PtrHandler2) handler).onLoadMoreBegin(this));
        }
    }

    /**
     * Ends whichever of refresh and load-more is running.
     */
    public void refreshComplete() {
        finishRefresh();
        finishLoadMore();
    }

    /**
     * The kernel has one duration for moving back to rest, used both after a release and after
     * a finish, so this and setDurationToCloseHeader set the same value.
     */
    public void setDurationToClose(int duration) {
        setReboundDuration(duration);
    }

    public void setDurationToCloseHeader(int duration) {
        setReboundDuration(duration);
    }

    private static View viewOf(RefreshComponent component) {
        return component == null ? null : component.getView();
    }
}
