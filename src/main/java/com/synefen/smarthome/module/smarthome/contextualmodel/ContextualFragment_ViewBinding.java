/*
 * Connects ContextualFragment's @BindView fields and its onViewClicked handler to the views of an
 * inflated layout. The constructor looks up each required view, casts it, stores it on the
 * fragment and gives each of the four clickable views a debouncing listener that calls
 * onViewClicked. The clickable views are also kept in fields so unbind can detach their listeners.
 * unbind clears everything and throws if it is called a second time.
 */
package com.synefen.smarthome.module.smarthome.contextualmodel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

public class ContextualFragment_ViewBinding implements Unbinder {
  private ContextualFragment target;

  /**
   * These four fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view7f0901c8;

  private View view7f0901c7;

  private View view7f09007e;

  private View view7f090077;

  public ContextualFragment_ViewBinding(final ContextualFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw IllegalStateException, using the given description,
    // when the view is absent or has another type.
    target.recySceneList = Utils.findRequiredViewAsType(source, R.id.recy_scene_list, "field 'recySceneList'", RecyclerView.class);
    target.frameSceneListArea = Utils.findRequiredViewAsType(source, R.id.frame_scene_list_area, "field 'frameSceneListArea'", FrameLayout.class);
    target.frameOneclickgoListArea = Utils.findRequiredViewAsType(source, R.id.frame_oneclickgo_list_area, "field 'frameOneclickgoListArea'", FrameLayout.class);
    // This view backs both a field and the click method, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_add_new_scene, "field 'ivAddNewScene' and method 'onViewClicked'");
    target.ivAddNewScene = Utils.castView(view, R.id.iv_add_new_scene, "field 'ivAddNewScene'", ImageView.class);
    view7f0901c8 = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread runs the re-enable step that it posts after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_equipment_movement, "field 'ivAddEquipmentMovement' and method 'onViewClicked'");
    target.ivAddEquipmentMovement = Utils.castView(view, R.id.iv_add_equipment_movement, "field 'ivAddEquipmentMovement'", ImageView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyEquipmentMovementList = Utils.findRequiredViewAsType(source, R.id.recy_equipment_movement_list, "field 'recyEquipmentMovementList'", RecyclerView.class);
    // The management buttons have no field, only the click binding, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.but_scene_management, "method 'onViewClicked'");
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_oneclickgo_management, "method 'onViewClicked'");
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and then cleared, so a second unbind finds null and throws.
    ContextualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recySceneList = null;
    target.frameSceneListArea = null;
    target.frameOneclickgoListArea = null;
    target.ivAddNewScene = null;
    target.ivAddEquipmentMovement = null;
    target.recyEquipmentMovementList = null;

    // Each listener is removed before its view reference is dropped.
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
