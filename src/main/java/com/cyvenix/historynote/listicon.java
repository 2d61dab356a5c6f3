/*
 * Lets the user choose an icon for the folder named by Home.selectedFolder. The fixed icon array
 * of drawable resource ids is copied into a list, and the nested CustomListAdapter shows each id
 * as an image. A tap stores the chosen id as decimal text through FolderAdapter.updateIcon, then
 * the activity finishes.
 */
package com.cyvenix.historynote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class listicon extends Activity {
	public static Integer[] icon = {R.drawable.address_book, R.drawable.antivirus, R.drawable.apps, R.drawable.bitcomet, 
		R.drawable.box, R.drawable.bug, R.drawable.burn
		};
		ListView iconList;
		int index;
		@Override
		public void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.icon);
		    
		    final FolderAdapter fdb = new FolderAdapter(this);

			fdb.open();
		    
		    
			iconList = (ListView) findViewById(R.id.lstSelect);
			List<Integer> ilist = new ArrayList<Integer>();
			
			// Copies the array in order, so a list position equals the array index used by the
			// click handler below.
			for (index=0; index<icon.length; index++) {
				ilist.add(icon[index]);
			}
			
			
			
			iconList.setAdapter(new CustomListAdapter(this, ilist));
			iconList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            public void onItemClick(AdapterView<?> parent, View view,
	                        int position, long id) {
	            	
	            	// Reopens the adapter because onCreate closes it after setting up the list,
	            	// and the click arrives after that close.
	            	fdb.open();
	            	// For example, a tap on the third row stores icon[2], R.drawable.apps, as its
	            	// integer value converted to a string.
	            	fdb.updateIcon(Home.selectedFolder,(icon[position]).toString());
	            	fdb.close();
	            	finish();            
	            }
	        });
			fdb.close();
		}
		
		public void doToast(String s) {
			Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
		}
		
		
		
		
		
		
		class CustomListAdapter extends BaseAdapter {

			 private Activity activity;

			 private List<Integer> datarow = null;

			 public CustomListAdapter(Activity activity,
					List<Integer> datarow) {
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
			  // The row id is the Integer's hashCode, which for Integer is its own value, so it
			  // equals the drawable resource id.
			  return datarow.get(position).hashCode();
			 }

			 public View getView(int position, View d, ViewGroup c) {

			  View view = d;
			  
			  
			  try {
				  
				  if (d == null){
		
	
	
				   LayoutInflater inflater = (LayoutInflater) activity
				     .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
				   // Inflates icon_row only when no recycled view is passed in.
				   view = inflater.inflate(R.layout.icon_row, null);
	
				  }
			  } catch (Exception e1) {
				  Toast.makeText(getApplicationContext(), e1.toString(), Toast.LENGTH_SHORT).show();
				  return view;
			}
			  try {
			  Integer data = (Integer) this.getItem(position);
			  
			if (data != null) {
					
					ImageView iimage=(ImageView)view.findViewById(R.id.ImageView02);			
					iimage.setImageResource(data);
					
					
				}


			  } catch (Exception e) {
				  Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
			}

			  return view;
			 }

			}
}
