/*
 * The constructor adds four label TextViews as children; every other child is treated as the
 * photo. setTopStr and setLeftStr recompute ratio and request layout. onMeasure fits the largest
 * rectangle of that ratio inside the space left after padding and a labelSpace margin on each
 * side. onLayout centres it as area and puts each label midway in its margin. onDraw fills and
 * outlines the same area.
 */
package com.belvenor.zjzzp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Photo area of the editor. Its own children (the photo ImageView) fill a rectangle in the
 * proportions of the size spec, painted in the background colour, with a size label on each side.
 * The proportions come from the leading numbers of the top (width) and left (height) labels.
 */
public class PhotoSizeLayout extends FrameLayout {

    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect area = new Rect();
    private final TextView topView;
    private final TextView leftView;
    private final TextView rightView;
    private final TextView bottomView;
    // room kept free for the labels on each side of the area
    private final int labelSpace;
    // width / height of the area; a 295x413 one-inch photo until the labels say otherwise
    private float ratio = 295f / 413f;
    /**
     * Worked out in onMeasure and read by onLayout, which turns them into area for onDraw.
     */
    private int areaWidth;
    private int areaHeight;

    public PhotoSizeLayout(Context context) {
        this(context, null);
    }

    public PhotoSizeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoSizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default; clearing that flag lets the area fill and frame be
        // painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // 32 dp in pixels: at density 3 that is 96 px on every side.
        labelSpace = (int) (32 * density);
        areaPaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // At least 1 px, otherwise 1 dp: density 3 gives a 3 px stroke.
        framePaint.setStrokeWidth(Math.max(1f, density));
        framePaint.setColor(Color.parseColor("#CCCCCC"));
        // The labels are added in the constructor, before any inflated child. isLabel tells them
        // apart by identity, not by index.
        topView = addLabel(0);
        // Rotation turns about the view's default centre pivot. -90 makes the left label read
        // upward and 90 makes the right one read downward.
        leftView = addLabel(-90);
        rightView = addLabel(90);
        bottomView = addLabel(0);
    }

    private TextView addLabel(float rotation) {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(Color.parseColor("#666666"));
        label.setSingleLine(true);
        label.setRotation(rotation);
        // onMeasure measures labels UNSPECIFIED, so each takes its natural single-line size
        // whatever these params say.
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return label;
    }

    /**
     * Background colour of the photo area, e.g. "#ffffff". A text that is no colour is ignored.
     */
    public void setColor(String color) {
        try {
            // parseColor throws IllegalArgumentException for text it cannot read. The catch
            // returns before invalidate, so the previous colour stays.
            areaPaint.setColor(Color.parseColor(color));
        } catch (RuntimeException e) {
            return;
        }
        invalidate();
    }

    public void setTopStr(String text) {
        topView.setText(text);
        // Each call re-reads both labels, so the ratio changes only once both start with a number.
        updateRatio();
    }

    public void setLeftStr(String text) {
        leftView.setText(text);
        updateRatio();
    }

    public void setRightStr(String text) {
        // The right and bottom labels are text only and never change the ratio.
        rightView.setText(text);
    }

    public void setBottomStr(String text) {
        bottomView.setText(text);
    }

    private boolean isLabel(View child) {
        return child == topView || child == leftView || child == rightView || child == bottomView;
    }

    private void updateRatio() {
        int w = leadingNumber(topView.getText());
        int h = leadingNumber(leftView.getText());
        // A label without a leading number, such as "x35", gives 0 and keeps the previous ratio.
        // Top "25mm" with left "35mm" gives 25/35 ≈ 0.714.
        if (w > 0 && h > 0) {
            ratio = w / (float) h;
            requestLayout();
        }
    }

    private static int leadingNumber(CharSequence text) {
        int value = 0;
        // Reading stops once the value reaches 100000, so at most six digits are taken: "1234567"
        // gives 123456.
        for (int i = 0; i < text.length() && value < 100000; i++) {
            char c = text.charAt(i);
            // The first non-digit ends the number: "413x295" gives 413, and a leading space gives
            // 0.
            if (c < '0' || c > '9') {
                break;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the UNSPECIFIED mode falls back to 300 dp on that axis. AT_MOST and EXACTLY both
        // take the offered size, so under wrap_content the view fills all the space it is given.
        int fallback = (int) (300 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(heightMeasureSpec);
        int availWidth = Math.max(0,
                width - getPaddingLeft() - getPaddingRight() - 2 * labelSpace);
        // Example: 1080×1200 px, no padding and labelSpace 96 leave 888×1008.
        int availHeight = Math.max(0,
                height - getPaddingTop() - getPaddingBottom() - 2 * labelSpace);
        // the largest rectangle of the spec's proportions that fits
        if (availWidth / ratio <= availHeight) {
            areaWidth = availWidth;
            areaHeight = Math.round(availWidth / ratio);
        } else {
            // Tracing 888×1008 with ratio 295/413: 888/0.714 ≈ 1243 exceeds 1008, so the height is
            // 1008 and the width is round(1008×0.714) = 720.
            areaHeight = availHeight;
            areaWidth = Math.round(availHeight * ratio);
        }
        int labelSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int areaWidthSpec = MeasureSpec.makeMeasureSpec(areaWidth, MeasureSpec.EXACTLY);
        int areaHeightSpec = MeasureSpec.makeMeasureSpec(areaHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isLabel(child)) {
                child.measure(labelSpec, labelSpec);
            } else {
                // Every non-label child is forced to exactly the area size, whatever its own
                // layout params.
                child.measure(areaWidthSpec, areaHeightSpec);
            }
        }
        // The view always reports the full given size; the area and labels are centred inside it.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int contentWidth = right - left - getPaddingLeft() - getPaddingRight();
        int contentHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        // Centres the area inside the padding: 1080 wide with a 720 area gives a left of 180, and
        // 1200 high with a 1008 area gives a top of 96.
        int areaLeft = getPaddingLeft() + (contentWidth - areaWidth) / 2;
        int areaTop = getPaddingTop() + (contentHeight - areaHeight) / 2;
        area.set(areaLeft, areaTop, areaLeft + areaWidth, areaTop + areaHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isLabel(child)) {
                child.layout(area.left, area.top, area.right, area.bottom);
            }
        }
        // Each label is centred half a labelSpace outside its edge: with an area top of 96 and
        // labelSpace 96, the top label's centre is at y 48.
        placeCentered(topView, area.centerX(), area.top - labelSpace / 2);
        placeCentered(bottomView, area.centerX(), area.bottom + labelSpace / 2);
        placeCentered(leftView, area.left - labelSpace / 2, area.centerY());
        placeCentered(rightView, area.right + labelSpace / 2, area.centerY());
    }

    // Lays a label out around a centre point; rotation turns it about that same centre.
    private static void placeCentered(View view, int centerX, int centerY) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        // Right and bottom are built from the left or top plus the size, so odd sizes keep every
        // pixel: w 45 spans cx−22 to cx+23.
        view.layout(centerX - w / 2, centerY - h / 2, centerX - w / 2 + w, centerY - h / 2 + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawn before the children, so the photo lies on top of its background colour
        canvas.drawRect(area, areaPaint);
        // The stroke is centred on the area's edge, so half of it overlaps the fill.
        canvas.drawRect(area, framePaint);
    }
}
