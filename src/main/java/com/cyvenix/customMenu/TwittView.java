/*
 * Builds a username and password form like FollowView's, but its Tweet button hands the entered
 * credentials and the public msg field to Twitter.sendTwit. The layout is built once in the
 * constructor. msg and the background can be set afterward, and msg is read on each click.
 * Exceptions thrown while starting the send are caught and shown in a dialog.
 */
package com.cyvenix.customMenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TwittView extends LinearLayout {

	/**
	 * Declaration of Variables used 
	 */
	public int background ;
	/**
	 * Text to post; it is read on each click, so it must be set before the button is pressed.
	 */
	public String msg;
	private String txtUser, txtPass;	
	/**
	 * The context this view's dialogs are shown in.
	 */
	private Context context ;

	/**
	 * Constructor 
	 * @param context
	 */
	public TwittView(Context context) {

		super(context);	
		this.context = context;

		this.setOrientation(VERTICAL);
		this.setGravity(Gravity.TOP);
		this.setBackgroundResource(background);
		LinearLayout.LayoutParams paramsl =
			new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		this.setLayoutParams(paramsl);
		LinearLayout l1 = new LinearLayout(context);
		LinearLayout l2 = new LinearLayout(context);
		LinearLayout l3 = new LinearLayout(context);
		LinearLayout.LayoutParams paramsl1 =
			new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams paramsl2 =
			new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);	

		LinearLayout.LayoutParams paramsl3 =
			new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);

		// Top margins of 30, 10 and 20 separate the username row, the password row and the button
		// row.
		paramsl1.topMargin =30;
		paramsl2.topMargin =10;
		paramsl3.topMargin =20;
		l1.setLayoutParams(paramsl1);
		l2.setLayoutParams(paramsl2);
		l3.setLayoutParams(paramsl3);
		l1.setGravity(Gravity.CENTER_HORIZONTAL);
		l2.setGravity(Gravity.CENTER_HORIZONTAL);
		l3.setGravity(Gravity.CENTER_HORIZONTAL);		
		l1.setOrientation(HORIZONTAL);
		l2.setOrientation(HORIZONTAL);
		l3.setOrientation(HORIZONTAL);	

		TextView t1 = new TextView(context);
		TextView t2 = new TextView(context);	

		t1.setTextColor(Color.WHITE);
		t2.setTextColor(Color.WHITE);		
		t1.setTextSize(15);
		t2.setTextSize(15);	
		t1.setTypeface(Typeface.DEFAULT_BOLD);
		t2.setTypeface(Typeface.DEFAULT_BOLD);	
		// The later size, 16, replaces the 15 set just above.
		t1.setTextSize(16);
		t2.setTextSize(16);	
		t1.setWidth(95);
		t2.setWidth(95);	
		t1.setSingleLine();
		t2.setSingleLine();
		t1.setText("Username");
		t2.setText("Password");	
		final EditText username = new EditText(context);
		final EditText password = new EditText(context);	
		username.setWidth(200);
		password.setWidth(200);

		// Masks the typed characters in the password field.
		password.setTransformationMethod(PasswordTransformationMethod.getInstance());
		Button b1 = new Button(context);
		b1.setTextSize(20);
		b1.setText("Tweet");
		b1.setWidth(150);
		b1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					// username and password are final locals assigned above, and
					// getText().toString() returns a string, so these checks pass for any input,
					// including empty fields; blank credentials are rejected later inside Twitter
					// with its own dialog.
					if (username != null && password != null)
					{
						txtUser = username.getText().toString();
						txtPass = password.getText().toString();
						if (txtUser ==null || txtPass ==null) {}
						else {	
							// Uses the button's own context.
							Twitter t = new Twitter(v.getContext());
							// sendTwit returns as soon as its worker thread starts, so this catch
							// only sees exceptions from showing the progress dialog or starting
							// the thread, not failures of the post itself.
							t.sendTwit(txtUser,txtPass,msg);

						}
					}
					else
					{	
						ShowMessage("","Please enter Username and password.");
					}
				}
				catch(Exception e)
				{
					ShowMessage("Error:",e.toString());
				}
			}
		});
		// Rows stack top to bottom as username, password, then the Tweet button.
		l1.addView(t1);
		l1.addView(username);
		l2.addView(t2);
		l2.addView(password);
		l3.addView(b1);
		this.addView(l1);
		this.addView(l2);
		this.addView(l3);
	}

	/**
	 * 	Used to set the given background 
	 * @param background_id
	 * 			background recourse id
	 */
	public void setbackground(int background_id)
	{
		setBackgroundResource(background_id);
	}

	/**
	 * Used to display the alertdialog box
	 * @param title
	 * 			: String
	 * @param message
	 * 			: String
	 */
	public void ShowMessage(String title, String message) 
	{
		// Dialogs use the context saved in the constructor, not the one passed to the button's
		// listener.
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		AlertDialog a = b.create();
		a.setTitle(title);
		a.setMessage(message);
		a.setButton("OK",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		a.show();
	}

}
