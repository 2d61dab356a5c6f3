/*
 * Posts a tweet through TwitterApi on a background thread while a progress dialog is shown, and
 * reports the outcome in an alert dialog. sendTwit shows the progress dialog and starts a worker.
 * The worker checks connectivity, validates the credentials, logs in and updates, then posts the
 * dialog's dismissal through a Handler bound to the thread that created this object. Every message
 * from the worker goes through showMessageT, which also dismisses the progress dialog. The object
 * must therefore be created on a thread with a Looper, normally the UI thread.
 */
package com.cyvenix.customMenu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.io.IOException;
import java.net.SocketException;

public class Twitter
{
	/**
	 * Declaration of Variables used 
	 */
	private ConnectivityManager connec = null;
	private ProgressDialog progressDialog = null;
	private Handler handler = null;
	private Context context = null;
	private String username = "";
	private String password = "";
	private String message = "";

	/**
	 * Constructor
	 * @param context
	 */
	public Twitter(Context context) 
	{
		this.context = context;
		// The Handler binds to the creating thread's looper, so results posted from the worker run
		// back on that thread.
		handler = new Handler();
	}

	/**
	 * Constrcutor
	 * @param context
	 * @param username
	 * @param password
	 * @param message
	 */
	public Twitter(Context context,String username, String password, String message) 
	{
		this.context = context;
		this.username = username;
		this.password = password;
		this.message = message;
		handler = new Handler();
		// This constructor starts sending immediately, so no separate sendTwit call is needed.
		sendTwit(username,password,message);
	}

	/**
	 * Sends Tweet 
	 * @param username
	 * 			: Twitter username
	 * @param password
	 * 			: Twitter password
	 * @param message
	 * 			: Message you want to tweet
	 */

	public void sendTwit(String username,String password, String message) 
	{	
		this.username = username;
		this.password = password;
		this.message = message;

		// Copied into final locals so the worker's Runnable can capture them.
		final String uName = this.username;
		final String pass = this.password;
		final String mess = this.message;

		// Stored in a field so that both the worker's final post and showMessageT can dismiss it.
		progressDialog = ProgressDialog.show(context, "", "Wait while Tweeting...", true);
		new Thread(new Runnable(){

			@Override
			public void run() {
				sendTwitInformation(uName, pass, mess);
				// This post is queued after any showMessageT post made by the worker, so it runs
				// after the result dialog has been requested.
				handler.post(new Runnable(){

					@Override
					public void run() {
						if (progressDialog != null)
						{
							progressDialog.dismiss();
						}
					}					
				});				
			}
		}).start();		

	}

	/**
	 * @param username
	 * 			: Twitter username
	 * @param password
	 * 			: Twitter password
	 * @param message
	 * 			: Message you want to tweet
	 */
	private void sendTwitInformation(String username,String password,String message)
	{
		try
		{
			// A missing ACCESS_NETWORK_STATE permission shows up here as a SecurityException, and
			// a null active network means there is no connection.
			connec =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connec.getActiveNetworkInfo();

			if(networkInfo == null){
				showMessageT("Connection Error", "Internet connection is not available");
				return;
			}
		}
		catch(SecurityException e){
			showMessageT("Error in Permission", "Please, add ACCESS_NETWORK_STATE permission in your manifest");
			return;
		}
		catch(Exception e){
			showMessageT("Error in ConnectionManager",e.toString());
			return;
		}
		// Null or empty credentials are rejected before any network call; for example, an empty
		// password shows the blank-field message and returns.
		if (username ==null || username.equals("") ||
				password ==null || password.equals("")){
			showMessageT("Invalid","Username/Password should not be blank");
			return;
		}
		else{
			TwitterApi twitterApi = new TwitterApi(context);

			try{
				// Only a login result of 1 leads to the update and the success message; any other
				// return value ends without a dialog, and sendTwit's final post then closes the
				// progress dialog.
				if (twitterApi.login(username,password) == 1) {
					twitterApi.update(message);
					showMessageT("Success","Tweet Updated");
				}
			}
			catch(SocketException e){
				showMessageT("Error in Permission", "Please, add INTERNET permission in your manifest");
			}
			catch(IOException e){
				showMessageT("Connection Problem","Problem in connection. Please, try after sometime" +e.toString());
			}
			catch(TwitterApi.AuthException e){
				showMessageT("Invalid","Invalid Username/Password");
			}
			catch(TwitterApi.ApiException e){
				showMessageT("Connection Error",e.toString());
			}
			catch(Exception e){
				showMessageT("Error in Twit",e.toString());
			}			
		}
	}

	/**
	 * used when you run you logic in thread then showing dialogbox at the 
	 * end of thread 
	 * @param title
	 * @param message
	 */
	protected void showMessageT(final String title,final String message) {

		// Posting to the handler moves the dialog work onto the thread that created this object,
		// because the worker thread must not touch views.
		handler.post(new Runnable() {

			@Override
			public void run() {

				if (progressDialog != null){
					progressDialog.dismiss();
				}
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
		});
	}
}
