/*
 * Models a response whose data is a list of Bean nodes, and each node can hold further Bean lists
 * in menus and ziMenu.
 */
package com.synefen.smarthome.bean.responcebean

import com.synefen.smarthome.bean.BaseResponsceBean

import java.io.Serializable

class OneMeanBean : BaseResponsceBean() ,Serializable {

    /**
     * Starts as null, so readers must check it before use.
     */
    var data: ArrayList<Bean>?=null

    class Bean:Serializable {
        var id: String = ""
        var menuName: String = ""
        var menuFid: String = ""
        var menus:List<Bean>?=null
        var ziMenu:List<Bean>?=null
    }
}
