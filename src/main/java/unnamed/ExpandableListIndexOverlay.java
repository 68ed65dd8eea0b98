/*
 * Draws a section index as a rounded strip at the right edge of a LibraryExpandableListView and
 * turns touches on it into group selections through the adapter's SectionIndexer. setState
 * switches among four display states and queues timed messages; OverlayFadeHandler then reads and
 * updates state and alpha, redraws listView and advances the fade. layout must run before
 * drawIndex or handleTouch, since only it creates indexBounds, and layout in turn needs sections
 * from an indexing adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ExpandableListAdapter;
import android.widget.SectionIndexer;

import com.obrora.activity.library.view.LibraryExpandableListView;

public class ExpandableListIndexOverlay {
    /**
     * Fade factor from 0 to 1; it scales the background up to 64 and the letters up to 255 alpha.
     */
    float alpha;
    private float density;

    private float indexWidth; // 索引块的宽度
    private float padding;
    private float smallPadding;
    private int width; // 视图的宽度
    private int height; // 视图的高度
    private RectF indexBounds; // 索引的边界
    int state = 0; // 索引显示状态指示 0隐藏 1淡入 2显示 3淡出
    /**
     * -1 means no selection; handleTouch sets it and drawIndex repaints that letter in white.
     */
    private int selectedIndex = -1; // 当前选中的索引项
    private boolean dragging = false; // 当前索引正在被DRAG
    LibraryExpandableListView listView = null; // 当前列表实例
    private SectionIndexer indexer = null; // 当前列表的索引器接口
    private String[] sections = null; // 索引块的字段集合
    /**
     * Created in a field initializer, so it binds to the Looper of the thread that constructs the
     * overlay.
     */
    private Handler handler = new OverlayFadeHandler(this);
    private float scaledDensity;

    /**
     * 传入列标实例，初始化索引数据
     */
    public ExpandableListIndexOverlay(Context context, LibraryExpandableListView listView) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.scaledDensity =  context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;
        this.listView.setVerticalScrollBarEnabled(false); // 隐藏默认滚动条，由索引代替

        // initialize indexer
        this.setAdapter(this.listView.getExpandableListAdapter());
        // dp converted to pixels: at density 2 the strip is 40 px wide with 20 px padding.
        indexWidth = 20 * density;
        padding = 10 * density;
        smallPadding = 5 * density;

    }

    // 绘制索引（索引数组为空时只绘制背景）
    public void drawIndex(Canvas canvas) {
        if (state != 0/*STATE_HIDDEN*/) {
            Paint backgroundPaint = new Paint();
            backgroundPaint.setColor(Color.BLACK);
            backgroundPaint.setAlpha((int) (64.0f * alpha)); // 背景透明度随淡入淡出变化
            backgroundPaint.setAntiAlias(true);
            // 绘制外围背景矩形
            canvas.drawRoundRect(this.indexBounds, indexWidth / 2, indexWidth / 2, backgroundPaint);

            if (sections != null && sections.length > 0) {
                Paint textPaint = new Paint();
                textPaint.setColor(0xff007aff);
                textPaint.setAlpha((int) (255.0f * alpha)); // 字体透明度随淡入淡出变化
                textPaint.setAntiAlias(true);
                textPaint.setTextSize(12 * scaledDensity);
                // Each section gets an equal slot of the strip height minus both paddings;
                // textYEdge centres the text line in its slot, and subtracting the negative ascent
                // moves from slot top to baseline.
                float letterHeight = (indexBounds.height() - 2 * padding) / sections.length;
                float textYEdge = (letterHeight - (textPaint.descent() - textPaint.ascent())) / 2;

                for (int i = 0; i < sections.length; i++) {
                    float textXEdge = (indexWidth - textPaint.measureText(sections[i])) / 2;
                    canvas.drawText(sections[i], indexBounds.left + textXEdge, indexBounds.top + padding + i
                            * letterHeight + textYEdge - textPaint.ascent(), textPaint);
                }

                if (selectedIndex >= 0 && selectedIndex < sections.length) {
                    textPaint.setColor(Color.WHITE);
                    float textXEdge = (indexWidth - textPaint.measureText(sections[selectedIndex])) / 2;
                    canvas.drawText(sections[selectedIndex], indexBounds.left + textXEdge, indexBounds.top + padding
                            + selectedIndex * letterHeight + textYEdge - textPaint.ascent(), textPaint);
                }
                else{
                    textPaint.setColor(0xff007aff);
                }
            }
        }
    }

    public boolean handleTouch(MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press counts only on a visible strip; state 2 cancels the queued fade message
                // so the strip stays up while dragging.
                if (state != 0 && isInside(event.getX(), event.getY())) {
                    setState(2);/*STATE_SHOWING*/
                    dragging = true;
                    selectedIndex = sectionForY(event.getY());
                    // Needs an indexer: the section is mapped to a group position and the list
                    // selects that group.
                    listView.setSelectedGroup(indexer.getPositionForSection(selectedIndex));
                    result = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    if (isInside(event.getX(), event.getY())) {
                        selectedIndex = sectionForY(event.getY());
                        listView.setSelectedGroup(indexer.getPositionForSection(selectedIndex));
                    }
                    result = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // Ending the drag leaves state at 2, so the strip stays until startFadeOut is
                    // called.
                    result = false;
                }
                break;
        }

        return result;
    }

    // 此方法为定位索引的坐标位置
    public void layout(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;

        // The usable height is cut into 11 slots and the strip takes one per section, centred: h
        // 800, padding 20 and 5 sections give 65.5 px slots and a strip from 236 to 564.
        float justHeight = (h - 2 * padding - 2 * padding) / 11.0f;
        float indexHeight = justHeight * sections.length;

        float indexPadding = (h - indexHeight) / 2.0f;

        indexBounds = new RectF(w - indexWidth, indexPadding, w, indexHeight + indexPadding);

    }

    // 显示索引；正在淡出时重新开始淡出计时
    public void toggleVisibility() {
        if (state == 0/*STATE_HIDDEN*/) {
            setState(1/*STATE_SHOWN*/);
        } else if (state == 3/*STATE_HIDING*/) {
            // Re-entering state 3 restores full alpha and restarts the 3000 ms wait.
            setState(3/*STATE_HIDING*/);
        }
    }

    // 索引的淡出，转换为延迟一段时间后执行，此方法刚执行就变为自动隐藏索引
    public void startFadeOut() {
        // States 0, 1 and 3 are left as they are.
        if (state == 2/*STATE_SHOWING*/) {
            setState(3/*STATE_HIDING*/);
        }
    }

    // 为索引绑定Adapter接口
    public void setAdapter(ExpandableListAdapter adapter) {
        if (adapter instanceof SectionIndexer) {
            this.indexer = (SectionIndexer) adapter;

            this.sections = (String[]) (String[]) this.indexer.getSections();
        }
    }

    // 设置索引的显示或隐藏状态
    void setState(int state) {
        if (state >= 0 && state <= 3) {
            this.state = state;

            switch (this.state) {
                case 0/*STATE_HIDDEN*/:
                    // States 0 and 2 cancel the queued message, stopping the fade loop; 1 and 3
                    // set alpha and queue the next step, 3 only after 3000 ms.
                    handler.removeMessages(0);
                    break;

                case 1/*STATE_SHOWN*/:
                    alpha = 0.0f;
                    postDelayedFrame(0);
                    break;

                case 2/*STATE_SHOWING*/:
                    handler.removeMessages(0);
                    break;

                case 3/*STATE_HIDING*/:
                    alpha = 1.0f;
                    postDelayedFrame(3000/*FADEOUT_DELAY*/);
                    break;
            }
        }
    }

    private boolean isInside(float x, float y) {
        // No right bound is tested, as the strip ends at the view edge.
        return x >= indexBounds.left && y >= indexBounds.top && y <= indexBounds.top + indexBounds.height();
    }

    // 当按下坐标在索引区域内时，在Touch事件响应中调用，获取索引项的位置
    private int sectionForY(float y) {
        if (sections == null || sections.length == 0 || y < indexBounds.top + padding) {
            return 0;
        } else if (y >= indexBounds.top + indexBounds.height() - padding) {
            return sections.length - 1;
        } else {
            // Between the paddings the offset is divided by the slot height: top 236, padding 20,
            // height 327 and 5 sections give 57.5 px slots, so y 400 yields about 2.5, truncated
            // to 2.
            return (int) ((y - indexBounds.top - padding) / ((indexBounds.height() - 2 * padding) / sections.length));
        }
    }

    // Handler的消息更新
    void postDelayedFrame(long millis) {
        // Removing first keeps at most one what-0 message queued.
        handler.removeMessages(0);
        handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + millis);
    }

    public void refreshSections() {
        // indexBounds is not recomputed, so a new section count changes the strip height only at
        // the next layout.
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter instanceof SectionIndexer) {
            indexer = (SectionIndexer) adapter;
            sections = (String[]) (String[]) indexer.getSections();
        }
    }
}
