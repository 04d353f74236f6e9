/*
 * Connects MettingCanlnderFragment to its layout: the constructor looks up each view by id, stores
 * it in the fragment's field, and gives the four arrow buttons a click listener that forwards to
 * onViewClicked. The four view fields keep those buttons so that unbind can remove their
 * listeners. unbind then clears the fragment's fields and these references, and it may run only
 * once.
 */
package com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MettingCanlnderFragment_ViewBinding implements Unbinder {
  private MettingCanlnderFragment target;

  /**
   * Held only so that unbind can detach this button's listener; the three view fields below serve
   * the same purpose for the other buttons.
   */
  private View view7f0901f3;

  private View view7f0901fa;

  private View view7f0901f4;

  private View view7f090205;

  public MettingCanlnderFragment_ViewBinding(final MettingCanlnderFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is absent from source, and this text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_last_date, "field 'ivLastDate' and method 'onViewClicked'");
    target.ivLastDate = Utils.castView(view, R.id.iv_last_date, "field 'ivLastDate'", ImageView.class);
    view7f0901f3 = view;
    // DebouncingOnClickListener filters rapid repeat clicks; an accepted click calls onViewClicked
    // with the tapped view, and its id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDateYearMouth = Utils.findRequiredViewAsType(source, R.id.txt_date_year_mouth, "field 'txtDateYearMouth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next_date, "field 'ivNextDate' and method 'onViewClicked'");
    target.ivNextDate = Utils.castView(view, R.id.iv_next_date, "field 'ivNextDate'", ImageView.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_to7, "field 'ivLeftTo7' and method 'onViewClicked'");
    target.ivLeftTo7 = Utils.castView(view, R.id.iv_left_to7, "field 'ivLeftTo7'", ImageView.class);
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyCandlerList = Utils.findRequiredViewAsType(source, R.id.recy_candler_list, "field 'recyCandlerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_to7, "field 'ivRightTo7' and method 'onViewClicked'");
    target.ivRightTo7 = Utils.castView(view, R.id.iv_right_to7, "field 'ivRightTo7'", ImageView.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyMetingListDate = Utils.findRequiredViewAsType(source, R.id.recy_meting_list_date, "field 'recyMetingListDate'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MettingCanlnderFragment target = this.target;
    // A second call throws, because target is cleared here on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLastDate = null;
    target.txtDateYearMouth = null;
    target.ivNextDate = null;
    target.ivLeftTo7 = null;
    target.recyCandlerList = null;
    target.ivRightTo7 = null;
    target.recyMetingListDate = null;
    target.ptrClassicFrameLayout = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the fragment.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
  }
}
