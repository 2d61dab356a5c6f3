/*
 * Lets the user pick a folder for a note. Every folder row from FolderAdapter is copied into an
 * in-memory list of ShowFolder name and id pairs, which the nested CustomListAdapter shows. A tap
 * writes the chosen id into the static NewNote.currentFolderId and finishes the activity.
 */
package com.cyvenix.historynote;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class listfolder  extends Activity {
	public static Integer[] icon = { R.drawable.address_book, R.drawable.antivirus, R.drawable.apps, R.drawable.bitcomet, 
		R.drawable.box, R.drawable.bug, R.drawable.burn
		};
		ListView folderList;
		/**
		 * Counts the folder rows copied in onCreate, so it equals ilist.size() once the loop ends.
		 */
		int count;
		@Override
		public void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.folder);
		    
		    final FolderAdapter fdb = new FolderAdapter(this);

			fdb.open();
			

		    
			folderList = (ListView) findViewById(R.id.lstSelect);
			final List<ShowFolder> ilist = new ArrayList<ShowFolder>();
			
			
			
			FolderAdapter fdp=new FolderAdapter(this);

			fdp.open();
		
		    Cursor c = fdb.getAllData();
		    // On an empty table the cursor is already after the last row, so the loop adds nothing
		    // and the list stays empty.
		    c.moveToFirst();
		    count=0;
		    while (!c.isAfterLast()) {		        
		       
		    	
		       // The _id column is read as text and parsed, e.g. "7" becomes 7; a non-numeric
		       // value would throw NumberFormatException here.
		       ilist.add(new ShowFolder(c.getString(c.getColumnIndex("name")),Integer.valueOf(c.getString(c.getColumnIndex("_id"))).intValue()));
			   c.moveToNext();
			   count=count+1;
		    }			
			
			folderList.setAdapter(new CustomListAdapter(this, ilist));
			
			
			NotesAdapter ndp=new NotesAdapter(this);

			 ndp.open();
			 // The cursor can be closed here because ilist already holds copies of every name and
			 // id, and the click handler reads only ilist.
			 c.close();
			 fdb.close();
			 fdp.close();
			 ndp.close();
			
			
			folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            public void onItemClick(AdapterView<?> parent, View view,
	                        int position, long id) {
	            	ShowFolder s=ilist.get(position);
	            		
	            	
	            	// The choice goes back through a static field rather than a result Intent, so
	            	// any code reading NewNote.currentFolderId sees it after this activity
	            	// finishes.
	            	NewNote.currentFolderId = s.getFolderId();
	            	
	            	finish();            
	            }
	        });
		    
		    
		   
		}
		
		public void doToast(String s) {
			Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
		}
		
		
		
		class ShowFolder
		{
			
			
			
			private String folderName;
			private int folderId;
			
			 public String getFolderName() {
				return folderName;
			}
			public void setFolderName(String folderName) {
				this.folderName = folderName;
			}
			
			
		
			public int getFolderId() {
				return folderId;
			}
			public void setFolderId(int folderId) {
				this.folderId = folderId;
			}
			public ShowFolder(String fname, int fId)
			{
				this.folderName=fname;
				this.folderId=fId;
			}

		}
		
		
		
		class CustomListAdapter extends BaseAdapter {

			 private Activity activity;

			 private List<ShowFolder> datarow = null;

			 public CustomListAdapter(Activity activity,
					List<ShowFolder> datarow) {
			 	this.activity = activity;
			 	this.datarow = datarow;
			  

			 }

			 public int getCount() {
			  return datarow.size();
			 }

			 public Object getItem(int position) {
			  return datarow.get(position);
			 }

			 public long getItemId(int position) {
			  // The row id is the ShowFolder object's hashCode, which is identity-based because
			  // ShowFolder does not override it; it is not the folder's database id.
			  return datarow.get(position).hashCode();
			 }

			 public View getView(int position, View d, ViewGroup c) {

			  View view = d;
			  
			  
			  try {
				  
				  // Reuses the recycled row view d when the list passes one, and inflates
				  // folder_row only for a new row.
				  if (d == null){
		
	
	
				   LayoutInflater inflater = (LayoutInflater) activity
				     .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
				   view = inflater.inflate(R.layout.folder_row, null);
	
				  }
			  } catch (Exception e1) {
				  Toast.makeText(getApplicationContext(), e1.toString(), Toast.LENGTH_SHORT).show();
				  return view;
			}
			  try {
			  ShowFolder data = (ShowFolder) this.getItem(position);
			  
			if (data != null) {
					
					TextView txtName = (TextView) view
							.findViewById(R.id.txtShowFolderTitle);
					txtName.setText(data.getFolderName());
					
				}


			  } catch (Exception e) {
				  Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
			}

			  return view;
			 }

			}
	    

}
