/*
 * Lets the user choose food styles from a list with an alphabet side bar, plus a confirm button
 * that is visible only while something is selected. onCreate sets app, creates the empty selection
 * list, reads multiSelect from the application, wires the views and starts LoadFoodStylesTask.
 * toggleStyle flips one item's selected flag and keeps selectedStyles and the confirm button in
 * step. sortStyles assigns each item its index letter.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.PinyinHelper;
import com.solmetro.classes.SideGuideBar;
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

public class SelectFoodStyleActivity extends Activity implements SyncTask{
	GoodTasteApplication app;

	List styles;
	ListView styleList;

	SelectFoodStyleAdapter styleAdapter;

	private ImageButton backButton;
	private TextView confirmButton;

	private SideGuideBar sideBar;

	private TextView dialogText;
	ContactKeyComparator styleStore;

	List allStyles;
	List selectedStyles;
	boolean multiSelect = true;

	private boolean finished = false;

	// Sets each item's index letter from the first pinyin letter of its title, "#" if not A-Z
	List sortStyles(List styles){
		// Returns a new list holding the same Choice objects in input order, each changed in
		// place. For example, a title whose pinyin starts with "c" gets "C", and one starting with
		// a digit gets "#".
		List result = new ArrayList();
		for(int i=0;i<styles.size();i++){
			Choice item = (Choice) styles.get(i);
			String noteName = PinyinHelper.getInstance().toPinyin(((Choice)styles.get(i)).getTitle()).substring(0, 1);
			noteName = noteName.toUpperCase();
			if(noteName.matches("[A-Z]"))
				item.setNote(noteName.toUpperCase());
			else
				item.setNote("#");
			result.add(item);
		}
		return result;
	}

	void toggleStyle(Choice item){
		boolean done=false;
		// Items are matched by getId(), and only the first match is deselected and removed before
		// break. Example: toggling id 3 twice leaves the list as it was, and if it started empty
		// the confirm button is hidden again.
		for(int i=0;i<selectedStyles.size();i++){
			if(((Choice)selectedStyles.get(i)).getId()==item.getId()){
				item.setSelected(false);
				selectedStyles.remove(i);
				done=true;
				break;
			}
		}
		if(!done){
			item.setSelected(true);
			selectedStyles.add(item);
		}
		styleAdapter.notifyDataSetChanged();
		if(selectedStyles.size()>0)
			confirmButton.setVisibility(View.VISIBLE);
		else
			confirmButton.setVisibility(View.GONE);
	}

	private void initViews() {
		styleStore = new ContactKeyComparator();
		backButton = (ImageButton) findViewById(R.id.ib_selectfsfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		sideBar = (SideGuideBar) findViewById(R.id.sgb_selectfs);
		dialogText = (TextView) findViewById(R.id.dialog);
		styleList = (ListView) findViewById(R.id.lv_selectfs);
		confirmButton = (TextView) findViewById(R.id.tv_selectfs_ok);
		// Starts hidden because the selection list begins empty.
		confirmButton.setVisibility(View.GONE);
		sideBar.setTextView(dialogText);

		confirmButton.setOnClickListener(new SelectFoodStyleClickListener(this));
		backButton.setOnClickListener(new SelectFoodStyleClickListener(this));
		sideBar.setOnTouchingLetterChangedListener(new SectionChangeListener(this));
		styleList.setOnItemClickListener(new SelectFoodStyleItemClickListener(this));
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
		setContentView(R.layout.activity_select_food_style);
		app.setCurrentActivity(this);
		selectedStyles = new ArrayList();
		multiSelect = app.isBusy();
		initViews();
		new LoadFoodStylesTask(this).execute();
	}
}
