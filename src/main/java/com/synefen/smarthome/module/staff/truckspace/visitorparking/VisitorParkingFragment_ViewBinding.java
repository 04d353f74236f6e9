/*
 * Connects VisitorParkingFragment to its inflated layout. The constructor finds each view by id in
 * the source view, assigns it to the matching fragment field and routes taps on the next-step
 * button to onViewClicked; unbind reverses all of it. Between the two calls the binding holds the
 * fragment and the button view.
 */
package com.synefen.smarthome.module.staff.truckspace.visitorparking;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.CheckTimeView;
import com.synefen.smarthome.utils.widget.MakeAppointmentVisitorView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class VisitorParkingFragment_ViewBinding implements Unbinder {
  private VisitorParkingFragment target;

  private View butNextStepView;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so a layout
   * change shows up at bind time rather than as a null field later.
   */
  public VisitorParkingFragment_ViewBinding(final VisitorParkingFragment target, View source) {
    this.target = target;

    View view;
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.infoTruceName = Utils.findRequiredViewAsType(source, R.id.info_truce_name, "field 'infoTruceName'", PersonInfoItemView.class);
    target.makeReceptionistUser = Utils.findRequiredViewAsType(source, R.id.make_receptionist_user, "field 'makeReceptionistUser'", MakeAppointmentVisitorView.class);
    target.makeReceptionistPhoneNumber = Utils.findRequiredViewAsType(source, R.id.make_receptionist_phone_number, "field 'makeReceptionistPhoneNumber'", MakeAppointmentVisitorView.class);
    target.makeEvisitorContacts = Utils.findRequiredViewAsType(source, R.id.make_evisitor_contacts, "field 'makeEvisitorContacts'", MakeAppointmentVisitorView.class);
    target.makeVontactCellPhoneNumber = Utils.findRequiredViewAsType(source, R.id.make_vontact_cell_phone_number, "field 'makeVontactCellPhoneNumber'", MakeAppointmentVisitorView.class);
    target.makeVontactPlateNumber = Utils.findRequiredViewAsType(source, R.id.make_vontact_plate_number, "field 'makeVontactPlateNumber'", MakeAppointmentVisitorView.class);
    target.makeStartTime = Utils.findRequiredViewAsType(source, R.id.make_start_time, "field 'makeStartTime'", CheckTimeView.class);
    target.makeEndTime = Utils.findRequiredViewAsType(source, R.id.make_end_time, "field 'makeEndTime'", CheckTimeView.class);
    target.makeVisitorPurpose = Utils.findRequiredViewAsType(source, R.id.make_visitor_purpose, "field 'makeVisitorPurpose'", MakeAppointmentVisitorView.class);
    target.edtVisitorRemark = Utils.findRequiredViewAsType(source, R.id.edt_visitor_remark, "field 'edtVisitorRemark'", EditText.class);
    // The button is looked up once and used for both the field and the click handler. Its View is
    // kept so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.but_next_step, "field 'butNextStep' and method 'onViewClicked'");
    target.butNextStep = Utils.castView(view, R.id.but_next_step, "field 'butNextStep'", Button.class);
    butNextStepView = view;
    // DebouncingOnClickListener ignores a repeat click until the first has been handled, so a
    // quick double tap does not run the checks and start the detail page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VisitorParkingFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment does not keep its views after the layout is gone.
    target.titleViewInfo = null;
    target.infoTruceName = null;
    target.makeReceptionistUser = null;
    target.makeReceptionistPhoneNumber = null;
    target.makeEvisitorContacts = null;
    target.makeVontactCellPhoneNumber = null;
    target.makeVontactPlateNumber = null;
    target.makeStartTime = null;
    target.makeEndTime = null;
    target.makeVisitorPurpose = null;
    target.edtVisitorRemark = null;
    target.butNextStep = null;

    // Removing the listener drops the button's reference back to the fragment through the
    // anonymous handler.
    butNextStepView.setOnClickListener(null);
    butNextStepView = null;
  }
}
