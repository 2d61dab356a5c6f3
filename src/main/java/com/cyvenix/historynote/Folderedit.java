/*
 * Edits one folder row, the one whose id Home left in Home.selectedFolder. onCreate reads the
 * row's name, icon, background and lock value through FolderAdapter and fills the views, and the
 * save button writes the title back and finishes with RESULT_OK. The lock toggle drives two
 * dialogs: showDialog stores a new password, and showVerify sets the lock to "0" once the typed
 * text matches the field password. Icon and background are picked in listicon and listcolor, both
 * started for a result, and onActivityResult then rereads the row. The FolderAdapter in fdb is
 * opened before each read or write and closed after it.
 */
package com.cyvenix.historynote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class Folderedit extends Activity {
	/**
	 * Static, so the current icon view can be reached without an instance of this activity. It is
	 * reassigned each time the row is reloaded.
	 */
	public static ImageView iconimg;
	ImageView colorimg;
	ImageView colornext;
	ToggleButton pbtn;
	EditText title;
	String titleText;
	
	ImageView iconnext;
	
	
	
	/**
	 * Copy of Home.selectedFolder taken in onCreate. onActivityResult reloads by this id, so a
	 * later change to the static does not change which row is refreshed.
	 */
	Integer folderId;
	FolderAdapter fdb;
	int count=0;
	/**
	 * password mirrors the row's lock column: "0" means unlocked, and any other value is the
	 * password text. typedPassword holds the last verify attempt.
	 */
	Boolean flag=false;String password;String typedPassword;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderedit);
		Button save = (Button) findViewById(R.id.btn_save);
	
		fdb=new FolderAdapter(this);
		fdb.open();folderId=Home.selectedFolder;
		
		
		 
		
	    // Column 2 holds the icon and column 4 the background as decimal resource ids, and column
	    // 3 holds the lock value. All three are read below from this one cursor.
	    Cursor c=fdb.getData(Home.selectedFolder);
	    pbtn = (ToggleButton) findViewById(R.id.ToggleButton01);
	    // The toggle starts as the stored lock, and password holds the one a toggle-off verifies.
	    password=c.getString(3);
	    pbtn.setChecked(!password.equals("0"));
	
		// Attached after the setChecked above, so showing the stored state opens no dialog and
		// only user toggles reach this listener. Checking asks for a new password, and unchecking
		// asks for the current one.
		pbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
				if(pbtn.isChecked()) {
				    
				 showDialog();
				 }
				if(!pbtn.isChecked()) {
	                  
					showVerify();
				   }
			
			}
		});
	   
	   
	    title=(EditText) findViewById(R.id.edit_title);
	    title.setText(c.getString(c.getColumnIndex("name")));
	    
	    iconnext=(ImageView) findViewById(R.id.ImageView02);
	    colornext=(ImageView) findViewById(R.id.ImageView04);
	
	     iconimg=(ImageView) findViewById(R.id.icon_image);
	
	     // The stored text is parsed back into a drawable id, for example the
	     // String.valueOf(R.drawable.box) that Home writes. A non-numeric value throws
	     // NumberFormatException.
	     iconimg.setImageResource(Integer.valueOf(c.getString(2)));
	     //color
	     ImageView colorimg=(ImageView) findViewById(R.id.bg_image);
	    
	    colorimg.setImageResource(Integer.valueOf(c.getString(4)));
 
	    c.close();
	    // Both cursor and adapter are closed here. The save and password handlers reopen fdb for
	    // their own writes.
	    fdb.close();
 //icon list
		iconnext.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
      
			
				
	        Intent i = new Intent(Folderedit.this, listicon.class);
				
				// Request code 1 is shared with the color picker, and onActivityResult does not
				// tell the two apart.
				startActivityForResult(i, 1);
				}

			
		});
//color list
		colornext.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				
				Intent i = new Intent(Folderedit.this, listcolor.class);
				
				startActivityForResult(i, 1);
				
			}
		});
		//save button
		save.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				//saving edit title
				titleText = title.getText().toString();
				// An empty title stops the save and shows a dialog. A title made only of spaces
				// has a length above zero and is saved.
				if(titleText.length() == 0) {
					
				    showEditDialog();
					}else{
						fdb.open();
						fdb.updateTitle(Home.selectedFolder, titleText);
						fdb.close();
                         // Home's onActivityResult rebuilds its folder list on any return, so the
                         // new title shows there.
                         setResult(RESULT_OK);
                         finish();
					
					}
				
			}
		});
		
		}

