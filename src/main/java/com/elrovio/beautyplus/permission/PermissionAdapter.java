/*
 * Shows a list of PermissionBean items in a RecyclerView, one row per bean with an icon, a title
 * and a content text. onCreateViewHolder inflates the row layout and wraps it in a
 * PermissionViewHolder, whose constructor looks up the three child views once. onBindViewHolder
 * then reads the bean at the row's position and writes its fields into those cached views through
 * the holder's static accessors. The list is kept by reference as passed in.
 */
package com.elrovio.beautyplus.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<PermissionBean> permissions;

    /**
     * Stores the given list itself, so later changes to it show up only after the RecyclerView is
     * told to rebind.
     */
    public PermissionAdapter(Context pContext, @NonNull List<PermissionBean> pPermissions) {
        context = pContext;
        permissions = pPermissions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ANRTrace.e(4399);
        // The try/finally makes ANRTrace.a run even if inflation throws; the same pattern wraps
        // every method here.
        try {
            // With a null root the row's own layout_* attributes get no parent to apply to, so the
            // row is sized by RecyclerView's defaults.
            View view = LayoutInflater.from(context).inflate(ResLAYOUT.permission_item_view, null);
            PermissionViewHolder viewHolder = new PermissionViewHolder(view);
            return viewHolder;
        } finally {
            ANRTrace.a(4399);
        }
    }

    @Override
    public int getItemCount() {
        ANRTrace.e(4401);
        try {
            // A null list reports zero rows instead of throwing.
            if (permissions == null) {
                return 0;
            }
            return permissions.size();
        } finally {
            ANRTrace.a(4401);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ANRTrace.e(4400);
        try {
            // The cast holds because onCreateViewHolder only ever creates PermissionViewHolder
            // instances.
            PermissionViewHolder vh = (PermissionViewHolder) holder;
            // Tags the row view with its bound position so click or lookup code can read which
            // item the row shows.
            vh.itemView.setTag(position);
            // A position at or past the list's end leaves the row's views as a previous binding
            // left them.
            if (position < permissions.size()) {
                PermissionBean permissionBean = permissions.get(position);
                PermissionViewHolder.getIcon(vh).setImageResource(permissionBean.getIconResId());
                PermissionViewHolder.getTitleView(vh).setText(permissionBean.getTitle());
                PermissionViewHolder.getContentView(vh).setText(permissionBean.getContent());
            }
        } finally {
            ANRTrace.a(4400);
        }
    }

    static class PermissionViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;
        private TextView content;

        static ImageView getIcon(PermissionViewHolder viewHolder) {
            ANRTrace.e(13555);
            try {
                return viewHolder.icon;
            } finally {
                ANRTrace.a(13555);
            }
        }

        static TextView getTitleView(PermissionViewHolder viewHolder) {
            ANRTrace.e(13556);
            try {
                return viewHolder.title;
            } finally {
                ANRTrace.a(13556);
            }
        }

        static TextView getContentView(PermissionViewHolder viewHolder) {
            ANRTrace.e(13557);
            try {
                return viewHolder.content;
            } finally {
                ANRTrace.a(13557);
            }
        }

        /**
         * Looks up the three child views once per holder so each bind only sets values.
         */
        public PermissionViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ResID.iv_permission_icon);
            title = itemView.findViewById(ResID.tv_permission_title);
            content = itemView.findViewById(ResID.tv_permission_content);
        }
    }
}
