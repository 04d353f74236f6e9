/*
 * Converts between dp, sp and pixel sizes using the display metrics of the app's resources from
 * MainApp, so each call reads the current density or scaledDensity. The float-argument methods
 * round to the nearest pixel by adding 0.5 before truncating.
 */
package com.synefen.smarthome.utils.common;

import android.util.TypedValue;

import com.synefen.smarthome.base.MainApp;

public class DensityUtils
{

	public static int dp2px(int dpVal)
	{
		// Goes through TypedValue and truncates, unlike dip2px, which rounds: at density 1.5, 3 dp
		// gives 4.5, so dp2px returns 4 and dip2px returns 5.
		return (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			(float)dpVal,
			MainApp.getInstance().getResources().getDisplayMetrics());
	}

	public static int px2dp(float pxVal)
	{
		final float scale = MainApp.getInstance().getResources().getDisplayMetrics().density;
		// At density 2.0, 25 px becomes 12.5 + 0.5 = 13.0, so the result is 13.
		return (int) (pxVal / scale + 0.5f);
	}


	public static int px2sp(float pxVal)
	{
		final float fontScale = MainApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxVal / fontScale + 0.5f);
	}

	public static float px2sp(int sp)
	{
		// Divides by scaledDensity and leaves the value unrounded, so at scaledDensity 3.0 an
		// input of 10 returns about 3.33.
		return (float)sp / MainApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
	}

	public static int px2dip(float pxValue)
	{
		final float scale = MainApp.getInstance().getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static int dip2px(float dpValue)
	{
		final float scale = MainApp.getInstance().getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int sp2px(float spValue)
	{
		final float fontScale = MainApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	public static float sp2px(int sp)
	{
		// Returns the unrounded float from TypedValue, unlike the int overload above.
		return TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP,
			(float)sp,
			MainApp.getInstance().getResources().getDisplayMetrics());
	}

}
