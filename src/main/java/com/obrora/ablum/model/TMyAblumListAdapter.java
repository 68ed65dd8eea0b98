/*
 * Feeds a list view whose rows each show up to four AlbumItem thumbnails. Items are split into
 * four-element rows. getView inflates or reuses a row, keeps its four cell frames in a
 * PageFourFrames holder on the row view's tag, sizes them from the screen width and binds each
 * item. Binding loads each item's thumbnail through Universal Image Loader from a path chosen by
 * the album's resource type, stores the item as its frame's tag and draws the item's checked
 * state. Selection mode is read from mLisener on every bind and is false when no listener is set.
 */
package com.obrora.ablum.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obrora.ablum.TAblumManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlbumItem;
import unnamed.AlbumItemClickListener;
import unnamed.AlbumItemListener;
import unnamed.DisplayUtil;
import unnamed.PageFourFrames;

public class TMyAblumListAdapter
  extends BaseAdapter
{
  private static final String TAG = "TMyAblumListAdapter";
  private Context ctx;
  private LayoutInflater mInflater;
  private List<ArrayList<AlbumItem>> items;
  /**
   * Caches in memory only, shows nothing for an empty URI or a failed load, and resets the view
   * before each load, so a recycled cell does not keep showing the previous thumbnail.
   */
  private DisplayImageOptions options;
  public AlbumItemListener mLisener;
  
  public TMyAblumListAdapter(Context context, List<AlbumItem> infos)
  {
    this.ctx = context;
    this.options = new DisplayImageOptions.Builder().showImageForEmptyUri(null).showImageOnFail(null).cacheInMemory(true).cacheOnDisk(false).resetViewBeforeLoading(true).build();
    this.items = new ArrayList();
    this.mInflater = LayoutInflater.from(this.ctx);
    buildItemsByArray(infos);
  }
  
  public void setItemLisener(AlbumItemListener lisener)
  {
    this.mLisener = lisener;
  }
  
  // Groups the infos into rows of frameNum cells each.
  private void buildItemsByArray(List<AlbumItem> infos)
  {
    if (this.items != null) {
      this.items.clear();
    }
    int frameNum = 4;
    if ((infos != null) && (infos.size() > 0))
    {
      // For example, 10 items give ceil(2.5) = 3 rows, and the last row holds items 8 and 9.
      int count = (int)Math.ceil((float)infos.size() / frameNum);
      for (int i = 0; i < count; i++)
      {
        ArrayList<AlbumItem> list = new ArrayList();
        for (int k = 0; k < frameNum; k++)
        {
          int p = i * frameNum + k;
          if (p < infos.size())
          {
            AlbumItem info = infos.get(p);
            list.add(info);
          }
        }
        this.items.add(list);
      }
    }
  }
  
  public int getCount()
  {
    return this.items != null ? this.items.size() : 0;
  }
  
  public Object getItem(int position)
  {
    return this.items != null ? this.items.get(position) : null;
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    List<AlbumItem> datas = (List)getItem(position);
    PageFourFrames holder;
    if (convertView == null)
    {
      convertView = this.mInflater.inflate(R.layout.view_myablum_cell, parent, false);
      holder = new PageFourFrames(null);
      holder.topFrame = ((FrameLayout)convertView.findViewById(R.id.cellitem_1));
      holder.bottomFrame = ((FrameLayout)convertView.findViewById(R.id.cellitem_2));
      holder.leftFrame = ((FrameLayout)convertView.findViewById(R.id.cellitem_3));
      holder.rightFrame = ((FrameLayout)convertView.findViewById(R.id.cellitem_4));
      convertView.setTag(holder);
      
      // Each frame gets its own click listener once, when the row is inflated. Recycled rows keep
      // these listeners, and only the frame tags change on rebind.
      holder.topFrame.setOnClickListener(new AlbumItemClickListener(this, null));
      holder.bottomFrame.setOnClickListener(new AlbumItemClickListener(this, null));
      holder.leftFrame.setOnClickListener(new AlbumItemClickListener(this, null));
      holder.rightFrame.setOnClickListener(new AlbumItemClickListener(this, null));
    }
    else
    {
      holder = (PageFourFrames)convertView.getTag();
    }
    // Sizes are recomputed from the current display width on every bind.
    relayoutCellItemsView(holder);
    if (datas != null) {
      setHoldViewByInfo(holder, datas);
    }
    return convertView;
  }
  
  public void setItemInfos(List<AlbumItem> infos)
  {
    buildItemsByArray(infos);
    notifyDataSetChanged();
  }
  
  @SuppressLint({"NewApi"})
  public final void setCheckStateByView(View v, boolean check, boolean selectionMode)
  {
    // The check mark and the image are found by view tag, not by id. If a cell has no check view,
    // it is left unchanged.
    View checkView = v.findViewWithTag("checkview");
    ImageView img = (ImageView)v.findViewWithTag("imageview");
    if (checkView == null) {
      return;
    }
    // In selection mode a checked cell shows its check view and dims the image to 0.6 alpha.
    // Outside selection mode the check view is hidden and full alpha is restored whatever the
    // checked flag says. The alpha is changed only on API 11 and above.
    if (selectionMode)
    {
      if (Build.VERSION.SDK_INT >= 11) {
        img.setAlpha(check ? 0.6F : 1.0F);
      }
      checkView.setVisibility(check ? View.VISIBLE : View.INVISIBLE);
    }
    else
    {
      checkView.setVisibility(View.INVISIBLE);
      if (Build.VERSION.SDK_INT >= 11) {
        img.setAlpha(1.0F);
      }
    }
  }
  
  private void relayoutCellItemsView(PageFourFrames holder)
  {
    if (holder != null)
    {
      float screen_width = this.ctx.getResources().getDisplayMetrics().widthPixels;
      float itemRapd = 1.0F;
      int cell_w_num = 4;
      
      // The gap is one eighteenth of the screen width and there are five gaps around four cells.
      // At 1080 px this gives a gap of 60, itemWidth (1080 - 300) / 4 = 195, and a height of 195 *
      // 3 / 2 = 292.5 plus 20 dp.
      float cellRapd = itemRapd * screen_width / 18.0F;
      float itemWidth = (screen_width - cellRapd * (cell_w_num + 1)) / cell_w_num;
      
      float itemHeight = 3.0F * itemWidth / 2.0F + DisplayUtil.dip2px(this.ctx, 20.0F);
      

      FrameLayout itemFrame = holder.topFrame;
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)itemFrame.getLayoutParams();
      layoutParams.width = ((int)itemWidth);
      layoutParams.height = ((int)itemHeight);
      // The left margins step by one gap plus one cell width. At 1080 px the four frames start at
      // 60, 315, 570 and 825.
      layoutParams.setMargins((int)(itemRapd * cellRapd), 0, 0, 0);
      itemFrame.setLayoutParams(layoutParams);
      


      itemFrame = holder.bottomFrame;
      layoutParams = (FrameLayout.LayoutParams)itemFrame.getLayoutParams();
      layoutParams.width = ((int)itemWidth);
      layoutParams.height = ((int)itemHeight);
      layoutParams.setMargins((int)((itemRapd + 1.0F) * cellRapd + itemWidth), 0, 0, 0);
      itemFrame.setLayoutParams(layoutParams);
      


      itemFrame = holder.leftFrame;
      layoutParams = (FrameLayout.LayoutParams)itemFrame.getLayoutParams();
      layoutParams.width = ((int)itemWidth);
      layoutParams.height = ((int)itemHeight);
      layoutParams.setMargins((int)((itemRapd + 2.0F) * cellRapd + 2.0F * itemWidth), 0, 0, 0);
      itemFrame.setLayoutParams(layoutParams);
      


      itemFrame = holder.rightFrame;
      layoutParams = (FrameLayout.LayoutParams)itemFrame.getLayoutParams();
      layoutParams.width = ((int)itemWidth);
      layoutParams.height = ((int)itemHeight);
      layoutParams.setMargins((int)(itemWidth * 3.0F + (itemRapd + 3.0F) * cellRapd), 0, 0, 0);
      itemFrame.setLayoutParams(layoutParams);
    }
  }
  
  private void setHoldViewByInfo(PageFourFrames holder, List<AlbumItem> infoList)
  {
    if ((infoList != null) && (holder != null))
    {
      // Empty slots are INVISIBLE, so they keep their space in a short last row.
      holder.topFrame.setVisibility(infoList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
      holder.bottomFrame.setVisibility(infoList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
      holder.leftFrame.setVisibility(infoList.size() > 2 ? View.VISIBLE : View.INVISIBLE);
      holder.rightFrame.setVisibility(infoList.size() > 3 ? View.VISIBLE : View.INVISIBLE);
      
      ImageView img1 = (ImageView)holder.topFrame.findViewById(R.id.cell_img1);
      ImageView img2 = (ImageView)holder.bottomFrame.findViewById(R.id.cell_img2);
      ImageView img3 = (ImageView)holder.leftFrame.findViewById(R.id.cell_img3);
      ImageView img4 = (ImageView)holder.rightFrame.findViewById(R.id.cell_img4);
      
      // The frames and images are put in parallel lists so the loop below can treat slot i the
      // same way for i from 0 to 3.
      List<FrameLayout> frameLayouts = new ArrayList();
      frameLayouts.add(holder.topFrame);
      frameLayouts.add(holder.bottomFrame);
      frameLayouts.add(holder.leftFrame);
      frameLayouts.add(holder.rightFrame);
      
      List<ImageView> imgLayouts = new ArrayList();
      imgLayouts.add(img1);
      imgLayouts.add(img2);
      imgLayouts.add(img3);
      imgLayouts.add(img4);
      for (int i = 0; i < imgLayouts.size(); i++)
      {
        ImageView iv = imgLayouts.get(i);
        FrameLayout fLayout = frameLayouts.get(i);
        // Slots past the end of a short last row get no image and a null tag. Their visibility was
        // already set to INVISIBLE above.
        if (i < infoList.size())
        {
          AlbumItem itemInfo = infoList.get(i);
          // The item's title is used as the image path. An empty or null title cancels any pending
          // load for this view and clears it instead.
          if ((itemInfo.getTitle() != null) && (itemInfo.getTitle().length() > 0))
          {
            String albumImagePath = itemInfo.getTitle();
            // Asset albums prefix the title with the loader's assets scheme. Network albums point
            // at the thumbnail inside the album's folder under the manager's cache directory, but
            // only when networkDir is non-empty; otherwise the bare title is passed on. Any other
            // resource type also uses the bare title.
            if (itemInfo.getAlbumInfo().resourceType == AblumResourceType.ASSET) {
              albumImagePath = "assets://" + albumImagePath;
            } else if (itemInfo.getAlbumInfo().resourceType == AblumResourceType.NETWORK) {
              String savePath = TAblumManager.instance().getAblumCacheDir();
              String networkPath = itemInfo.getAlbumInfo().networkDir;
              if ((networkPath != null) && (networkPath.length() > 0))
              {
                savePath = savePath + "/" + networkPath + "/" + itemInfo.getAlbumInfo().getThumbnailPath();
                albumImagePath = "file://" + savePath;
              }
            }
            ImageLoader.getInstance().displayImage(albumImagePath, iv, this.options, null, null);
          }
          else
          {
            ImageLoader.getInstance().cancelDisplayTask(iv);
            iv.setImageBitmap(null);
          }
          // The tag carries the bound item, so code that reads the frame's tag later gets the item
          // shown in that slot.
          fLayout.setTag(itemInfo);
          boolean m_bSelectedMode = false;
          if (this.mLisener != null) {
            m_bSelectedMode = this.mLisener.isSelectionMode();
          }
          // This runs on every bind, so a recycled cell always shows the current item's checked
          // state.
          setCheckStateByView(fLayout, itemInfo.isChecked(), m_bSelectedMode);
        }
        else
        {
          iv.setImageBitmap(null);
          fLayout.setTag(null);
        }
      }
    }
  }
}
