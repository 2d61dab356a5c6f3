/*
 * Lists five color swatches and, on a tap, saves the tapped swatch's drawable resource id as the
 * color of the folder held in Home.selectedFolder, then closes. onCreate copies the static color
 * array into a list for CustomListAdapter, which shows each id as an image in a color_row row. The
 * click handler maps the position back through the same array.
 */
package com.cyvenix.historynote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class listcolor extends Activity {
	static Integer[] color = { R.drawable.c1, R.drawable.c2, R.drawable.c3,
		R.drawable.c4, R.drawable.c5 };
	ListView colorList;
	/**
	 * A field used only as the loop counter in onCreate.
	 */
	int i;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color);

		// Closed at the end of onCreate, and opened again in the click handler for its one update.
		final FolderAdapter fdb = new FolderAdapter(this);
		fdb.open();
		colorList = (ListView) findViewById(R.id.lstSelect);

		List<Integer> ilist = new ArrayList<Integer>();
		for (i = 0; i < color.length; i++) {
			ilist.add(color[i]);
		}
		colorList.setAdapter(new CustomListAdapter(this, ilist));
		colorList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Save the chosen color resource for the selected folder
				fdb.open();
				// The stored value is the id as decimal text: position 0 maps to R.drawable.c1,
				// 0x7f020014, which is saved as "2130837524".
				fdb.updateColor(Home.selectedFolder, String.valueOf(color[arg2]));
				fdb.close();
				finish();
				
			}
		});
		fdb.close();
	}


	public void doToast(String msg1) {
		Toast.makeText(this, msg1, Toast.LENGTH_SHORT).show();
		return;
	}

	class CustomListAdapter extends BaseAdapter {
		private List<Integer> datarow = null;
		private Activity activity;

		public CustomListAdapter(Activity activity, List<Integer> datarow) {
			super();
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
			// Integer.hashCode is the value itself, so each row's id equals its drawable resource
			// id.
			return datarow.get(location).hashCode();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			try {
				// Reuses a recycled row when the list offers one; only a fresh row is inflated
				// from color_row.
				if (convertView == null) {
					LayoutInflater li = (LayoutInflater) activity
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = li.inflate(R.layout.color_row, null);
				}

				Integer data = (Integer) getItem(position);
				if (data != null) {

					ImageView cimage = (ImageView) v
							.findViewById(R.id.ImageView02);
					cimage.setImageResource(data);
				}
			} catch (Exception ex) {
				Toast.makeText(getApplicationContext(), ex.toString(),
						Toast.LENGTH_SHORT).show();
			}

			return v;

		}
	}
}
