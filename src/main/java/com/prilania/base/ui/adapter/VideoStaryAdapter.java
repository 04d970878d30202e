/*
 * Binds VideoStaryBean items into rows holding the text from getContext and a picture that Glide
 * loads into a RoundedImageView.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.VideoStaryBean;
import com.wpfltspbv.qgsp.R;

import java.util.List;

public class VideoStaryAdapter extends BaseRecylerAdapter<VideoStaryBean> {

    private Context context;

    public VideoStaryAdapter(Context context, List<VideoStaryBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }



    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.stary_text,mDatas.get(position).getContext());
        // The image view is found on holder.itemView and loaded through Glide with the adapter's
        // stored context, rather than through a holder helper.
        RoundedImageView imageView=holder.itemView.findViewById(R.id.stary_pic);
        Glide.with(context)
                .load(mDatas.get(position).getPicture())
                .into(imageView);
    }


}
