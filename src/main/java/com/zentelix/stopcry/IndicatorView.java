/*
 * Draws a row of outline dots with one filled dot that slides between them to follow pager
 * scrolling. Dots are spaced three radii apart around the centre given by setCurrentScreenWidth.
 * setPositionOffset stores the page and fraction, reloads the radius from resources and requests a
 * redraw.
 */
package com.zentelix.stopcry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

	/**圆点半径*/
	private float cirRadius = 10;
	
	/**圆点数量*/
	private int num = 4;
	
	/**当前屏幕中间点*/
	private float curWindowCenter;
	
	//0<positionOffset<1 view移动的百分比
	private float positionOffset;
	
	/**当前view的位置*/
	private int position;
	
	/**当前指示器开始位置*/
	private float curIndicatorStart;
	
	/**空心圆画笔*/
	private Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
			
	/**实心圆画笔*/
	private Paint paint;
			
	public IndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
				
		paintStroke.setStyle(Paint.Style.STROKE);
		paintStroke.setColor(Color.WHITE);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
				
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		
		
		// Start x is the centre minus 4.5 radii. With radius 10 and centre 360, the first dot sits
		// at 315 and the fourth at 405, so four dots are centred.
		curIndicatorStart = curWindowCenter-(4*cirRadius)-(cirRadius/2);

		//实心圆
		canvas.drawCircle(curIndicatorStart+positionOffset*cirRadius*3+position*cirRadius*3, 30, cirRadius, paint);
		
		//空心圆
		for (int i = 0; i < num; i++) {
			canvas.drawCircle(curIndicatorStart + cirRadius*3 * i, 30,
					cirRadius, paintStroke);
		}
	}
	
	/**根据屏幕宽度设置屏幕中心点*/
	public void setCurrentScreenWidth(int curScreenWidth){
		curWindowCenter = curScreenWidth/2;
	}
	
	/**
	 * 设置指示器圆点的数量
	 */
	public void setNum(int num){
		this.num = num;
	}
	
	/**设置引导页滚动百分位数*/
	public void setPositionOffset(int position, float positionOffset) {

		this.position = position;
		this.positionOffset = positionOffset;

		//根据dimens计算圆点半径
		cirRadius = getResources().getDimension(R.dimen.radius);
		//刷新控件中的绘画
		invalidate();
	}
}
