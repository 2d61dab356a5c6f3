/*
 * Adds eight options-menu entries to a host activity and wires each one to an action. Some actions
 * start external intents for mail, a market search, web pages or messaging. Others swap the host's
 * content view for one of three views that the constructor builds up front. Icon ids are read when
 * the menu is built, and the other public fields are read when an item is clicked. The static
 * isOpen flag marks that a replacement view is showing, and backToOriginalView restores the layout
 * id held in originalView.
 */
package com.cyvenix.customMenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

public class CustomMenu extends Activity {

	/**
	 * Declaration of Variables used 
	 */
	public String fullVirsionPackage,url ;
	public int  mob4image,buy,similarapp ,mob4,background ,
		twitter,followtwitter,sms,email,originalView;
	public AboutView aboutView ;
	Activity activity;
	public TwittView twittView ;
	public FollowView followView;
	public Intent i;
	/**
	 * Shared by all instances; each handler that swaps in a replacement view sets it to true, and
	 * nothing here sets it back to false.
	 */
	public static boolean isOpen = false;
	AssetManager fileManager;
	/**
	 * Constructor of CustomMenu
	 * @param activity_
	 *
	 */
	public CustomMenu(Activity activity_)
	{	
		// Every handler and dialog below uses this host activity, not the CustomMenu instance, to
		// start activities and show dialogs.
		activity = activity_;
		aboutView = new AboutView(activity);
		twittView = new TwittView(activity_);
		followView = new FollowView(activity_);		
	}	
	/**
	 * Method creates the OptionsMenu When menu pressed 
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Items appear in the order they are added here, and each icon id is read now, so these
		// fields must be set before the menu is created.
		MenuItem mnuBuyFullVersion = menu.add("Buy Full Version").setIcon(buy);	
		MenuItem mnuSimilarApps = menu.add("Similar Apps").setIcon(similarapp);		
		MenuItem mnuMob4 = menu.add("Vendor.example").setIcon(mob4);
		MenuItem mnuFollowTwitter = menu.add("Follow on Twitter").setIcon(followtwitter);
		MenuItem mnuSendSMS = menu.add("Send SMS").setIcon(sms);
		MenuItem mnuEMail = menu.add("email").setIcon(email);
		MenuItem mnuTwittit = menu.add("Twitt it.").setIcon(twitter);
		MenuItem mnuABoutUs = menu.add("About Us");
		/**
		 * We use the implementation of OnMenuItenClickListiner interface and 
		 * override the onMenutClick that detects the menu clicked.   
		 */
		mnuEMail.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
		{			
			@Override
			public boolean onMenuItemClick(MenuItem arg0) 
			{								
				String body = "body";
				// A chooser is shown so the user picks the mail app; the subject and body are
				// fixed strings.
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
				activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));	 
				return true;
			}
		});
		mnuBuyFullVersion.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
		{			
			@Override
			public boolean onMenuItemClick(MenuItem arg0) 
			{
				try
				{
					Intent marketLaunch = new Intent(Intent.ACTION_VIEW);					
					// Searches the market for the package named in fullVirsionPackage; if no app
					// handles the URI, startActivity throws and the error is shown in a dialog
					// instead.
					marketLaunch.setData(Uri.parse("market://search?q=pname:"+fullVirsionPackage));
					activity.startActivity(marketLaunch);
				}
				catch(Exception e)
				{
					ShowMessage("Error:",e.toString());
				}
				return true;
			}
		});
		mnuABoutUs.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() 
		{						
			@Override
			public boolean onMenuItemClick(MenuItem arg0) 
			{
				// The background and image ids are applied on every click, so changes to those
				// fields after the menu is built take effect the next time the item is chosen.
				aboutView.setbackground(background);
				aboutView.iv.setImageResource(mob4image);
				activity.setContentView(aboutView);				
				isOpen=true;
				return true;				
			}
		});
		mnuFollowTwitter.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {			
			@Override
			public boolean onMenuItemClick(MenuItem arg0) 
			{				
				followView.setbackground(background);
				activity.setContentView(followView);	
				// The background id is both applied to the view and copied into its public field.
				followView.background = background;
				isOpen = true;	
				return true;
			}
		});
		mnuMob4.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem arg0) {					
				Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW, 
						Uri.parse("http://vendor.example"));
				activity.startActivity(myIntent);
				return true;
			}
		});
		mnuSendSMS.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem arg0) {				
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				String smsBody = "write here";
				sendIntent.putExtra("sms_body", smsBody); 
				// This MIME type targets the messaging app, which reads the prefilled text from
				// the sms_body extra.
				sendIntent.setType("vnd.android-dir/mms-sms");
				activity.startActivity(sendIntent);
				return true;
			}
		});
		mnuSimilarApps.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem arg0) {				
				Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW, 
						Uri.parse(url));
				activity.startActivity(myIntent);
				return true;
			}
		});

		mnuTwittit.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem arg0) {
				 try
				 {
					 twittView.setbackground(background);
					 activity.setContentView(twittView);
					 isOpen = true;
				 }
				 catch(Exception e)
				 {
					 ShowMessage("Error",e.toString());
				 }
				return true;
			}
		});
		// Returning true lets the menu be shown.
		return true;
	}
	public void backToOriginalView()
	{
		// originalView must hold the host's layout resource id; setContentView inflates a fresh
		// copy of it, so views that existed before the swap are not restored.
		activity.setContentView(originalView);		
	}
	public void ShowMessage(String title, String message) 
	{
		// Builds a one-button alert whose OK handler does nothing, so pressing OK just closes the
		// dialog.
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		AlertDialog a = b.create();
		a.setTitle(title);
		a.setMessage(message);
		a.setButton("OK",new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {}
		});
		a.show();
	}
}
