/*
 * Lists every saved recording from the local database in a three-column grid, and lets the user
 * play, delete or rename each one. The list is reloaded in onResume and again after each delete or
 * rename, so the grid and the empty-state text follow the database. Tapping an item opens a bottom
 * menu, and the adapter calls back into setName for renames. The adapter is built in initView
 * before bindEvent attaches its click listener.
 */
package com.prilania.base.ui.mime.main.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.databinding.ActivityAllRecordBinding;
import com.prilania.base.entitys.LuPingBean;
import com.prilania.base.ui.adapter.LuPingAdapter;
import com.prilania.base.ui.mime.main.videoplay.LuPingPlayActivity;
import com.prilania.base.utils.VTBStringUtils;
import com.prilania.base.widget.view.GridSpacesItemDecoration;
import com.wpfltspbv.qgsp.R;

import java.io.File;
import java.util.List;

public class AllRecordActivity extends BaseActivity<ActivityAllRecordBinding, BasePresenter> implements LuPingAdapter.NameListener {

    /**
     * Created in initView with no data; getdata fills it through addAllAndClear, which swaps the
     * whole list on each reload.
     */
    private LuPingAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<LuPingBean>() {
            @Override
            public void onItemClick(View view, int position, LuPingBean obj) {
                // Menu index 0 opens the player with the item's path and id, and index 1 deletes
                // the row.
                BottomMenu.show(new String[]{"播放", "删除"})
                        .setOnIconChangeCallBack(new OnIconChangeCallBack(true) {
                            @Override
                            public int getIcon(BaseDialog dialog, int index, String menuText) {
                                // Every menu entry gets 0 as its icon value.
                                return 0;
                            }
                        }).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                        switch (which) {
                            case 0:
                                LuPingPlayActivity.startActivity(mContext, obj.getPath(), obj.getId());
                                break;
                            case 1:
                                // Only the database row is deleted here, not the file on disk. The
                                // grid is then reloaded so the item disappears.
                                DatabaseManager.getInstance(mContext).getLuPingDao().delete(obj);
                                getdata();
                                break;
                        }
                        // The menu is dismissed by hand on every branch, including an index that
                        // matches no case.
                        dialog.dismiss();
                        return false;
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        // Passing this as the last argument is how LuPingAdapter reaches setName when the user
        // asks to rename an item.
        adapter = new LuPingAdapter(mContext, null, R.layout.item_history3,this);
        binding.ry.setAdapter(adapter);
        // The span count of 3 must match the first argument of GridSpacesItemDecoration below, or
        // the spacing will not line up with the columns.
        binding.ry.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.ry.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), true));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_all_record);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume also picks up recordings added or changed while another screen was
        // in front.
        getdata();
    }

    private void getdata() {
        // tvError is shown when the query returns no rows and hidden otherwise, and the adapter is
        // refreshed in both cases.
        List<LuPingBean> list = DatabaseManager.getInstance(mContext).getLuPingDao().queryAll();
        if (list.isEmpty() || list.size() == 0) {
            binding.tvError.setVisibility(View.VISIBLE);
        } else {
            binding.tvError.setVisibility(View.GONE);
        }
        adapter.addAllAndClear(list);
    }

    @Override
    public void setName(LuPingBean beans) {
        InputInfo inputInfo = new InputInfo();
        // The themed InputInfo only colours the input field of the rename dialog.
        inputInfo.setThemeColor(mContext.getResources().getColor(R.color.colorF5C72A));
        new InputDialog("重命名", "请输入你要修改的文件名", "确定", "取消")
                .setCancelable(false)
                .setInputInfo(inputInfo)
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // The typed text becomes the base name, and the suffix comes from
                        // VTBStringUtils.lastName of the current name. For example, if that suffix
                        // is ".mp4", typing "clip" gives "clip.mp4".
                        String newName = inputStr + VTBStringUtils.lastName(beans.getVideo_name());
                        // The database is touched only when the rename on disk succeeds; on
                        // failure the dialog stays open, since the listener returns true.
                        if (FileUtils.rename(beans.getPath(), newName)) {
                            beans.setVideo_name(newName);
                            // The stored path is rebuilt from the old file's parent directory, so
                            // the file stays in the same folder that FileUtils.rename used.
                            beans.setPath(new File(beans.getPath()).getParent() + File.separator + inputStr + VTBStringUtils.lastName(beans.getVideo_name()));
                            DatabaseManager.getInstance(mContext).getLuPingDao().update(beans);
                            dialog.dismiss();
                            getdata();
                        }
                        return true;
                    }
                }).show();
    }
}
