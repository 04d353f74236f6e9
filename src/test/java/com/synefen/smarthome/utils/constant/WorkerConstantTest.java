package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class WorkerConstantTest {

    /** Every entry of the work-order status filter has a name to show, 9 and 10 included. */
    @Test
    public void everyStatusOfTheFilterHasAName() {
        for (WorkerTypeBean.DataBean.OrderTypeVosBean status : WorkerConstant.buildWorkerStatus()) {
            assertFalse("status " + status.getType(), status.getName().isEmpty());
        }
    }
}
