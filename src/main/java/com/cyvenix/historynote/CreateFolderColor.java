/*
 * Shows the color drawables in a ListView and, when a row is tapped, stores its position under
 * "color" in the SelectedColor preferences and finishes. CreateFolder then reads that position and
 * indexes the same color array, so list order and array order must stay the same.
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

public class CreateFolderColor extends Activity {

	ListView listcolor;
	int index;
	public static final String myColor = "SelectedColor";
	/**
	 * Saved positions index this array, so reordering entries changes which color a saved position
	 * means; its length 5 also sets CreateFolder's default, 5/4 = 1.
	 */
	static Integer[] color= {
			R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color);
		FolderAdapter fdb = new FolderAdapter(this);
		fdb.open();
		listcolor = (ListView) findViewById(R.id.lstSelect);
		final List<Integer> ilist = new ArrayList<Integer>();
		for (index = 0; index < color.length; ++index) {
			ilist.add(color[index]);
		}
		listcolor.setAdapter(new CustomListAdapter(this, ilist));

		listcolor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				SharedPreferences settings = getSharedPreferences(myColor, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
		        editor.putInt("color", position);
		        // commit writes synchronously, so the value is stored before CreateFolder's
		        // onActivityResult reads it.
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
			// Integer.hashCode is the value itself, so each row's id is its drawable resource id.
			return datarow.get(location).hashCode();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			try {
				// A recycled row is reused and only its image is replaced.
				if (convertView == null)

				{
					LayoutInflater inflater = (LayoutInflater) activity
							.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
					view = inflater.inflate(R.layout.color_row, null);
				}

				Integer strData = (Integer) getItem(position);

				if (strData != null) {
					ImageView cimage = (ImageView) view
							.findViewById(R.id.ImageView02);
					cimage.setImageResource(strData);
				}
			} catch (Exception e) {
				Toast
						.makeText(
								CreateFolderColor.this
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
