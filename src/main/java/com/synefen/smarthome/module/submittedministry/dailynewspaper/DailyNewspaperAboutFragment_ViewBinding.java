/*
 * Looks up the web view, a title divider view and the title bar by id in the daily newspaper
 * layout and sets them on the fragment, and clears them on unbind. A missing view, or one of the
 * wrong type, fails the lookup with the quoted field name.
 */
package com.synefen.smarthome.module.submittedministry.dailynewspaper;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class DailyNewspaperAboutFragment_ViewBinding implements Unbinder {
  private DailyNewspaperAboutFragment target;

  public DailyNewspaperAboutFragment_ViewBinding(DailyNewspaperAboutFragment target,
      View source) {
    this.target = target;

    target.webPage = Utils.findRequiredViewAsType(source, R.id.web_page2, "field 'webPage'", WebView.class);
    // Found as a plain View, so no type is checked for this field.
    target.vTitleOn = Utils.findRequiredView(source, R.id.v_title_on, "field 'vTitleOn'");
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
  }

  @Override
  public void unbind() {
    DailyNewspaperAboutFragment target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPage = null;
    target.vTitleOn = null;
    target.titleViewInfo = null;
  }
}
