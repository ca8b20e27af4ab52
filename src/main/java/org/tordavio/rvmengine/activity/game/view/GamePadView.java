/*
 * Draws a four-way directional pad as four triangles meeting at the centre and reports direction
 * changes to a listener. Each touch maps to at most one direction bit. onTouchEvent compares that
 * bit with the previously held bits and sends a press or release for each bit that changed. onDraw
 * then lights the triangles whose bits are set.
 */
package org.tordavio.rvmengine.activity.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import org.tordavio.rvmengine.R;

public class GamePadView extends View {

    public interface OnClickListener {
        void onPressUp();
        void onReleaseUp();
        void onPressDown();
        void onReleaseDown();
        void onPressRight();
        void onReleaseRight();
        void onPressLeft();
        void onReleaseLeft();
    }

    /**
     * The directions are distinct bit flags, so the set of held directions fits in one int and
     * changes are found with XOR.
     */
    private static final int UP = 1;
    private static final int DOWN = 2;
    private static final int LEFT = 4;
    private static final int RIGHT = 8;

    private Paint on;
    private Paint off;
    /**
     * Reused by every triangle of every frame, so drawing allocates nothing.
     */
    private final Path triangle = new Path();

    /**
     * Bits of the directions currently held; 0 when nothing is pressed.
     */
    private int state;
    /**
     * Only the width is kept. Drawing and hit testing use it for both axes, so the pad is treated
     * as a w by w square.
     */
    private float w;

    protected OnClickListener onClickListener;

    public GamePadView(Context context) {
        super(context);
        init(null);
    }

    public GamePadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GamePadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        int onColor = Color.GREEN;
        int offColor = Color.RED;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GamePadView);
            onColor = a.getColor(R.styleable.GamePadView_onColor, Color.GREEN);
            offColor = a.getColor(R.styleable.GamePadView_offColor, Color.RED);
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

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.w = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTriangle(canvas, UP, 0, 0, w, 0);
        drawTriangle(canvas, RIGHT, w, 0, w, w);
        drawTriangle(canvas, DOWN, w, w, 0, w);
        drawTriangle(canvas, LEFT, 0, w, 0, 0);
    }

    /**
     * Draws the triangle between one edge and the centre, where the diagonals cross.
     */
    private void drawTriangle(Canvas canvas, int direction, float x1, float y1, float x2, float y2) {
        triangle.reset();
        triangle.moveTo(x1, y1);
        triangle.lineTo(x2, y2);
        triangle.lineTo(w / 2, w / 2);
        triangle.close();
        canvas.drawPath(triangle, (state & direction) != 0 ? on : off);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }

        int newState;
        if(motionEvent.getAction() != MotionEvent.ACTION_UP
                && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // The diagonals split the square. x + y > w means the touch is below the top-right to
            // bottom-left line, and x > y means it is above the top-left to bottom-right line.
            // With w = 100, a touch at 80, 40 gives RIGHT and one at 20, 60 gives LEFT; when x
            // equals y the touch falls to DOWN or LEFT.
            if (x + y > this.w) {
                newState = (x > y) ? RIGHT : DOWN;
            } else {
                newState = (x > y) ? UP : LEFT;
            }
        } else {
            // Lifting the finger, or a cancelled gesture, releases whatever direction was held.
            newState = 0;
        }

        // Moving straight from RIGHT to UP gives diff 8 ^ 1 = 9, so one event yields both a press
        // and a release. Bits are checked in UP, DOWN, LEFT, RIGHT order, so here the UP press is
        // reported before the RIGHT release.
        int diff = state ^ newState;
        // Callbacks go to the listener without a null check, so setOnClickListener must be called
        // before the first touch.
        if(diff != 0) {
            if ((diff & UP) != 0) {
                if ((newState & UP) != 0) {
                    onClickListener.onPressUp();
                } else {
                    onClickListener.onReleaseUp();
                }
            }
            if ((diff & DOWN) != 0) {
                if ((newState & DOWN) != 0) {
                    onClickListener.onPressDown();
                } else {
                    onClickListener.onReleaseDown();
                }
            }
            if ((diff & LEFT) != 0) {
                if ((newState & LEFT) != 0) {
                    onClickListener.onPressLeft();
                } else {
                    onClickListener.onReleaseLeft();
                }
            }
            if ((diff & RIGHT) != 0) {
                if ((newState & RIGHT) != 0) {
                    onClickListener.onPressRight();
                } else {
                    onClickListener.onReleaseRight();
                }
            }

            // Redraws only when the held direction changed, so moves inside one triangle do not
            // redraw.
            invalidate();
        }

        state = newState;

        return true;
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

}
