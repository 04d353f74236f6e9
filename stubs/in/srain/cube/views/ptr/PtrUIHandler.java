// Stand-in for ultra-ptr's PtrUIHandler: marks the views that show the pull state. The classic
// header and footer get that state from the refresh kernel they are placed in.
package in.srain.cube.views.ptr;

public interface PtrUIHandler {
}
