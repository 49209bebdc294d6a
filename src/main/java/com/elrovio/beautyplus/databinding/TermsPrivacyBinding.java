/*
 * Binds a dialog layout to three nullable Boolean variables and derives view visibility and
 * message text from them. Each setter stores its value, ORs its own bit into mDirtyFlags, notifies
 * its property id and requests a rebind. invalidateAll sets bit 0x8, which both masks in
 * executeBindings include. executeBindings recomputes only the dirty groups. Mask 0xd covers the
 * newsAccepted and policyAccepted fields and sets the message visibility. Mask 0xa covers the
 * protocolAccepted field and sets the button, link and title visibility and the message text.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

public class TermsPrivacyBinding extends DialogUserProtocolLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.methodEnter(39937);
        // Slots 6 to 9 come from ID lookup. Slots 0 to 5 are tagged views handled in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.res.provider.ResID.ll_content, 6);
        sViewsWithIds.put(com.res.provider.ResID.tv_terms_of_service, 7);
        sViewsWithIds.put(com.res.provider.ResID.tv_privacy_policy, 8);
        sViewsWithIds.put(com.res.provider.ResID.view_outarea, 9);
        ANRTrace.methodExit(39937);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTermsText;
    @NonNull
    private final android.widget.TextView mPrivacyText;

    /**
     * Bit 0x1 comes from setNewsAccepted, 0x2 from setPolicyAccepted, 0x4 from setProtocolAccepted
     * and 0x8 from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TermsPrivacyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TermsPrivacyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.confirmButton.setTag(null);
        // Slots 0, 2 and 3 are not passed to the superclass, so they are held here instead.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTermsText = (android.widget.TextView) bindings[2];
        this.mTermsText.setTag(null);
        this.mPrivacyText = (android.widget.TextView) bindings[3];
        this.mPrivacyText.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.methodEnter(39929);
        synchronized(this) {
                // Bit 0x8 alone is enough for a full pass, because it is part of both 0xd and 0xa.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
        ANRTrace.methodExit(39929);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.methodEnter(39930);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.methodExit(39930);
                return true;
            }
        }
        ANRTrace.methodExit(39930);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.methodEnter(39931);
        boolean variableSet = true;
        // Ids 10, 9 and 8 route to the three setters. Any other id returns false.
        if (10 == variableId) {
            setNewsAccepted((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setPolicyAccepted((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setProtocolAccepted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.methodExit(39931);
        return variableSet;
    }

    @Override
    public void setNewsAccepted(@Nullable java.lang.Boolean NewsAccepted) {
        ANRTrace.methodEnter(39932);
        this.newsAccepted = NewsAccepted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
        ANRTrace.methodExit(39932);
    }
    @Override
    public void setPolicyAccepted(@Nullable java.lang.Boolean PolicyAccepted) {
        ANRTrace.methodEnter(39933);
        // Writes the protocolAccepted field and bit 0x2, so this value drives the 0xa group in
        // executeBindings.
        this.protocolAccepted = PolicyAccepted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
        ANRTrace.methodExit(39933);
    }
    @Override
    public void setProtocolAccepted(@Nullable java.lang.Boolean ProtocolAccepted) {
        ANRTrace.methodEnter(39934);
        // Writes the policyAccepted field and bit 0x4, so this value feeds the 0xd group together
        // with newsAccepted.
        this.policyAccepted = ProtocolAccepted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
        ANRTrace.methodExit(39934);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.methodEnter(39935);
        boolean result = false;
        ANRTrace.methodExit(39935);
        return result;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.methodEnter(39936);
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a setter called during this pass
            // marks bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean newsAccepted = this.newsAccepted;
        java.lang.Boolean protocolAccepted = this.protocolAccepted;
        java.lang.Boolean policyAccepted = this.policyAccepted;
        java.lang.String stringLiveInEuro = null;

        int visibleConditionVisibleProtocol = 0;
        int visibleConditionVisibleIcon = 0;
        int visiblePolicyAcceptedvpicon = 0;

        if ((dirtyFlags & 0xdL) != 0)
        {
            // safeUnbox turns null into false, so the message shows only when both fields are
            // true. For example, newsAccepted true with policyAccepted null gives false, which
            // leads to GONE.
            boolean andval = safeUnbox(newsAccepted) & safeUnbox(policyAccepted);
            if((dirtyFlags & 0xdL) != 0) {
                if(andval)
                {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (!andval) {
                visiblePolicyAcceptedvpicon = android.view.View.GONE;
            } else {
                visiblePolicyAcceptedvpicon = android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0xaL) != 0)
        {
            // When true, the confirm button and both links show and the title hides; when false,
            // it is the reverse. Null counts as false.
            boolean conditionVisible = safeUnbox(protocolAccepted);
            if ((dirtyFlags & 0xaL) != 0) {
                if(conditionVisible)
                {
                    dirtyFlags |= 0x20L | 0x80L |0x800L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x400L;
                }
            }

            if (conditionVisible) {
                visibleConditionVisibleProtocol = android.view.View.VISIBLE;
            } else {
                visibleConditionVisibleProtocol = android.view.View.GONE;
            }

            if (conditionVisible) {
                visibleConditionVisibleIcon = android.view.View.GONE;
            } else {
                visibleConditionVisibleIcon = android.view.View.VISIBLE;
            }

            if (conditionVisible) {
                // The message string is chosen by the same flag and read through messageText's
                // resources.
                stringLiveInEuro = messageText.getResources().getString(com.res.provider.ResSTRING.not_live_in_euro);
            } else {
                stringLiveInEuro = messageText.getResources().getString(com.res.provider.ResSTRING.live_in_euro);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.confirmButton.setVisibility(visibleConditionVisibleProtocol);
            this.mTermsText.setVisibility(visibleConditionVisibleProtocol);
            this.mPrivacyText.setVisibility(visibleConditionVisibleProtocol);
            this.titleText.setVisibility(visibleConditionVisibleIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, stringLiveInEuro);
        }
        // Message visibility is applied apart from its text, because it depends on the 0xd group
        // while the text depends on 0xa. For example, after only setNewsAccepted (flags 0x1), just
        // this call runs.
        if ((dirtyFlags & 0xdL) != 0) {
            this.messageText.setVisibility(visiblePolicyAcceptedvpicon);
        }
        ANRTrace.methodExit(39936);
    }
}
