/*
 * Renders one list row of up to three square bubble thumbnails. A caller binds a row with
 * SetDataItem, which sizes the row, shows one slot per item, and hands each shown image view to
 * the ImageWorker for loading. Slot positions come from resetLayout, which places each slot by its
 * index using the shared CellSizes spacing and cell size. Each shown image view carries its
 * BubbleItem as its tag and has a BubbleCellClickListener built around this view and that image.
 */
package com.valberex.lib.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calmedex.view.BorderImageView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CellSizes;
import unnamed.BubbleCellDelegate;
import unnamed.BubbleItem;
import unnamed.BubbleCellItem;
import unnamed.BubbleCellClickListener;
import unnamed.ImageWorker;

public class BubbleCellItemView extends FrameLayout {
    private static final String TAG = "BubbleCellItemView";

    Context mContext;

    public BubbleCellDelegate mCallBack;

    FrameLayout cellLayout;

    FrameLayout ly1;
    FrameLayout ly2;
    FrameLayout ly3;

    BorderImageView img1;
    BorderImageView img2;
    BorderImageView img3;

    private ImageWorker mImageWorker;
    /**
     * Last bound row; SetDataItem compares against it to skip rebinding an equal item.
     */
    private BubbleCellItem mCellItem;

    public BubbleCellItemView(Context context) {
        super(context);
        this.mContext = context;

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates straight into this view, so the findViewById lookups below find the row's
        // children.
        mInflater.inflate(R.layout.bubble_listview_cell, this, true);

        cellLayout = (FrameLayout) findViewById(R.id.cellLayout);

        ly1 = (FrameLayout) findViewById(R.id.cellitem_1);
        ly2 = (FrameLayout) findViewById(R.id.cellitem_2);
        ly3 = (FrameLayout) findViewById(R.id.cellitem_3);

        img1 = (BorderImageView) findViewById(R.id.cell_img1);
        img2 = (BorderImageView) findViewById(R.id.cell_img2);
        img3 = (BorderImageView) findViewById(R.id.cell_img3);

        // Each listener gets this view and its own image view, so a click can be traced to one
        // slot.
        img1.setOnClickListener(new BubbleCellClickListener(this, img1));
        img2.setOnClickListener(new BubbleCellClickListener(this, img2));
        img3.setOnClickListener(new BubbleCellClickListener(this, img3));
    }

    public void setDelegate(BubbleCellDelegate delegate) {
        this.mCallBack = delegate;
    }

    /**
     * Positions a slot by index i (1, 2 or 3; any other layout counts as slot 1): the left margin
     * is i spacings plus i-1 cells, and the slot is a square one cell wide. With spacing 10 and
     * cell 100, slot 1 starts at 10, slot 2 at 120 and slot 3 at 230.
     */
    private void resetLayout(FrameLayout layout) {
        LayoutParams params = (LayoutParams) layout.getLayoutParams();
        int i = 1;
        if (layout == ly1) {
            i = 1;
        } else if (layout == ly2) {
            i = 2;
        } else if (layout == ly3) {
            i = 3;
        }

        params.leftMargin = CellSizes.getSpacing() * i + (i - 1) * CellSizes.getCellSize(mContext);
        params.width = CellSizes.getCellSize(mContext);
        params.height = params.width;

        layout.setLayoutParams(params);
    }

    public void setImageWorker(ImageWorker worker) {
        mImageWorker = worker;
    }

    /**
     * The worker is stored even when the method then returns early. A null item logs an error and
     * leaves the views as they are. An item equal to the bound one is skipped, so an unchanged row
     * does no reload.
     */
    public void SetDataItem(BubbleCellItem cellItem, ImageWorker mImageWorker) {

        this.mImageWorker = mImageWorker;

        if (cellItem == null) {
            Log.e(TAG, "Set empty data!");
            return;
        }

        if (cellItem.equals(mCellItem)) {
            return;
        }

        mCellItem = cellItem;
        // A row without a list keeps its previous slots; mCellItem is already replaced, so a later
        // call with the same item is skipped too.
        if (mCellItem.items == null) {
            return;
        }

        LayoutParams params = (LayoutParams) cellLayout.getLayoutParams();
        // Row height is one cell plus one spacing, e.g. 110 for cell 100 and spacing 10.
        params.height = CellSizes.getCellSize(mContext) + CellSizes.getSpacing();
        cellLayout.setLayoutParams(params);

        // Only sizes 1 to 3 change the slots; 0 or more than 3 reach default and keep the slots
        // from the previous binding.
        switch (mCellItem.items.size()) {
            case 1:
                resetLayout(ly2);
                resetLayout(ly3);

                // Unused slots are hidden, their pending loads cancelled and their tags cleared so
                // they no longer point at an item from an earlier row.
                ly3.setVisibility(View.INVISIBLE);
                ly2.setVisibility(View.INVISIBLE);

                ImageWorker.cancelWork(img2);
                ImageWorker.cancelWork(img3);
                img2.setTag(null);
                img3.setTag(null);

                ly1.setVisibility(View.VISIBLE);
                BubbleItem item1 = mCellItem.items.get(0);
                resetLayout(ly1);

                // Pending work on the image view is cancelled before the new load, so an older
                // load for a recycled row cannot land in it.
                ImageWorker.cancelWork(img1);
                mImageWorker.loadImage(item1, img1);
                // The tag records which item this image view shows.
                img1.setTag(item1);
                break;

            case 2:

                resetLayout(ly3);

                ly3.setVisibility(View.INVISIBLE);

                img3.setTag(null);

                ly1.setVisibility(View.VISIBLE);
                item1 = mCellItem.items.get(0);
                resetLayout(ly1);

                ImageWorker.cancelWork(img1);
                mImageWorker.loadImage(item1, img1);
                img1.setTag(item1);

                ly2.setVisibility(View.VISIBLE);
                ImageWorker.cancelWork(img2);

                BubbleItem item2 = mCellItem.items.get(1);
                mImageWorker.loadImage(item2, img2);
                resetLayout(ly2);

                img2.setTag(item2);

                break;
            case 3:
                ly1.setVisibility(View.VISIBLE);
                item1 = mCellItem.items.get(0);
                resetLayout(ly1);
                ImageWorker.cancelWork(img1);
                mImageWorker.loadImage(item1, img1);
                img1.setTag(item1);

                item2 = mCellItem.items.get(1);

                ImageWorker.cancelWork(img2);
                mImageWorker.loadImage(item2, img2);
                resetLayout(ly2);
                ly2.setVisibility(View.VISIBLE);
                img2.setTag(item2);

                BubbleItem item3 = mCellItem.items.get(2);
                ImageWorker.cancelWork(img3);
                mImageWorker.loadImage(item3, img3);
                resetLayout(ly3);

                ly3.setVisibility(View.VISIBLE);
                img3.setTag(item3);
                break;
            default:
                break;
        }

    }

}
