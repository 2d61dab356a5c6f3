/*
 * Activity that inflates a layout with username and password fields and a tweet button. On click
 * it hands the entered credentials and a fixed promotional message to Twitter.sendTwit, which does
 * the network work on its own thread. Any exception while setting up the screen is shown in a
 * dialog instead of ending onCreate.
 */
package com.cyvenix.customMenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyvenix.historynote.R;

public class TwittApp extends Activity {

	private Button btnTwit;
	private String txtUser, txtPass;
	private EditText username, password;
	private String zodiacName = null;
	private String horoscope;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.twittapp);
			username = (EditText) findViewById(R.id.username);
			password = (EditText) findViewById(R.id.password);

			btnTwit = (Button) findViewById(R.id.btnTweet);		
			btnTwit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (username != null && password != null)
					{
						txtUser = username.getText().toString();
						txtPass = password.getText().toString();
						if (txtUser ==null || txtPass ==null) {}
						else {	
							String msg = "Use this awsome compass app for android.. ";
							// TwittApp.this is passed because the Twitter helper shows its
							// progress and result dialogs in this context.
							Twitter t = new Twitter(TwittApp.this);
							t.sendTwit(txtUser,txtPass , msg);

						}
					}
					else
					{	
						ShowMessage("","Please enter Username and password.");	
					}
				}

			});

		}
		catch(Exception e)
		{
			ShowMessage("Error:",e.toString());
		}
	}

	public void ShowMessage(String title, String message) 
	{
		AlertDialog.Builder b = new AlertDialog.Builder(this);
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
