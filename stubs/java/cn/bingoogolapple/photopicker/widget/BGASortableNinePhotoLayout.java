// Replacement for BGAPhotoPicker's BGASortableNinePhotoLayout (cn.bingoogolapple:bga-photopicker;
// the served 1.1.9 does not fit): the photo-adding grid of a post, a RecyclerView as in the library.
// Three columns of square cells: each picked picture (loaded through Glide) with a "删除" corner,
// then an "添加图片" cell while fewer than nine are picked. Taps go to the Delegate; the app adds
// and removes the pictures itself (addLastItem, removeItem). No drag sorting.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);
    }

    /**
     * The limit is fixed at nine in this stub, unlike the library's view, where setMaxItemCount
     * changes it.
     */
    private static final int MAX_ITEMS = 9;
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    private final ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        // This stub attaches no drag handling, so the pictures can't be reordered by dragging as
        // they can in the library's view.
        setAdapter(new PhotoAdapter());
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void addLastItem(String photo) {
        if (data.size() < MAX_ITEMS) {
            data.add(photo);
            getAdapter().notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    /** A cell as high as it is wide. */
    private static class SquareCell extends FrameLayout {
        SquareCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return data.size() < MAX_ITEMS ? data.size() + 1 : data.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < data.size() ? TYPE_PHOTO : TYPE_ADD;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            int pad = (int) (4 * c.getResources().getDisplayMetrics().density);
            final SquareCell cell = new SquareCell(c);
            cell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            cell.setPadding(pad, pad, pad, pad);
            final ViewHolder holder = new ViewHolder(cell) {
            };
            if (viewType == TYPE_ADD) {
                TextView add = new TextView(c);
                add.setText("添加图片");
                add.setGravity(Gravity.CENTER);
                add.setTextColor(Color.DKGRAY);
                add.setBackgroundColor(Color.LTGRAY);
                cell.addView(add, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                add.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (delegate != null) {
                            delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), data);
                        }
                    }
                });
            } else {
                ImageView photo = new ImageView(c);
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(photo, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                photo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int p = holder.getAdapterPosition();
                        if (delegate != null && p >= 0 && p < data.size()) {
                            delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, data.get(p), data);
                        }
                    }
                });
                TextView delete = new TextView(c);
                delete.setText("删除");
                delete.setTextColor(Color.WHITE);
                delete.setBackgroundColor(0x99000000);
                delete.setPadding(pad, 0, pad, 0);
                cell.addView(delete, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
                delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int p = holder.getAdapterPosition();
                        if (delegate != null && p >= 0 && p < data.size()) {
                            delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, data.get(p), data);
                        }
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < data.size()) {
                ImageView photo = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
                Glide.with(getContext()).load(data.get(position)).into(photo);
            }
        }
    }
}
