/*
 * Collects a folder title, an icon, a color and an optional password, then inserts one row through
 * FolderAdapter when Save is pressed with a non-blank title. The icon and color pickers write the
 * chosen list position to their own SharedPreferences and finish; this activity reads those
 * positions in onCreate and again in onActivityResult to index the same static arrays. The
 * password toggle opens an entry dialog when checked and a verify dialog when unchecked, and
 * Password is stored as it stands, with "0" meaning none.
 */
package com.cyvenix.historynote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class CreateFolder extends Activity {
	EditText title;
	SharedPreferences settings;
	String titleText;
	/**
	 * "0" is what gets saved when no password is set; a matching verification resets it to this.
	 */
	String Password ="0";
	int index=0;
	String ConfirmedPassword;
	int iconid;
	int colorid;
	ImageView iconimg, colorimg;
	Boolean flag= false;
	ImageView iconnext,colornext;
	ToggleButton passwordToggle;
	FolderAdapter folderDb;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_folder);
		settings = getSharedPreferences(CreateFolderIcon.myIcon, MODE_PRIVATE);
		// The fallback index is icon.length/7, which is 7/7 = 1 with the current seven icons, so a
		// fresh install shows the second icon.
		iconid = settings.getInt("icon", CreateFolderIcon.icon.length/7);
		settings = getSharedPreferences(CreateFolderColor.myColor, MODE_PRIVATE);
		// With five colors, 5/4 = 1 by integer division, so the default is also the second entry.
		colorid = settings.getInt("color", CreateFolderColor.color.length/4);
				
		Button save = (Button)findViewById(R.id.btn_save);
				
		folderDb = new FolderAdapter(this);
		folderDb.open();
		passwordToggle = (ToggleButton) findViewById(R.id.ToggleButton01); 
		passwordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {   
	        	
	        	// The two checks are exclusive: checking the toggle asks for a new password,
	        	// unchecking asks to confirm the current one before clearing it.
	        	if(passwordToggle.isChecked()){
	        		showDialog();
	        		}
	        	if(!passwordToggle.isChecked())
	        		{
	        		showVerify();
	        		}
	        		 
	        	}  
	        }); 	
		iconnext = (ImageView)findViewById(R.id.ImageView02);
		colornext = (ImageView)findViewById(R.id.ImageView04);
		iconimg = (ImageView)findViewById(R.id.icon_image);
		iconimg.setImageResource(CreateFolderIcon.icon[iconid]);
		colorimg = (ImageView)findViewById(R.id.bg_image);
		colorimg.setImageResource(CreateFolderColor.color[colorid]);
		folderDb.close();
		iconnext.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
			Intent intent = new Intent(CreateFolder.this, CreateFolderIcon.class);
	        // Both pickers use request code 1; onActivityResult ignores codes and results, so even
	        // backing out of a picker re-reads the stored choice.
	        startActivityForResult(intent,1);
			}
			

		});
		colornext.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
			Intent intent = new Intent(CreateFolder.this, CreateFolderColor.class);
	         startActivityForResult(intent,1);
			}
		});
		save.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				title = (EditText)findViewById(R.id.edit_title);
				titleText = title.getText().toString();
				// A blank title only shows a notice; nothing is saved and the screen stays open.
				if(titleText.length()==0){
					showEditDialog();
					}
				else
				{
					folderDb.open();
					// The drawable resource ids themselves, not the list positions, are stored as
					// strings.
					folderDb.insertData(titleText, String.valueOf(CreateFolderIcon.icon[iconid]), Password, String.valueOf(CreateFolderColor.color[colorid]));
					folderDb.close();
					finish();
				}
		         				}

		});
	}
	
	// Refresh the previews after the icon or color picker returns
	protected void onActivityResult(int req, int res, Intent intent) { 
		// Reads both preferences whichever picker returned, then refreshes both previews.
		settings = getSharedPreferences(CreateFolderIcon.myIcon, MODE_PRIVATE);
		iconid = settings.getInt("icon", CreateFolderIcon.icon.length/7);
		settings = getSharedPreferences(CreateFolderColor.myColor, MODE_PRIVATE);
		colorid = settings.getInt("color", CreateFolderColor.color.length/4);
		iconimg = (ImageView)findViewById(R.id.icon_image);
		iconimg.setImageResource(CreateFolderIcon.icon[iconid]);
		colorimg = (ImageView)findViewById(R.id.bg_image);
		colorimg.setImageResource(CreateFolderColor.color[colorid]);
	}

	public void doToast(String strMessage) {

		Toast.makeText(this, strMessage, Toast.LENGTH_SHORT).show();
	}

	private void showDialog() {

		AlertDialog.Builder dialog = null;
		try {
			
			LayoutInflater adbInflater = LayoutInflater.from(this);
			final View AddView = adbInflater.inflate(
					R.layout.password_save, null);
			dialog = new AlertDialog.Builder(this);
			dialog.setView(AddView);
			dialog.setTitle("Enter Password");
			final EditText edtName = (EditText) AddView.findViewById(R.id.edt_name);
			
			dialog.setPositiveButton("Save",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int whichButton) {
							// Assigned before the blank check, so a blank entry replaces the
							// previous value with "" and reopens the dialog until a non-blank one
							// is saved.
							Password = edtName.getText().toString();
							if(Password.length()==0)
								{
								doToast("Password can not be blank.");
								showDialog();
								}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Cancel leaves Password as it was while the toggle stays checked.
		dialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						dialog.dismiss();
					}
				});
		dialog.show();

	}
	private void showVerify() {

		AlertDialog.Builder dialog = null;
		try {
			
			LayoutInflater adbInflater = LayoutInflater.from(this);
			final View AddView = adbInflater.inflate(
					R.layout.verify, null);
			dialog = new AlertDialog.Builder(this);
			dialog.setView(AddView);
			dialog.setTitle("verify your password");
			final EditText verify = (EditText) AddView.findViewById(R.id.varify_password);
			
			dialog.setPositiveButton("Confirm",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int whichButton) {
							
							ConfirmedPassword = verify.getText().toString();
							// On a match the password is cleared back to "0"; on a mismatch the
							// dialog reopens, and Cancel keeps the old password even though the
							// toggle is now unchecked.
							if(ConfirmedPassword.equals(Password))
							{
								doToast("Verified your password");
								Password = "0";
							}
							else
							{
								doToast("Can not verify your password");
								showVerify();	
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		dialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						dialog.dismiss();
					}
				});
		dialog.show();

	}
	private void showEditDialog() {

		AlertDialog.Builder dialog = null;
		try {
			dialog = new AlertDialog.Builder(this);
			dialog.setTitle("Title can not be blank.");
			dialog.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int whichButton) {
							dialog.dismiss();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.show();

	}
}
