/*
 * Draws a round on-screen button and turns touches on it into press and release callbacks. The
 * colours come from styled attributes in init and the circle's geometry from onSizeChanged.
 * onTouchEvent flips the pressed flag, and onDraw uses that flag to choose between the two paints.
 */
package org.tordavio.rvmengine.activity.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import org.tordavio.rvmengine.R;

/**
 * Single button that reports a press on ACTION_DOWN and a release on ACTION_UP or ACTION_CANCEL.
 */
public class GamePadButtonView extends View {

    public interface OnClickListener {
        void onPress();
        void onRelease();
    }

    private Paint on;
    private Paint off;

    private float cx;
    private float cy;
    private float r;

    /**
     * True between a reported press and its release; it selects the on paint.
     */
    private boolean state = false;

    private OnClickListener onClickListener;

    public GamePadButtonView(Context context) {
        super(context);
        init(null);
    }

    public GamePadButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GamePadButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Every constructor calls this. A null attrs, as from the code-only constructor, keeps the
     * default green and red.
     */
    protected void init(AttributeSet attrs) {
        int onColor = Color.GREEN;
        int offColor = Color.RED;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GamePadButtonView);
            // Attributes left unset keep green and red.
            onColor = a.getColor(R.styleable.GamePadButtonView_onColor, Color.GREEN);
            offColor = a.getColor(R.styleable.GamePadButtonView_offColor, Color.RED);
            a.recycle();
        }

        on = new Paint();
        on.setAntiAlias(true);
        on.setColor(onColor);
        on.setStyle(Paint.Style.FILL);

        off = new Paint();
        off.setAntiAlias(true);
        off.setColor(offColor);
        off.setStyle(Paint.Style.FILL);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Store center and radius
        this.cx = w/2f;
        this.cy = h/2f;
        // The radius is half the shorter side so the circle fits. For a 200 by 100 view the centre
        // is 100, 50 and the radius is 50.
        this.r = w > h ? this.cy : this.cx;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(cx, cy, r, state ? on : off);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener a touch changes nothing on screen, yet the event is still consumed.
        if(onClickListener != null){
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                onClickListener.onPress();
                state = true;
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                // Redraws so the circle switches to the on paint.
                invalidate();
            } else if(event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL){
                // performClick keeps accessibility click handling working for touch releases; a
                // cancelled touch is released with no click.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                onClickListener.onRelease();
                state = false;
                invalidate();
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture's
        // move, up and cancel events coming to this view.
        return true;
    }
}
