/*
 * Binds RepirPageFragment to its layout. The constructor looks up each view by id, stores it in
 * the fragment's fields and attaches debounced click listeners to three of them. unbind reverses
 * all of this and can succeed only once.
 */
package com.synefen.smarthome.module.worker.equipment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

/**
 * Binds the repair request page's views, and routes the clicks on the location item, the type
 * item and the submit button to onViewClicked(View).
 */
public class RepirPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as already cleared.
   */
  private RepirPageFragment target;

  /**
   * The clickable views are kept here as well because unbind clears the fragment's fields before
   * it detaches the listeners.
   */
  private View checklocationView;
  private View checktypeView;
  private View submit1View;

  public RepirPageFragment_ViewBinding(final RepirPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recySelectImgList = Utils.findRequiredViewAsType(source, R.id.recy_select_img_list, "field 'recySelectImgList'", RecyclerView.class);
    target.edtEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_edt_content, "field 'edtEdtContent'", EditText.class);
    // findRequiredView and castView are called separately because the uncast View is also needed
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.info_equip_checklocation, "field 'infoEquipChecklocation' and method 'onViewClicked'");
    target.infoEquipChecklocation = Utils.castView(view, R.id.info_equip_checklocation, "field 'infoEquipChecklocation'", PersonInfoItemView.class);
    checklocationView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onViewClicked, which must tell them apart by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_equip_checktype, "field 'infoEquipChecktype' and method 'onViewClicked'");
    target.infoEquipChecktype = Utils.castView(view, R.id.info_equip_checktype, "field 'infoEquipChecktype'", PersonInfoItemView.class);
    checktypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInfoContent = Utils.findRequiredViewAsType(source, R.id.edt_info_content, "field 'edtInfoContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_submit1, "field 'butSubmit1' and method 'onViewClicked'");
    target.butSubmit1 = Utils.castView(view, R.id.but_submit1, "field 'butSubmit1'", Button.class);
    submit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepirPageFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the fields leaves the fragment holding no views after unbind.
    target.titleViewInfo = null;
    target.recySelectImgList = null;
    target.edtEdtContent = null;
    target.infoEquipChecklocation = null;
    target.infoEquipChecktype = null;
    target.edtInfoContent = null;
    target.butSubmit1 = null;

    // The anonymous listeners capture target, so removing them drops the views' path back to the
    // fragment.
    checklocationView.setOnClickListener(null);
    checklocationView = null;
    checktypeView.setOnClickListener(null);
    checktypeView = null;
    submit1View.setOnClickListener(null);
    submit1View = null;
  }
}
