/*
 * Binds NewWorkProcessFragment to its layout. The constructor looks up each view by id, writes it
 * into the fragment's fields and attaches debounced click listeners to three views. unbind nulls
 * every field and detaches those listeners. The clickable views are also kept here because
 * button_staff has no field on the fragment, and the other fields are cleared before their
 * listeners are removed.
 */
package com.synefen.smarthome.newmodule.workerDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

/**
 * Binds the work-order detail page's views, and routes the clicks on button_staff, tv_suggest and
 * tv_reason_analyses to onViewClicked(View).
 */
public class NewWorkProcessFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private NewWorkProcessFragment target;

  /**
   * These three references exist only so unbind can remove the listeners.
   */
  private View suggestView;
  private View reasonAnalysesView;
  private View staffView;

  public NewWorkProcessFragment_ViewBinding(final NewWorkProcessFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the inflated layout. The quoted field
    // name appears in the error message.
    target.infoRepairMan = Utils.findRequiredViewAsType(source, R.id.info_repair_man, "field 'infoRepairMan'", PersonInfoItemView.class);
    target.infoWorkerlocation = Utils.findRequiredViewAsType(source, R.id.info_worker_location, "field 'infoWorkerlocation'", PersonInfoItemView.class);
    target.infoWorkerContent = Utils.findRequiredViewAsType(source, R.id.info_worker_content, "field 'infoWorkerContent'", PersonInfoItemView.class);
    // The AsType form also fails, naming the field, if the view is not a PersonInfoItemView.
    target.infoDeviceType = Utils.findRequiredViewAsType(source, R.id.info_device_type, "field 'infoDeviceType'", PersonInfoItemView.class);
    target.infoWorkDetail = Utils.findRequiredViewAsType(source, R.id.info_work_detail, "field 'infoWorkDetail'", PersonInfoItemView.class);
    target.rvWorkDetailImg = Utils.findRequiredViewAsType(source, R.id.rv_work_detail_img, "field 'rvWorkDetailImg'", RecyclerView.class);
    target.rvWorkList = Utils.findRequiredViewAsType(source, R.id.rv_work_list, "field 'rvWorkList'", RecyclerView.class);
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    // viewSpace is bound as a plain View, so no cast is checked.
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    target.infoWorkerSourse = Utils.findRequiredViewAsType(source, R.id.info_worker_sourse, "field 'infoWorkerSourse'", PersonInfoItemView.class);
    // tv_suggest is both a field and a click target, so the View is found first and then cast.
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onViewClicked'");
    target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clicks share onViewClicked, which must branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reason_analyses, "field 'tvReasonAnalyses' and method 'onViewClicked'");
    target.tvReasonAnalyses = Utils.castView(view, R.id.tv_reason_analyses, "field 'tvReasonAnalyses'", TextView.class);
    reasonAnalysesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoDeviceName = Utils.findRequiredViewAsType(source, R.id.info_device_name, "field 'infoDeviceName'", PersonInfoItemView.class);
    target.infoWorkPointInspectionMode = Utils.findRequiredViewAsType(source, R.id.info_work_point_inspection_mode, "field 'infoWorkPointInspectionMode'", PersonInfoItemView.class);
    // layout_frame_to_staff is a different view from button_staff; only the button gets a
    // listener.
    target.layoutFrameStaff = Utils.findRequiredViewAsType(source, R.id.layout_frame_to_staff, "field 'layoutFrameStaff'", FrameLayout.class);
    // button_staff has no field, only the click.
    view = Utils.findRequiredView(source, R.id.button_staff, "method 'onViewClicked'");
    staffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewWorkProcessFragment target = this.target;
    // A second unbind throws rather than returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above holds for any later call.
    this.target = null;

    // After this the fragment keeps no reference to any bound view.
    target.infoRepairMan = null;
    target.infoWorkerlocation = null;
    target.infoWorkerContent = null;
    target.infoDeviceType = null;
    target.infoWorkDetail = null;
    target.rvWorkDetailImg = null;
    target.rvWorkList = null;
    target.titleViewInfo = null;
    target.viewSpace = null;
    target.infoWorkerSourse = null;
    target.tvSuggest = null;
    target.tvReasonAnalyses = null;
    target.infoDeviceName = null;
    target.infoWorkPointInspectionMode = null;
    target.layoutFrameStaff = null;

    // The anonymous listeners capture target, so they are detached here after the fields are
    // nulled.
    suggestView.setOnClickListener(null);
    suggestView = null;
    reasonAnalysesView.setOnClickListener(null);
    reasonAnalysesView = null;
    // staffView is the only route to button_staff's listener, since the fragment holds no field
    // for that view.
    staffView.setOnClickListener(null);
    staffView = null;
  }
}
