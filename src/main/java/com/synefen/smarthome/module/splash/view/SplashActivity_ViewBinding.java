/*
 * Binds the frameSplashBg TextView of SplashActivity from the layout and clears that field again
 * in unbind.
 */
package com.synefen.smarthome.module.splash.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Without an explicit root view, the window's decor view is searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.frameSplashBg = Utils.findRequiredViewAsType(source, R.id.frame_splash_bg, "field 'frameSplashBg'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameSplashBg = null;
  }
}
