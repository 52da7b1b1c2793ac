package it.ixretro.android.view.speedometer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The HorizontalBarsView class draws a series of horizontal bars,
 * which color may change depending on the setted values.
 * The number of bars, the separation between them and
 * the colors can be customized.
 */
public class HorizontalBarsView extends View {
	
	/**
	 * Values of the hbars_order attribute. Bar 0 is drawn at the top, so UP colors bars from the
	 * bottom (high indices) and DOWN colors them from the top.
	 */
	public static final int UP   = 0;
	public static final int DOWN = 1;
	
	// ---------------------------------------------------------------------------------------------
	// Attributes 
	
    // General attributes
    private float mSeparator;               // separation in pixels between two bar
    /**
     * This value is compared only with the warning and alert thresholds. The result picks the
     * single color shared by all enabled bars.
     */
    private int   mValue;					// current bar value 
	private int   mMinValue;  				// default min value
	private int   mMaxValue;                // default max value
    private int   mBarsNumber;              // total number of bar
    private int   mDirection;               // UP or DOWN
    
    // Value controls
    private int mBarsIndexColor;	 // index that separates the disabled bars from the colored ones
    private int mAlertValue;	 	 // value after which all bars has the alert color
    private int mWarningValue;       // value after which all bars has the warning color
    private int mValidValue;  		 // the valid value

    // Color attributes
    private int mDisabledColor; // the color of the disabled bar
    private int mAlertColor;  	// the color of the bar that signal an alert
    private int mWarningColor;  // the color of the bar that signal a warning
    private int mValidColor;   	// the color used for others degree
    
    // Custom Paints
    private Paint mPainBarsDisabled;
    private Paint mPainBarsAlert;
    private Paint mPainBarsWarning;
    private Paint mPainBarsValid;
	
	// ---------------------------------------------------------------------------------------------
	// Constructor
	    
