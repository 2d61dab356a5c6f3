/*
 * Shows the notes of one folder, whose id comes from Home.selectedFolder, either as a grid of
 * tiles three to a row or as a ListView, in the order picked on the spinner. onCreate reads the
 * folder's name, icon and background through FolderAdapter into the header, then builds the grid.
 * The spinner, thumbnail and list controls clear both containers and rebuild from a fresh
 * NotesAdapter query. Tapping a note stores its id in the static selectedNote and opens EditNotes
 * for result 2. onActivityResult rebuilds the grid on 2 and reloads the header on 3, and the
 * delete dialog removes the folder and finishes.
 */
package com.cyvenix.historynote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class DisplayNotes extends Activity
{
	/**
	 * Indexed by the note's "prio" column, parsed from a string, so stored priorities must be 0 to
	 * 3; for example "2" selects R.drawable.s2, and anything outside the range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static Integer[] stars = {R.drawable.s0,R.drawable.s1,R.drawable.s2,R.drawable.s3};
	/**
	 * The starting value of 4 is replaced by Home.selectedFolder in onCreate before any query
	 * runs.
	 */
	static Integer currentFolder = 4;
	static Integer fromDispNotes = 0;
	public static Integer selectedNote = 1;
	private static final ViewGroup.LayoutParams params = null;
	/**
	 * Indexed by a note's "background" column in showThumbview, so that column must hold 0, 1 or
	 * 2.
	 */
	public static Integer[] bg = {R.drawable.c,R.drawable.a,R.drawable.b};
	public static Integer[] prio = {0,1,2,0,2,1,1,2};
	/**
	 * sign, alarm, time and enter are the same for every list row, so each row shows "Today" and
	 * the same icons; only title, star and note id vary.
	 */
	public static Integer sign = R.drawable.image_pre;
	public static Integer alarm = R.drawable.img_alarm;
	public static String time = "Today";
	public static Integer enter = R.drawable.image_next;
	LinearLayout subLyt;
	NotesAdapter ndb1;
	static String folderTitle;
	FolderAdapter fdb;
	/**
	 * True while the grid is showing and false for the list, so a spinner change rebuilds
	 * whichever mode is current.
	 */
	private Boolean view = true;
	/**
	 * Spinner position: 0 for the default folder query, 1 by priority, 2 by title; any other value
	 * keeps the first getFolderData cursor.
	 */
	private Integer sortingOrder = 0;
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mynotes);
		final LinearLayout mainLyt = (LinearLayout)findViewById(R.id.LinearLayout01);
		final LinearLayout listLyt = (LinearLayout)findViewById(R.id.LinearLayout02);
		Spinner s = (Spinner) findViewById(R.id.Spinner01);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		        this, R.array.order, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter);
		// Both containers are emptied before rebuilding, so the re-sorted notes replace the old
		// views instead of stacking under them.
		s.setOnItemSelectedListener(new OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {//use position to know the selected item
				sortingOrder = position;
				mainLyt.removeAllViews();
 				listLyt.removeAllViews();
				if(view){
		 			showThumbview(mainLyt);
				}else{
					showListview(listLyt);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
			});
		// currentFolder has to be set here, before the folder lookup and the first showThumbview,
		// because both query by it.
		currentFolder = Home.selectedFolder;
		 ndb1 = new NotesAdapter(this);
		 //send folder id and fetch data which have same folder id
		 fdb = new FolderAdapter (this);
		 fdb.open();
		 // The folder row stores icon and background as strings holding resource ids, which
		 // Integer.valueOf parses; a non-numeric value throws NumberFormatException and stops
		 // onCreate.
		 Cursor c=fdb.getData(currentFolder);
		 TextView title = (TextView)findViewById(R.id.txt_header);
		    title.setText(c.getString(c.getColumnIndex("name")));
		    folderTitle = c.getString(c.getColumnIndex("name"));
		    ImageView iconimg = (ImageView)findViewById(R.id.img_icon);
			iconimg.setImageResource(Integer.valueOf(c.getString(c.getColumnIndex("icon"))));
		    FrameLayout folderLyt = (FrameLayout)findViewById(R.id.flyNote);
		    folderLyt.setBackgroundResource(Integer.valueOf(c.getString(c.getColumnIndex("background"))));
		    c.close();
		    // The cursor and adapter are closed once the header is filled; fdb is kept as a field
		    // and reopened by the delete dialog.
		    fdb.close();
		    ImageView thumbnail = (ImageView)findViewById(R.id.btn_thumbnail);
	        ImageView list = (ImageView)findViewById(R.id.btn_list);
	        thumbnail.setOnClickListener(new OnClickListener()
	        {
	        	public void onClick(View v)
	          	{ 		
	 				mainLyt.removeAllViews();
	 				listLyt.removeAllViews();
	        		showThumbview(mainLyt);
	          	}
	        }
	        );
	        // The screen always opens in grid mode, whatever the spinner shows.
	        showThumbview(mainLyt);
	        findViewById(R.id.txtDeleteFolder).setOnClickListener(new OnClickListener(){
		        public void onClick(View v)
		        {
		        	showDeleteDialog();
		        }
		        });
	        findViewById(R.id.txtEditFolder).setOnClickListener(new OnClickListener(){
				public void onClick(View v)
		        {
		        	Intent i = new Intent(DisplayNotes.this,Folderedit.class);
		        	// Request code 3 makes onActivityResult reread the folder and refresh the
		        	// header after editing.
		        	startActivityForResult(i, 3);
		        }
		        });
	        findViewById(R.id.imgNewNote).setOnClickListener(new OnClickListener(){
				public void onClick(View v)
		        {fromDispNotes = 2;
		        	Intent i = new Intent(DisplayNotes.this,NewNote.class);
		        	startActivityForResult(i, 2);
		        }
		        });
	        list.setOnClickListener(new OnClickListener()
	        {
	        	public void onClick(View v)
	          	{
	        		mainLyt.removeAllViews();
	 				listLyt.removeAllViews();
	        		showListview(listLyt);
	          	}
	        }
	        );
	}
	/**
	 * Builds a fresh ListView inside listLyt, fills a NotesInfo list from the sorted folder query
	 * and hands it to CustomListAdapter.
	 */
	private void showListview(LinearLayout listLyt) {
		ListView lstnotes = new ListView(this);
        listLyt.addView(lstnotes);
        view = false;
		NotesAdapter ndb = new NotesAdapter(this);
        ndb.open();
        //	send folder id and fetch data which have same folder id
        Cursor c = ndb.getFolderData(currentFolder);
        if(sortingOrder==0){
        	c.close();
        	c = ndb.getFolderData(currentFolder);
        }if(sortingOrder==1){
        	c.close();
        	c = ndb.getFolderDataByPriority(currentFolder);
        }if(sortingOrder==2){
        	c.close();
        	c = ndb.getFolderDataByTitle(currentFolder);
        }
        c.moveToFirst();
        final List<NotesInfo> list1 = new ArrayList<NotesInfo>();
        Integer i=0;
		 // One NotesInfo per row; the "prio" value picks the star drawable and "nid" becomes the
		 // note number. An empty folder leaves list1 empty and the list blank.
		 while(c.isAfterLast() == false) {
			 list1.add(new NotesInfo(sign,c.getString(c.getColumnIndex("title")),alarm,time,stars[Integer.valueOf(c.getString(c.getColumnIndex("prio")))],enter,Integer.valueOf(c.getString(c.getColumnIndex("nid")))));
		        c.moveToNext();
		        i++;
		      }
		 c.close();
		 ndb.close();
		 lstnotes.setAdapter(new CustomListAdapter(this,list1));
		 // pos indexes list1 directly because the adapter is backed by that same list.
		 lstnotes.setOnItemClickListener(new OnItemClickListener() {

	         public void onItemClick(AdapterView<?> arg0, View arg1, int pos,long id) {
	                 NotesInfo note = list1.get(pos);
	                 selectedNote=note.getNoteNumber();
	                 //intent for edit note 
	                 Intent i = new Intent(DisplayNotes.this,EditNotes.class);
	                 startActivityForResult(i, 2);
	         }
	 });
	}
	/**
	 * Row data for the list view: four drawable ids, a title and time text, and the note id used
	 * to open the editor.
	 */
	class NotesInfo
	{
		private String Name;
		private int noteNumber;
		public int getNoteNumber() {
			return noteNumber;
		}
		public void setNoteNumber(int noteNumber) {
			this.noteNumber = noteNumber;
		}
		public String getName() {
			return Name;
		}
		public void setName(String picname) {
			Name = picname;
		}
		public String getTime() {
			return Time;
		}
		public void setTime(String slttime) {
			Time = slttime;
		}
		public int getimgSign() {
			return imgSign;
		}
		public void setimgSign(int Signimg) {
			imgSign =Signimg;
		}
		public int getimgAlarm() {
			return imgAlarm;
		}
		public void setimgAlarm(int Alarmimg) {
			imgAlarm =Alarmimg;
		}
		public int getimgPrio() {
			return imgPrio;
		}
		public void setimgPrio(int Prioimg) {
			imgPrio =Prioimg;
		}
		public int getimgEnter() {
			return imgEnter;
		}
		public void setimgEnter(int Enterimg) {
			imgEnter =Enterimg;
		}
		private String Time;
		private int imgSign;
		private int imgAlarm;
		private int imgPrio;
		private int imgEnter;
		public NotesInfo(int imgSign2, String name, int imgAlarm2, String time2,
				int score, int enter,int noteNumber) {
			imgSign=imgSign2;
			Name= name;
			imgAlarm= imgAlarm2;
			Time= time2;
			imgPrio= score;
			imgEnter= enter;
			this.noteNumber = noteNumber;
			
		}

	}
	/**
	 * Adapts a List of NotesInfo to list_row views, binding each image and text field by view id.
	 */
	class CustomListAdapter extends BaseAdapter 
	{
		private Activity activity;
		private List<NotesInfo> datarow = null;
		public CustomListAdapter(Activity activity, List<NotesInfo> list) {
			this.activity = activity;
			this.datarow = list;
		}
		public int getCount() {
			return datarow.size();
		}
		public Object getItem(int position) {
			return datarow.get(position);
		}
		public long getItemId(int position) {
			// The id is the object's hash, not the note id; the click handler reads the note id
			// from list1 by position instead.
			return datarow.get(position).hashCode();
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			try
			{
				// A recycled row is reused and only rebound; a new one is inflated only when there
				// is none.
				if(view==null)
				{
					LayoutInflater inflater = (LayoutInflater)activity.getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
				view  = inflater.inflate(R.layout.list_row,null);
				}
				NotesInfo data = (NotesInfo) getItem(position);
				if(data!=null) 
				{
					// Setting all values in listview
					
					ImageView img1 = (ImageView)view.findViewById(R.id.img_sign);
					img1.setImageResource(data.getimgSign());
					ImageView img2 = (ImageView)view.findViewById(R.id.img_alarm);
					img2.setImageResource(data.getimgAlarm());
					ImageView img3 = (ImageView)view.findViewById(R.id.img_prio);
					img3.setImageResource(data.getimgPrio());
					ImageView img4 = (ImageView)view.findViewById(R.id.img_enter);
					img4.setImageResource(data.getimgEnter());
					TextView text1 = (TextView)view.findViewById(R.id.txt_name);
					text1.setText(data.getName());	
					TextView text2 = (TextView)view.findViewById(R.id.txt_time);
					text2.setText(data.getTime());	
				}	
			}
			catch(Exception e)
			{
				// Any binding failure is shown as a toast and the row view is still returned, so
				// the list keeps drawing.
				Toast.makeText(getApplicationContext(),  e.toString(),Toast.LENGTH_SHORT).show();
			}
			return view;
		}	
	}
	public void doToast(String msg){
		Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  super.onActivityResult(requestCode, resultCode, data);
		// Returning from EditNotes or NewNote always rebuilds the grid, whatever the result code,
		// even if the list was showing.
		if(requestCode==2){LinearLayout mainLyt = (LinearLayout)findViewById(R.id.LinearLayout01);
		final LinearLayout listLyt = (LinearLayout)findViewById(R.id.LinearLayout02);
		mainLyt.removeAllViews();
			listLyt.removeAllViews();
	        showThumbview(mainLyt);
		}
		if(requestCode==3){
			// Home.selectedFolder is read again before the header is reloaded from the folder row.
			currentFolder = Home.selectedFolder;
			 //send folder id and fetch data which have same folder id
			 fdb = new FolderAdapter (this);
			 fdb.open();
			 Cursor c=fdb.getData(currentFolder);
			 TextView title = (TextView)findViewById(R.id.txt_header);
			    title.setText(c.getString(c.getColumnIndex("name")));
			    folderTitle = c.getString(c.getColumnIndex("name"));
			    ImageView iconimg = (ImageView)findViewById(R.id.img_icon);
				iconimg.setImageResource(Integer.valueOf(c.getString(c.getColumnIndex("icon"))));
			    FrameLayout folderLyt = (FrameLayout)findViewById(R.id.flyNote);
			    folderLyt.setBackgroundResource(Integer.valueOf(c.getString(c.getColumnIndex("background"))));
			    c.close();
			    fdb.close();
		}
	}
	/**
	 * Lays notes out as tiles in horizontal rows of three inside mainLyt, each tile showing title,
	 * shortened body text, priority star and a background picked by index.
	 */
	private void showThumbview(LinearLayout mainLyt){ 
	view = true;
	// This first row is added before the loop, but at i = 0 the loop starts another one, so this
	// row stays empty.
	subLyt = new LinearLayout(this);
	subLyt.setOrientation(LinearLayout.HORIZONTAL);
	mainLyt.addView(subLyt);
	NotesAdapter ndb = new NotesAdapter(this);
    ndb.open();
    Cursor c = ndb.getFolderData(currentFolder);
    //	send folder id and fetch data which have same folder id
    if(sortingOrder==0){
    	c.close();
    	c = ndb.getFolderData(currentFolder);
    }if(sortingOrder==1){
    	c.close();
    	c = ndb.getFolderDataByPriority(currentFolder);
    }if(sortingOrder==2){
    	c.close();
    	c = ndb.getFolderDataByTitle(currentFolder);
    }
    c.moveToFirst();
    Integer i=0;
	 while(c.isAfterLast() == false) {
		 // start a new row every three notes
		 if((i)%3==0)
		 {
		 		subLyt = new LinearLayout(this);
		 		subLyt.setOrientation(LinearLayout.HORIZONTAL);
				mainLyt.addView(subLyt);
         }
		 final LinearLayout nl1 = new LinearLayout(this);
         nl1.setOrientation(LinearLayout.VERTICAL);
		 nl1.setPadding(5,15,0,0);
	     final TextView tx1 = new TextView(this);
         tx1.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD_ITALIC));
         tx1.setText(c.getString(c.getColumnIndex("title")));
         tx1.setGravity(Gravity.FILL_HORIZONTAL);
         tx1.setWidth(106);
 		 tx1.setHeight(25);
         nl1.addView(tx1);
		 final TextView tx2 = new TextView(this);
 		 tx2.setHeight(40);
 		 tx2.setWidth(80);
		 // Text over 20 characters is cut to its first 15; text of 16 to 20 characters is shown
		 // whole.
		 if(c.getString(c.getColumnIndex("name")).length()>20){
			 tx2.setText(c.getString(c.getColumnIndex("name")).substring(0, 15));
		 }else
		 {
			 tx2.setText(c.getString(c.getColumnIndex("name")));
		 }
		 nl1.addView(tx2);
         // This index tag is overwritten below by the note id, which is the value the click
         // handler reads.
         nl1.setTag(i.toString());
         tx1.setTextColor(getResources().getColor(R.color.black));
         tx2.setTextColor(getResources().getColor(R.color.black));
         ImageView star = new ImageView(this);
         nl1.addView(star);
         star.setImageResource(stars[Integer.valueOf(c.getString(c.getColumnIndex("prio")))]);
         star.setPadding(35,0,0,2);
         Integer temp = Integer.valueOf(c.getString(c.getColumnIndex("background")));
         nl1.setBackgroundResource(bg[temp]);
         nl1.setTag(Integer.valueOf(c.getString(c.getColumnIndex("nid"))));
         nl1.setOnClickListener(new OnClickListener()
         {
           public void onClick(View v)
           {
        	   // The tag was set to an Integer note id from "nid", so the cast matches what was
        	   // stored.
        	   selectedNote = (Integer)nl1.getTag();
        	//intent for edit note
               Intent i = new Intent(DisplayNotes.this,EditNotes.class);
		           startActivityForResult(i, 2);
           }
         });
         // Every tile gets a fixed 106 by 100 layout, matching the 106 width given to the title.
         subLyt.addView(nl1 , new LinearLayout.LayoutParams(106,100));
         c.moveToNext();
         i++;
		 }
	 c.close();
	 ndb.close();
	}
	 /**
	  * Asks for confirmation and on "Yes" deletes the folder and its notes, then closes this
	  * screen.
	  */
	 private void showDeleteDialog()
  	 {
  		AlertDialog.Builder dialog = null;
  		try
  		{
  			dialog = new AlertDialog.Builder(this);
  			dialog.setTitle("Are you sure you want to delete this folder?");
  			dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener()
  			{
  				public void onClick(DialogInterface dialog, int whichButton)
  				{
  					fdb.open();
  	  				// The same folder id is passed to both adapters so the folder row and its
  	  				// notes are deleted together.
  	  				fdb.deleteData(currentFolder);
  	  				ndb1.open();
  	  				ndb1.deleteData(currentFolder);
  	  				fdb.close();
  	  				ndb1.close();
  	  				doToast("Deleted");
  	  				// RESULT_OK is set before finish so the starting activity receives it.
  	  				setResult(RESULT_OK);
  	  				finish();
  				}
  			});
  		dialog.setNegativeButton("No", new DialogInterface.OnClickListener()
  		{
  			public void onClick(DialogInterface dialog, int whichButton)
  			{
  				dialog.dismiss();
  			}
  		});
  	}
  	catch (Exception e){e.printStackTrace();}
  		// show is called after the try block, so it uses whatever the builder holds if setup
  		// failed partway.
  		dialog.show();
  	 }

}
