package it.ixretro.android.view.speedometer;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * The SpeedometerView class draws a number of steps at a constant rate, and uses a moving needle 
 * to show the absolute value relative to the main steps. The number of steps, the size of the 
 * segments and the colors of the value area can be customized.
 */
public class SpeedometerView extends View {
	
	/**
	 * Callback used to convert a major tick speed value into a human
	 * readable label.
	 */
	public static interface LabelConverter {
		/**
		 * Called to convert the value at a particular major tick position
		 * into a human readable string.
		 *
		 * @param progress The progress value in the range of 0 to max.
		 * @param maxProgress The maximum value that progress can have.
		 * @return a human readable label for the given progress value.
		 */
		public String getLabelFor(double progress, double maxProgress);
	}
	
	// ---------------------------------------------------------------------------------------------
	// Attributes 
	
    /** The current speed value */
    private double mSpeed;

    // attributes

    /** The maximal speed that can be displayed by this view */
    private float mMax = 100;
    /**
     * Angles ignore this value: speed maps to degrees as speed / mMax * 180, starting from zero.
     * It is compared only when choosing the first label's alignment.
     */
    private float mMin = 0;

    /** The unit text */
    private String mUnitText = "Minuti";
    /** The unit text size */
    private float mUnitTextSize = 20;
    /** The major tick textsize */
    private float mMajorTicksTextSize = 20;
    /** Visibility of the major ticks text (0 means visible) */
    private int mMajorTicksTextVisibility = 0;

    /** Distance between minor ticks. */
    private float mMinorStep = 0;
    /** Distance between major ticks. */
    private float mMajorStep = 20;
    
	// ---------------------------------------------------------------------------------------------
	// Color attributes

    private int mBackgroundExternalColor;  // the color used to fill the background
    private int mBackgroundInnerColor;
    private int mBorderColor;  // the color used to draw the border
    private int mNeedleColor;  // the color used for the indicator needle
    private int mMajorTicksColor;      // the color used for major ticks
    private int mUnitTextColor;        // the color used for the unit text
    private int mMajorTicksTextColor;  // the color used for the major ticks text

    // ---------------------------------------------------------------------------------------------
    // Paint instances

    private Paint mBackgroundExternalPaint = null;
    private Paint mBackgroundInnerPaint = null;
    private Paint mUnitPaint = null;
    private Paint mTicksPaint = null;
    private Paint mNeedlePaint = null;
    private Paint mNeedlePaintArrow = null;
    private Paint mBorderPaint = null;
    private Paint mBackgroundNoBorderPaint = null;
    private Paint mBackgroundNeedlePaint = null;
    private Paint mMajorTicksPaint = null;
    private Paint mMajorTicksLeftPaint = null;
    private Paint mMajorTicksRightPaint = null;
    
    // ---------------------------------------------------------------------------------------------
    // Private variables

    /** Size of the border of the background, in pixels */
    private float mBorderSize = 0;
    /** converter used to convert major ticks label values into labels that
     * can be displayed on-screen. */
    private LabelConverter mLabelConverter;
    /** The size of each of the major ticks */
    private float mMajorTicksSize = 0;
    /** Border visibility (0 means visible) */
    private int mBorderVisibility = 0;
    /** Unit text visibility (0 means visible) */
    private int mUnitTextVisibility = 0;
    /** Size to be used by internal view */
    private float mInternalSize = 0.4f;
    /** Needle style */
    private int mNeedleStyle = 0;
    /** Needle arrow size */
    private float mNeedleArrowSize = 10f;
	
	// ---------------------------------------------------------------------------------------------
	// Constructor
	    
