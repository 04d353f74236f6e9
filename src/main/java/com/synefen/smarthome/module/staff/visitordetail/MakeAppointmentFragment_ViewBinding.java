/*
 * Connects MakeAppointmentFragment's annotated fields and its click handler to the views of an
 * inflated layout, using ButterKnife. The constructor looks up every required view by id, casts it
 * to the declared type and assigns it to the fragment. It also wraps the next-step button's clicks
 * in a debouncing listener that forwards to onViewClicked. unbind reverses all of this and may run
 * only once.
 */
package com.synefen.smarthome.module.staff.visitordetail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.CheckTimeView;
import com.synefen.smarthome.utils.widget.MakeAppointmentVisitorView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.TextSpinnerView;

public class MakeAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. When it is null, the bindings are treated as
   * already cleared.
   */
  private MakeAppointmentFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewButNextStep;

  /**
   * findRequiredViewAsType fails when an id is missing or has the wrong type, so the layout must
   * hold every one of these views.
   */
  public MakeAppointmentFragment_ViewBinding(final MakeAppointmentFragment target,
      View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.makeEnterNameHost = Utils.findRequiredViewAsType(source, R.id.make_enter_name_host, "field 'makeEnterNameHost'", MakeAppointmentVisitorView.class);
    target.makeReceptionistPhoneNumber = Utils.findRequiredViewAsType(source, R.id.make_receptionist_phone_number, "field 'makeReceptionistPhoneNumber'", MakeAppointmentVisitorView.class);
    target.makeReceptionConferenceRoom = Utils.findRequiredViewAsType(source, R.id.make_reception_conference_room, "field 'makeReceptionConferenceRoom'", MakeAppointmentVisitorView.class);
    target.makeStartTime = Utils.findRequiredViewAsType(source, R.id.make_start_time, "field 'makeStartTime'", CheckTimeView.class);
    target.makeEndTimee = Utils.findRequiredViewAsType(source, R.id.make_end_timee, "field 'makeEndTimee'", CheckTimeView.class);
    target.makeEvisitorContacts = Utils.findRequiredViewAsType(source, R.id.make_evisitor_contacts, "field 'makeEvisitorContacts'", MakeAppointmentVisitorView.class);
    target.makeVontactCellPhoneNumber = Utils.findRequiredViewAsType(source, R.id.make_vontact_cell_phone_number, "field 'makeVontactCellPhoneNumber'", MakeAppointmentVisitorView.class);
    target.makeVisitorDocuments = Utils.findRequiredViewAsType(source, R.id.make_visitor_documents, "field 'makeVisitorDocuments'", TextSpinnerView.class);
    target.makeIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.make_identification_number, "field 'makeIdentificationNumber'", MakeAppointmentVisitorView.class);
    target.makeVisitorPurpose = Utils.findRequiredViewAsType(source, R.id.make_visitor_purpose, "field 'makeVisitorPurpose'", MakeAppointmentVisitorView.class);
    target.makeNumberVisitors = Utils.findRequiredViewAsType(source, R.id.make_number_visitors, "field 'makeNumberVisitors'", MakeAppointmentVisitorView.class);
    target.makeLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.make_license_plate_number, "field 'makeLicensePlateNumber'", MakeAppointmentVisitorView.class);
    target.makeVisitorAutomaticTerminalEquipment = Utils.findRequiredViewAsType(source, R.id.make_visitor_automatic_terminal_equipment, "field 'makeVisitorAutomaticTerminalEquipment'", MakeAppointmentVisitorView.class);
    // The button is looked up once as a plain View, used both for the field and for the click
    // listener, and then cast for the field.
    View view = Utils.findRequiredView(source, R.id.but_next_step, "field 'butNextStep' and method 'onViewClicked'");
    target.butNextStep = Utils.castView(view, R.id.but_next_step, "field 'butNextStep'", Button.class);
    viewButNextStep = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, which keeps repeated taps from starting the detail page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeAppointmentFragment target = this.target;
    // A second unbind throws instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.makeEnterNameHost = null;
    target.makeReceptionistPhoneNumber = null;
    target.makeReceptionConferenceRoom = null;
    target.makeStartTime = null;
    target.makeEndTimee = null;
    target.makeEvisitorContacts = null;
    target.makeVontactCellPhoneNumber = null;
    target.makeVisitorDocuments = null;
    target.makeIdentificationNumber = null;
    target.makeVisitorPurpose = null;
    target.makeNumberVisitors = null;
    target.makeLicensePlateNumber = null;
    target.makeVisitorAutomaticTerminalEquipment = null;
    target.butNextStep = null;

    // The listener is detached so the view no longer holds the fragment through the anonymous
    // class.
    viewButNextStep.setOnClickListener(null);
    viewButNextStep = null;
  }
}
