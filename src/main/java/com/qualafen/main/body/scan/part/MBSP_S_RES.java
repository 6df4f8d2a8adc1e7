/*
 * Paints a background image stretched to the display, with a black-outlined hole and a dot that
 * follow the finger. Each touch stores the anchor (rectX, rectY) and invalidates. onDraw then
 * turns the canvas half a circle around that anchor, erases a rectangle with a CLEAR paint, draws
 * the dot and outlines the rectangle.
 */
package com.qualafen.main.body.scan.part;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.qualafen.bodyscanner.pf.R;

public class MBSP_S_RES extends FrameLayout{
	
	public Paint clearPaint;
    public Paint strokePaint;
    public int measuredWidth;
	
	public float rectX = 950;
	public float rectY = 500;
	public float circleX = 50; 
	public float circleY = 50; 
	public float rectWidth = 120;
	/**
	 * Negative, so the bottom edge starts at rectY - 40, which is 460 with the default anchor.
	 */
	public float rectHeight = -40;

	
	public MBSP_S_RES(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		strokePaint = new Paint();
        setWillNotDraw(false);
        // A hardware layer gives the view its own buffer, so CLEAR erases only this view's pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeWidth(30);
	}
	
	@Override
    public void onDraw(Canvas canvas) {
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs10822img_43);
        // The cast needs an Activity context; any other context throws ClassCastException here.
        int w = ((Activity) this.getContext()).getWindowManager().getDefaultDisplay().getWidth();	
		int h = ((Activity) this.getContext()).getWindowManager().getDefaultDisplay().getHeight();
		
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth()-1, bitmap.getHeight()-1), new Rect(0, 0, w-1, h-1), null);
        // On a 1080 x 1920 display at the start anchor: left 950+270=1220, top 500+480=980, right
        // 950+120=1070, bottom 460.
        RectF f1 = new RectF(rectX +w/4.0f, rectY+h/4.0f, rectX + rectWidth, rectY + rectHeight);
		// Later draws turn 180 degrees about the anchor, so the circle at (rectX+50, rectY+50)
		// lands at (rectX-50, rectY-50) on screen.
		canvas.rotate(180, rectX, rectY);
		canvas.drawRect(f1, clearPaint);
		strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(Color.BLACK); 
        strokePaint.setStrokeWidth(5);
        canvas.drawCircle(rectX + circleX, rectY + circleY, 20, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK); 
        strokePaint.setStrokeWidth(5);
		canvas.drawRect(f1, strokePaint); 
    }
	
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        measuredWidth = widthSize;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, heightSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		rectX = event.getX(); rectY = event.getY();   
        invalidate();
        // Returning true keeps move events coming, so the shapes track the finger.
        return true;
    }
}