    /**
     * Creates a new {@code HorizontalBarsView} by using the specified {@link Context} and
     * {@link AttributeSet}.
     *
     * @param context the context 
     * @param attrs the attributes of the XML bars tag that is inflating the view.
     */
    public HorizontalBarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.HorizontalBarsView);
        initAttrs(a);
        a.recycle();
        // The paints read the colors that initAttrs stores, so this order is required. No setter
        // rebuilds the paints, so colors are fixed after construction.
        initPaints();
    }  
    
    /**
     * Splits the padded height evenly into mBarsNumber rows, with bar 0 at the top. Each bar loses
     * mSeparator pixels at its bottom, the last bar included.
     */
    private void drawBars(Canvas canvas) {
    	final int sidePadding    = getPaddingLeft() + getPaddingRight();
    	final int topPadding     = getPaddingTop();
    	final int bottomPadding  = getPaddingBottom();
    	final int canvasHeight   = canvas.getHeight();
    	// The division is done in integers before the float conversion. For example, 100 px over 6
    	// bars gives 16 px per bar and leaves 4 px empty. Zero bars throws ArithmeticException.
    	final float barHeight  = (canvasHeight - topPadding - bottomPadding) / mBarsNumber;
    	final float barWidth   = (canvas.getWidth() - sidePadding);
    	
    	float top, bottom;
    	float left  = getPaddingLeft();
    	int printTop = getPaddingTop();
    	float right = getWidth() - getPaddingRight();
		for(int i = 0; i < mBarsNumber; i++) {
			top    = printTop + i * barHeight;
			bottom = printTop + (i+1) * barHeight - mSeparator;
			RectF rect = new RectF(left, top, right, bottom);
			canvas.drawRect(rect, getPaintBar(i));
		}
    }
    
    /**
     * UP enables indices at or above mBarsIndexColor, and DOWN enables those below it.
     */
    private Paint getPaintBar(int index) {
    	if(mDirection == HorizontalBarsView.UP) {
    		if (index >= mBarsIndexColor)
    			return getPaintBar();
    		else
    			return mPainBarsDisabled;
    	} else 
    		if(index < mBarsIndexColor) {
    			return getPaintBar();
    		} else 
    			return mPainBarsDisabled;
    }

    // ---------------------------------------------------------------------------------------------
    // Private methods

    /*
     * Initialize all attributes values. 
     * Some other initializations are done automatically and can not be modified by the user.
     */
    private void initAttrs(TypedArray a) {
        mBarsNumber     = a.getInt(R.styleable.HorizontalBarsView_hbars_number, 6);
        mDirection      = a.getInt(R.styleable.HorizontalBarsView_hbars_order, HorizontalBarsView.UP);
        
        // The default of 30 is returned as is, in raw pixels.
        mSeparator      = a.getDimension(R.styleable.HorizontalBarsView_hbars_separator, 30);
        
        // Colors default to 0, which is fully transparent, so an unset color draws nothing.
        mAlertColor     = a.getColor(R.styleable.HorizontalBarsView_hbars_alert_color, 0);
        mWarningColor   = a.getColor(R.styleable.HorizontalBarsView_hbars_warning_color, 0);
        mDisabledColor  = a.getColor(R.styleable.HorizontalBarsView_hbars_disabled_color, 0);
        mValidColor     = a.getColor(R.styleable.HorizontalBarsView_hbars_valid_color, 0);
        
        // Max and min both default to 0. setValue divides by their difference; while they are
        // equal it colors one bar.
        mMaxValue       = a.getInt(R.styleable.HorizontalBarsView_hbars_max_value, 0);
        mMinValue       = a.getInt(R.styleable.HorizontalBarsView_hbars_min_value, 0);
        mWarningValue   = a.getInt(R.styleable.HorizontalBarsView_hbars_warning_value, 0);
        mAlertValue     = a.getInt(R.styleable.HorizontalBarsView_hbars_alert_value, 0);
        mValidValue     = a.getInt(R.styleable.HorizontalBarsView_hbars_valid_value, 0);
        
    }
    
    /*
     * Initialize all the required paints using the attributes values.
     */
    private void initPaints() {
    	// Init bars paints
    	
    	mPainBarsDisabled = new Paint();
    	mPainBarsDisabled .setStyle(Paint.Style.FILL);
    	mPainBarsDisabled .setColor(mDisabledColor);
    	
    	mPainBarsAlert = new Paint();
    	mPainBarsAlert.setStyle(Paint.Style.FILL);
    	mPainBarsAlert.setColor(mAlertColor);
    
    	mPainBarsWarning = new Paint();
    	mPainBarsWarning.setStyle(Paint.Style.FILL);
    	mPainBarsWarning.setColor(mWarningColor);
    	
    	mPainBarsValid = new Paint();
    	mPainBarsValid.setStyle(Paint.Style.FILL);
    	mPainBarsValid.setColor(mValidColor);
    }
	
	// ---------------------------------------------------------------------------------------------
	// Public methods

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas);
    }
    
    /**
     * Set the alert value 
     * Repaint the view with the new alert value.
     * @param mAlertValue value 
     */
    public void setAlertValue(int mAlertValue) {
        this.mAlertValue = mAlertValue;
        this.requestLayout();
        this.invalidate();
    }
    
    /**
     * Set the number of bars drawn
     * Repaint the view with the new number of bars
     * @param barsNumber number of bars that are painted
     */
    public void setBarsNumber(int barsNumber) {
        // The colored index keeps its old value until the next setValue.
        this.mBarsNumber = barsNumber;
        this.requestLayout();
        this.invalidate();
    }
    
    /**
     * Set the max value 
     * Repaint the view with the new max value
     * @param mMaxValue the max value
     */
    public void setMaxValue(int mMaxValue) {
        this.mMaxValue = mMaxValue;
        this.requestLayout();
        this.invalidate();
    }
    
    /**
     * Set the min value 
     * Repaint the view with the new min value
     * @param mMinValue the min value
     */
    public void setMinValue(int mMinValue) {
        this.mMinValue = mMinValue;
        this.requestLayout();
        this.invalidate();
    }

	/**
     * Set the current value 
     * Repaint the view with the new current value
     * @param value (should be between min and max value)
     */
    public void setValue(int value) {
    	// save the new value
        this.mValue = value;
        // calculate the bars number restricted to the colored bars
        int range = mMaxValue - mMinValue;
        int newBarsIndex = (range == 0 ? 0 : (value - mMinValue) * mBarsNumber / range) + 1;
        // if mDirection is UP, the bars from 0 to (mBarsNumber-newBarsIndex) are disabled 
        if(mDirection == HorizontalBarsView.UP)
        	mBarsIndexColor = mBarsNumber - newBarsIndex;
        else
        	mBarsIndexColor = newBarsIndex;
        // With min 0, max 100 and 6 bars, value 50 gives 300 / 100 + 1 = 4 colored bars. UP sets
        // the index to 2 and DOWN sets it to 4. Value 100 gives 7: DOWN is clamped here to 6,
        // while UP becomes -1, which still colors every bar.
        if(mBarsIndexColor > mBarsNumber)
        	mBarsIndexColor = mBarsNumber;
        this.requestLayout();
        this.invalidate();
    }

	/**
     * Set the value after which the warning color is used.
     * Repaint the view with the new indicator.
     * @param warningValue the warning value
     */
    public void setWarningValue(int warningValue) {
        this.mWarningValue = warningValue;
        this.requestLayout();
        this.invalidate();
    }
    
    /**
     * Warning is checked first, so the alert color needs the value at or above both thresholds. A
     * value equal to a threshold takes that threshold's color.
     */
    private Paint getPaintBar() {
    	if(mValue < mWarningValue)
    		return mPainBarsValid;
    	else 
    		if(mValue < mAlertValue)
    			return mPainBarsWarning;
    		else
    			return mPainBarsAlert;
    }

}
