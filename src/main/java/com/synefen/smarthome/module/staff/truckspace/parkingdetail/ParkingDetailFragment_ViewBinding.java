/*
 * ButterKnife binder for the parking confirmation fragment: the constructor finds each required
 * view by id in the given root, casts it into the fragment field, and wires the save button to
 * onViewClicked through a debouncing click listener. unbind nulls every field and removes the
 * click listener, after which this binder cannot be used again.
 */
package com.synefen.smarthome.module.staff.truckspace.parkingdetail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class ParkingDetailFragment_ViewBinding implements Unbinder {
    private ParkingDetailFragment target;
    /**
     * Kept apart from the fragment field so unbind can still clear the click listener after that
     * field is nulled.
     */
    private View butSaveView;

    public ParkingDetailFragment_ViewBinding(final ParkingDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain each of these ids with the matching view class.
        target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
        target.infoTruceName = Utils.findRequiredViewAsType(source, R.id.info_truce_name, "field 'infoTruceName'", PersonInfoItemView.class);
        target.infoReceptionist = Utils.findRequiredViewAsType(source, R.id.info_receptionist, "field 'infoReceptionist'", PersonInfoItemView.class);
        target.infoReceptionistCellPhone = Utils.findRequiredViewAsType(source, R.id.info_receptionist_cell_phone, "field 'infoReceptionistCellPhone'", PersonInfoItemView.class);
        target.infoVisitorContacts = Utils.findRequiredViewAsType(source, R.id.info_visitor_contacts, "field 'infoVisitorContacts'", PersonInfoItemView.class);
        target.infoVontactPhone = Utils.findRequiredViewAsType(source, R.id.info_vontact_phone, "field 'infoVontactPhone'", PersonInfoItemView.class);
        target.infoLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.info_license_plate_number, "field 'infoLicensePlateNumber'", PersonInfoItemView.class);
        target.infoStartTime = Utils.findRequiredViewAsType(source, R.id.info_start_time, "field 'infoStartTime'", PersonInfoItemView.class);
        target.infoEndTime = Utils.findRequiredViewAsType(source, R.id.info_end_time, "field 'infoEndTime'", PersonInfoItemView.class);
        target.infoVisitorPurpose = Utils.findRequiredViewAsType(source, R.id.info_visitor_purpose, "field 'infoVisitorPurpose'", PersonInfoItemView.class);
        target.infoRemark = Utils.findRequiredViewAsType(source, R.id.info_remark, "field 'infoRemark'", PersonInfoItemView.class);
        View view;
        // The button is first found as a plain View so one reference can both hold the listener
        // and be cast for the field.
        view = Utils.findRequiredView(source, R.id.but_save, "field 'butSave' and method 'onViewClicked'");
        target.butSave = Utils.castView(view, R.id.but_save, "field 'butSave'", Button.class);
        butSaveView = view;
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ParkingDetailFragment target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleViewInfo = null;
        target.infoTruceName = null;
        target.infoReceptionist = null;
        target.infoReceptionistCellPhone = null;
        target.infoVisitorContacts = null;
        target.infoVontactPhone = null;
        target.infoLicensePlateNumber = null;
        target.infoStartTime = null;
        target.infoEndTime = null;
        target.infoVisitorPurpose = null;
        target.infoRemark = null;
        target.butSave = null;

        // Removing the listener drops its reference to the fragment, so the button no longer calls
        // into it.
        butSaveView.setOnClickListener(null);
        butSaveView = null;
    }
}
