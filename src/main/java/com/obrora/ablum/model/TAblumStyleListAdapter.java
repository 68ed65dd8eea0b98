/*
 * Feeds a list view whose rows each show up to two AlbumInfo cells side by side. The constructor
 * and setItemInfos split the flat list into two-element rows. getView inflates or reuses a row
 * view, sizes both cell frames from the screen width, then passes the row's infos to the
 * AblumlibItemView inside each frame. The two frames are kept in a PageHeaderFooterFrames holder
 * stored as the row view's tag, so a recycled row skips the findViewById lookups.
 */
package com.obrora.ablum.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.obrora.ablum.AblumlibItemView;

import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlbumInfo;
import unnamed.CellItemListener;
import unnamed.DisplayUtil;
import unnamed.PageHeaderFooterFrames;

public class TAblumStyleListAdapter
  extends BaseAdapter
{
  private static final String TAG = "AblumStyleListAdapter";
  private Context ctx;
  private LayoutInflater mInflater;
  private CellItemListener mLisener;
  /**
   * Each element is one row of at most two infos. It is never null after construction and is
   * cleared and refilled in place by buildItemsByJsonArray.
   */
  private List<ArrayList<AlbumInfo>> items;
  
  /**
   * Call this before the list builds its first rows: getView hands the listener to the cell views
   * only when a row is inflated, so rows already created keep whatever listener was set then.
   */
  public void setCellItemLisener(CellItemListener lisener)
  {
    this.mLisener = lisener;
  }
  
  public TAblumStyleListAdapter(Context context, List<AlbumInfo> infos)
  {
    this.ctx = context;
    this.items = new ArrayList();
    this.mInflater = LayoutInflater.from(this.ctx);
    buildItemsByJsonArray(infos);
  }
  
  // Groups the infos into rows of frameNum cells each.
  private void buildItemsByJsonArray(List<AlbumInfo> infos)
  {
    if (this.items != null) {
      this.items.clear();
    }
    int frameNum = 2;
    if ((infos != null) && (infos.size() > 0))
    {
      // The float division lets ceil round a partial row up. For example, 5 infos give ceil(2.5) =
      // 3 rows, [0,1], [2,3] and [4], and the index check below leaves the last row with one
      // entry.
      int count = (int)Math.ceil((float)infos.size() / frameNum);
      for (int i = 0; i < count; i++)
      {
        ArrayList<AlbumInfo> list = new ArrayList();
        for (int k = 0; k < frameNum; k++)
        {
          int p = i * frameNum + k;
          if (p < infos.size())
          {
            AlbumInfo info = infos.get(p);
            list.add(info);
          }
        }
        this.items.add(list);
      }
    }
  }
  
  public int getCount()
  {
    // This counts rows, not infos, so 5 infos report 3.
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
    List<AlbumInfo> datas = (List)getItem(position);
    PageHeaderFooterFrames holder;
    if (convertView == null)
    {
      convertView = this.mInflater.inflate(R.layout.view_ablumstyle_cell, parent, false);
      holder = new PageHeaderFooterFrames(null);
      holder.headerFrame = ((FrameLayout)convertView.findViewById(R.id.cellitem_1));
      holder.footerFrame = ((FrameLayout)convertView.findViewById(R.id.cellitem_2));
      AblumlibItemView view1 = (AblumlibItemView)holder.headerFrame.findViewById(R.id.cell_view1);
      AblumlibItemView view2 = (AblumlibItemView)holder.footerFrame.findViewById(R.id.cell_view2);
      view1.setItemLisener(this.mLisener);
      view2.setItemLisener(this.mLisener);
      convertView.setTag(holder);
    }
    else
    {
      holder = (PageHeaderFooterFrames)convertView.getTag();
    }
    // Cell sizes are recomputed from the current display width on every bind, for new and recycled
    // rows alike.
    relayoutCellItemsView(holder);
    if (datas != null) {
      setHoldViewByInfo(holder, datas);
    }
    return convertView;
  }
  
  public void setItemInfos(List<AlbumInfo> infos)
  {
    // Rebuilds the row list and then notifies the list, so the visible row views are bound again
    // with the new data.
    buildItemsByJsonArray(infos);
    notifyDataSetChanged();
  }
  
  private void relayoutCellItemsView(PageHeaderFooterFrames holder)
  {
    if (holder != null)
    {
      float screen_width = this.ctx.getResources().getDisplayMetrics().widthPixels;
      float itemRapd = 1.0F;
      int cell_w_num = 2;
      
      // The gap is one sixteenth of the screen width and there are three gaps around two cells. At
      // 1080 px this gives a gap of 67.5, itemWidth (1080 - 202.5) / 2 = 438.75, and a height of
      // 438.75 * 402 / 268 = 658.125 plus 40 dp.
      float cellRapd = itemRapd * screen_width / 16.0F;
      float itemWidth = (screen_width - cellRapd * (cell_w_num + 1)) / cell_w_num;
      
      float itemHeight = itemWidth * 402.0F / 268.0F + DisplayUtil.dip2px(this.ctx, 40.0F);
      
      FrameLayout itemFrame = holder.headerFrame;
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)itemFrame.getLayoutParams();
      layoutParams.width = ((int)itemWidth);
      layoutParams.height = ((int)itemHeight);
      // Both frames are placed by left margin alone. The first is one gap in (67 px at 1080 wide),
      // and the second is two gaps plus one cell width in (573 px), which leaves equal gaps on
      // both sides.
      layoutParams.setMargins((int)(itemRapd * cellRapd), 0, 0, 0);
      itemFrame.setLayoutParams(layoutParams);
      
      itemFrame = holder.footerFrame;
      layoutParams = (FrameLayout.LayoutParams)itemFrame.getLayoutParams();
      layoutParams.width = ((int)itemWidth);
      layoutParams.height = ((int)itemHeight);
      layoutParams.setMargins((int)((itemRapd + 1.0F) * cellRapd + itemWidth), 0, 0, 0);
      itemFrame.setLayoutParams(layoutParams);
    }
  }
  
  private void setHoldViewByInfo(PageHeaderFooterFrames holder, List<AlbumInfo> infoList)
  {
    if ((infoList != null) && (holder != null))
    {
      // An empty cell is INVISIBLE, not GONE, so a one-item last row keeps its cell positions.
      // Hidden cells are not given new data.
      holder.headerFrame.setVisibility(infoList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
      holder.footerFrame.setVisibility(infoList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
      
      // The cell views are looked up again on each bind, because only the frames are cached in the
      // holder.
      AblumlibItemView view1 = (AblumlibItemView)holder.headerFrame.findViewById(R.id.cell_view1);
      AblumlibItemView view2 = (AblumlibItemView)holder.footerFrame.findViewById(R.id.cell_view2);
      if (infoList.size() > 0) {
        view1.SetDataInfo(infoList.get(0));
      }
      if (infoList.size() > 1) {
        view2.SetDataInfo(infoList.get(1));
      }
    }
  }
}
