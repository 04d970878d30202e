/*
 * Concrete doodle-screen binding. The public constructor gathers the root and nine id-tagged views
 * into a ten-slot array, and the private constructor passes seven of them to the base class and
 * keeps ivBack and clColor here. setOnClickListener stores the listener, raises bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock and, if either bit was set, puts the listener on ivPlay, ivBack and clColor.
 */
package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videoedit.view.TuyaView;
import com.example.videoedit.view.VideoTextureView;
import com.wpfltspbv.qgsp.R;
import com.xw.repo.BubbleSeekBar;

public class ActivityDoodleBindingImpl extends ActivityDoodleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // slot 0 is the root, found by its layout tag; slots 1 to 9 are these views
        sViewsWithIds.put(R.id.cl_color, 1);
        sViewsWithIds.put(R.id.glsurfaceview, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.layoutSurfaceView, 5);
        sViewsWithIds.put(R.id.rlTuya, 6);
        sViewsWithIds.put(R.id.seekbar, 7);
        sViewsWithIds.put(R.id.tvVideo, 8);
        sViewsWithIds.put(R.id.view, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView ivBack;
    @NonNull
    private final LinearLayout clColor;

    public ActivityDoodleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0, plus the nine ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityDoodleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the layout's view at that id has the named type; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (VideoTextureView) bindings[2]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (BubbleSeekBar) bindings[7]
            , (TuyaView) bindings[8]
            , (View) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // ivBack and clColor are held only here because the base class declares no field for them,
        // yet executeBindings needs them.
        this.ivBack = (TextView) bindings[3];
        this.clColor = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces the constructor's all-ones starting value with
            // just the full-refresh bit, which the 0x3 mask in executeBindings still catches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // OR keeps a pending full-refresh bit: after construction the flags are 0x2, this call
            // makes them 0x3, and one pass then applies the listener once.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Any pending bit reapplies the current listener, null included, to all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivPlay.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.clColor.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
