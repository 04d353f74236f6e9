/*
 * Wraps a BenchFragment for the ActivePageInterface navigation run when a bench tile is tapped.
 */
package com.synefen.smarthome.newmodule.home.benchpage;

import com.synefen.smarthome.module.home.activepage.ActivePageInterface;

class BenchPageNavigator implements ActivePageInterface {

    final BenchFragment benchFragment;

    BenchPageNavigator(BenchFragment benchFragment) {
        this.benchFragment = benchFragment;
    }

}
