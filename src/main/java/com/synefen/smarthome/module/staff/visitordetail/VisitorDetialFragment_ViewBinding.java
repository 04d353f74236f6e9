/*
 * Wires a visitor detail fragment to its layout. The constructor looks up a title view, thirteen
 * info item views and a save button in the given root view and stores them in the fragment's
 * fields. It also routes save button clicks to the fragment's onViewClicked. unbind reverses this
 * by clearing those fields and the click listener, and it may run only once per binding.
 */
package com.synefen.smarthome.module.staff.visitordetail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class VisitorDetialFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it so that a second unbind can be detected.
     */
    private VisitorDetialFragment target;
    /**
     * Kept apart from target.butSave so that unbind can still detach the click listener after it
     * has cleared the fragment's fields.
     */
    private View butSaveView;

    public VisitorDetialFragment_ViewBinding(VisitorDetialFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the source hierarchy or if the view
        // is not of the given class. The quoted field name is used only in that error message.
        target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
        target.infoReceptionist = Utils.findRequiredViewAsType(source, R.id.info_receptionist, "field 'infoReceptionist'", PersonInfoItemView.class);
        target.infoReceptionistCellPhone = Utils.findRequiredViewAsType(source, R.id.info_receptionist_cell_phone, "field 'infoReceptionistCellPhone'", PersonInfoItemView.class);
        target.infoReceptionConferenceRoom = Utils.findRequiredViewAsType(source, R.id.info_reception_conference_room, "field 'infoReceptionConferenceRoom'", PersonInfoItemView.class);
        target.infoStartTime = Utils.findRequiredViewAsType(source, R.id.info_start_time, "field 'infoStartTime'", PersonInfoItemView.class);
        target.infoEndTime = Utils.findRequiredViewAsType(source, R.id.info_end_time, "field 'infoEndTime'", PersonInfoItemView.class);
        target.infoVisitorContacts = Utils.findRequiredViewAsType(source, R.id.info_visitor_contacts, "field 'infoVisitorContacts'", PersonInfoItemView.class);
        target.infoVontactPhone = Utils.findRequiredViewAsType(source, R.id.info_vontact_phone, "field 'infoVontactPhone'", PersonInfoItemView.class);
        target.infoVisitorDocuments = Utils.findRequiredViewAsType(source, R.id.info_visitor_documents, "field 'infoVisitorDocuments'", PersonInfoItemView.class);
        target.infoIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.info_identification_number, "field 'infoIdentificationNumber'", PersonInfoItemView.class);
        target.infoVisitorPurpose = Utils.findRequiredViewAsType(source, R.id.info_visitor_purpose, "field 'infoVisitorPurpose'", PersonInfoItemView.class);
        target.infoNumberVisitors = Utils.findRequiredViewAsType(source, R.id.info_number_visitors, "field 'infoNumberVisitors'", PersonInfoItemView.class);
        target.infoLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.info_license_plate_number, "field 'infoLicensePlateNumber'", PersonInfoItemView.class);
        target.infoVisitorTerminalEquipmen = Utils.findRequiredViewAsType(source, R.id.info_visitor_terminal_equipmen, "field 'infoVisitorTerminalEquipmen'", PersonInfoItemView.class);
        View view;
        // Looked up as a plain View first, so one reference serves both the typed field and the
        // listener registration. The description names both the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.but_save, "field 'butSave' and method 'onViewClicked'");
        target.butSave = Utils.castView(view, R.id.but_save, "field 'butSave'", Button.class);
        butSaveView = view;
        // The debouncing listener drops clicks that follow the previous one too closely, so a fast
        // double tap on save reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VisitorDetialFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above trips on any later call.
        this.target = null;

        target.titleViewInfo = null;
        target.infoReceptionist = null;
        target.infoReceptionistCellPhone = null;
        target.infoReceptionConferenceRoom = null;
        target.infoStartTime = null;
        target.infoEndTime = null;
        target.infoVisitorContacts = null;
        target.infoVontactPhone = null;
        target.infoVisitorDocuments = null;
        target.infoIdentificationNumber = null;
        target.infoVisitorPurpose = null;
        target.infoNumberVisitors = null;
        target.infoLicensePlateNumber = null;
        target.infoVisitorTerminalEquipmen = null;
        target.butSave = null;

        // Detaching the listener stops the anonymous class, which captures target, from keeping
        // the fragment reachable through the button.
        butSaveView.setOnClickListener(null);
        butSaveView = null;
    }
}
