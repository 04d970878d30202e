/*
 * Turns a layout resource id into a new binding object for an already inflated view tree. Only the
 * single-view getDataBinder returns anything: it matches the id against thirteen known layouts and
 * builds the matching binding class, which finds and holds that layout's views. The other
 * overrides return null, 0 or an empty list whatever they are given, so this mapper resolves
 * nothing by tag or binding-variable id and names no further mappers.
 */
package androidx.databinding;

import android.view.View;

import com.prilania.base.databinding.ActivityAllRecordBindingImpl;
import com.prilania.base.databinding.ActivityCropSizeBindingImpl;
import com.prilania.base.databinding.ActivityDetailBindingImpl;
import com.prilania.base.databinding.ActivityDoodleBindingImpl;
import com.prilania.base.databinding.ActivityEmojiBindingImpl;
import com.prilania.base.databinding.ActivityMirrorBindingImpl;
import com.prilania.base.databinding.ActivityMuteBindingImpl;
import com.prilania.base.databinding.ActivityPhotoBindingImpl;
import com.prilania.base.databinding.ActivityUpendBindingImpl;
import com.prilania.base.databinding.ActivityVideoListBindingImpl;
import com.prilania.base.databinding.ActivityVideoPlayBindingImpl;
import com.prilania.base.databinding.ActivityWebViewBindingImpl;
import com.prilania.base.databinding.RecItemStaryBindingImpl;
import com.wpfltspbv.qgsp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case hands the component and root view to the binding's constructor, which walks
        // the view tree itself. For example, R.layout.activity_crop_size yields an
        // ActivityCropSizeBindingImpl whose mCropVideoView, mIvPlay and radioGroup come from that
        // tree.
        switch (layoutId) {
            case R.layout.activity_all_record:
                return new ActivityAllRecordBindingImpl(component, view);
            case R.layout.activity_crop_size:
                return new ActivityCropSizeBindingImpl(component, view);
            case R.layout.activity_detail:
                return new ActivityDetailBindingImpl(component, view);
            case R.layout.activity_doodle:
                return new ActivityDoodleBindingImpl(component, view);
            case R.layout.activity_emoji:
                return new ActivityEmojiBindingImpl(component, view);
            case R.layout.activity_mirror:
                return new ActivityMirrorBindingImpl(component, view);
            case R.layout.activity_mute:
                return new ActivityMuteBindingImpl(component, view);
            case R.layout.activity_photo:
                return new ActivityPhotoBindingImpl(component, view);
            case R.layout.activity_upend:
                return new ActivityUpendBindingImpl(component, view);
            case R.layout.activity_video_list:
                return new ActivityVideoListBindingImpl(component, view);
            case R.layout.activity_video_play:
                return new ActivityVideoPlayBindingImpl(component, view);
            case R.layout.activity_web_view:
                return new ActivityWebViewBindingImpl(component, view);
            case R.layout.rec_item_stary:
                return new RecItemStaryBindingImpl(component, view);
        }
        // A layout id not among the cases, such as one whose layout has no binding class here,
        // gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layout id when the layout has several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for any tag, so no layout is found this way.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns null for every id.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh empty list on each call, so no other mapper is consulted through this one.
        return new ArrayList<>();
    }
}
