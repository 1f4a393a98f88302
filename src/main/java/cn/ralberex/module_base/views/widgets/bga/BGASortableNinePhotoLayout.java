/*
 * Grid of photo tiles, four per row, rebuilt from the photos list on every change. setData,
 * addMoreData and removeItem edit the list and then call refresh. refresh drops every child view
 * and adds one tile per photo, plus a "+" tile while the count is below maxItemCount. Taps never
 * change the list themselves: they pass the position and the list to the delegate, which must call
 * the data methods. If the delegate is null, taps do nothing.
 */
package cn.ralberex.module_base.views.widgets.bga;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.misc.ImageLoader;
import cn.ralberex.module_base.R;

/**
 * The project's copy of BGAPhotoPicker's photo grid: the photos (paths or addresses) in rows of
 * four, each with a delete mark, and a "+" tile while fewer than the most it takes; taps on them go
 * to the delegate, which adds and removes the photos.
 */
public class BGASortableNinePhotoLayout extends GridLayout {
    /**
     * Backing list; getData returns this same object, not a copy.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    private final int maxItemCount;
    private final int itemSize;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGASortableNinePhotoLayout);
        maxItemCount = a.getInt(R.styleable.BGASortableNinePhotoLayout_bga_snpl_maxItemCount, 9);
        a.recycle();
        // Tile edge of 80 dp in pixels; for example, density 2.0 gives 160 px, and the delete mark
        // is a quarter of that, 40 px.
        itemSize = (int) (80 * getResources().getDisplayMetrics().density);
        setColumnCount(4);
        // Builds the first "+" tile, since the list starts empty.
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public void setData(ArrayList<String> photos) {
        // The list is cleared before copying, so null leaves the grid with only the "+" tile.
        this.photos.clear();
        if (photos != null) {
            this.photos.addAll(photos);
        }
        refresh();
    }

    public ArrayList<String> getData() {
        return photos;
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            this.photos.addAll(photos);
        }
        refresh();
    }

    public void removeItem(int position) {
        // position must be a current index, or ArrayList throws IndexOutOfBoundsException.
        photos.remove(position);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < photos.size(); i++) {
            addView(photoItem(i, photos.get(i)), new LayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize)));
        }
        // With a limit of 9, eight photos get a ninth "+" tile, while nine photos show three rows
        // (4, 4, 1) and no "+".
        if (photos.size() < maxItemCount) {
            ImageView add = new ImageView(getContext());
            add.setImageResource(R.drawable.bga_pp_ic_plus);
            add.setOnClickListener(v -> {
                if (delegate != null) {
                    // The position passed is the index a new photo would take.
                    delegate.onClickAddNinePhotoItem(this, v, photos.size(), photos);
                }
            });
            addView(add, new LayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize)));
        }
    }

    /**
     * position and photo are fixed when the tile is made. They stay correct because refresh
     * rebuilds every tile after each list change.
     */
    private View photoItem(int position, String photo) {
        FrameLayout item = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.INSTANCE.load(getContext(), image, photo, R.drawable.bga_pp_ic_holder);
        image.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onClickNinePhotoItem(this, v, position, photo, photos);
            }
        });
        item.addView(image, new FrameLayout.LayoutParams(itemSize, itemSize));
        ImageView delete = new ImageView(getContext());
        delete.setImageResource(R.drawable.bga_pp_ic_delete);
        delete.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onClickDeleteNinePhotoItem(this, v, position, photo, photos);
            }
        });
        // The delete mark sits in the tile's top end corner.
        item.addView(delete, new FrameLayout.LayoutParams(itemSize / 4, itemSize / 4, Gravity.END | Gravity.TOP));
        return item;
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
