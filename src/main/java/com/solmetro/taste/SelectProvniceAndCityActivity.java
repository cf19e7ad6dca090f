/*
 * Lets the user pick among provinces and cities in one list. The title reads either hometown or
 * current city, depending on the application state. initViews wires the back and province buttons
 * to one shared listener and the list to an item listener, and onCreate then starts
 * ProvinceCityLoadTask. atProvinceLevel starts true, with provinces and cities null, so nothing
 * may read those lists before the load fills them.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

import java.util.List;

public class SelectProvniceAndCityActivity extends Activity implements SyncTask {

	GoodTasteApplication app;

	ListView list;

	private ImageButton backButton;

	TextView provinceButton;
	private TextView titleText;

	private SelectProvinceClickListener clickListener;

	ProvinceCityAdapter adapter;

	boolean atProvinceLevel=true;
	List provinces=null;
	List cities=null;

	private boolean finished = false;


	private void initViews() {
		clickListener = new SelectProvinceClickListener(this);
		list = (ListView) findViewById(R.id.lv_selectpc);
		backButton = (ImageButton) findViewById(R.id.ib_selectpcfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		provinceButton = (TextView) findViewById(R.id.tv_selectpc_provice);
		titleText = (TextView) findViewById(R.id.tv_selectpc_title);

		// True shows "选择家乡" (choose hometown); false shows "选择现居城市" (choose current city).
		if(app.isVisible())
			titleText.setText("选择家乡");
		else
			titleText.setText("选择现居城市");

		backButton.setOnClickListener(clickListener);
		provinceButton.setOnClickListener(clickListener);
		list.setOnItemClickListener(new SelectProvinceCityItemClickListener(this));
	}

	@Override
	public void start2() {

	}

	@Override
	public boolean isRunning() {
		return finished;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_provnice_and_city);
		initViews();
		new ProvinceCityLoadTask(this).execute();
	}
}