//reloading icon and background after returning from a picker list
  protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
	    // Request and result codes are ignored, so every return, cancelled or not, rereads the row
	    // by folderId and redraws both images from columns 2 and 4.
	    FolderAdapter fdb=new FolderAdapter(this);
	    fdb.open();
	    Cursor c=fdb.getData(folderId);
		iconimg=(ImageView) findViewById(R.id.icon_image);
	    iconimg.setImageResource(Integer.valueOf(c.getString(2)));
	    colorimg=(ImageView) findViewById(R.id.bg_image);
	    colorimg.setImageResource(Integer.valueOf(c.getString(4)));
	    c.close();
	    fdb.close();
	
		}

	
	//adds a blank default folder
private void runFirstInstall() {
		
		SharedPreferences settings = getSharedPreferences("firstrun", MODE_PRIVATE);
		settings.getBoolean("status", true);
			FolderAdapter fdb = new FolderAdapter(this);
			
			fdb.open();
		
		 // Name and lock value are a single space. Because that lock value is not "0", Home's item
		 // click treats this folder as locked.
		 fdb.insertData(
                  " ", String.valueOf(listicon.icon[0]),
                 " ",String.valueOf(listcolor.color[0]));
		
			SharedPreferences.Editor editor = settings.edit();
			// Clearing the same firstrun/status flag that Home.runFirstInstall checks keeps Home
			// from inserting its three default folders afterwards.
			editor.putBoolean("status", false);
			editor.commit();
			
			fdb.close();		
		
		
		doToast("true");
		
	}
	public void doToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
		
	}
	//Password
	 private void showDialog(){
	    	   AlertDialog.Builder dialog=null;
	    	   
        	try {
        		
	    		View view = LayoutInflater.from(this).inflate(R.layout.password_save, null);
	    		dialog = new AlertDialog.Builder(this);
	    		dialog.setView(view);
	    		dialog.setTitle("Enter Password");
	    		final EditText edtName = (EditText) view.findViewById(R.id.edt_name);
	    	
	    		
	    		
	    		dialog.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int whichButton) {
						// The typed text is kept in password even when blank. A blank entry
						// reopens this dialog instead of writing to the row.
						password = edtName.getText().toString();
						
						if ((password != null) && (password.length() > 0)) {
					    fdb.open();
							fdb.updatePassword(Home.selectedFolder, password);
						
						
							fdb.close();	
						} else {
						
							doToast("Password can not be blank.");
							showDialog();
						}
					}
				});
	    		
	    	}catch(Exception ex){
	    		ex.printStackTrace();
	    	}
	    	
	    	
	    	dialog.show();
	    	
	    }
	//varifing of password
	private void showVerify() {
    	   AlertDialog.Builder dialog=null;
    	   
    	try {
    		
    		View view = LayoutInflater.from(this).inflate(R.layout.verify, null);
    		dialog = new AlertDialog.Builder(this);
    		dialog.setView(view);
    		dialog.setTitle("Varify your password");
    	final EditText varify = (EditText) view.findViewById(R.id.varify_password);
    	
    		
    		
    		// Not cancellable, so the user must answer with Confirm.
    		dialog.setCancelable(false);
    		dialog.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int whichButton) {
                  typedPassword=varify.getText().toString();
						
					// Compared with the value loaded in onCreate or set by showDialog. On a match
					// the lock column becomes "0", meaning unlocked.
					if((typedPassword.equals(password))){
					
						
						
						doToast("Varified your password");
						fdb.open();
						fdb.updatePassword(Home.selectedFolder, "0");
						fdb.close();
					
					}
					else{
					
						doToast("Can not Varify your password");
						  dialog.cancel();
						
					}
					
				}
			});
    		
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    	
    	
    	dialog.show();
    	
    }
//showEditDialog for blank title field
	private void showEditDialog() {
		 // Only an Ok button that closes the dialog; the title field keeps its text for another
		 // try.
		 AlertDialog.Builder dialog=null;
	    	try {
	    		dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Title can not be blank.");
	    		dialog.setPositiveButton("Ok", new  DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int whichButton) {
						   
							dialog.dismiss();
						
						
					}
				});
	    	
	    	}catch(Exception ex) {
	    		ex.printStackTrace();
	    		
	    	}
	    	dialog.show();
	    }
}
