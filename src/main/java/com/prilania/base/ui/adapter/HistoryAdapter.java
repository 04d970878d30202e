/*
 * Binds a list of VideoHistoryEntity items into recycler rows. Each row shows a thumbnail or a
 * music icon, plus the name, time, size and duration, and tapping the name hands that row's entity
 * to the ItemClickListener given to the constructor.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.View;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.VideoHistoryEntity;
import com.prilania.base.utils.VTBStringUtils;
import com.wpfltspbv.qgsp.R;

import java.util.List;

public class HistoryAdapter extends BaseRecylerAdapter<VideoHistoryEntity> {

    private Context context;
    private ItemClickListener reNameCilck;

    public HistoryAdapter(Context context, List<VideoHistoryEntity> datas, int layoutId, ItemClickListener reNameCilck) {
        super(context, datas, layoutId);
        this.context = context;
        this.reNameCilck=reNameCilck;
    }



    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // A null entry returns early, so the row keeps whatever was bound to it before, including
        // an earlier click listener.
        if (mDatas.get(position)==null){
            return;
        }
        // The music icon is used only when the lastName result equals exactly ".wav", since equals
        // is case-sensitive; any other name has its path loaded as an image.
        if (VTBStringUtils.lastName(mDatas.get(position).getVideo_name()).equals(".wav")){
            holder.setImageResource(R.id.item_iv,R.mipmap.icon_music);
        }else {
            holder.setImageByUrl(context, R.id.item_iv, mDatas.get(position).getPath());
        }
        holder.setText(R.id.item_name, mDatas.get(position).getVideo_name());
        holder.setText(R.id.item_time, mDatas.get(position).getTime());
        holder.setText(R.id.item_size, mDatas.get(position).getSize());
        holder.setText(R.id.item_duration, mDatas.get(position).getDuration());
        holder.getView(R.id.item_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is fetched by the bound position when the tap happens, so it is
                // whatever sits at that index at click time.
                reNameCilck.onItemClick(mDatas.get(position));
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(VideoHistoryEntity entity);
    }

}
