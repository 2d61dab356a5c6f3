/*
 * Shows the folder list, filled from FolderAdapter.getAllData and rebuilt each time a started
 * activity returns. onCreate seeds three default folders on the first run, builds one FolderInfo
 * per row and hands the list to CustomListAdapter. Tapping a row stores its id in the static
 * selectedFolder, which Folderedit reads. If the row's locked value is "0" the tap opens
 * DisplayNotes directly; otherwise DisplayNotes opens only after showVerify matches the typed
 * password. The options menu and the back key go through CustomMenu.
 */
package com.cyvenix.historynote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvenix.customMenu.CustomMenu;

import java.util.ArrayList;
import java.util.List;

public class Home extends Activity {
      /**
       * Cursor on the tapped folder's row, kept so the Confirm handler in showVerify can compare
       * against its locked column. onCreate also uses it briefly for the full list.
       */
      Cursor c;
      /**
       * Backing list of the adapter. onActivityResult clears and refills this same object, so the
       * item click handler always indexes the current rows.
       */
      List<FolderInfo> list;
      ListView lv;
      private CustomMenu cm=null;
      int background=R.drawable.brownbg;
      String tweetMsg="Hi. I am using History Notes. It's a cool app.";
      String SimilarAppUrl="http://apps.example/wap/allapps.php?g=Notes";
                              String fullVirsionPackage="com.cyvenix.awenotespro";
                              Bundle bundle=null;
                              /**
                               * Background drawables for folder rows; runFirstInstall uses the
                               * first three for the seeded folders.
                               */
                              Integer[] images={
                                      R.drawable.c1,
                                      R.drawable.c2,
                                      R.drawable.c3,
                                      R.drawable.c4,
                                      R.drawable.c5
                                              
                              };
                              /**
                               * Set to true just before NewNote is started from this screen.
                               */
                              public static Boolean NewNoteFlag;
                             
