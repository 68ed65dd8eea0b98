/*
 * Shows one row of up to three resource thumbnails, each in its own slot with a delete button over
 * it. The constructor inflates the row layout and finds the three slot frames, images and buttons.
 * It gives every image and button a CellClickListener tied to that slot's image. SetDataItem first
 * sets the height of the whole row. Then, for each info, it sizes the slot through resetLayout,
 * loads the thumbnail through the image worker and tags the slot's image and button with that
 * info. Unused slots get a landscape size and are hidden.
 */
package com.calmedex.ResourceOnlineLibrary.compose.manage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.brinedor.comlib.ui.RecyclingImageView;
import com.calmedex.ResourceOnlineLibrary.compose.ObroRaType;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.model.res.TResInfo;

import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CellClickListener;
import unnamed.CellSizeUtil;
import unnamed.DeleteConfirmListener;
import unnamed.ImageWorker;
import unnamed.ManageItem;

public class ManageCellItemView extends FrameLayout {

    private final static String TAG = "ManageCellItemView";
    /**
     * The infos of the row now shown, taken from the bound ManageItem.
     */
    private List<TResInfo> mItems;
    private ImageWorker mImageWorker;

    /**
     * Replaced on every bind by ManageAdapter.getView.
     */
    public DeleteConfirmListener manageCellClickListener;
    FrameLayout cellLayout;

    FrameLayout ly1;
    FrameLayout ly2;
    FrameLayout ly3;
    RecyclingImageView img1;
    RecyclingImageView img2;
    RecyclingImageView img3;
    ImageButton btn1;
    ImageButton btn2;
    ImageButton btn3;

    Context mContext;
    public ManageCellItemView(Context context) {
        super(context);
        mContext = context;

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated views to this frame, so the findViewById calls below search them.
        li.inflate(R.layout.manage_cell, this, true);

        cellLayout = (FrameLayout) findViewById(R.id.cellLayout);

        ly1 = (FrameLayout) findViewById(R.id.cellitem_1);
        ly2 = (FrameLayout) findViewById(R.id.cellitem_2);
        ly3 = (FrameLayout) findViewById(R.id.cellitem_3);

        img1 = (RecyclingImageView) findViewById(R.id.cell_img1);
        img2 = (RecyclingImageView) findViewById(R.id.cell_img2);
        img3 = (RecyclingImageView) findViewById(R.id.cell_img3);

        img1.setOnClickListener(new CellClickListener(this, img1));
        img2.setOnClickListener(new CellClickListener(this, img2));
        img3.setOnClickListener(new CellClickListener(this, img3));

        btn1 = (ImageButton) findViewById(R.id.delete_btn1);
        btn2 = (ImageButton) findViewById(R.id.delete_btn2);
        btn3 = (ImageButton) findViewById(R.id.delete_btn3);

        btn1.setBackgroundResource(R.drawable.gr_library_delete);
        btn2.setBackgroundResource(R.drawable.gr_library_delete);
        btn3.setBackgroundResource(R.drawable.gr_library_delete);

        // Each delete button is paired with its own slot's image, the same object that image's
        // listener receives.
        btn1.setOnClickListener(new CellClickListener(this, img1));
        btn2.setOnClickListener(new CellClickListener(this, img2));
        btn3.setOnClickListener(new CellClickListener(this, img3));
    }

