// Stand-in for ultra-ptr's PtrClassicDefaultHeader: the served kernel's classic header.
package in.srain.cube.views.ptr;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class PtrClassicDefaultHeader extends ClassicsHeader implements PtrUIHandler {

    public PtrClassicDefaultHeader(Context context) {
        super(context);
    }
}
