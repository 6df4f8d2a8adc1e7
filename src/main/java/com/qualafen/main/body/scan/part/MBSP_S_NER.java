/*
 * Stretches bs10822img_20 across the display and overlays a marker at the touch point held in posX
 * and posY. The marker is a rectangle cleared to transparent with a black outline, plus a black
 * dot, both turned 180 degrees around that point. Touches set the point and invalidate the view,
 * and onDraw redraws the marker from it.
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

public class MBSP_S_NER extends FrameLayout
{
    public  MBSP_S_NER(Context context, AttributeSet attr)
    {
        super(context,attr);
        strokePaint=new Paint();
        // Enabled so that FrameLayout, which otherwise skips its own onDraw, calls it.
        setWillNotDraw(false);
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
    public void onDraw(Canvas c) {
        Bitmap bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bs10822img_20);
        Activity context= ((Activity) getContext());
        int width=context.getWindowManager().getDefaultDisplay().getWidth();
        int height=context.getWindowManager().getDefaultDisplay().getHeight();
        Rect src=new Rect(0,0,bitmap.getWidth()-1,bitmap.getHeight()-1);
        Rect dest=new Rect(0,0,width-1,height-1);
        c.drawBitmap(bitmap,src,dest,null);

        // The corners mix fixed offsets from the fields with quarters of the display size: at the
        // default point 950, 500 on a 720×1280 display, left is 1130, top 820, right 1070 and
        // bottom 460.
        RectF f=new RectF((posX+(width/4.0f)),(posY+(height/4.0f)),posX+rectWidth,posY+rectHeightOffset);
        c.rotate(180, posX,posY);
        // The CLEAR paint replaces the pixels under f with transparent ones, removing that part of
        // the bitmap drawn above.
        c.drawRect(f,clearPaint);

        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(5);
        // Radius 20 with a 5 px stroke in FILL_AND_STROKE; because it is drawn after the rotate,
        // it sits 50 px left of and above the touch point.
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
    public boolean onTouchEvent(MotionEvent event)
    {
        // Raw coordinates of the event within the view; each event replaces the previous point,
        // and invalidate schedules onDraw.
        posX=event.getX();
        posY=event.getY();
        invalidate();
        return true;
    }
}