    /**
     * Sizes one slot and places its delete button. The slot is one cell wide and as tall as
     * CellSizeUtil gives for the type. Slot n starts n gaps plus n-1 cell widths from the left, so
     * a gap of 10 and a width of 100 put the slots at 10, 120 and 230. The button is a square one
     * gap wide, centred on the slot's right edge: 10 + 100 - 5 = 105 for slot 1.
     */
    private void resetLayout(FrameLayout fl, ObroRaType type){
        FrameLayout.LayoutParams flPaprams = (LayoutParams) fl.getLayoutParams();
        FrameLayout.LayoutParams BtnPaprams1 = (LayoutParams) btn1.getLayoutParams();
        FrameLayout.LayoutParams BtnPaprams2 = (LayoutParams) btn2.getLayoutParams();
        FrameLayout.LayoutParams BtnPaprams3 = (LayoutParams) btn3.getLayoutParams();

        flPaprams.width = CellSizeUtil.getCellWidth(mContext);
        flPaprams.height = CellSizeUtil.getCellHeight(type);

        // Only the matching slot's frame, button and image change; the other two buttons get their
        // params set back unchanged.
        if (fl == ly1){

            flPaprams.leftMargin = CellSizeUtil.getGap();
            BtnPaprams1.width = CellSizeUtil.getGap();
            BtnPaprams1.height = CellSizeUtil.getGap();
            BtnPaprams1.leftMargin = flPaprams.leftMargin + flPaprams.width - BtnPaprams1.width/2;
            // Reads the row height that SetDataItem sets, so that height must be in place before
            // this call. A row of 160 and a slot of 150 with a gap of 10 give 160 - 150 - 5 = 5.
            BtnPaprams1.topMargin = cellLayout.getLayoutParams().height - flPaprams.height - BtnPaprams1.height/2;

            ly1.setLayoutParams(flPaprams);
            btn1.setLayoutParams(BtnPaprams1);
            btn2.setLayoutParams(BtnPaprams2);
            btn3.setLayoutParams(BtnPaprams3);

            // The image takes the slot's exact width and height.
            ViewGroup.LayoutParams fres = img1.getLayoutParams();
            fres.width = flPaprams.width;
            fres.height = flPaprams.height;
            img1.setLayoutParams(fres);

        } else if (fl == ly2){

            // Skips the first slot's gap and cell, then adds this slot's own gap.
            flPaprams.leftMargin = CellSizeUtil.getGap()*2
                                + CellSizeUtil.getCellWidth(mContext);
            BtnPaprams2.width = CellSizeUtil.getGap();
            BtnPaprams2.height = CellSizeUtil.getGap();
            BtnPaprams2.leftMargin = flPaprams.leftMargin + flPaprams.width - BtnPaprams2.width/2;
            BtnPaprams2.topMargin = cellLayout.getLayoutParams().height - flPaprams.height - BtnPaprams2.height/2;

            ly2.setLayoutParams(flPaprams);
            btn1.setLayoutParams(BtnPaprams1);
            btn2.setLayoutParams(BtnPaprams2);
            btn3.setLayoutParams(BtnPaprams3);

            ViewGroup.LayoutParams fres = img2.getLayoutParams();
            fres.width = flPaprams.width;
            fres.height = flPaprams.height;
            img2.setLayoutParams(fres);

        } else if (fl == ly3){

            flPaprams.leftMargin = CellSizeUtil.getGap()*3
                                + CellSizeUtil.getCellWidth(mContext)*2;

            BtnPaprams3.width = CellSizeUtil.getGap();
            BtnPaprams3.height = CellSizeUtil.getGap();
            BtnPaprams3.leftMargin = flPaprams.leftMargin + flPaprams.width - BtnPaprams3.width/2;
            BtnPaprams3.topMargin = cellLayout.getLayoutParams().height - flPaprams.height - BtnPaprams3.height/2;

            ly3.setLayoutParams(flPaprams);
            btn1.setLayoutParams(BtnPaprams1);
            btn2.setLayoutParams(BtnPaprams2);
            btn3.setLayoutParams(BtnPaprams3);

            ViewGroup.LayoutParams fres = img3.getLayoutParams();
            fres.width = flPaprams.width;
            fres.height = flPaprams.height;
            img3.setLayoutParams(fres);

        }
    }

    private void hideLayout(FrameLayout fl){

        FrameLayout.LayoutParams flPaprams1 = (LayoutParams) fl.getLayoutParams();
        flPaprams1.width = 0;
        flPaprams1.height = 0;
        fl.setLayoutParams(flPaprams1);
    }

    public void setManageItemViewCallback(DeleteConfirmListener l){
        manageCellClickListener = l;
    }

    public void setImageWorker(ImageWorker imageWorker){
        mImageWorker = imageWorker;
    }