    /**
     * Creates a new {@code SpeedometerView} by using the specified {@link Context} and
     * {@link AttributeSet}.
     *
     * @param context the context 
     * @param attrs the attributes of the XML circle tag that is inflating the view.
     */
    public SpeedometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.SpeedometerView);
        initAttrs(a);
        a.recycle();
        initPaints();
    }
    
    /**
     * Draws the arrow inside the speedometer that indicates the current speed.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    private void drawArrowIndicator(Canvas canvas) {
    	// Get the size of the oval-shaped bounding box around the view
        RectF rectF = getOval(canvas, 1.0f);
        // draw the needle
        float needleRadius = 0.4f * rectF.width();
        // An angle of 0 points the needle left (cos 180° = -1), 90 points it straight up and 180
        // points it right. For example, speed 50 of max 100 gives 90°. needleRadius is 0.4 of the
        // full box, so the tip reaches the outer ends of the ticks.
        float needleAngle = 180.0f;
        // compute the needle angle from the percentage of progress completed
        needleAngle = (float) (getSpeed() / mMax * needleAngle);
        // starting point of the needle
        double startX = rectF.centerX() + needleRadius * Math.cos((180 - needleAngle) / 180.0f * Math.PI);
        double startY = rectF.centerY() - needleRadius * Math.sin(needleAngle / 180.0f * Math.PI);
        // The base sits 1 px from the center and is widened horizontally by mNeedleArrowSize on
        // each side, whatever the angle. With size 0 the triangle collapses to a line, shown only
        // by the 2 px stroke.
        int radius = 1;
        double baseX = rectF.centerX() + radius * Math.cos((180 - needleAngle) / 180.0f * Math.PI);
        double baseY = rectF.centerY() - radius * Math.sin(needleAngle / 180.0f * Math.PI);
        Path path = new Path();
        path.moveTo((float)startX, (float)startY);
        path.lineTo((float)baseX-mNeedleArrowSize, (float)baseY);
        path.lineTo((float)baseX+mNeedleArrowSize, (float)baseY);
        path.lineTo((float)startX, (float)startY);
        path.close();
        canvas.drawPath(path, mNeedlePaintArrow);
    }
    
    /**
     * Draws the background that will be put behind the speedometer.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    private void drawBackground(Canvas canvas) {
        float angle = (float) (getSpeed() / mMax * 180.0);
        float radiusPercent = 0.8f;
        // draw the first background
        RectF rectF = getOval(canvas, radiusPercent);
        // The arc runs clockwise from 0° (3 o'clock), so the first 180° covers the lower half,
        // which getOval places below the bottom edge. The visible part is the wedge from 9 o'clock
        // through angle. Speed 50 of 100 gives a 270° sweep, filled up to 12 o'clock.
        canvas.drawArc(rectF, 0f, angle + 180.0f, true, mBackgroundExternalPaint);
        
        // draw the second background
        rectF = getOval(canvas, mInternalSize);
        // The inner half disc covers the middle of that wedge, which leaves a colored ring between
        // mInternalSize and 0.8.
        canvas.drawArc(rectF, 180.0f, 180.0f, true, mBackgroundInnerPaint);
        
        // draw the needle background
        radiusPercent = 0.08f;
        rectF = getOval(canvas, radiusPercent);
        // The hub is drawn before the needle, so the needle lies on top of it.
        canvas.drawArc(rectF, 180.0f, 180.0f, true, mBackgroundNeedlePaint);
    }
    
    /**
     * Draws the border that will be put behind the speedometer.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    private void drawBackgroundBorder(Canvas canvas) {
        // draw the no border background
    	float radiusPercent = 0.8f;
        RectF rectF = getOval(canvas, radiusPercent);
        // Both outlines are strokes only, so drawing them after the needle keeps the fills
        // visible. The white hairline is always drawn, and the colored border only when visibility
        // is 0.
        canvas.drawArc(rectF, 180.0f, 180.0f, true, mBackgroundNoBorderPaint);
        if (mBorderVisibility == 0)
        	canvas.drawArc(rectF, 180.0f, 180.0f, true, mBorderPaint);
        
        // draw the second background
        rectF = getOval(canvas, mInternalSize);
        canvas.drawArc(rectF, 180.0f, 180.0f, true, mBackgroundNoBorderPaint);
        if (mBorderVisibility == 0)
        	canvas.drawArc(rectF, 180.0f, 180.0f, true, mBorderPaint);
    }
    
    /**
     * Draws the indicatore inside the speedometer that indicates the current speed.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    private void drawIndicator(Canvas canvas) {
    	// Get the size of the oval-shaped bounding box around the view
        RectF rectF = getOval(canvas, 1.0f);
        // draw the needle
        float needleRadius = 0.4f * rectF.width();
        float needleAngle = 180.0f;
        // compute the needle angle from the percentage of progress completed
        needleAngle = (float) (getSpeed() / mMax * needleAngle);
        // starting point of the needle
        double startX = rectF.centerX() + 1 * Math.cos((180 - needleAngle) / 180.0f * Math.PI);
        double startY = rectF.centerY() - 1 * Math.sin(needleAngle / 180.0f * Math.PI);
        // final point of the needle
        double finalX = rectF.centerX() + needleRadius * Math.cos((180 - needleAngle) / 180.0f * Math.PI);
        double finalY = rectF.centerY() - needleRadius * Math.sin(needleAngle / 180.0f * Math.PI);
        canvas.drawLine((float)startX, (float)startY, (float)finalX, (float)finalY, mNeedlePaint);
    }

    /**
     * Draws the steps inside the speedometer.
     *
     * @param canvas the canvas on which the step marks will be drawn
     */
    private void drawSteps(Canvas canvas) {
        // draw the major ticks
        float sweepAngle = 180.0f;
        // With major step 20 and max 100, each interval is 36°, giving ticks at 0, 36 … 180 and
        // labels 0 to 100. The end tick is drawn only while the accumulated float angle stays
        // within 180.
        float degreeIncrementPerLine = mMajorStep / mMax * sweepAngle;
        // Major / minor is the number of minor ticks per interval. Minor step 5 gives 4 ticks 9°
        // apart, and the fourth falls on the next major tick. The minor step must be non-zero.
        float degreeIncrementPerStep = degreeIncrementPerLine / (mMajorStep / mMinorStep);
        float currentAngle = 0.0f;
        float normalTickWidth = mMajorTicksSize;
        // Minor ticks use lastTickWidth, which is half the major tick length.
        float lastTickWidth = normalTickWidth / 2.0f;
        // The label value starts at 0, not at mMin, and grows by mMajorStep per tick.
        double mSpeedPosition = 0;
        //
        RectF rectF = getOval(canvas, 0.4f);
        // The radius is the full width of the 0.4 box, not half of it. The ticks therefore reach
        // 0.4 of the full box from the center, the same as the needle.
        float radius = rectF.width();
        while (currentAngle <= sweepAngle) {       // for each tick
            // draw the major tick
            double lineAngle = (180.0f - currentAngle) / 180.0f * Math.PI;
            double tickAngle = currentAngle / 180.0f * Math.PI;
            canvas.drawLine((float) (rectF.centerX() + Math.cos(lineAngle) * radius),
                    (float) (rectF.centerY() - Math.sin(tickAngle) * radius),
                    (float) (rectF.centerX() + Math.cos(lineAngle) * (radius - mMajorTicksSize)),
                    (float) (rectF.centerY() - Math.sin(tickAngle) * (radius - mMajorTicksSize)), mTicksPaint);
            // draw the minor ticks
            for (int i = 1; i <= (int)(mMajorStep / mMinorStep); i++) {
                float stepAngle = currentAngle + i * degreeIncrementPerStep;
                // Minor ticks stop at about 170° plus half a step. With 9° steps the limit is
                // 174.5°, so no minor tick is drawn over the major tick at 180.
                if (stepAngle >= degreeIncrementPerStep / 2.0f + 170.0f)
                    break;
                double stepLineAngle = (180.0f - stepAngle) / 180.0f * Math.PI;
                double stepTickAngle = stepAngle / 180.0f * Math.PI;
                canvas.drawLine((float) (rectF.centerX() + Math.cos(stepLineAngle) * radius),
                        (float) (rectF.centerY() - Math.sin(stepTickAngle) * radius),
                        (float) (rectF.centerX() + Math.cos(stepLineAngle) * (radius - lastTickWidth)),
                        (float) (rectF.centerY() - Math.sin(stepTickAngle) * (radius - lastTickWidth)), mTicksPaint);
            }
            // draw the text major tick
            if (mLabelConverter != null) {
            	canvas.save();
            	// Rotating by 180 + angle turns the +x axis toward the tick. The label point, 10
            	// px past the tick radius, then lies just outside the scale.
            	canvas.rotate(180 + currentAngle, rectF.centerX(), rectF.centerY());
            	float offset = radius + rectF.centerX() + 10.0f;
            	float y = rectF.centerY();
            	// A second rotation is made about the label point. End labels total 360° and read
            	// upright. The others total 270° + angle, so they run along the arc and are
            	// upright at the top. The equality tests match only when mMin is 0 and when mMax
            	// is a multiple of the step.
            	if(mSpeedPosition == mMin)
            		canvas.rotate(180, offset, y);
            	else if(mSpeedPosition == mMax)
            		canvas.rotate(0, offset, y);
            	else
            		canvas.rotate(90, offset, y);
            	// This if covers only the draw chain, so the restore below runs even when labels
            	// are hidden. That keeps save and restore paired.
            	if(mMajorTicksTextVisibility ==0)
	            	if(mSpeedPosition == mMin)
	            		canvas.drawText(mLabelConverter.getLabelFor(mSpeedPosition, mMax), offset, y, mMajorTicksRightPaint);
	        		else if(mSpeedPosition == mMax)
	        			canvas.drawText(mLabelConverter.getLabelFor(mSpeedPosition, mMax), offset, y, mMajorTicksLeftPaint);
	        		else
	        			canvas.drawText(mLabelConverter.getLabelFor(mSpeedPosition, mMax), offset, y, mMajorTicksPaint);
		        canvas.restore();
            }
            // increment everything for the next iteration
            currentAngle += degreeIncrementPerLine;
            mSpeedPosition += mMajorStep;
        }
    }

    /**
     * Draws the unit text currently being displayed by the speedometer
     * on the canvas.
     *
     * @param canvas the canvas on which the text will be drawn
     */
    private void drawText(Canvas canvas) {
    	RectF rectF = getOval(canvas, 0.8f);
    	// The baseline is at 80% of the center's y, above the hub.
    	if(mUnitTextVisibility ==0 && mUnitText != null)
    		canvas.drawText(mUnitText, rectF.centerX(), rectF.centerY()*0.8f, mUnitPaint);
    }
    
    /**
     * Returns a square rectangle centered in the drawing area, scaled by
     * the given percentage.
     *
     * @param canvas the canvas on which the shape will be drawn
     * @param radiusPercent the scale of the rectangle relative to the drawing area
     * @return an oval-shaped rectangle
     */
    private RectF getOval(Canvas canvas, float radiusPercent) {
        int internalWidth, internalHeight;
        float boxSize;
        RectF rectF;
        internalWidth = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        // The height is doubled because only the upper half circle is shown. Example: a 400×150
        // area with no padding gives 300, and a box of 300 at 1.0 spans x 50..350 and y 0..300.
        // The center then lies on the bottom edge of the padded area, at y 150.
        internalHeight = (canvas.getHeight() - getPaddingTop() - getPaddingBottom())*2;
        if(internalHeight >= internalWidth) {
        	boxSize = internalWidth * radiusPercent;
            rectF = new RectF(0, 0, boxSize, boxSize );
        }
        else {
        	boxSize = internalHeight * radiusPercent;
            rectF = new RectF(0, 0, boxSize, boxSize );
        }
        rectF.offset(this.getPaddingLeft() + (internalWidth - rectF.width()) / 2.0f,
        		     this.getPaddingTop() + (internalHeight - rectF.height()) / 2.0f);
        return rectF;
    }

    // ---------------------------------------------------------------------------------------------
    // Private methods

    /*
     * Initialize all attributes values. 
     * Some other initializations are done automatically and can not be modified by the user.
     */
    private void initAttrs(TypedArray a) {
    	
        // Every field initializer above is replaced here. Note that the needle skin defaults to 1
        // (arrow) and the arrow size defaults to 0.
        mMax = a.getFloat(R.styleable.SpeedometerView_max, 100);
        mMin = a.getFloat(R.styleable.SpeedometerView_min, 0);
        
        mUnitText = a.getString(R.styleable.SpeedometerView_unit_text);
        mUnitTextSize = a.getDimension(R.styleable.SpeedometerView_unit_text_size, 20);
        mMajorTicksTextSize = a.getDimension(R.styleable.SpeedometerView_major_ticks_text_size, 20);

        mBackgroundInnerColor = a.getColor(R.styleable.SpeedometerView_background_inner_color, 0);
        mBackgroundExternalColor = a.getColor(R.styleable.SpeedometerView_background_external_color, 0);
        mBorderColor    = a.getColor(R.styleable.SpeedometerView_border_color, 0);
        mNeedleColor    = a.getColor(R.styleable.SpeedometerView_needle_color, 0);
        mMajorTicksColor = a.getColor(R.styleable.SpeedometerView_major_ticks_color, 0);
        mUnitTextColor = a.getColor(R.styleable.SpeedometerView_unit_text_color, 0);
        mMajorTicksTextColor = a.getColor(R.styleable.SpeedometerView_major_ticks_text_color, 0);
        
        mMajorStep = a.getFloat(R.styleable.SpeedometerView_major_step, 20);
        mMinorStep = a.getFloat(R.styleable.SpeedometerView_minor_step, 20);
        
        // For every visibility attribute, 0 shows the element and any other value hides it.
        mMajorTicksTextVisibility  = a.getInt(R.styleable.SpeedometerView_major_ticks_text_visibility , 0);
        mBorderSize     = a.getDimension(R.styleable.SpeedometerView_border_size, 0);
        mBorderVisibility  = a.getInt(R.styleable.SpeedometerView_border_visibility , 0);
        mUnitTextVisibility  = a.getInt(R.styleable.SpeedometerView_unit_text_visibility , 0);
        mMajorTicksSize = a.getDimension(R.styleable.SpeedometerView_major_ticks_size, 0);
        mInternalSize = a.getFloat(R.styleable.SpeedometerView_internal_size, 0.4f);
        
        mNeedleStyle = a.getInt(R.styleable.SpeedometerView_needle_skin, 1);
        mNeedleArrowSize = a.getDimension(R.styleable.SpeedometerView_needle_arrow_size, 0);
    }
    
    /*
     * Initialize all the required paints using the attributes values.
     */
    private void initPaints() {
    	// Init background paint
    	
    	mBackgroundExternalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	mBackgroundExternalPaint .setStyle(Paint.Style.FILL);
    	mBackgroundExternalPaint.setColor(mBackgroundExternalColor);
    	
    	mBackgroundInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	mBackgroundInnerPaint.setStyle(Paint.Style.FILL);
    	mBackgroundInnerPaint.setColor(mBackgroundInnerColor);
    	
    	mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The default border size of 0 strokes a hairline.
        mBorderPaint.setStrokeWidth(mBorderSize);
        mBorderPaint.setColor(mBorderColor);
    
        mBackgroundNoBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundNoBorderPaint.setStyle(Paint.Style.STROKE);
        mBackgroundNoBorderPaint.setStrokeWidth(0);
        // -1 is opaque white (0xFFFFFFFF), and stroke width 0 gives a hairline.
        mBackgroundNoBorderPaint.setColor(-1);
    	
        mBackgroundNeedlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundNeedlePaint.setStyle(Paint.Style.FILL);
        mBackgroundNeedlePaint.setColor(mNeedleColor);
        
        // init needle paint
        mNeedlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNeedlePaint.setStrokeWidth(10.0f);
        mNeedlePaint.setStyle(Paint.Style.STROKE);
        mNeedlePaint.setColor(mNeedleColor);
        
        // init needle paint arrow
        mNeedlePaintArrow = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNeedlePaintArrow.setStyle(Paint.Style.FILL_AND_STROKE);
        mNeedlePaintArrow.setStrokeWidth(2.0f);
        mNeedlePaintArrow.setColor(mNeedleColor);
        
        // init inner paint
        mUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnitPaint.setColor(mUnitTextColor);
        mUnitPaint.setTextSize(mUnitTextSize);
        mUnitPaint.setTextAlign(Paint.Align.CENTER);
        mUnitPaint.setLinearText(true);
        
        // init ticks paint
        mTicksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTicksPaint.setStrokeWidth(5.0f);
        mTicksPaint.setStyle(Paint.Style.STROKE);
        mTicksPaint.setColor(mMajorTicksColor);
        
        // init tick text paint
        mMajorTicksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMajorTicksPaint.setColor(mMajorTicksTextColor);
        mMajorTicksPaint.setTextSize(mMajorTicksTextSize);
        mMajorTicksPaint.setTextAlign(Paint.Align.CENTER);
        mMajorTicksPaint.setLinearText(true);
        // init tick text left paint
        mMajorTicksLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMajorTicksLeftPaint.setColor(mMajorTicksTextColor);
        mMajorTicksLeftPaint.setTextSize(mMajorTicksTextSize);
        mMajorTicksLeftPaint.setTextAlign(Paint.Align.LEFT);
        mMajorTicksLeftPaint.setLinearText(true);
        // init tick text right
        mMajorTicksRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMajorTicksRightPaint.setColor(mMajorTicksTextColor);
        mMajorTicksRightPaint.setTextSize(mMajorTicksTextSize);
        mMajorTicksRightPaint.setTextAlign(Paint.Align.RIGHT);
        mMajorTicksRightPaint.setLinearText(true);
    }
	
	// ---------------------------------------------------------------------------------------------
	// Public methods

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // This order sets the stacking: fills first, then ticks and needle over them, then
        // outlines over the needle, and the unit text last.
        drawBackground(canvas);
        drawSteps(canvas);
        // Skin 0 draws the line needle, and any other value draws the arrow.
        if(mNeedleStyle == 0)
        	drawIndicator(canvas);
        else
        	drawArrowIndicator(canvas);
        drawBackgroundBorder(canvas);
        drawText(canvas);
    }
    
    /**
     * Set the callback used to convert ticks on the horizontal axis
     * into human readable values.
     *
     * @param converter A {@link LabelConverter} used to convert values into human readable
     *                  strings.
     */
    public void setLabelConverter(LabelConverter converter) {
    	this.mLabelConverter = converter;
        this.invalidate();
    }
    
    /**
     * Changes the maximal speed of the speedometer view. The current speed
     * will be unchanged.
     *
     * @param max the maximum value that can be measured by the speedometer
     */
    public void setMax(float max) {
        if (max < 0) {
            throw new IllegalArgumentException("Non-positive value specified as a speed.");
        }
        // The current speed is not clamped again here. A speed above the new max draws past 180°
        // until the next setSpeed.
        this.mMax = max;
        this.invalidate();
    }
    
    /**
     * Changes the minimal speed of the speedometer view. The current speed
     * will be unchanged.
     *
     * @param min the minimum value that can be measured by the speedometer
     */
    public void setMin(float min) {
        if (min < 0) {
            throw new IllegalArgumentException("Non-positive value specified as a max speed.");
        }
        if (min >= mMax) {
            throw new IllegalArgumentException("Min value must be minor of max value.");
        }
        this.mMin = min;
        this.invalidate();
    }
    
    /**
     * Animates the transition between the current speed and a new speed
     * over the specified amount of time.
     *
     * @param speed the new speed that will be displayed
     * @param duration the duration of the animation
     * @param startTimeOffset the delay before starting the animation
     * @return the {@link ValueAnimator} used to animate the speed change
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ValueAnimator setSpeed(double speed, long duration, long startTimeOffset) {
        if (speed < 0) {
            throw new IllegalArgumentException("Negative value specified as a speed.");
        }
        // This clamps against mMax at call time, and the listener's setSpeed clamps every frame
        // against the max current then.
        speed = speed > mMax ? mMax : speed;
        // The animation starts from the displayed speed, so a call made mid-animation continues
        // from the needle's position. Earlier animators are not cancelled here and keep updating
        // unless the caller cancels them.
        ValueAnimator anim = ValueAnimator.ofObject(new TypeEvaluator<Double>() {
                                 @Override
                                 public Double evaluate(float fraction, Double startValue, Double endValue) {
                                	 // Linear interpolation: a fraction of 0.25 from 20 to 60
                                	 // gives 30.
                                	 return (startValue + (fraction * (endValue - startValue)));
                                 }
                             }, getSpeed(), speed);
        anim.setDuration(duration);
        anim.setStartDelay(startTimeOffset);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                   @Override
                                   public void onAnimationUpdate(ValueAnimator animator) {
                                       Double animatedValue = (Double) animator.getAnimatedValue();
                                       if (animatedValue != null) {
                                    	    setSpeed(animatedValue);
                                       }
                                   }
                               });
        anim.start();
        return anim;
    }
    
    /**
     * Updates the speed of the speedometer to {@code value}, limited to the max value.
     *
     * @param value the new value that will be displayed
     */
    public void setSpeed(double value) {
        if (value < 0) {
            throw new IllegalArgumentException("Non-positive value specified as a speed.");
        }
        // Values above mMax are clamped, so the needle angle stays at or below 180°.
        this.mSpeed = value > mMax ? mMax : value;
        invalidate();
    }
    
    public LabelConverter getLabelConverter() {
        return mLabelConverter;
    }
    
    public double getSpeed() {
        return mSpeed;
    }

}
