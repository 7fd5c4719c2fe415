// Stand-in for mirkowu ImagePicker's ImagePickerRecyclerView: a grid of image paths, with an
// optional add cell and delete marks (layout attributes ipr_*), reporting taps to its listener.
package com.mirkowu.imagepicker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirkowu.imagepicker.ImagePicker;
import com.mirkowu.imagepicker.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerRecyclerView extends RecyclerView {
    private final ImageAdapter adapter;
    private final GridLayoutManager layoutManager;
    private OnImagePickEventListener listener;

    public ImagePickerRecyclerView(Context context) {
        this(context, null);
    }

    public ImagePickerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImagePickerRecyclerView);
        layoutManager = new GridLayoutManager(context, a.getInt(R.styleable.ImagePickerRecyclerView_ipr_spanCount, 3));
        adapter = new ImageAdapter(a.getInt(R.styleable.ImagePickerRecyclerView_ipr_maxCount, 9),
                a.getBoolean(R.styleable.ImagePickerRecyclerView_ipr_showAdd, false),
                a.getBoolean(R.styleable.ImagePickerRecyclerView_ipr_showDelete, false));
        a.recycle();
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setOnImagePickEventListener(OnImagePickEventListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data) {
        adapter.data.clear();
        if (data != null) adapter.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public ImageAdapter getAdapter() {
        return adapter;
    }

    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(spanCount);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        adapter.scaleType = scaleType;
        adapter.notifyDataSetChanged();
    }

    /** Shape 0: square cells filling the columns; shape 1: cells of the layout size given (default full width, wrapped height). */
    public void setItemShape(int shape) {
        setItemShape(shape, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setItemShape(int shape, int width, int height) {
        adapter.square = shape == 0;
        adapter.itemWidth = width;
        adapter.itemHeight = height;
        adapter.notifyDataSetChanged();
    }

    public interface OnImagePickEventListener {
        /** isAdd: the tapped cell is the add cell (position == number of images). */
        void onItemClick(int position, boolean isAdd);

        void onItemDelete(int position);
    }

    public class ImageAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final ArrayList<String> data = new ArrayList<>();
        private final int maxCount;
        private final boolean showAdd, showDelete;
        private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        private boolean square = true;
        private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT, itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        ImageAdapter(int maxCount, boolean showAdd, boolean showDelete) {
            this.maxCount = maxCount;
            this.showAdd = showAdd;
            this.showDelete = showDelete;
        }

        public ArrayList<String> getData() {
            return data;
        }

        public void remove(int position) {
            data.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return data.size() + (showAdd && data.size() < maxCount ? 1 : 0);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageCell cell = new ImageCell(parent.getContext());
            int pad = (int) (3 * getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            cell.badge.setText("×");
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageCell cell = (ImageCell) holder.itemView;
            cell.square = square;
            cell.setLayoutParams(new RecyclerView.LayoutParams(square ? ViewGroup.LayoutParams.MATCH_PARENT : itemWidth,
                    square ? ViewGroup.LayoutParams.WRAP_CONTENT : itemHeight));
            boolean isAdd = position == data.size();
            if (isAdd) {
                cell.image.setScaleType(ImageView.ScaleType.CENTER);
                cell.image.setImageResource(android.R.drawable.ic_input_add);
            } else {
                cell.image.setScaleType(scaleType);
                cell.image.setAdjustViewBounds(!square && itemHeight == ViewGroup.LayoutParams.WRAP_CONTENT);
                ImagePicker.getInstance().getImageEngine().load(cell.image, data.get(position));
            }
            cell.badge.setVisibility(showDelete && !isAdd ? View.VISIBLE : View.GONE);
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(holder.getAdapterPosition(), isAdd);
            });
            cell.badge.setOnClickListener(v -> {
                if (listener != null) listener.onItemDelete(holder.getAdapterPosition());
            });
        }
    }
}
