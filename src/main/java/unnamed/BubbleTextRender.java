package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import com.valberex.lib.BUBBLE_TYPE;

/**
 * A bubble or text sticker placed on the compose: the bubble's image, flipped as the user chose,
 * with its text drawn in the bubble's text area, shrunk to fit its width.
 */
public class BubbleTextRender extends View {
	private BubbleItem item;
	private Bitmap image;
	private String text = "";
	private boolean flipHorizontal;
	private boolean flipVertical;
	private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	public BubbleTextRender(Context context, BubbleItem item) {
		super(context);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);
		setBubbleItem(item);
	}

	public void setBubbleItem(BubbleItem item) {
		this.item = item;
		image = BitmapFactory.decodeResource(getResources(), item.imageRes);
		invalidate();
	}

	public BubbleItem getBubbleItem() {
		return item;
	}

	public boolean isSticker() {
		return item.type == BUBBLE_TYPE.BUBBLE_STICKER_TEXT;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		invalidate();
	}

	public String getText() {
		return text;
	}

	public void setTypeface(Typeface typeface) {
		textPaint.setTypeface(typeface);
		invalidate();
	}

	public void flipHorizontal() {
		flipHorizontal = !flipHorizontal;
		invalidate();
	}

	public void flipVertical() {
		flipVertical = !flipVertical;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		if (image != null) {
			canvas.save();
			canvas.scale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1, w / 2f, h / 2f);
			canvas.drawBitmap(image, null, new Rect(0, 0, w, h), null);
			canvas.restore();
		}
		if (text.length() > 0) {
			RectF area = new RectF(item.textRect.left * w, item.textRect.top * h, item.textRect.right * w,
					item.textRect.bottom * h);
			textPaint.setTextSize(area.height() / 2);
			float width = textPaint.measureText(text);
			if (width > area.width()) {
				textPaint.setTextSize(textPaint.getTextSize() * area.width() / width);
			}
			canvas.drawText(text, area.centerX(), area.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
		}
	}
}
