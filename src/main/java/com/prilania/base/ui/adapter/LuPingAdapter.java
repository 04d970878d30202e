/*
 * Binds LuPingBean items into recycler rows showing an image loaded from the item's path, its
 * name, time and size, and passes the row's item to the NameListener when its name is tapped.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.View;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.LuPingBean;
import com.wpfltspbv.qgsp.R;

import java.util.List;

public class LuPingAdapter extends BaseRecylerAdapter<LuPingBean> {

    private Context context;
    private NameListener reNameCilck;

    public LuPingAdapter(Context context, List<LuPingBean> datas, int layoutId, NameListener reNameCilck) {
        super(context, datas, layoutId);
        this.context = context;
        this.reNameCilck=reNameCilck;
    }



    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // A null entry returns early, so the row keeps whatever content and click listener it had
        // from an earlier bind.
        if (mDatas.get(position)==null){
            return;
        }
        holder.setImageByUrl(context, R.id.item_iv, mDatas.get(position).getPath());
        holder.setText(R.id.item_name, mDatas.get(position).getVideo_name());
        holder.setText(R.id.item_time, mDatas.get(position).getTime());
        holder.setText(R.id.item_size, mDatas.get(position).getSize());
        holder.getView(R.id.item_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the bound position at click time, not captured when the
                // row was bound.
                reNameCilck.setName(mDatas.get(position));
            }
        });
    }

    public interface NameListener {
        void setName(LuPingBean entity);
    }

}
