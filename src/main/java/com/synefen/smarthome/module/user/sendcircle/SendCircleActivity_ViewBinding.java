/*
 * Binds SendCircleActivity's view fields to the layout's views by resource ID and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root to
 * search, and the two-argument one looks up each view and casts it to the field's type.
 */
package com.synefen.smarthome.module.user.sendcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.tagview.FlowTagView;

public class SendCircleActivity_ViewBinding implements Unbinder {
  private SendCircleActivity target;

  /**
   * Searching from the decor view covers the whole activity layout.
   */
  public SendCircleActivity_ViewBinding(SendCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendCircleActivity_ViewBinding(SendCircleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent or the view has a different type, so the
    // layout must contain all eight views.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.edtEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_edt_content, "field 'edtEdtContent'", EditText.class);
    target.recySelectImgList = Utils.findRequiredViewAsType(source, R.id.recy_select_img_list, "field 'recySelectImgList'", RecyclerView.class);
    target.frameVideoArea = Utils.findRequiredViewAsType(source, R.id.frame_video_area, "field 'frameVideoArea'", FrameLayout.class);
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'ivVideoThumb'", ImageView.class);
    target.ivPlayerStart = Utils.findRequiredViewAsType(source, R.id.iv_player_start, "field 'ivPlayerStart'", ImageView.class);
    target.ivPlayerDelete = Utils.findRequiredViewAsType(source, R.id.iv_player_delete, "field 'ivPlayerDelete'", ImageView.class);
    target.tagLabelList = Utils.findRequiredViewAsType(source, R.id.tag_label_list, "field 'tagLabelList'", FlowTagView.class);
  }

  @Override
  public void unbind() {
    SendCircleActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views once the screen is finished with them.
    target.titleViewInfo = null;
    target.edtEdtContent = null;
    target.recySelectImgList = null;
    target.frameVideoArea = null;
    target.ivVideoThumb = null;
    target.ivPlayerStart = null;
    target.ivPlayerDelete = null;
    target.tagLabelList = null;
  }
}
