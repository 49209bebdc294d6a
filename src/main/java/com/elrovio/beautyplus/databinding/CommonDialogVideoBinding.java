/*
 * Concrete binding for a dialog layout with a video view, a title, content text and two buttons,
 * which fills the view fields declared by StickerGuiderLayoutBinding. The public constructor maps
 * nine view slots through ViewDataBinding.mapBindings, hands them to the superclass and then calls
 * invalidateAll. That call sets the single dirty bit and requests a rebind. executeBindings later
 * consumes the bit and styles the backgrounds of leftButton and tvConfirm. No variables or
 * observable fields set the bit again, so a later restyle happens only after another
 * invalidateAll.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.VideoPlayView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class CommonDialogVideoBinding extends StickerGuiderLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    /**
     * Maps view ids to slots 3 to 8 of the nine-slot bindings array; slots 0 to 2 are filled from
     * tagged views, which mapBindings locates instead. sIncludes is null because the layout
     * includes no other binding layouts.
     */
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();static {ANRTrace.enter(8140);sViewsWithIds.put(ResID.rl_common_dialog_b_content,3);sViewsWithIds.put(ResID.iv_common_dialog_b,4);sViewsWithIds.put(ResID.iv_video,5);sViewsWithIds.put(ResID.tv_title,6);sViewsWithIds.put(ResID.tv_content,7);sViewsWithIds.put(ResID.iv_common_dialog_b_close,8);ANRTrace.exit(8140);}

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll; only
     * bit 0x1 is ever tested.
     */
    private long mDirtyFlags=-1L;

    public CommonDialogVideoBinding(@Nullable final DataBindingComponent bindingComponent,@NonNull final View root){this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,9,sIncludes,sViewsWithIds));}

    /**
     * The tags on the three mapped views are cleared once their slots are filled, and setRootTag
     * links the root back to this binding.
     */
    private CommonDialogVideoBinding(final DataBindingComponent bindingComponent,final View root,final Object[] bindings){super(bindingComponent,root,0,(ImageView)bindings[4],(ImageView)bindings[8],(VideoPlayView)bindings[5],(CardView)bindings[3],(RelativeLayout)bindings[0],(PressTextView)bindings[2],(PressTextView)bindings[1],(TextView)bindings[7],(AutoFitTextView)bindings[6]);this.guideLayout.setTag(null);this.leftButton.setTag(null);this.tvConfirm.setTag(null);this.setRootTag(root);this.invalidateAll();}

    /**
     * The flags are read and zeroed under the lock before any view work, so an invalidateAll that
     * runs during this pass sets the bit again and gets its own later pass. Example: after
     * construction mDirtyFlags is 1, so 1 & 0x1 is non-zero and both backgrounds are applied with
     * colours resolved from resources; an immediate second call reads 0 and does nothing.
     */
    @Override protected void executeBindings(){ANRTrace.enter(8139);final long dirtyFlags;synchronized(this){dirtyFlags=mDirtyFlags;mDirtyFlags=0L;}if((dirtyFlags&0x1L)!=0){ViewBindingAdapters.setShapeBackground(this.leftButton,0,getColorFromResource(this.leftButton,ResCOLOR.white),.5f,getColorFromResource(this.leftButton,ResCOLOR.color_fb5986),20.f,0.f,0.f,0.f,0.f);ViewBindingAdapters.setShapeBackground(this.tvConfirm,0,getColorFromResource(this.tvConfirm,ResCOLOR.color_fb5986),0.f,0,20.f,0.f,0.f,0.f,0.f);}ANRTrace.exit(8139);}

    /**
     * True while any dirty bit is set, for example 1 right after invalidateAll and 0 once
     * executeBindings has run.
     */
    @Override public boolean hasPendingBindings(){ANRTrace.enter(8136);synchronized(this){if(mDirtyFlags!=0){ANRTrace.exit(8136);return true;}ANRTrace.exit(8136);return false;}}

    @Override public void invalidateAll(){ANRTrace.enter(8135);synchronized(this){mDirtyFlags=0x1L;}this.requestRebind();ANRTrace.exit(8135);}

    /**
     * The local field count passed up is 0, so no observable is registered and there is never a
     * change to react to.
     */
    @Override protected boolean onFieldChange(int localFieldId,@Nullable Object object,int fieldId){ANRTrace.enter(8138);ANRTrace.exit(8138);return false;}

    /**
     * Returns true for every id and stores nothing, so any variable set on this binding is
     * accepted without effect.
     */
    @Override public boolean setVariable(int variableId,@Nullable Object variable){ANRTrace.enter(8137);ANRTrace.exit(8137);return true;}
}
