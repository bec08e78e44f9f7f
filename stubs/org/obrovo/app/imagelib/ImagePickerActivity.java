// Stand-in for the image picker of the obrovo imagelib library (org.obrovo.app.imagelib), of which only
// its R remains: lists the images (jpg, jpeg, png) of one folder and hands back a copy of the tapped one.
// The folder is the system property "imagepicker.dir", by default "images" under the app's external
// cache folder (the internal cache folder when there is no external one). The result is RESULT_OK
// with the extra "bitmap" = the absolute path of a copy of the image in the app's cache folder.
package org.obrovo.app.imagelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImagePickerActivity extends Activity {

	private final List<File> images = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File folder = imageFolder();
		File[] files = folder.listFiles(new FileFilter() {
			public boolean accept(File file) {
				String name = file.getName().toLowerCase();
				return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
			}
		});
		if (files != null) {
			Arrays.sort(files);
			images.addAll(Arrays.asList(files));
		}
		List<String> names = new ArrayList<String>();
		for (File image : images) {
			names.add(image.getName());
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(images.isEmpty() ? "没有图片：" + folder.getAbsolutePath() : "选择图片");
		title.setTextSize(18);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		title.setPadding(padding, padding, padding, padding);
		root.addView(title);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// a new file, as a picker that crops writes one: the caller may move or delete it
				File copy = new File(getCacheDir(), "picked_" + images.get(position).getName());
				try {
					Files.copy(images.get(position).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
					Intent data = new Intent();
					data.putExtra("bitmap", copy.getAbsolutePath());
					setResult(RESULT_OK, data);
				} catch (IOException e) {
					setResult(RESULT_CANCELED);
				}
				finish();
			}
		});
		root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);
	}

	private File imageFolder() {
		String dir = System.getProperty("imagepicker.dir");
		if (dir != null && dir.length() > 0) {
			return new File(dir);
		}
		File cache = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
		return new File(cache, "images");
	}
}
