/*
 * Declares a single callback method that receives one boolean value.
 */
package com.synefen.smarthome.newmodule.home;

public interface onKeyDownByActivity {
    void onKeyDownByActivity(boolean bean);
}
