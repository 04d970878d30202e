/*
 * Lists video entries bundled as a JSON asset and opens the tapped one in a web view. initView
 * reads video_edit.json, parses it with Gson into a list of VideoStaryBean, stores that list
 * through the stary DAO, and binds the same list to a vertical RecyclerView. bindEvent uses the
 * adapter created in initView, so it relies on initView having run first. A tap starts
 * WebViewActivity with the item's video field passed as "url".
 */
package com.prilania.base.ui.mime.main.videolist;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BasePresenter;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.databinding.ActivityVideoListBinding;
import com.prilania.base.entitys.VideoStaryBean;
import com.prilania.base.ui.adapter.VideoStaryAdapter;
import com.prilania.base.ui.mime.webac.WebViewActivity;
import com.wpfltspbv.qgsp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class VideoListActivity extends BaseActivity<ActivityVideoListBinding, BasePresenter> {


    VideoStaryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_list);
    }

    /**
     * Reads the asset line by line as UTF-8 and appends the lines without separators, which is
     * harmless for JSON where newlines are only whitespace; on an IOException it logs the error
     * and returns whatever was read, possibly an empty string.
     */
    public static String getJSONFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The item's video field is passed under the "url" key of WebViewActivity.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoStaryBean>() {
            @Override
            public void onItemClick(View mView, int position, VideoStaryBean itemData) {
                Intent intent = new Intent(VideoListActivity.this, WebViewActivity.class);
                intent.putExtra("url", itemData.getVideo());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<VideoStaryBean> type, so Gson
        // builds bean objects rather than maps.
        List<VideoStaryBean> myModels = gson.fromJson(getJSONFile(mContext,"video_edit.json"), new TypeToken<List<VideoStaryBean>>() {
        }.getType());

        // Runs every time the screen is created, so the whole asset list is inserted again on each
        // visit.
        DatabaseManager.getInstance(mContext).getStaryDao().insertAll(myModels);

        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter shows the same parsed list that was just stored.
        adapter = new VideoStaryAdapter(mContext, myModels, R.layout.rec_item_stary);
        binding.ry.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ic_back) {
            finish();
        }
    }
}