    /**
     * _id of the last tapped folder, shared through this static field. It stays 0 until a row is
     * tapped.
     */
    public static Integer selectedFolder = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
        displayTitle();
		FolderAdapter fdb = new FolderAdapter(this);
        fdb.open();
		
		
		findViewById(R.id.btnCreateFolders).setOnClickListener(
			new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent i = new Intent(Home.this, CreateFolder.class);
					
					// Every launch here uses request code 0, and onActivityResult reloads the list
					// whatever the code.
					startActivityForResult(i, 0);
				}
			}
		);
		
		findViewById(R.id.txtNewNote).setOnClickListener(
			new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					NewNoteFlag=true;
					
					Intent i = new Intent(Home.this, NewNote.class);
					
					startActivityForResult(i, 0);
				}
			}
		);
		
		// Seeding runs before the query below, so the default folders appear on the very first
		// launch.
		runFirstInstall();
		
		c = fdb.getAllData();
		c.moveToFirst();
		
		lv = (ListView) findViewById(R.id.ListView01);
		list = new ArrayList<>();
		
		int k=0;
		
		while (!c.isAfterLast()) {
			// Column 1 is the name, column 4 the background and column 2 the icon, both ids stored
			// as decimal text, and _id becomes the folder number. The constructor takes the
			// background before the icon.
			list.add(new FolderInfo(c.getString(1), Integer.valueOf(c.getString(4)), Integer.valueOf(c.getString(2)),Integer.valueOf(c.getString(c.getColumnIndex("_id")))));
			c.moveToNext();
			k++;
		}
		lv.setAdapter(new CustomListAdapter(this, list));
		c.close();
		fdb.close();

		lv.setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						
						FolderInfo folder = list.get(position);
						
						
						
						
					   // The row position maps to a folder id through the list, so the id is right
					   // even when ids are not consecutive.
					   selectedFolder  = folder.getFolderNumber();
					   c.close();
					   fdb.open();
					   // The row is fetched again here, so a lock set in Folderedit since the list
					   // was built is honoured.
					   c=fdb.getData(selectedFolder);
					   c.getString(c.getColumnIndex("locked"));
					   fdb.close();
					
					 // "0" marks an unlocked folder and any other value is the password itself.
					 // The seeded folders were inserted with "0", so they open without a prompt.
					 if((!c.getString(c.getColumnIndex("locked")).equals("0")))
					 {
						
						 showVerify();
					   }else{
					    												
						Intent i = new Intent(Home.this, DisplayNotes.class);
						startActivityForResult(i, 0);

					}
			}});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		 cm=new CustomMenu(this);
		cm.fullVirsionPackage=	fullVirsionPackage;
		// All these fields must be set before cm.onCreateOptionsMenu builds the menu from them.
		cm.background=	background;
		cm.twittView.msg=tweetMsg;
		cm.url= SimilarAppUrl;
		cm.buy=R.drawable.buy;
		cm.similarapp=R.drawable.similarapp;
		cm.mob4=R.drawable.mob4;
		cm.followtwitter=R.drawable.followtwitter;
		cm.sms=R.drawable.sms;
		cm.email=R.drawable.email;
		cm.mob4image=R.drawable.mob4image;
		cm.onCreateOptionsMenu(menu);
          return super.onCreateOptionsMenu(menu);
          	}
        @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

    		   // With the custom menu open, back rebuilds the screen through onCreate and marks
    		   // the menu closed instead of leaving. Otherwise it finishes with RESULT_CANCELED.
    		   // cm stays null until the options menu has been created once.
    		   if (keyCode == KeyEvent.KEYCODE_BACK ) {
    		   if(cm!=null){
    			   if (CustomMenu.isOpen) {
                       onCreate(bundle);
                       CustomMenu.isOpen = false;
               } else {
            	   setResult(RESULT_CANCELED);
                   finish();
               }
           } else {
        	   setResult(RESULT_CANCELED);
               finish();
           }
       }
	return false;  	 
  }

	
	private void runFirstInstall() {
		SharedPreferences settings = getSharedPreferences("firstrun", MODE_PRIVATE);
		// Defaults to true when the flag was never written, so the defaults go in only while the
		// flag is unset.
		Boolean check = settings.getBoolean("status", true);

		if (check) {
			FolderAdapter fdb = new FolderAdapter(this);

			fdb.open();

			fdb.insertData("My Thoughts", String.valueOf(R.drawable.address_book), "0",String.valueOf(images[0]));
			fdb.insertData("My Notes", String.valueOf(R.drawable.apps), "0",String.valueOf(images[1]));
			fdb.insertData("Travel Diary",String.valueOf(R.drawable.box), "0", String.valueOf(images[2]));
		
		
		
			 
			getSharedPreferences("firstrun", MODE_PRIVATE);
			
			SharedPreferences.Editor editor2 = settings.edit();
			// Written only after the three inserts, so later launches skip the seeding.
			editor2.putBoolean("status", false);
			editor2.commit();
			fdb.close();
			
		
			
			}
		
	}
	/**
	 * Unlike the version in Folderedit, this dialog can be cancelled, and a wrong entry reopens
	 * it. The prompt therefore repeats until the password matches or the user backs out.
	 */
	private void showVerify() {
		 AlertDialog.Builder dialog=null;
	   	try {
	   		View view = LayoutInflater.from(this).inflate(R.layout.verify, null);
    		dialog = new AlertDialog.Builder(this);
    		dialog.setView(view);
    		dialog.setTitle("Verify your password");
	   	
	   	final EditText varify= (EditText) view.findViewById(R.id.varify_password);
	   	
	   		
	   		
	   		
	   		dialog.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
	   			
	   			public void onClick(DialogInterface dialog, int whichButton) {
	             String typedPassword=varify.getText().toString();
	             // Compares the typed text with the locked value of the tapped row held in c. A
	             // match opens DisplayNotes with request code 0.
	             if((typedPassword.equals(c.getString(c.getColumnIndex("locked"))))){
	        	     
	            	 Intent i = new Intent(Home.this, DisplayNotes.class);
							
							startActivityForResult(i, 0);
						
					}
					else{
					
						doToast("Can Not Verify Your Password");
						 showVerify();
						
					}
					
					
	   			}
	   		});
	   		
	   	}catch(Exception ex){
	   		ex.printStackTrace();
	   	}
	   	
	   	
	   	dialog.show();
	   	
	    }
		
	 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Marks this activity's own result as OK for whatever started it, then rebuilds the list
		// from the database on any return.
		setResult(RESULT_OK);
		
		FolderAdapter fdb = new FolderAdapter(this);
        fdb.open();
		
		Cursor c = fdb.getAllData();
		c.moveToFirst();
		
		// Cleared rather than replaced, so the click handler, which reads list, sees the new rows.
		list.clear();
		
		int k=0;
		
		while (!c.isAfterLast()) {
			list.add(new FolderInfo(c.getString(1), Integer.valueOf(c.getString(4)), Integer.valueOf(c.getString(2)),Integer.valueOf(c.getString(c.getColumnIndex("_id")))));
			c.moveToNext();
			k++;
		}
		lv.setAdapter(new CustomListAdapter(this, list));
		c.close();
		fdb.close();
	}
	
	public void doToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_LONG).show();
		
	}
	private void displayTitle(){

        TextView tv = (TextView)findViewById(R.id.txtTitle);       

        // The font is loaded from the app's assets on each onCreate, including the rebuild the
        // back key triggers.
        Typeface face = Typeface.createFromAsset(getAssets(),"fonts/cherrycoke.ttf");
        tv.setTypeface(face);

    } 
	/**
	 * Builds row views for the folder list: each row shows the folder's background on the
	 * FrameLayout, plus its name and its icon.
	 */
	class CustomListAdapter extends BaseAdapter {
		
		private Activity activity;
		private List<FolderInfo> datarow = null;

		public CustomListAdapter(Activity activity, List<FolderInfo> datarow) {
			this.activity = activity;
			this.datarow = datarow;
		}

		@Override
		public int getCount() {
			return datarow.size();
		}

		@Override
		public Object getItem(int arg0) {
			return datarow.get(arg0);
		}

		@Override
		public long getItemId(int location) {
			// FolderInfo does not override hashCode, so these ids come from object identity and
			// change whenever the list is rebuilt.
			return datarow.get(location).hashCode();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			
			try {
			
			// A recycled row is reused as it is, and only a null convertView is inflated from
			// R.layout.row. Background, text and icon are set again below either way.
			if(convertView == null) {
    		     
    			 LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    			 vi = inflater.inflate(R.layout.row, null);
    		}
            FrameLayout fly=(FrameLayout)vi.findViewById(R.id.fly);
            FolderInfo data =(FolderInfo) getItem(position);
            
			fly.setBackgroundResource(data.getFolderBg());
            
			if(data != null) {
    		TextView text1=(TextView)vi.findViewById(R.id.TextView01);

   		      text1.setText(data.getFolderName());
              
              
              ImageView img1=(ImageView)vi.findViewById(R.id.ImageView02);
              img1.setImageResource(data.getFolderIcon());
			}
		  } catch (Exception e) {
				
			 // Any failure while binding shows the exception text as a toast and returns the view
			 // in its current state.
			 Toast.makeText(getApplicationContext(),e.toString(),		Toast.LENGTH_SHORT).show();
     } 
           return vi;
		}
	
	}

	/**
	 * Holds one folder row as read from the database: its name, its background and icon drawable
	 * ids, and its _id as folderNumber.
	 */
	class FolderInfo {
		private String folderName;
		private int folderBg;
		private int folderIcon;
		private int folderNumber;
		

		public int getFolderNumber() {
			return folderNumber;
		}

		public void setFolderNumber(int folderNumber) {
			this.folderNumber = folderNumber;
		}

		public String getFolderName() {
			return folderName;
		}

		public int getFolderBg() {
			return folderBg;
		}

		public void setFolderBg(int folderBg) {
			this.folderBg = folderBg;
		}

		public void setFolderName(String name) {
			this.folderName = name;
		}

		public int getFolderIcon() {
			return folderIcon;
		}

		public void setFolderIcon(int imgResource) {
			this.folderIcon = imgResource;
		}

		public FolderInfo(String name, int imgResource, int imgIcon, int folderNumber) {
			this.folderName = name;
			this.folderBg = imgResource;
			this.folderIcon = imgIcon;
			this.folderNumber = folderNumber;
		}
	}

}
