/*
 * Renders a fixed picture scaled to the display, with a movable black marker on top. onTouchEvent
 * writes the finger position into rectX and rectY and invalidates. onDraw reads those fields,
 * rotates the canvas about that point and draws, in order, an erased rectangle, a filled dot and
 * the rectangle's outline.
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

public class MBSP_S_VAS extends FrameLayout{
	
	 public Paint clearPaint;
	    public Paint strokePaint;
	    public int measuredWidth;
	
	public float rectX = 950;
	public float rectY = 500;
	
	public float circleX = 50;   
	public float circleY = 50;   
	
	public float rectWidth = 120;
	/**
	 * With rectHeight at -40, the rectangle's bottom coordinate is 40 px less than the anchor's y
	 * before rotation.
	 */
	public float rectHeight = -40;

	public MBSP_S_VAS(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokePaint = new Paint();
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeWidth(30);
	}
	
	@Override
    public void onDraw(Canvas canvas) {
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs10822img_22);
        // Needs the view to live in an Activity, or this cast throws.
        int w = ((Activity) this.getContext()).getWindowManager().getDefaultDisplay().getWidth();	
		int h = ((Activity) this.getContext()).getWindowManager().getDefaultDisplay().getHeight();
		
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth()-1, bitmap.getHeight()-1), new Rect(0, 0, w-1, h-1), null);
        
        // Left and top depend on the display size; right and bottom depend only on the anchor and
        // the fixed sizes.
        RectF f1 = new RectF(rectX +w/4.0f, rectY+h/4.0f, rectX + rectWidth, rectY + rectHeight);
		
		// The rotation applies to all three shapes drawn after it, so the dot at +50, +50 shows up
		// 50 px up and to the left of the anchor.
		canvas.rotate(180, rectX, rectY);
		
		canvas.drawRect(f1, clearPaint);
		
		 strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(Color.BLACK); 
        strokePaint.setStrokeWidth(5);
        
        // Radius 20 px; FILL_AND_STROKE with width 5 widens it by half the stroke.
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
        // Returning true claims the gesture, so later move events reach this view.
        return true;
    }
}
