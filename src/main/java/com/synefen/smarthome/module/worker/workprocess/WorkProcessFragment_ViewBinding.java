/*
 * Binds the views of a WorkProcessFragment layout to its fields and routes clicks on eight of them
 * to the fragment's onViewClicked. The constructor looks up each view by id in the source view,
 * stores it on the target, and keeps a private reference to every clickable view. unbind must be
 * called at most once after construction. It nulls every field the constructor set on the fragment
 * and then detaches the eight click listeners through those private references. The fragment needs
 * package-visible fields with these names and an onViewClicked(View) method.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class WorkProcessFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null and treats that null as the sign that the
   * bindings were already cleared.
   */
  private WorkProcessFragment target;

  /**
   * Each of these holds the same view as the matching clickable field on the fragment. They are
   * kept so unbind can still clear that view's listener after it has nulled the fragment's field.
   */
  private View receiveView;
  private View signInView;
  private View disposeView;
  private View transferOrderView;
  private View disposedView;
  private View accompanyingPersonView;
  private View staffView;
  private View diagnosisDetailView;

  /**
   * All lookups run against source. A required id missing from the layout, or bound to a view of a
   * different class than the field expects, throws, so the layout and these field types must
   * match.
   */
  public WorkProcessFragment_ViewBinding(final WorkProcessFragment target, View source) {
    this.target = target;

    // Display-only views are looked up and cast in one call; the string only names the field for
    // the exception message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.infoWorkOrderNumber = Utils.findRequiredViewAsType(source, R.id.info_Work_order_number, "field 'infoWorkOrderNumber'", PersonInfoItemView.class);
    target.infoNameRepairOrder = Utils.findRequiredViewAsType(source, R.id.info_name_repair_order, "field 'infoNameRepairOrder'", PersonInfoItemView.class);
    target.infoWorkType = Utils.findRequiredViewAsType(source, R.id.info_work_type, "field 'infoWorkType'", PersonInfoItemView.class);
    target.infoSourceOf = Utils.findRequiredViewAsType(source, R.id.info_source_of, "field 'infoSourceOf'", PersonInfoItemView.class);
    target.infoMaintenanceContent = Utils.findRequiredViewAsType(source, R.id.info_maintenance_content, "field 'infoMaintenanceContent'", PersonInfoItemView.class);
    target.infoEquipType = Utils.findRequiredViewAsType(source, R.id.info_equip_type, "field 'infoEquipType'", PersonInfoItemView.class);
    target.infoRepairArea = Utils.findRequiredViewAsType(source, R.id.info_repair_area, "field 'infoRepairArea'", PersonInfoItemView.class);
    target.infoCreationTimeFor = Utils.findRequiredViewAsType(source, R.id.info_creation_time_for, "field 'infoCreationTimeFor'", PersonInfoItemView.class);
    target.infoMaintenanceWorker = Utils.findRequiredViewAsType(source, R.id.info_maintenance_worker, "field 'infoMaintenanceWorker'", PersonInfoItemView.class);
    target.infoLatestRepairResults = Utils.findRequiredViewAsType(source, R.id.info_latest_repair_results, "field 'infoLatestRepairResults'", PersonInfoItemView.class);
    target.infoWorkerStatus = Utils.findRequiredViewAsType(source, R.id.info_worker_status, "field 'infoWorkerStatus'", PersonInfoItemView.class);
    target.infoDealWithTheDetails = Utils.findRequiredViewAsType(source, R.id.info_deal_with_the_details, "field 'infoDealWithTheDetails'", PersonInfoItemView.class);
    // view is reused for every clickable view. Each one is found untyped, cast for the fragment's
    // field, and saved in its private slot before its listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_receive, "field 'txtReceive' and method 'onViewClicked'");
    target.txtReceive = Utils.castView(view, R.id.txt_receive, "field 'txtReceive'", TextView.class);
    receiveView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has accepted,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All eight views share this one handler, so onViewClicked must
        // tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sign_in, "field 'txtSignIn' and method 'onViewClicked'");
    target.txtSignIn = Utils.castView(view, R.id.txt_sign_in, "field 'txtSignIn'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dispose, "field 'txtDispose' and method 'onViewClicked'");
    target.txtDispose = Utils.castView(view, R.id.txt_dispose, "field 'txtDispose'", TextView.class);
    disposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers are bound between the button groups but get no listener.
    target.linearOldOrder = Utils.findRequiredViewAsType(source, R.id.linear_old_order, "field 'linearOldOrder'", LinearLayout.class);
    target.linearSecurityAlarmOrder = Utils.findRequiredViewAsType(source, R.id.linear_security_alarm_order, "field 'linearSecurityAlarmOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_transfer_order, "field 'txtTransferOrder' and method 'onViewClicked'");
    target.txtTransferOrder = Utils.castView(view, R.id.txt_transfer_order, "field 'txtTransferOrder'", TextView.class);
    transferOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_disposed, "field 'txtDisposed' and method 'onViewClicked'");
    target.txtDisposed = Utils.castView(view, R.id.txt_disposed, "field 'txtDisposed'", TextView.class);
    disposedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoSecurityOrderNumber = Utils.findRequiredViewAsType(source, R.id.info_security_order_number, "field 'infoSecurityOrderNumber'", PersonInfoItemView.class);
    target.infoAlarmTime = Utils.findRequiredViewAsType(source, R.id.info_alarm_time, "field 'infoAlarmTime'", PersonInfoItemView.class);
    target.infoAlarmLocation = Utils.findRequiredViewAsType(source, R.id.info_alarm_location, "field 'infoAlarmLocation'", PersonInfoItemView.class);
    // infoAlarmContent is a plain TextView and infoAlarmImages an ImageView, unlike the
    // neighbouring PersonInfoItemView rows. The fragment's fields must be declared with these
    // classes.
    target.infoAlarmContent = Utils.findRequiredViewAsType(source, R.id.info_alarm_content, "field 'infoAlarmContent'", TextView.class);
    target.infoAlarmSource = Utils.findRequiredViewAsType(source, R.id.info_alarm_source, "field 'infoAlarmSource'", PersonInfoItemView.class);
    target.infoAlarmConductor = Utils.findRequiredViewAsType(source, R.id.info_alarm_conductor, "field 'infoAlarmConductor'", PersonInfoItemView.class);
    target.infoAlarmImages = Utils.findRequiredViewAsType(source, R.id.info_alarm_images, "field 'infoAlarmImages'", ImageView.class);
    target.txtAlarmTitle = Utils.findRequiredViewAsType(source, R.id.txt_alarm_title, "field 'txtAlarmTitle'", TextView.class);
    target.infoBottomMaintenanceContent = Utils.findRequiredViewAsType(source, R.id.info_bottom_maintenance_content, "field 'infoBottomMaintenanceContent'", TextView.class);
    target.infoBottomRepairContent = Utils.findRequiredViewAsType(source, R.id.info_bottom_repair_content, "field 'infoBottomRepairContent'", TextView.class);
    target.infoBottomDealDetailsContent = Utils.findRequiredViewAsType(source, R.id.info_bottom_deal_details_content, "field 'infoBottomDealDetailsContent'", TextView.class);
    // Same clickable pattern as the text buttons, but the view is cast to PersonInfoItemView
    // rather than TextView.
    view = Utils.findRequiredView(source, R.id.info_bottom_accompanying_person, "field 'infoBottomAccompanyingPerson' and method 'onViewClicked'");
    target.infoBottomAccompanyingPerson = Utils.castView(view, R.id.info_bottom_accompanying_person, "field 'infoBottomAccompanyingPerson'", PersonInfoItemView.class);
    accompanyingPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoSubmitName = Utils.findRequiredViewAsType(source, R.id.info_submit_name, "field 'infoSubmitName'", PersonInfoItemView.class);
    target.infoContractWay = Utils.findRequiredViewAsType(source, R.id.info_contract_way, "field 'infoContractWay'", PersonInfoItemView.class);
    target.infoBottomAccompanyingPersonContent = Utils.findRequiredViewAsType(source, R.id.info_bottom_accompanying_person_content, "field 'infoBottomAccompanyingPersonContent'", TextView.class);
    target.layoutLinearButton = Utils.findRequiredViewAsType(source, R.id.layout_linear_button, "field 'layoutLinearButton'", LinearLayout.class);
    // The only Button among the clickable views, so button_staff in the layout must be a Button or
    // a subclass of it.
    view = Utils.findRequiredView(source, R.id.button_staff, "field 'buttonStaff' and method 'onViewClicked'");
    target.buttonStaff = Utils.castView(view, R.id.button_staff, "field 'buttonStaff'", Button.class);
    staffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutFrameToStaff, like layoutLinearButton above, is bound for the fragment's use and has
    // no listener here.
    target.layoutFrameToStaff = Utils.findRequiredViewAsType(source, R.id.layout_frame_to_staff, "field 'layoutFrameToStaff'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_diagnosis_detail, "field 'txtDiagnosisDetail' and method 'onViewClicked'");
    target.txtDiagnosisDetail = Utils.castView(view, R.id.txt_diagnosis_detail, "field 'txtDiagnosisDetail'", TextView.class);
    diagnosisDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local first so the fragment's fields can still be cleared after
    // this.target becomes null.
    WorkProcessFragment target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned, so the fragment stops referring to the
    // views. A field added to the constructor needs a matching line here.
    target.titleViewInfo = null;
    target.infoWorkOrderNumber = null;
    target.infoNameRepairOrder = null;
    target.infoWorkType = null;
    target.infoSourceOf = null;
    target.infoMaintenanceContent = null;
    target.infoEquipType = null;
    target.infoRepairArea = null;
    target.infoCreationTimeFor = null;
    target.infoMaintenanceWorker = null;
    target.infoLatestRepairResults = null;
    target.infoWorkerStatus = null;
    target.infoDealWithTheDetails = null;
    target.txtReceive = null;
    target.txtSignIn = null;
    target.txtDispose = null;
    target.linearOldOrder = null;
    target.linearSecurityAlarmOrder = null;
    target.txtTransferOrder = null;
    target.txtDisposed = null;
    target.infoSecurityOrderNumber = null;
    target.infoAlarmTime = null;
    target.infoAlarmLocation = null;
    target.infoAlarmContent = null;
    target.infoAlarmSource = null;
    target.infoAlarmConductor = null;
    target.infoAlarmImages = null;
    target.txtAlarmTitle = null;
    target.infoBottomMaintenanceContent = null;
    target.infoBottomRepairContent = null;
    target.infoBottomDealDetailsContent = null;
    target.infoBottomAccompanyingPerson = null;
    target.infoSubmitName = null;
    target.infoContractWay = null;
    target.infoBottomAccompanyingPersonContent = null;
    target.layoutLinearButton = null;
    target.buttonStaff = null;
    target.layoutFrameToStaff = null;
    target.txtDiagnosisDetail = null;

    // Listeners are removed through the private copies because the fragment fields are already
    // null. Each listener's inner class refers to the fragment, so a view left with its listener
    // would keep the fragment reachable.
    receiveView.setOnClickListener(null);
    receiveView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    disposeView.setOnClickListener(null);
    disposeView = null;
    transferOrderView.setOnClickListener(null);
    transferOrderView = null;
    disposedView.setOnClickListener(null);
    disposedView = null;
    accompanyingPersonView.setOnClickListener(null);
    accompanyingPersonView = null;
    staffView.setOnClickListener(null);
    staffView = null;
    // Last of the eight clickable views. Adding one means a new field, a lookup with its listener
    // in the constructor, and a pair of lines here.
    diagnosisDetailView.setOnClickListener(null);
    diagnosisDetailView = null;
  }
}
