/*
 * Lists the folder icon drawables and, on a tap, saves the row position under "icon" in the
 * SelectedIcon preferences before finishing, so CreateFolder can look the icon up again in the
 * icon array. The list is filled from the array in order, which keeps positions and indexes
 * aligned.
 */
package com.cyvenix.historynote;

import android.app.Activity;
import android.content.SharedPreferences;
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

public class CreateFolderIcon extends Activity {
	ListView listicon;
	int index;
	public static final String myIcon = "SelectedIcon";
	/**
	 * Public and static so CreateFolder can index it with the saved position; its seven entries
	 * give CreateFolder's default of 7/7 = 1.
	 */
	public static Integer[] icon= {
			R.drawable.address_book, R.drawable.antivirus, R.drawable.apps,
			R.drawable.bitcomet,R.drawable.box, R.drawable.bug,
			R.drawable.burn};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.icon);
		FolderAdapter fdb = new FolderAdapter(this);
		fdb.open();
		listicon = (ListView) findViewById(R.id.lstSelect);
		final List<Integer> ilist = new ArrayList<Integer>();
		for (index = 0; index < icon.length; ++index) {
			ilist.add(icon[index]);
		}
		listicon.setAdapter(new CustomListAdapter(this, ilist));
		
		listicon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				SharedPreferences settings = getSharedPreferences(myIcon,MODE_PRIVATE);

			    SharedPreferences.Editor editor = settings.edit();

				    editor.putInt("icon",position);

				    // commit is synchronous, so CreateFolder sees the new position as soon as this
				    // activity finishes.
				    editor.commit();
				finish();
			}
		});
		
		fdb.close();
	}

	class CustomListAdapter extends BaseAdapter {

		private Activity activity;
		private List<Integer> datarow = null;

		public CustomListAdapter(Activity activity, List<Integer> datarow) {
			this.activity = activity;
			this.datarow = datarow;
		}

		@Override
		public int getCount() {
			return datarow.size();
		}

		@Override
		public Object getItem(int position) {
			return datarow.get(position);
		}

		@Override
		public long getItemId(int location) {
			// The id equals the drawable resource id, since Integer.hashCode returns the value.
			return datarow.get(location).hashCode();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			try {
				// Only a missing convertView is inflated; reused rows just get their image
				// swapped.
				if (convertView == null)

				{
					LayoutInflater inflater = (LayoutInflater) activity
							.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
					view = inflater.inflate(R.layout.icon_row, null);
				}

				Integer strData = (Integer) getItem(position);

				if (strData != null) {
					ImageView iimage = (ImageView) view
							.findViewById(R.id.ImageView02);
					iimage.setImageResource(strData);
				}
			} catch (Exception e) {
				Toast
						.makeText(
								CreateFolderIcon.this
										.getApplicationContext(), e.toString(),
								Toast.LENGTH_SHORT).show();
			}
			return view;
		}
	}
	
	public void doToast(String strMessage) {

		Toast.makeText(this, strMessage, Toast.LENGTH_SHORT).show();
	}
	

}
