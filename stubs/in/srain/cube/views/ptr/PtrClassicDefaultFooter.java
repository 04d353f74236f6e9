// Stand-in for the load-more PtrClassicDefaultFooter of ultra-ptr: the served kernel's classic footer.
package in.srain.cube.views.ptr;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class PtrClassicDefaultFooter extends ClassicsFooter implements PtrUIHandler {

    public PtrClassicDefaultFooter(Context context) {
        super(context);
    }
}
