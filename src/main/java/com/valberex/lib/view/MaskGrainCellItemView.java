/*
 * Renders one list row of up to three square mask thumbnails, each with a download marker.
 * SetDataItem sizes the row, shows one slot per item for one to three items, starts each image
 * load through the ImageWorker, tags the image view with its MaskGrainModel, and shows the marker
 * only for items whose isDownloaded is false. Slot geometry comes from resetLayout, which derives
 * each slot's left margin and square size from CellSizes. Each image view gets a
 * MaskGrainClickListener built around this view and that image.
 */
package com.valberex.lib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calmedex.view.BorderImageView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CellSizes;
import unnamed.MaskGrainModel;
import unnamed.MaskGrainCellItem;
import unnamed.MaskGrainCellDelegate;
import unnamed.MaskGrainClickListener;
import unnamed.ImageWorker;

public class MaskGrainCellItemView extends FrameLayout {
    private static final String TAG = "MaskGrainCellItemView";

    Context mContext;

    public MaskGrainCellDelegate mCallBack;

    FrameLayout cellLayout;

    FrameLayout ly1;
    FrameLayout ly2;
    FrameLayout ly3;

    BorderImageView img1;
    BorderImageView img2;
    BorderImageView img3;

    ImageView btnDownload1;
    ImageView btnDownload2;
    ImageView btnDownload3;

    private ImageWorker mImageWorker;
    private MaskGrainCellItem mCellItem;

    public MaskGrainCellItemView(Context context) {
        super(context);
        this.mContext = context;

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates straight into this view, so the lookups below find the row's children.
        mInflater.inflate(R.layout.maskgrain_listview_cell, this, true);

        cellLayout = (FrameLayout) findViewById(R.id.cellLayout);

        ly1 = (FrameLayout) findViewById(R.id.cellitem_1);
        ly2 = (FrameLayout) findViewById(R.id.cellitem_2);
        ly3 = (FrameLayout) findViewById(R.id.cellitem_3);

        img1 = (BorderImageView) findViewById(R.id.cell_img1);
        img2 = (BorderImageView) findViewById(R.id.cell_img2);
        img3 = (BorderImageView) findViewById(R.id.cell_img3);

        img1.setOnClickListener(new MaskGrainClickListener(this, img1));
        img2.setOnClickListener(new MaskGrainClickListener(this, img2));
        img3.setOnClickListener(new MaskGrainClickListener(this, img3));

        // Download markers, one per slot, indexed like the image views.
        btnDownload1 = (ImageView) findViewById(R.id.cell_download1);
        btnDownload2 = (ImageView) findViewById(R.id.cell_download2);
        btnDownload3 = (ImageView) findViewById(R.id.cell_download3);

    }

    public void setDelegate(MaskGrainCellDelegate delegate) {
        this.mCallBack = delegate;
    }

    /**
     * Index i is 1, 2 or 3 by slot (any other layout counts as 1). The left margin is i spacings
     * plus i-1 cells, and the slot is one cell square. For spacing 8 and cell 120 the slots start
     * at 8, 136 and 264.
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
     * Rebinds on every call with no equality check, so passing the same item again reloads its
     * images. cellItem must not be null, since its items field is read directly.
     */
    public void SetDataItem(MaskGrainCellItem cellItem, ImageWorker mImageWorker) {

        this.mImageWorker = mImageWorker;
        this.mCellItem = cellItem;

        // A row with no list keeps its current slots and markers.
        if (mCellItem.items == null) {
            return;
        }

        LayoutParams params = (LayoutParams) cellLayout.getLayoutParams();
        // Row height is one cell plus one spacing, e.g. 128 for cell 120 and spacing 8.
        params.height = CellSizes.getCellSize(mContext) + CellSizes.getSpacing();
        cellLayout.setLayoutParams(params);

        // Sizes other than 1 to 3 reach default and leave every slot as it was.
        switch (mCellItem.items.size()) {
            case 1:
                resetLayout(ly2);
                resetLayout(ly3);

                // Surplus slots are hidden and their pending loads cancelled.
                ly3.setVisibility(INVISIBLE);
                ly2.setVisibility(INVISIBLE);

                ImageWorker.cancelWork(img2);
                ImageWorker.cancelWork(img3);

                ly1.setVisibility(VISIBLE);
                MaskGrainModel item1 = mCellItem.items.get(0);
                resetLayout(ly1);

                // Pending work is cancelled before the new load, so an older load for a recycled
                // row cannot overwrite this image.
                ImageWorker.cancelWork(img1);
                mImageWorker.loadImage(item1, img1);
                img1.setTag(item1);
                // The marker is visible while the item is not downloaded and hidden once
                // isDownloaded is true.
                btnDownload1.setVisibility(item1.isDownloaded ? INVISIBLE : VISIBLE);
                break;

            case 2:

                resetLayout(ly3);

                ly3.setVisibility(INVISIBLE);

                ly1.setVisibility(VISIBLE);
                item1 = mCellItem.items.get(0);
                resetLayout(ly1);

                ImageWorker.cancelWork(img1);
                mImageWorker.loadImage(item1, img1);
                img1.setTag(item1);
                btnDownload1.setVisibility(item1.isDownloaded ? INVISIBLE : VISIBLE);

                ly2.setVisibility(VISIBLE);
                ImageWorker.cancelWork(img2);

                MaskGrainModel item2 = mCellItem.items.get(1);
                mImageWorker.loadImage(item2, img2);
                resetLayout(ly2);

                img2.setTag(item2);
                btnDownload2.setVisibility(item2.isDownloaded ? INVISIBLE : VISIBLE);
                break;
            case 3:
                ly1.setVisibility(VISIBLE);
                item1 = mCellItem.items.get(0);
                resetLayout(ly1);
                ImageWorker.cancelWork(img1);
                mImageWorker.loadImage(item1, img1);
                img1.setTag(item1);
                btnDownload1.setVisibility(item1.isDownloaded ? INVISIBLE : VISIBLE);

                MaskGrainModel item21 = mCellItem.items.get(1);
                ImageWorker.cancelWork(img2);
                mImageWorker.loadImage(item21, img2);
                resetLayout(ly2);
                ly2.setVisibility(VISIBLE);
                img2.setTag(item21);
                btnDownload2.setVisibility(item21.isDownloaded ? INVISIBLE : VISIBLE);

                MaskGrainModel item3 = mCellItem.items.get(2);
                ImageWorker.cancelWork(img3);
                mImageWorker.loadImage(item3, img3);
                resetLayout(ly3);

                ly3.setVisibility(VISIBLE);
                img3.setTag(item3);
                btnDownload3.setVisibility(item3.isDownloaded ? INVISIBLE : VISIBLE);
                break;
            default:
                break;
        }

    }

}
