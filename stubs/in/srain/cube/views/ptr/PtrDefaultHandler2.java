// Stand-in for the load-more PtrDefaultHandler2 of ultra-ptr: the usual checks, a pull-down only
// when the content is at its top and a pull-up only when it is at its bottom.
package in.srain.cube.views.ptr;

import android.view.View;

public class PtrDefaultHandler2 {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }
}
