/*
 * A touch-driven frame that stretches one fixed bitmap over the whole display, then draws a
 * rectangle punched clear to transparent and outlined in black, plus a filled black circle, all
 * rotated 180 degrees about the last touch point. onTouchEvent stores the touch position in posX
 * and posY and calls invalidate, and onDraw reads those values on the next pass.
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

public class MBSP_S_DIA extends FrameLayout
{
    public  MBSP_S_DIA(Context context, AttributeSet attr)
    {
        super(context,attr);
        strokePaint=new Paint();
        // A FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
        // The hardware layer gives the view its own buffer, so the CLEAR paint erases only this
        // view's pixels and leaves a see-through hole.
        setLayerType(View.LAYER_TYPE_HARDWARE,null);
        clearPaint=new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeWidth(30);
    }
    public int measuredWidth;
    public Paint clearPaint;
    public Paint strokePaint;
    public float posX=950,posY=500;

    public float circleOffsetX=50,circleOffsetY=50;
    public float rectWidth=120;
    public float rectHeightOffset=-40;
    @Override
    public void onDraw(Canvas c)
    {

        Bitmap bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bs10822img_33);
        Activity context= ((Activity) getContext());
        int width=context.getWindowManager().getDefaultDisplay().getWidth();
        int height=context.getWindowManager().getDefaultDisplay().getHeight();
        Rect src=new Rect(0,0,bitmap.getWidth()-1,bitmap.getHeight()-1);
        Rect dest=new Rect(0,0,width-1,height-1);
        c.drawBitmap(bitmap,src,dest,null);

        // With posX 950, posY 500 and a 1080×1920 display, f gets left 1220, top 980, right 1070
        // and bottom 460.
        RectF f=new RectF((posX+(width/4.0f)),(posY+(height/4.0f)),posX+rectWidth,posY+rectHeightOffset);
        // The rotation applies to the rectangle and the circle but not to the bitmap drawn before
        // it; the circle's centre at (1000, 550) lands at (900, 450) on screen.
        c.rotate(180, posX,posY);
        c.drawRect(f,clearPaint);


        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(5);
        c.drawCircle(posX+circleOffsetX,posY+circleOffsetY,20,strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(5);
        c.drawRect(f,strokePaint);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth= MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight= MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth,measuredHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        posX=event.getX();
        posY=event.getY();
        invalidate();
        // Returning true keeps the whole gesture, so the shape follows a drag.
        return true;
    }


}
