package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.SideGuideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择单品: the dishes near the user, indexed by letter, several can be ticked. OK stores the
 * ticked FoodItems on the application (SelectFoodClickListener) and returns RESULT_OK.
 */
public class SelectFoodActivity extends Activity {

	GoodTasteApplication application;
	ListView foodListView;
	SelectFoodAdapter adapter;
	List foods = new ArrayList();

	private ImageButton backButton;
	private TextView confirmButton;
	private SideGuideBar sideBar;
	private TextView dialogText;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_selectffanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		foodListView = (ListView) findViewById(R.id.lv_selectf);
		confirmButton = (TextView) findViewById(R.id.tv_selectf_ok);
		sideBar = (SideGuideBar) findViewById(R.id.sgb_selectf);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);

		backButton.setOnClickListener(new SelectFoodClickListener(this));
		confirmButton.setOnClickListener(new SelectFoodClickListener(this));
		sideBar.setOnTouchingLetterChangedListener(new SelectFoodIndexListener(this));
		foodListView.setOnItemClickListener(new SelectFoodItemListener(this));
	}

	/**
	 * The ticked rows, in list order.
	 */
	List getSelectedFoods() {
		List selected = new ArrayList();
		for (int i = 0; i < foods.size(); i++) {
			if (((FoodItem) foods.get(i)).checked) {
				selected.add(foods.get(i));
			}
		}
		return selected;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_food);
		application = (GoodTasteApplication) getApplication();
		initViews();
		new SelectFoodLoadTask(this).execute();
	}
}
