/*
 * Has the same node shape as OneMeanBean, but data starts as an empty list, so readers need no
 * null check.
 */
package com.synefen.smarthome.bean.responcebean

import com.synefen.smarthome.bean.BaseResponsceBean

import java.io.Serializable

class SecondMeanBean : BaseResponsceBean(), Serializable {
    var data: List<Bean> = ArrayList()

    /**
     * Must implement Serializable too, since serializing the outer object also serializes each
     * Bean in data.
     */
    class Bean : Serializable {
        var id: String = ""
        var menuName: String = ""
        var menuFid: String = ""
        var menus:List<Bean>?=null
        var ziMenu:List<Bean>?=null
    }
}
