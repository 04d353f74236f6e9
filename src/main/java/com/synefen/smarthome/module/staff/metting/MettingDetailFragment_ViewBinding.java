/*
 * Binds the ten views of MettingDetailFragment, from the title bar to the notice row, by id within
 * the given root view, and clears them in unbind.
 */
package com.synefen.smarthome.module.staff.metting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class MettingDetailFragment_ViewBinding implements Unbinder {
  private MettingDetailFragment target;

  /**
   * The source view must be the fragment's inflated layout; each lookup below searches only inside
   * it.
   */
  public MettingDetailFragment_ViewBinding(MettingDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout and the field types must stay in step.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.txtMetingTopic = Utils.findRequiredViewAsType(source, R.id.txt_meting_topic, "field 'txtMetingTopic'", TextView.class);
    target.txtMetingLocation = Utils.findRequiredViewAsType(source, R.id.txt_meting_location, "field 'txtMetingLocation'", TextView.class);
    target.recyTagList = Utils.findRequiredViewAsType(source, R.id.recy_tag_list, "field 'recyTagList'", RecyclerView.class);
    target.infoThemeF = Utils.findRequiredViewAsType(source, R.id.info_theme_f, "field 'infoThemeF'", PersonInfoItemView.class);
    target.infoMeetingTime = Utils.findRequiredViewAsType(source, R.id.info_meeting_time, "field 'infoMeetingTime'", PersonInfoItemView.class);
    target.infoSessionState = Utils.findRequiredViewAsType(source, R.id.info_session_state, "field 'infoSessionState'", PersonInfoItemView.class);
    target.infoConventionere = Utils.findRequiredViewAsType(source, R.id.info_conventionere, "field 'infoConventionere'", PersonInfoItemView.class);
    target.infoSetailsMeeting = Utils.findRequiredViewAsType(source, R.id.info_setails_meeting, "field 'infoSetailsMeeting'", PersonInfoItemView.class);
    target.infoConferenceNotice = Utils.findRequiredViewAsType(source, R.id.info_conference_notice, "field 'infoConferenceNotice'", PersonInfoItemView.class);
  }

  @Override
  public void unbind() {
    MettingDetailFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so code that runs after unbind must not use these
    // views.
    target.titleViewInfo = null;
    target.txtMetingTopic = null;
    target.txtMetingLocation = null;
    target.recyTagList = null;
    target.infoThemeF = null;
    target.infoMeetingTime = null;
    target.infoSessionState = null;
    target.infoConventionere = null;
    target.infoSetailsMeeting = null;
    target.infoConferenceNotice = null;
  }
}
