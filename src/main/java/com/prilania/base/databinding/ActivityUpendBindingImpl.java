/*
 * Concrete reverse-screen binding. A five-slot array holds the root, the play image, the
 * PlayerView and two switches; the switches stay private because the base class declares no field
 * for them. setOnClickListener stores the listener and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears both under the lock and, if either was set, attaches the one listener to
 * ivPlay and both switches, so the listener must tell them apart by the view it receives.
 */
package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.wpfltspbv.qgsp.R;

public class ActivityUpendBindingImpl extends ActivityUpendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // slot 0 is the root, found by its layout tag; slots 1 to 4 are these views
        sViewsWithIds.put(R.id.iv_play, 1);
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.st_audio_upend, 3);
        sViewsWithIds.put(R.id.st_video_upend, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Switch stAudioUpend;
    @NonNull
    private final Switch stVideoUpend;

    public ActivityUpendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then iv_play, playerView, st_audio_upend and st_video_upend
        // at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUpendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (PlayerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stAudioUpend = (Switch) bindings[3];
        // The casts to Switch fail with ClassCastException if those ids name another view type in
        // the layout.
        this.stVideoUpend = (Switch) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with 0x2, which the 0x3 mask in executeBindings
            // still matches.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // The switches get a click listener rather than a checked-change one, so it fires on
            // taps; a toggle made in code does not reach it.
            this.ivPlay.setOnClickListener(onClickListener);
            this.stAudioUpend.setOnClickListener(onClickListener);
            this.stVideoUpend.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
