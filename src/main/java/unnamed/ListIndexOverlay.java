/*
 * Draws a section index strip inset along the right edge of a ListView and, while a section is
 * selected, a large centred box showing that section. setState switches among four display states
 * and queues what-0 messages to the ListOverlayFadeHandler built with this overlay, and drawIndex
 * scales its paints by alpha. layout must run before drawIndex, since only it sets indexBounds,
 * width and height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class ListIndexOverlay {
    /**
     * Fade factor from 0 to 1 that scales the strip background up to 64 and the letters up to 255
     * alpha.
     */
    float alpha;
    private float density;
    
    private float indexWidth; // 索引块的宽度
    private float padding;
    private float smallPadding; // 用来绘制选中字母时，构造中间提示框的参数
    private int width; // 视图的宽度
    private int height; // 视图的高度
    private RectF indexBounds; // 索引的边界
    int state = 0; // 索引显示状态指示 0隐藏 1淡入 2显示 3淡出
    private int selectedIndex = -1; // 当前选中的索引项
    private boolean dragging = false; // 当前索引正在被DRAG
    ListView listView = null; // 当前列表实例
    private SectionIndexer indexer = null; // 当前列表的索引器接口
    private String[] sections = null; // 索引块的字段集合
    /**
     * Created in a field initializer, so it binds to the Looper of the thread that constructs the
     * overlay.
     */
    private Handler handler = new ListOverlayFadeHandler(this);
    private float scaledDensity;

    /**
     * 传入列标实例，初始化索引数据
     */
    public ListIndexOverlay(Context context, ListView listView) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.scaledDensity =  context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;

        // initialize indexer
        this.setAdapter(this.listView.getAdapter());
        // dp converted to pixels: at density 2 the strip is 40 px wide, padding is 20 px and the
        // box margin 10 px.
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
            canvas.drawRoundRect(this.indexBounds, 5*density, 5*density, backgroundPaint);

            if (sections != null && sections.length > 0) {
                // Only the lower bound is checked, so selectedIndex must stay below
                // sections.length.
                if (selectedIndex >= 0) {
                    // 绘制中间的选中项提示框
                    Paint circlePaint = new Paint();
                    circlePaint.setColor(Color.BLACK);
                    circlePaint.setAlpha(96);
                    circlePaint.setAntiAlias(true);
                    circlePaint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));
                    
                    Paint selectedTextPaint = new Paint();
                    selectedTextPaint.setColor(0xffffffff);
                    selectedTextPaint.setAntiAlias(true);
                    selectedTextPaint.setTextSize(50 * scaledDensity);

                    float selectedTextWidth = selectedTextPaint.measureText(sections[selectedIndex]);

                    // The box is a square whose side is the 50 sp text line height plus
                    // smallPadding on each side, centred in the view: a 120 px line and 10 px
                    // margin give 140 px at left 170, top 330 in a 480 by 800 view.
                    float circleLength = selectedTextPaint.descent() - selectedTextPaint.ascent() + 2 * smallPadding;

                    RectF focusNameRect = new RectF((width - circleLength) / 2, (height - circleLength) / 2,
                            (width - circleLength) / 2 + circleLength,
                            (height - circleLength) / 2 + circleLength);

                    canvas.drawRoundRect(focusNameRect, 5*density, 5*density, circlePaint);// 绘制中间的提示框

                    // 绘制中间提示框里的选中字母
                    canvas.drawText(sections[selectedIndex], (circleLength - selectedTextWidth) / 2 + focusNameRect.left - 1,
                            focusNameRect.top + smallPadding - selectedTextPaint.ascent() + 1, selectedTextPaint);
                }

                Paint textPaint = new Paint();
                textPaint.setColor(0xffffffff);
                textPaint.setAlpha((int) (255.0f * alpha)); // 字体透明度随淡入淡出变化
                textPaint.setAntiAlias(true);
                textPaint.setTextSize(12 * scaledDensity);
                // Each section gets an equal share of the strip minus both paddings: 760 px, 20 px
                // padding and 26 sections give about 27.7 px per letter.
                float letterHeight = (indexBounds.height() - 2 * padding) / sections.length;
                float textYEdge = (letterHeight - (textPaint.descent() - textPaint.ascent())) / 2;

                for (int i = 0; i < sections.length; i++) {
                    float textXEdge = (indexWidth - textPaint.measureText(sections[i])) / 2;
                    canvas.drawText(sections[i], indexBounds.left + textXEdge, indexBounds.top + padding + i
                            * letterHeight + textYEdge - textPaint.ascent(), textPaint);
                }

            }
        }
    }



    // 此方法为定位索引的坐标位置
    public void layout(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;

        // Inset by padding at top, right and bottom: w 480, h 800 at density 2 give 420, 20, 460,
        // 780.
        indexBounds = new RectF(w - padding - indexWidth, padding, w - padding, h - padding);

    }



    // 索引的淡出，转换为延迟一段时间后执行，此方法刚执行就变为自动隐藏索引
    public void startFadeOut() {
        // Only state 2 moves on; setState(3) holds full alpha and queues the next message 3000 ms
        // later.
        if (state == 2/*STATE_SHOWING*/) {
            setState(3/*STATE_HIDING*/);
        }
    }

    // 为索引绑定Adapter接口
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof SectionIndexer) {
            this.indexer = (SectionIndexer) adapter;

            this.sections = (String[]) (String[]) this.indexer.getSections();
        }
    }

    // 设置索引的显示或隐藏状态
    void setState(int state) {
        // Out-of-range values are ignored. States 0 and 2 cancel the queued message; 1 resets
        // alpha to 0 and queues one now; 3 sets alpha to 1 and queues one after 3000 ms.
        if (state >= 0 && state <= 3) {
            this.state = state;

            switch (this.state) {
            case 0/*STATE_HIDDEN*/:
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



    // Handler的消息更新
    void postDelayedFrame(long millis) {
        // Removing first keeps at most one what-0 message queued.
        handler.removeMessages(0);
        handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + millis);
    }

    public void refreshSections() {
        // Adapters without SectionIndexer leave the previous indexer and sections in place.
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof SectionIndexer) {
            indexer = (SectionIndexer) adapter;
            sections = (String[]) (String[]) indexer.getSections();
        }
    }
}
