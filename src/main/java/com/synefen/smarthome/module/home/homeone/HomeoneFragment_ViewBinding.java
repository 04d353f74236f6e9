/*
 * Binds HomeoneFragment's view fields by ID and routes taps on the two "more news" views to
 * onViewClicked through debouncing listeners. findRequiredViewAsType and findRequiredView throw if
 * a view is missing or has the wrong type. unbind nulls the fragment's view fields and detaches
 * both listeners; target is cleared on the first call, so a second call throws
 * IllegalStateException.
 */
package com.synefen.smarthome.module.home.homeone;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.HomeOneTitleView;

/** @noinspection all */
public class HomeoneFragment_ViewBinding implements Unbinder {
  private HomeoneFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View textNewsMoreView;

  private View ivNewsMoreView;

  public HomeoneFragment_ViewBinding(final HomeoneFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HomeOneTitleView.class);
    target.pageNoticeArea = Utils.findRequiredViewAsType(source, R.id.page_notice_area, "field 'pageNoticeArea'", ViewPager.class);
    target.imgNoNotice = Utils.findRequiredViewAsType(source, R.id.img_no_notice, "field 'imgNoNotice'", ImageView.class);
    target.recyNewsListTemp = Utils.findRequiredViewAsType(source, R.id.recy_news_list_temp, "field 'recyNewsListTemp'", RecyclerView.class);
    target.recyHomeModleList = Utils.findRequiredViewAsType(source, R.id.recy_home_modle_list, "field 'recyHomeModleList'", RecyclerView.class);
    // Both views call the same method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.text_news_more, "method 'onViewClicked'");
    textNewsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_more, "method 'onViewClicked'");
    ivNewsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeoneFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.pageNoticeArea = null;
    target.imgNoNotice = null;
    target.recyNewsListTemp = null;
    target.recyHomeModleList = null;

    textNewsMoreView.setOnClickListener(null);
    textNewsMoreView = null;
    ivNewsMoreView.setOnClickListener(null);
    ivNewsMoreView = null;
  }
}
