/*
 * Shows a list of three themes, each a name beside an image, and on a tap records the tapped
 * position as the theme of the note held in DisplayNotes.selectedNote, then closes. onCreate
 * builds ThemeInfo rows from the parallel themes and images arrays and hands them to
 * CustomListAdapter. It then installs a click listener that sets the static themeNumber and writes
 * the position through a NotesAdapter. The position is the only key, so themes and images must
 * keep the same order: row i shows themes[i] with images[i] and stores the text of i.
 */
package com.cyvenix.historynote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SelectTheme extends Activity {
	/**
	 * Index-aligned with images; the loop reads s[i] for every index of images, so this array must
	 * be at least as long as images.
	 */
	private String[] themes = { "Battle Effect", "Worldwar Specials", "History Makers" };
	public static Integer[] images = {R.drawable.spongebob,R.drawable.love,R.drawable.lakers };
	private ListView lv;
	EditText noteContents;
	public static final String myTheme = "SelectedTheme";
	/**
	 * Static, so the last chosen position outlives this activity instance and can be read by other
	 * classes in the package.
	 */
	static Integer themeNumber = 0;
	LinearLayout ly;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.themelist);
		noteContents = (EditText) findViewById(R.id.edtNotes);
		try {
			lv = (ListView) findViewById(R.id.ListView01);
			String[] s = themes;
			List<ThemeInfo> l = new ArrayList<ThemeInfo>();

			for (int i = 0; i < images.length; i++) {
				l.add(new ThemeInfo(s[i], images[i]));
			}
			// Captured by the click listener, which opens it again for its one update; it is closed
			// at the end of onCreate.
			final NotesAdapter ndb = new NotesAdapter(this);
			ndb.open();
			lv.setAdapter(new CustomListAdapter(this, l));

			lv.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, final View arg1,
						final int arg2, long arg3) {
					// Store the chosen theme for the currently selected note
					try {
						// Tapping the third row, "History Makers", sets 2 here and passes the
						// string "2" to updateTheme below.
						themeNumber=arg2;
						ndb.open();
						ndb.updateTheme(DisplayNotes.selectedNote,String.valueOf(arg2));
						

					} catch (Exception e) {
						doToast(e.toString());
					}
					// Runs whether the update succeeded or threw, so the connection opened just
					// above is released either way.
					ndb.close();
					Toast.makeText(getApplicationContext(),
							"Selected theme is :" + s[arg2], Toast.LENGTH_SHORT)
							.show();
					// Closes this screen as soon as a row is picked, returning to whatever started
					// it.
					finish();
				}
			});
			ndb.close();
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	public void doToast(String msg1) {
		Toast.makeText(this,msg1, Toast.LENGTH_LONG).show();
		return;
	}

	class CustomListAdapter extends BaseAdapter {
		private List<ThemeInfo> datarow = null;
		private Activity activity;

		public CustomListAdapter(Activity activity, List<ThemeInfo> datarow) {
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
			// ThemeInfo does not override hashCode, so the id is the object's identity hash rather
			// than its position.
			return datarow.get(location).hashCode();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			try {
				// Reuses a recycled row when the list offers one; only a fresh row is inflated
				// from trow.
				if (convertView == null) {
					LayoutInflater li = (LayoutInflater) activity
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = li.inflate(R.layout.trow, null);
				}

				ThemeInfo data = (ThemeInfo) getItem(position);
				if (data != null) {
					TextView t1 = (TextView) v.findViewById(R.id.TextView01);
					t1.setText(data.getTheme());
					ImageView img = (ImageView) v
							.findViewById(R.id.ImageView02);
					img.setImageResource(data.getImgResource());
				}
			} catch (Exception ex) {
				Toast.makeText(getApplicationContext(), ex.toString(),
						Toast.LENGTH_SHORT).show();
			}
			return v;

		}
	}

	class ThemeInfo {
		private String Theme;
		private int imgResource;

		public String getTheme() {
			return Theme;
		}

		public void setTheme(String Theme) {
			this.Theme = Theme;
		}

		public int getImgResource() {
			return imgResource;
		}

		public void setImgResource(int imgResource) {
			this.imgResource = imgResource;
		}

		public ThemeInfo(String Theme, int imgResource) {
			this.Theme = Theme;
			this.imgResource = imgResource;
		}

	}

}
