/*
 * Records finger strokes into a single Path and draws that path on each redraw. A down event
 * starts a new subpath, moves add smoothed curves, and lifting the finger ends the stroke, marks
 * the pad as signed and tells the listener. clear resets the path and the flag. getSignatureBitmap
 * paints the same path with the same paint onto a new white bitmap.
 */
package com.dalrarel.baitiao.view.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the user signs on with a finger. Strokes are kept as one path; getSignatureBitmap draws
 * them in black on white at the pad's size.
 */
public class SignaturePad extends View {

	private final Path path = new Path();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnSignedListener onSignedListener;
	private float lastX, lastY;
	/**
	 * Becomes false at the first finished stroke and true again only through clear, so a stroke
	 * still under the finger does not count.
	 */
	private boolean empty = true;

	public SignaturePad(Context context) {
		this(context, null);
	}

	public SignaturePad(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	public void setOnSignedListener(OnSignedListener listener) {
		this.onSignedListener = listener;
	}

	public boolean isEmpty() {
		return empty;
	}

	/**
	 * Drops every stroke and tells the listener.
	 */
	public void clear() {
		path.reset();
		empty = true;
		invalidate();
		if (onSignedListener != null) {
			onSignedListener.onClear();
		}
	}

	public Bitmap getSignatureBitmap() {
		// Width and height are raised to at least 1, because createBitmap rejects a size of zero,
		// as happens before layout.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		canvas.drawPath(path, paint);
		return bitmap;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Stops a scrolling parent from taking over the gesture partway through a stroke.
				getParent().requestDisallowInterceptTouchEvent(true);
				path.moveTo(x, y);
				// A tap alone leaves a dot.
				path.lineTo(x + 0.1f, y);
				lastX = x;
				lastY = y;
				if (onSignedListener != null) {
					onSignedListener.onStartSigning();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Curves to the midpoint of the last and current points, using the last point as
				// control, so corners come out rounded; e.g. last (10,10) and now (20,30) end the
				// curve at (15,20).
				path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_UP:
				// Joins the last midpoint to the point where the finger lifts.
				path.lineTo(x, y);
				empty = false;
				if (onSignedListener != null) {
					onSignedListener.onSigned();
				}
				break;
			default:
				// Other actions, such as a cancel, are not handled and cause no redraw.
				return false;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(path, paint);
	}

	public interface OnSignedListener {
		void onStartSigning();

		void onSigned();

		void onClear();
	}
}
