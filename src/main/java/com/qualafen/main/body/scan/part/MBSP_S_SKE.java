/*
 * Shows one picture over the whole display and lets the user drag a marker over it: a black dot
 * and a rectangle that is cut through the image and then outlined. Touches update the anchor
 * fields and request a redraw. onDraw reads those fields, rotates the canvas 180 degrees around
 * the anchor and draws the erase pass before the outline.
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

public class MBSP_S_SKE extends FrameLayout {
	
	public Paint clearPaint;
    public Paint strokePaint;
    public int measuredWidth;
    
    public float rectX = 950;
	
	public float circleX = 50;   
	public float rectWidth = 120;
	public float rectHeight = -40;
	public float rectY = 500;
	public float circleY = 50;   
	

	public MBSP_S_SKE(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		strokePaint = new Paint();
        // Without this, FrameLayout never calls onDraw and nothing is painted.
        setWillNotDraw(false);
        // Gives the view its own layer for the CLEAR paint to erase into.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeWidth(30);
	}
	
	@Override
    public void onDraw(Canvas canvas) {
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs10822img_25);

        int w = ((Activity) this.getContext()).getWindowManager().getDefaultDisplay().getWidth();	
		int h = ((Activity) this.getContext()).getWindowManager().getDefaultDisplay().getHeight();
		
		 // The source bitmap is stretched to the display size from the window manager, not to this
		 // view's bounds.
		 canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth()-1, bitmap.getHeight()-1), new Rect(0, 0, w-1, h-1), null);
	        
	        // Example at the default anchor on a 720 x 1280 display: left 950+180=1130, top
	        // 500+320=820, right 1070, bottom 460.
	        RectF f1 = new RectF(rectX +w/4.0f, rectY+h/4.0f, rectX + rectWidth, rectY + rectHeight);
			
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
       
        int heightSize =  MeasureSpec.getSize(heightMeasureSpec);
       
        setMeasuredDimension(measuredWidth, heightSize);
        
        // super measures the children and sets the final size; measuredWidth only records the
        // width from the spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		rectX = event.getX(); rectY = event.getY();   
        invalidate();
        
        // Consuming every event keeps the whole gesture, so each move repositions the marker.
        return true;
    }
}
