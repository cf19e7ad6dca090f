package com.solmetro.timewheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of whole numbers from a minimum to a maximum, shown two digits wide at least.
 * Five values are visible, the chosen one in the middle band. Dragging turns the wheel one value
 * per item height and it settles on the nearest value when released; a cyclic wheel runs on from
 * the last value to the first. Every change of value is reported to the changing listeners.
 * Inflated from layouts by its full class name.
 */
public class WheelView extends View {

	private static final int VISIBLE_ITEMS = 5;

	private int minValue = 0;
	private int maxValue = 0;
	private int currentValue = 0;
	private boolean cyclic;
	private float offset;
	private float lastY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				getResources().getDisplayMetrics()));
	}

	public void setRange(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		setCurrentValue(currentValue);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void setTextSize(float pixels) {
		paint.setTextSize(pixels);
		requestLayout();
		invalidate();
	}

	public int getCurrentValue() {
		return currentValue;
	}

	/**
	 * Sets the value (kept within the range) without telling the listeners.
	 */
	public void setCurrentValue(int value) {
		currentValue = Math.max(minValue, Math.min(maxValue, value));
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	private float getItemHeight() {
		return paint.getTextSize() * 2;
	}

	private void step(int delta) {
		int value = currentValue + delta;
		int count = maxValue - minValue + 1;
		if (cyclic) {
			value = minValue + ((value - minValue) % count + count) % count;
		} else {
			value = Math.max(minValue, Math.min(maxValue, value));
		}
		if (value != currentValue) {
			int old = currentValue;
			currentValue = value;
			for (OnWheelChangedListener listener : listeners) {
				listener.onChanged(this, old, value);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (paint.measureText("0000") * 1.6f) + getPaddingLeft() + getPaddingRight();
		int height = (int) (getItemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float itemHeight = getItemHeight();
		float centerY = getHeight() / 2f;
		paint.setColor(Color.parseColor("#FE9900"));
		canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
		canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
		float textOffset = (paint.descent() + paint.ascent()) / 2;
		int count = maxValue - minValue + 1;
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int value = currentValue + i;
			if (cyclic) {
				value = minValue + ((value - minValue) % count + count) % count;
			} else if (value < minValue || value > maxValue) {
				continue;
			}
			float y = centerY + i * itemHeight + offset;
			int alpha = (int) (255 * Math.max(0, 1 - Math.abs(y - centerY) / (getHeight() / 2f)));
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			paint.setAlpha(alpha);
			canvas.drawText(String.format("%02d", value), getWidth() / 2f, y - textOffset, paint);
		}
		paint.setAlpha(255);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float itemHeight = getItemHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastY;
			lastY = event.getY();
			while (offset >= itemHeight / 2) {
				step(-1);
				offset -= itemHeight;
			}
			while (offset <= -itemHeight / 2) {
				step(1);
				offset += itemHeight;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			offset = 0;
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}
}
