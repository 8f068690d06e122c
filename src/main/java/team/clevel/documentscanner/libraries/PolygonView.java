/*
 * Holds the four crop corners in points, draws them as a closed outline with a dot at each corner,
 * and lets one finger drag a single corner at a time. Callers pass corners in with setPoints,
 * which copies them, and read the live map back with getPoints, so a drag is seen by the next
 * reader.
 */
package team.clevel.documentscanner.libraries;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mm.document.scanner.pdf.generator.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The crop outline over the shown image: four corners, keyed 0 top-left, 1 top-right, 2
 * bottom-left and 3 bottom-right, joined by lines. A corner follows the finger that presses near
 * it and stays inside the view.
 */
public class PolygonView extends View {
    public final Map<Integer, PointF> points = new HashMap<>();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float cornerRadius;
    /**
     * The key of the corner being dragged; -1 between gestures and after a press that missed every
     * corner.
     */
    public int draggedCorner = -1;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // This is 10 dp in pixels: at density 2 the dots have a radius of 20 px, and nearestCorner
        // accepts touches within 60 px.
        cornerRadius = 10 * density;
        int colour = getResources().getColor(R.color.colorPrimary);
        linePaint.setColor(colour);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(colour);
    }

    public Map<Integer, PointF> getPoints() {
        return points;
    }

    public void setPoints(Map<Integer, PointF> corners) {
        points.clear();
        for (Map.Entry<Integer, PointF> corner : corners.entrySet()) {
            // Each PointF is copied, so a drag changes this view's points and not the caller's
            // map.
            points.put(corner.getKey(), new PointF(corner.getValue().x, corner.getValue().y));
        }
        invalidate();
    }

    /**
     * Keys each point by its side of the points' centre. Two points on the same side share a key,
     * so fewer than four keys come back and the shape is not valid.
     */
    public Map<Integer, PointF> getOrderedPoints(List<PointF> pointList) {
        float centreX = 0;
        float centreY = 0;
        for (PointF point : pointList) {
            centreX += point.x / pointList.size();
            centreY += point.y / pointList.size();
        }
        Map<Integer, PointF> ordered = new HashMap<>();
        for (PointF point : pointList) {
            // Left adds 0 and right adds 1; top adds 0 and bottom adds 2. For the square (0,0),
            // (10,0), (0,10), (10,10), the centre is (5,5) and the keys are 0, 1, 2 and 3. An
            // empty list gives an empty map.
            int key = (point.x < centreX ? 0 : 1) + (point.y < centreY ? 0 : 2);
            ordered.put(key, point);
        }
        return ordered;
    }

    public boolean isValidShape(Map<Integer, PointF> pointMap) {
        return pointMap.size() == 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.size() != 4) {
            return;
        }
        // Visits top-left, top-right, bottom-right, bottom-left and back to the start, so the
        // edges do not cross as they would in key order 0, 1, 2, 3.
        int[] outline = {0, 1, 3, 2, 0};
        for (int i = 0; i < 4; i++) {
            PointF from = points.get(outline[i]);
            PointF to = points.get(outline[i + 1]);
            canvas.drawLine(from.x, from.y, to.x, to.y, linePaint);
        }
        for (PointF corner : points.values()) {
            canvas.drawCircle(corner.x, corner.y, cornerRadius, cornerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedCorner = nearestCorner(event.getX(), event.getY());
                // Returning false for a press far from every corner lets the gesture go to other
                // views, and this view then gets no moves for that gesture.
                return draggedCorner != -1;
            case MotionEvent.ACTION_MOVE:
                if (draggedCorner != -1) {
                    PointF corner = points.get(draggedCorner);
                    // The corner is clamped to the view's bounds, which LoadConsumer sets to the
                    // size of the shown image.
                    corner.x = Math.max(0, Math.min(getWidth(), event.getX()));
                    corner.y = Math.max(0, Math.min(getHeight(), event.getY()));
                    invalidate();
                }
                return true;
            default:
                // Up, cancel and every other action end the drag.
                draggedCorner = -1;
                return true;
        }
    }

    /**
     * The corner within three radii of the touch, the closest if several; -1 if none.
     */
    public int nearestCorner(float x, float y) {
        int nearest = -1;
        double best = 3 * cornerRadius;
        for (Map.Entry<Integer, PointF> corner : points.entrySet()) {
            double distance = Math.hypot(corner.getValue().x - x, corner.getValue().y - y);
            // With <=, a corner exactly at the limit still counts; on equal distances, the later
            // entry in the map's iteration order wins.
            if (distance <= best) {
                best = distance;
                nearest = corner.getKey();
            }
        }
        return nearest;
    }
}