    /**
     * Binds one row. The worker is stored before any check, so even a null item updates it. A null
     * item or a null item list leaves the previous content on screen.
     */
    public void SetDataItem(ManageItem item, ImageWorker imageWorker){
        mImageWorker = imageWorker;
        if (null == item){
            Log.e(TAG, "Set empty data!");
            return;
        }
        if (mItems == item){
            return;
        }

        // Keeps a reference to the row's own list rather than a copy.
        mItems = item.items;

        if (mItems == null){
            return;
        }
        FrameLayout.LayoutParams flPaprams = (LayoutParams) cellLayout.getLayoutParams();
        // The row is as tall as CellSizeUtil.getCellsHeight reports for these infos plus one gap.
        // This must come before the resetLayout calls, which read it.
        flPaprams.height = CellSizeUtil.getCellsHeight(mItems)+CellSizeUtil.getGap();
        cellLayout.setLayoutParams(flPaprams);

        // Rows built by ManageAdapter hold one to three infos, so the default branch is not
        // reached from there.
        switch (mItems.size()) {
            case 1:

                // Empty slots still get a landscape size before they are hidden, so they do not
                // keep sizes from an earlier bind.
                resetLayout(ly2, ObroRaType.LANDSCAPE_LIB_SIZE_TYPE);
                resetLayout(ly3, ObroRaType.LANDSCAPE_LIB_SIZE_TYPE);

                img1.setVisibility(View.VISIBLE);
                final TResInfo imageInfo = mItems.get(0);
                // Every info must be a TPhotoComposeInfo or this cast throws; its ObroRaType sets
                // the slot height.
                TPhotoComposeInfo info = (TPhotoComposeInfo) imageInfo;
                resetLayout(ly1, TPhotoComposeInfo.getObroRaType(info));

                mImageWorker.loadImage(imageInfo, img1);
                // The image and its delete button carry the same info as their tag.
                img1.setTag(imageInfo);
                btn1.setTag(imageInfo);

                // INVISIBLE rather than GONE keeps the hidden slots' space in the row.
                img3.setVisibility(View.INVISIBLE);
                img2.setVisibility(View.INVISIBLE);
                btn2.setVisibility(View.INVISIBLE);
                btn3.setVisibility(View.INVISIBLE);
                return;
            case 2:

                // Only the third slot is unused in a two-item row.
                resetLayout(ly3, ObroRaType.LANDSCAPE_LIB_SIZE_TYPE);
                img1.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.VISIBLE);
                final TResInfo imageInfo1 = mItems.get(0);
                TPhotoComposeInfo info1 = (TPhotoComposeInfo) imageInfo1;
                resetLayout(ly1, TPhotoComposeInfo.getObroRaType(info1));

                mImageWorker.loadImage(imageInfo1, img1);
                img1.setTag(imageInfo1);
                btn1.setTag(imageInfo1);

                img2.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                final TResInfo imageInfo2 = mItems.get(1);
                TPhotoComposeInfo info2 = (TPhotoComposeInfo) imageInfo2;
                resetLayout(ly2, TPhotoComposeInfo.getObroRaType(info2));

                mImageWorker.loadImage(imageInfo2, img2);
                img2.setTag(imageInfo2);
                btn2.setTag(imageInfo2);

                img3.setVisibility(View.INVISIBLE);
                btn3.setVisibility(View.INVISIBLE);
                return ;

            case 3:
                // A full row fills all three slots in order, each sized by its own info's type.
                img1.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.VISIBLE);
                final TResInfo theImageInfo = mItems.get(0);
                TPhotoComposeInfo theinfo1 = (TPhotoComposeInfo) theImageInfo;
                resetLayout(ly1, TPhotoComposeInfo.getObroRaType(theinfo1));

                mImageWorker.loadImage(theImageInfo, img1);
                img1.setTag(theImageInfo);
                btn1.setTag(theImageInfo);

                img2.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                final TResInfo theImageInfo2 = mItems.get(1);
                TPhotoComposeInfo info3 = (TPhotoComposeInfo) theImageInfo2;
                resetLayout(ly2, TPhotoComposeInfo.getObroRaType(info3));

                mImageWorker.loadImage(theImageInfo2, img2);
                img2.setTag(theImageInfo2);
                btn2.setTag(theImageInfo2);

                img3.setVisibility(View.VISIBLE);
                btn3.setVisibility(View.VISIBLE);
                final TResInfo theImageInfo3 = mItems.get(2);
                TPhotoComposeInfo info4 = (TPhotoComposeInfo) theImageInfo3;
                resetLayout(ly3, TPhotoComposeInfo.getObroRaType(info4));

                mImageWorker.loadImage(theImageInfo3, img3);
                img3.setTag(theImageInfo3);
                btn3.setTag(theImageInfo3);
                return;

            // Any other size, including zero, leaves the slots as they were; only the row height
            // has changed.
            default:
                return;
        }
    }
}
