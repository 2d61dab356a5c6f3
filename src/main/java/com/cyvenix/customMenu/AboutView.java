/*
 * Builds a full-screen view that centers one image inside an inner wrap-content layout, to be
 * shown in place of an activity's content. The caller supplies the image through the public image
 * view and the background through setbackground after construction.
 */
package com.cyvenix.customMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class AboutView extends LinearLayout { 
	public LinearLayout l ;
	public int background ;
	public ImageView iv;

	public AboutView(Context context) {
		super(context);	

		LinearLayout.LayoutParams paramsl =
			new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		this.setLayoutParams(paramsl);
		this.setBackgroundColor(Color.WHITE);
		this.setBackgroundResource(background);
		// The inner layout only wraps its image, so the centering gravity set on the outer view
		// puts the image in the middle of the screen.
		l = new LinearLayout(context); 
		LinearLayout.LayoutParams paramsf =
			new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		l.setLayoutParams(paramsf);
		setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		iv = new ImageView(context);
		LinearLayout.LayoutParams paramsiv =
			new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		iv.setLayoutParams(paramsiv);
		l.addView(iv);
		this.addView(l);

	}
	public void setbackground(int background_id)
	{
		setBackgroundResource(background_id);
	}
}
