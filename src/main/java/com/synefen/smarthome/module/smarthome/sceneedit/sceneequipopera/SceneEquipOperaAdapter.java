/*
 * Binds each row of the scene-option list by showing the option name in txt_open_result. A checked
 * row gets a gray background and an unchecked row a white one, so the option matching the device's
 * current state stands out.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;

public class SceneEquipOperaAdapter extends RcvBaseAdapter<SceneEquipResultBean>  {



    public SceneEquipOperaAdapter(Context mContext, int itemLayoutId) {
        super(mContext, itemLayoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SceneEquipResultBean data, int position) {
        TextView txtResult = (TextView) holder.findViewById(R.id.txt_open_result);
        if(data.isChecked()){
            txtResult.setBackgroundResource(R.color.color_gray12);
        }else{
            txtResult.setBackgroundResource(R.color.color_white);
        }
        txtResult.setText(data.getStrName());
    }
}
