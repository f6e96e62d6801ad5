/*
 * Custom view that deforms a copy of a bitmap by drawing it through a grid of vertices and moving
 * those vertices under the finger. setWarpBitmap copies the bitmap and, through initPaints, builds
 * an even grid stored twice: verts, which drawWarp renders with drawBitmapMesh and which
 * warpedVerts points to, and originalVerts, the rest positions. drawWarp fits the bitmap to the
 * view and records scale and offsets, and onTouchEvent inverts these to get bitmap coordinates. It
 * then pushes, pulls, drags or restores nearby interior vertices according to mode, and grow and
 * shrink touches also animate a guide circle.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WarpView extends View {
	
    /**
     * Fraction of the finger-to-vertex offset applied per touch event in grow and shrink, before
     * distance weighting.
     */
    private static final float THRESHOLD = 0.05f;
    /**
     * Guide circle animation length in milliseconds.
     */
    private static final int DURATION = 500;
	public Bitmap sourceBitmap;
	public Paint gridPaint;
	public int meshHeight;
	public int meshWidth;
	/**
	 * Undeformed vertex positions as x,y pairs; restore mode pulls vertices back toward them.
	 */
	public float originalVerts[];
	public float verts[];
    /**
     * After buildMesh this is the same array as verts, so warping it changes what drawWarp draws.
     */
    public float warpedVerts[];
    /**
     * drawWarp in save mode draws into this bitmap, so it must be non-null by then.
     */
    public Bitmap warpBitmap;
    
	public Matrix matrix;
	public Paint clearPaint;
	public Paint fillPaint;
	/**
	 * offsetX, offsetY and scale are written by each on-screen drawWarp and read by onTouchEvent
	 * to turn view coordinates into bitmap coordinates.
	 */
	public float offsetX;
	public float offsetY;
	public float scale;
	public RectF tempRect;
	/**
	 * Last touch in bitmap coordinates; onDraw centres the guide circle here.
	 */
	public float touchX;
	public float touchY;
	/**
	 * 0 shrink, 1 grow, 2 swirl, 3 restore; any other value leaves the mesh unchanged on touch.
	 */
	public int mode;
	public int vertexCount;
	public Paint touchPaint;
    public boolean showCircle = false;
    public int circleRadius;
    /**
     * Recent touch positions of the current gesture, used only by swirl; cleared on ACTION_DOWN
     * and capped at 10.
     */
    public List<PointF> touchPoints;
    public boolean showGrid;
    /**
     * Offset in floats between vertically adjacent vertices; with equal mesh width and height it
     * equals 2 * (meshWidth + 1), the floats in one row.
     */
    public int meshStride;
    /**
     * Set to meshWidth by initMesh; buildMesh divides the bitmap size by it to space the vertices.
     */
    public float gridDivisor = 0.0F;
    
	public WarpView(Context paramContext)
	{
		super(paramContext);
		int i = SelectionActivity.selectedSize;
		// Mesh size comes from the selection screen's static value, so selectedSize 60 gives a 10
		// by 10 cell grid; mode 2 starts in swirl, and no mesh is built until a bitmap is set.
		initMesh(i/6, i/6, false, 2);
	}

	public WarpView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		int i = SelectionActivity.selectedSize;
		// Same setup as the one-argument constructor.
		initMesh(i/6, i/6, false, 2);
	}
	
	public WarpView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
		int i = SelectionActivity.selectedSize;
		initMesh(i/6, i/6, false, 2);
	}
	
    /**
     * Lays out (meshWidth + 1) squared vertices evenly over the bitmap and writes each position to
     * both verts and originalVerts. Both loops use meshWidth, which fills the arrays exactly
     * because every constructor passes equal width and height. Example: a 500 by 400 bitmap with
     * meshWidth 10 puts vertex x=3, y=2 at (150, 80). sourceBitmap must be set.
     */
    public final void buildMesh() {
    	float w = this.sourceBitmap.getWidth();
        float h = this.sourceBitmap.getHeight();

        int index = 0;
        for (int y = 0; y <= this.meshWidth; y++) {
            float fy = h * y / gridDivisor;
            for (int x = 0; x <= this.meshWidth; x++) {
                float fx = w * x / gridDivisor;

                this.verts[index * 2 + 0] = this.originalVerts[index * 2 + 0] = fx;
                this.verts[index * 2 + 1] = this.originalVerts[index * 2 + 1] = fy;
                index += 1;
                // Makes warpedVerts refer to verts rather than a copy, so touch edits land in the
                // drawn array.
                this.warpedVerts = verts;
            }
        }

        return;
	}
	
	@Override   
    public boolean onTouchEvent(MotionEvent event) {
		float touchX;
		float touchY;
		// A new gesture starts with an empty swirl history.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			touchPoints.clear();
		}
		float[] pts = new float[2];
        // Undoes drawWarp's scale-then-translate: with offsetX 20 and scale 2, a touch at view x
        // 220 maps to bitmap x 100. The values come from the last on-screen draw.
        pts[0] = -offsetX/scale + event.getX()/scale;
        pts[1] = -offsetY/scale + event.getY()/scale;
        matrix.mapPoints(pts);
        touchX = pts[0];
        touchY = pts[1];
        this.touchX = pts[0];
        this.touchY = pts[1];
        float[] bitmapVerts;
        double distance;
        float scaleFactor;
        
        /*
         * Grow
         */
        
        if(mode == 1) {
        	
        	// Starts a guide circle animation on every event of the gesture, including each move.
        	growCircle(this.touchX, this.touchY, this.touchPaint);
        	bitmapVerts = warpedVerts;
        	if(bitmapVerts != null) {
	            // Visits only interior vertices. i starts past the first row and stops before the
	            // last row begins, and the two checks skip each row's first vertex (remainder 0)
	            // and last vertex (remainder meshWidth + meshHeight). With a 10 by 10 mesh,
	            // meshStride is 22 and i runs from 22 to 218, skipping remainders 0 and 20, so the
	            // image border stays pinned.
	            for(int i = meshStride; i < (meshStride * meshWidth); i+=2) {
	                if(i % meshStride != 0 && i % meshStride != (meshWidth + meshHeight)) {
	                    float x = bitmapVerts[i+0];
	                    float y = bitmapVerts[i+1];
	                    float dx = touchX - x;       
	                    float dy = touchY - y;
	                    double dist = Math.sqrt(dx*dx + dy*dy);
	                    // The weight falls linearly from 1 at the touch point to 0 at meshWidth /
	                    // 2 (integer division) bitmap pixels and is clamped at 0 beyond that. With
	                    // meshWidth 10 the radius is 5, and a vertex 2 pixels away gets weight
	                    // 0.6.
	                    distance = (1.0 - dist/ (meshWidth/2)); 
	                    scaleFactor = (float)(distance < 0 ? 0 : distance);
	                    float fdx = dx * (scaleFactor * THRESHOLD);      
	                    float fdy = dy * (scaleFactor * THRESHOLD);
	                    // Subtracting moves the vertex away from the touch point, spreading the
	                    // image outward; in the example above, a vertex 2 pixels right of the
	                    // touch moves a further 0.06 right (2 * 0.6 * 0.05).
	                    bitmapVerts[i+0] = x - fdx;
	                    bitmapVerts[i+1] = y - fdy;
	                }
	            }
       	}
	            

            
       }
        
        /*
         * Shrink
         */
       if(mode == 0) {
    	   shrinkCircle(touchX, touchY, touchPaint);
    	   bitmapVerts = this.warpedVerts;
    	   float shrinkFactor;
           if (bitmapVerts != null)
           {
        	   for (int i = this.meshStride; i < this.meshStride * this.meshWidth; i += 2)
             {
               if ((i % this.meshStride != 0) && (i % this.meshStride != this.meshWidth + this.meshHeight))
               {
                 float x = bitmapVerts[(i + 0)];
                 float y = bitmapVerts[(i + 1)];
                 float dx = touchX - x;
                 float dy = touchY - y;
                 double distSquared = dy * dy + dx * dx;
                 double dist = Math.sqrt(distSquared);
                 double weight = 1.0D - dist / (this.meshWidth / 2);
                 if (weight < 0.0D) {
                   weight = 0.0D;
                 }
                 shrinkFactor = (float)weight * THRESHOLD;
                 // Mirror of grow with the same weighting, but adding the offset pulls vertices
                 // toward the touch point, drawing the image inward.
                 bitmapVerts[(i + 0)] = (dx * shrinkFactor + x);
                 bitmapVerts[(i + 1)] = (dy * shrinkFactor + y);
               }
             }
           }
       }
       
       /*
        * Swirl
        */

       if (mode == 2)
       {
         touchX = pts[0];
         touchY = pts[1];
         float[] swirlVerts = this.warpedVerts;
         if (swirlVerts != null)
         {
           this.touchPoints.add(new PointF(touchX, touchY));
           
           // Keeps only the 10 most recent points by dropping the oldest.
           if (this.touchPoints.size() > 10) {
               this.touchPoints.remove(0);
           }
           
           if (this.touchPoints.size() >= 2)
           {
             PointF first = this.touchPoints.get(0);
             float sumX = 0.0F;
             float sumY = 0.0F;
             float px = first.x;
             float py = first.y;
             // The summed successive differences telescope to the last point minus the first.
             for (int k = 1;k < this.touchPoints.size(); k+=1) {
                 PointF point = this.touchPoints.get(k);
                 float x = point.x;
                 float y = point.y;
                 sumX += x - px;
                 sumY += y - py;
                 px = x;
                 py = y;
             }
             // Divides by the number of points, not the number of steps: x moving 100, 110, 120,
             // 130 sums to 30 and gives 7.5.
             float swx = sumX / this.touchPoints.size();
             float swy = sumY / this.touchPoints.size();
             int j = meshStride;
             for (int i = j; i < j * meshWidth;i += 2)
             {
               if ((i % j != 0) && (i % j != this.meshWidth + this.meshHeight))
               {
               
                 float x = swirlVerts[(i + 0)];
                 float y = swirlVerts[(i + 1)];
                 float fdx = touchX - x;
                 float fdy = touchY - y;               
                 double dist = Math.sqrt(fdx * fdx + fdy * fdy);
                 float weight = (float)(1.0 - dist / (meshWidth / 2));
                 if (weight < 0.0F){
                   weight = 0.0F;
                 }
                 // Vertices near the touch point shift by half the weighted average step, dragging
                 // the image along the finger's direction.
                 float halfWeight = weight * 0.5F;
                 float stepX = swx * halfWeight;
                 float stepY = swy * halfWeight;
                 swirlVerts[(i + 0)] = (x + stepX);
                 swirlVerts[(i + 1)] = (y + stepY);
               }
             }
           }
         }
         // Hides the guide circle; swirl starts no circle animation.
         this.showCircle = false;
       }
        
        /*
         * Restore
         */
        
        if(mode == 3) {
            float touchX1 = pts[0];
            float touchY1 = pts[1];
            float[] restArray = this.warpedVerts;
            
            if(restArray != null) {
                for(int i = meshStride; i < (meshStride * meshWidth); i+=2) {
                    if(i % meshStride != 0 && i % meshStride != (meshWidth + meshHeight)) {
                        float x1 = restArray[i+0];
    	                float y1 = restArray[i+1];
    	                float fdx = touchX1 - x1;
    	                float fdy = touchY1 - y1;
    	                
    	                // Offset from the current position back to the undeformed one.
    	                float dx2 = originalVerts[i+0] - x1;
    		            float dy2 = originalVerts[i+1] - y1;

    		            double dist = Math.sqrt(fdx*fdx + fdy*fdy);
    		            distance = (1.0 - dist/(meshWidth/2));

    		            scaleFactor = (float) (distance < 0? 0: distance);
    		            // Moves the vertex that fraction of the way back: at the touch point the
    		            // weight is 1 and the vertex is fully restored, and beyond meshWidth / 2
    		            // pixels it stays put.
    		            restArray[i+0] = x1 + dx2 * scaleFactor;
    		            restArray[i+1] = y1 + dy2 * scaleFactor;
    	            }
                }
            }
            this.showCircle = false;
       }
                
        // Returning true consumes the event, which is needed to keep receiving the gesture's move
        // events.
        invalidate();
		return true;
	}

    public void initMesh(int meshWidth, int meshHeight, boolean update, int mode) {
        gridDivisor = meshWidth;
        verts = null;
        originalVerts = null;
        warpedVerts = null;
        touchPoints = null;
        matrix = null;
        tempRect = null;

        this.meshWidth = meshWidth;
        this.meshHeight = meshHeight;
        // For a 10 by 10 mesh: meshStride 22, vertexCount 121, arrays of 242 floats.
        meshStride = (this.meshHeight + 1 + (this.meshWidth + 1));
        this.vertexCount = ((this.meshHeight + 1) * (this.meshWidth + 1));
        this.mode = mode;
        this.showGrid = false;
        this.verts = new float[vertexCount * 2];
        this.originalVerts = new float[vertexCount * 2];
        this.matrix = new Matrix();
        
        this.offsetX = 0;
        this.offsetY = 0;
        
        this.tempRect = new RectF();
        this.touchPoints = new ArrayList();

        // buildMesh reads sourceBitmap, so update may be true only once a bitmap is set; otherwise
        // warpedVerts stays null and touches leave the mesh alone until initPaints runs.
        if(update) {
        	this.buildMesh();
        }
    }

    public void drawWarp(Canvas canvas, boolean isSaveImage) {
        // Nothing is drawn until setWarpBitmap has copied a bitmap and initPaints has created
        // clearPaint.
        if(this.sourceBitmap == null || this.sourceBitmap.isRecycled() ) {
        	return;
        }
        
        if(clearPaint == null) {
        	return;
        }
        
        if(isSaveImage) {
            // Save mode draws the current mesh straight into warpBitmap in bitmap coordinates,
            // with no fitting, borders, grid or circle.
            Canvas cv = new Canvas(warpBitmap);
            cv.drawBitmapMesh(sourceBitmap, meshWidth, meshWidth, verts, 0, null, 0, null);
        }
        else {
        	
        	int width = this.getWidth();
        	int height = this.getHeight();
        	int bwidth = sourceBitmap.getWidth();
        	int bheight = sourceBitmap.getHeight();

        	// Scale matches the larger view side to the larger bitmap side, and the offsets centre
        	// the result; onTouchEvent inverts these fields. Example: a 1080 by 1920 view and a
        	// 1000 by 800 bitmap give scale 1.92, offsetX -420 and offsetY 192.
        	scale = (float)Math.max(width, height)/ Math.max(bwidth, bheight);
		    offsetX = ((float)width - scale*(float)bwidth)/2.0f;	
		    offsetY = ((float)height - scale*(float)bheight)/2.0f;

		    Log.d("skia", new StringBuilder().append("mdx = ").append(offsetX).append("mdy = ").append(offsetY).toString());
			Matrix paintMatrix = new Matrix();
		    paintMatrix.postScale(scale, scale);
		    paintMatrix.postTranslate(offsetX, offsetY);
		    // The concat is not undone here, so onDraw's guide circle is also drawn in bitmap
		    // coordinates, matching touchX and touchY.
		    canvas.concat(paintMatrix);
		    
		    
            canvas.drawBitmapMesh(sourceBitmap, meshWidth, meshWidth, verts, 0, null, 0, null);
            
            // Cover the areas outside the bitmap
            Matrix inverse = new Matrix(paintMatrix);
            // The canvas now works in bitmap coordinates, so each view-space margin strip (left,
            // right, top, bottom) is mapped back through the inverse before being filled black.
            inverse.invert(inverse);
            this.tempRect.set(0.0F, 0.0F, this.offsetX, height);
            inverse.mapRect(this.tempRect);
            canvas.drawRect(this.tempRect, this.fillPaint);
            this.tempRect.set(width - this.offsetX, 0.0F, width, height);
            inverse.mapRect(this.tempRect);
            canvas.drawRect(this.tempRect, this.fillPaint);
            this.tempRect.set(0.0F, 0.0F, width, this.offsetY);
            inverse.mapRect(this.tempRect);
            canvas.drawRect(this.tempRect, this.fillPaint);
            this.tempRect.set(0.0F, height - this.offsetY, width, height);
            inverse.mapRect(this.tempRect);
            canvas.drawRect(this.tempRect, this.fillPaint);

            if(showGrid) {
                // A row holds meshWidth + 1 vertices, meshStride floats: no line from a row's last
                // vertex to the next row's first; each vertex joins the one a row below.
                for(int i=0, k=1; i<verts.length-2; i+=2, k++) {
                	if(k%(meshWidth+1) != 0) {
                		canvas.drawLine(verts[i], verts[i+1], verts[i+2], verts[i+3], gridPaint);
                	}
                }
                // Stops one row short, so the last row draws no downward lines; with 242 floats
                // and a stride of 22, i stays below 220.
                for(int i=0; i<verts.length-meshStride; i+=2) {
                	canvas.drawLine(verts[i], verts[i+1], verts[i+meshStride], verts[i+meshStride+1], gridPaint);
                }
                // Marks every vertex as a point.
                canvas.drawPoints(verts, gridPaint);
            }
        }
    }

    /**
     * Ends with buildMesh, so every call resets the grid to its undeformed layout; setWarpBitmap
     * and reset rely on this.
     */
    public final void initPaints() {
        this.setFocusable(true);

        gridPaint = new Paint();        
        gridPaint.setColor(Color.BLACK);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setStrokeJoin(Paint.Join.ROUND);

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        
        fillPaint = new Paint();
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);

        touchPaint = new Paint();
        touchPaint.setStrokeWidth(2);
        touchPaint.setStyle(Paint.Style.STROKE);
        // Green 2-pixel outline used for the guide circle.
        touchPaint.setColor(Color.GREEN);
        touchPaint.setAntiAlias(true);
        
        buildMesh();
    }

    /*
	 * Grow method
	 * */
	public void growCircle(float startX, float startY , final Paint p) {
		// The radius animates from 0 to (selectedSize / 6) / 2 over DURATION, which equals
		// meshWidth / 2, the warp radius, when selectedSize is unchanged since construction;
		// selectedSize 60 gives 0 to 5.
		ValueAnimator circleAnim= ValueAnimator.ofInt(0,(SelectionActivity.selectedSize/6)/2);
        circleAnim.setDuration(DURATION);
        circleAnim.addUpdateListener(new GrowUpdateListener());
        circleAnim.addListener(new GrowAnimatorListener());
        circleAnim.start();
	}
	
	/*
	 * Shrink method
	 * */
	public void shrinkCircle(float px, float py, final Paint paint) {
		// Same radius range as growCircle, run from full size down to 0.
		ValueAnimator circleAnim = ValueAnimator.ofInt((SelectionActivity.selectedSize/6)/2,0);
		circleAnim.setDuration(DURATION);
		circleAnim.addUpdateListener(new ShrinkUpdateListener());
		circleAnim.addListener(new ShrinkAnimatorListener());
		circleAnim.start();
	}
	
    public void reset() {
        // Rebuilding the mesh discards every warp made so far.
        initPaints();
        invalidate();
    }
    
    public Bitmap getWarpBitmap() {
        return warpBitmap;
    }
    
    @Override
    public void onDraw(Canvas paramCanvas)
    {
      drawWarp(paramCanvas, false);
      // While the circle shows, invalidate keeps requesting frames; the animation listeners stop
      // this by clearing showCircle.
      if (this.showCircle)
      {
        paramCanvas.drawCircle(this.touchX, this.touchY, this.circleRadius, this.touchPaint);
        invalidate();
      }
    }

    public void setMode(int x){
    	mode = x;
    }
    
    @TargetApi(12)    
    public void setWarpBitmap(Bitmap paramBitmap)
    {
      // Keeps a mutable ARGB_8888 copy as sourceBitmap; setHasAlpha, an API level 12 method, is
      // applied to the caller's bitmap, not the copy.
      this.sourceBitmap = paramBitmap.copy(Bitmap.Config.ARGB_8888, true);
      paramBitmap.setHasAlpha(true);
      // Lays the grid over the new bitmap's size and creates the paints drawWarp needs.
      initPaints();
    }
    
    /*
     * Listeners for the grow circle animation
     */
    
    class GrowUpdateListener implements ValueAnimator.AnimatorUpdateListener
    {
      public GrowUpdateListener()
      {
      }

      @Override
      public void onAnimationUpdate(ValueAnimator paramValueAnimator)
      {
        Integer localInteger = (Integer)paramValueAnimator.getAnimatedValue();
        // Each frame stores the animated radius and keeps the circle visible.
        WarpView.this.circleRadius = localInteger.intValue();
        WarpView.this.showCircle = true;
        WarpView.this.invalidate();
      }
    }
    /**
     * Hides the circle when the animation ends, is cancelled or repeats, and shows it on start;
     * each change triggers a redraw.
     */
    class GrowAnimatorListener implements Animator.AnimatorListener
    {
      public GrowAnimatorListener()
      {
      }

      @Override
      public void onAnimationCancel(Animator paramAnimation)
      {
        WarpView.this.showCircle = false;
        WarpView.this.invalidate();
      }

      @Override
      public void onAnimationEnd(Animator paramAnimation)
      {
        WarpView.this.showCircle = false;
        WarpView.this.invalidate();
      }

      @Override
      public void onAnimationRepeat(Animator paramAnimation)
      {
        WarpView.this.showCircle = false;
        WarpView.this.invalidate();
      }

      @Override
      public void onAnimationStart(Animator paramAnimation)
      {
        WarpView.this.showCircle = true;
        WarpView.this.invalidate();
      } 
    }
    
    
    /*
     * Listeners for the shrink circle animation
     */
    
    class ShrinkUpdateListener implements ValueAnimator.AnimatorUpdateListener
    {
      public ShrinkUpdateListener()
      {
      }

      @Override
      public void onAnimationUpdate(ValueAnimator paramValueAnimator)
      {
        Integer localInteger = (Integer)paramValueAnimator.getAnimatedValue();
        WarpView.this.circleRadius = localInteger.intValue();
        WarpView.this.showCircle = true;
        WarpView.this.invalidate();
      }
    }
    /**
     * Same behaviour as the grow listeners, for the shrink animation.
     */
    class ShrinkAnimatorListener implements Animator.AnimatorListener
    {
      public ShrinkAnimatorListener()
      {
      }

      @Override
      public void onAnimationCancel(Animator paramAnimation)
      {
        WarpView.this.showCircle = false;
        WarpView.this.invalidate();
      }

      @Override
      public void onAnimationEnd(Animator paramAnimation)
      {
        WarpView.this.showCircle = false;
        WarpView.this.invalidate();
      }

      @Override
      public void onAnimationRepeat(Animator paramAnimation)
      {
        WarpView.this.showCircle = false;
        WarpView.this.invalidate();
      }

      @Override
      public void onAnimationStart(Animator paramAnimation)
      {
        WarpView.this.showCircle = true;
        WarpView.this.invalidate();
      } 
    }
}
