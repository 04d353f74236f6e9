/*
 * Connects NewsDetailFragment's four view fields to the views found by id under the given root,
 * and clears them again on unbind. Each lookup is a required one, so the constructor throws if an
 * id is missing or the view has the wrong type.
 */
package com.synefen.smarthome.module.user.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.txtNewsTitle = Utils.findRequiredViewAsType(source, R.id.txt_news_title, "field 'txtNewsTitle'", TextView.class);
    target.txtLiulanNum = Utils.findRequiredViewAsType(source, R.id.txt_liulan_num, "field 'txtLiulanNum'", TextView.class);
    target.webMessageContent = Utils.findRequiredViewAsType(source, R.id.web_message_content, "field 'webMessageContent'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null. The fields are then
    // nulled so the fragment stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.txtNewsTitle = null;
    target.txtLiulanNum = null;
    target.webMessageContent = null;
  }
}
