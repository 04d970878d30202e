/*
 * Binds AppProductInfo records into RecyclerView rows, writing each record's id, name, VIP type,
 * original price and price as text into views of the caller-supplied layout.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.AppProductInfo;
import com.wpfltspbv.qgsp.R;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {

    private Context context;

    public VipInfoAdapter(Context context, List<AppProductInfo> datas, int layoutResId) {
        super(context, datas, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {

        // position comes from the adapter and must fall within mDatas.
        final AppProductInfo itemData = mDatas.get(position);
        // Concatenating with an empty string turns any field type into text, so a null field
        // displays as "null".
        helper.setText(R.id.tvIdValue,  "" + itemData.getId());
        helper.setText(R.id.TvNameValue, "" + itemData.getProduct_name());
        helper.setText(R.id.TvVipTypeValue, "" + itemData.getVip_type());
        helper.setText(R.id.TvOriginalPriceeValue, "" + itemData.getOriginal_price());
        helper.setText(R.id.TvPriceeValue, "" + itemData.getPrice());
    }




}
