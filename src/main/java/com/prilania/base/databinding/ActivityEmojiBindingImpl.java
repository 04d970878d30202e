/*
 * Concrete sticker-screen binding. The public constructor gathers the root and six id-tagged views
 * into a seven-slot array, and the private constructor passes the six views to the base class.
 * setOnClickListener stores the listener and flags bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears both under the lock and, if either was set, puts the listener
 * on ivPlay alone.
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

import com.example.videoedit.view.VideoTextureView;
import com.wpfltspbv.qgsp.R;

public class ActivityEmojiBindingImpl extends ActivityEmojiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // slot 0 is the root, found by its layout tag; slots 1 to 6 are these views
        sViewsWithIds.put(R.id.glsurfaceview, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
        sViewsWithIds.put(R.id.layoutSurfaceView, 3);
        sViewsWithIds.put(R.id.llSt, 4);
        sViewsWithIds.put(R.id.rlTuya, 5);
        sViewsWithIds.put(R.id.tvHintDelete, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEmojiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root and 1 to 6 for the ids listed above, which is also the
        // order the constructor reads them in.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VideoTextureView) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag once mapBindings has used it to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a pending full refresh so the first pass runs even if no listener is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The flags are copied and zeroed inside the lock, so a bit set by a setter call racing
        // with this pass is kept for the next pass rather than lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivPlay.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
