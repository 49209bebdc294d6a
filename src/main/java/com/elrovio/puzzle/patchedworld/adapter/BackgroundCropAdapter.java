/*
 * A RecyclerView adapter that lists PatchSpec entries, each showing a count and a label, and keeps
 * one row selected. onBindViewHolder stores each row's adapter position in its item view's tag,
 * and the click handler in CropViewHolder reads that tag to learn which row was tapped. A tap on a
 * different row records that position and passes the entry to the listener. It then rebinds every
 * row, so only the selected row is drawn in the highlight color.
 */
package com.elrovio.puzzle.patchedworld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.puzzle.patchedworld.layout.PatchSpec;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class BackgroundCropAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PatchSpec> items;
    private OnCropSelectListener listener;
    /**
     * The index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted before any tap, and tapping that row does nothing.
     */
    private int selectedPosition;

    public void setListener(OnCropSelectListener listener) {
        this.listener = listener;
    }

    public BackgroundCropAdapter(Context context, List<PatchSpec> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CropViewHolder holder = (CropViewHolder) viewHolder;
        // The click handler reads this tag, so it must be set on every bind, because recycled
        // views move between positions.
        holder.itemView.setTag(position);
        if (items != null && !items.isEmpty()) {
            PatchSpec item = items.get(position);
            if (item != null) {
                holder.icon.setText(item.getCount());
                holder.name.setText(item.getLabel());
                // Both the icon and the name take the highlight color, and every other row is
                // reset to the default color, because a recycled view may still carry the
                // highlight from an earlier row.
                if (position == selectedPosition) {
                    holder.icon.setTextColor(0xfffb5986);
                    holder.name.setTextColor(0xfffb5986);
                } else {
                    holder.icon.setTextColor(0xff333333);
                    holder.name.setTextColor(0xff333333);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CropViewHolder(LayoutInflater.from(context).inflate(ResLAYOUT.item_studio_background_crop_select, viewGroup, false));
    }

    class CropViewHolder extends RecyclerView.ViewHolder {

        private IconFrontView icon;
        private AutoFitTextView name;

        public CropViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ResID.ifv_icon);
            name = itemView.findViewById(ResID.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // A tap on the row that is already selected is ignored, so the listener is not
                    // called again.
                    if (position != selectedPosition) {
                        selectedPosition = position;
                        if (items != null && !items.isEmpty()) {
                            if (listener != null) {
                                listener.onCropSelected(items.get(position));
                            }
                            // Runs only when the list has entries. Rebinding all rows clears the
                            // old row's highlight and paints the new one.
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    public interface OnCropSelectListener {
        void onCropSelected(PatchSpec patchSpec);
    }
}
