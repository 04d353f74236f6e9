package com.synefen.smarthome.newmodule.homepager.page0;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class ToDoTodayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ToDoTodayFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View imageToggleCalendarView;

  public ToDoTodayFragment_ViewBinding(ToDoTodayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has a different type.
    target.viewCalendarView = Utils.findRequiredViewAsType(source, R.id.view_calendarView, "field 'viewCalendarView'", CalendarView.class);
    target.layoutCalendarLayout = Utils.findRequiredViewAsType(source, R.id.layout_calendarLayout, "field 'layoutCalendarLayout'", CalendarLayout.class);
    target.recyclerTodayScheduleList = Utils.findRequiredViewAsType(source, R.id.recycler_today_schedule_list, "field 'recyclerTodayScheduleList'", RecyclerView.class);
    target.layoutLinearNoData = Utils.findRequiredViewAsType(source, R.id.layout_linear_no_data, "field 'layoutLinearNoData'", LinearLayout.class);
    target.txtCalendar = Utils.findRequiredViewAsType(source, R.id.txt_calendar, "field 'txtCalendar'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.image_toggle_calendar, "field 'imageToggleCalendar' and method 'clickView'");
    target.imageToggleCalendar = Utils.castView(view, R.id.image_toggle_calendar, "field 'imageToggleCalendar'", ImageView.class);
    imageToggleCalendarView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap toggles the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.layoutLinear = Utils.findRequiredViewAsType(source, R.id.layout_linear, "field 'layoutLinear'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ToDoTodayFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCalendarView = null;
    target.layoutCalendarLayout = null;
    target.recyclerTodayScheduleList = null;
    target.layoutLinearNoData = null;
    target.txtCalendar = null;
    target.imageToggleCalendar = null;
    target.layoutLinear = null;
    target.nestedScrollView = null;

    imageToggleCalendarView.setOnClickListener(null);
    imageToggleCalendarView = null;
  }
}
