package com.solmetro.taste;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

public class ReciGuessMeActivity extends Activity implements SyncTask{
	private ListView listView;
	TextView okButton;
	CaicaiAdapter adapter;
	List items;
	MediaPlayer mediaPlayer;
	String text;
	private com.solmetro.classes.GuessMeInfo guessMeData;
	GoodTasteApplication application;
	ImageDownloader guessMeLoader;
	static boolean initialized = false;
	Handler handler = new ReciGuessMeHandler(this);
	private boolean dataLoaded = false;
	
	/**
	 * Builds up to three rows in a fixed order, as CaicaiAdapter shows them: kind 0 is the image
	 * URL, kind 1 the voice URL, kind 2 the text. An empty string skips its row, and quotes and
	 * backslashes are stripped from the two URL rows.
	 */
	private void loadItems(){
		guessMeData = application.getInviteInfo();
		guessMeLoader = new ImageDownloader();
		guessMeLoader.setListener(new DownloadCallback(this));
		items = new ArrayList();
		if(!guessMeData.getImageUrl().equals("")){
			com.solmetro.classes.Attribute item = new com.solmetro.classes.Attribute();
			item.setKind(0);
			item.setName(guessMeData.getImageUrl().replace("\"", "").replace("\\", ""));
			items.add(item);
		}
		if(!guessMeData.getAmrUrl().equals("")){
			com.solmetro.classes.Attribute at = new com.solmetro.classes.Attribute();
			at.setKind(1);
			at.setValue("");
			at.setName(guessMeData.getAmrUrl().replace("\"", "").replace("\\", ""));
			// The upload thread gets the voice row after its value is set to empty, and it runs
			// alongside page setup.
			Thread thread = new UploadRecordThread(this, at);
			thread.start();
			items.add(at);
		}
		if(!guessMeData.getContent().equals("")){
			com.solmetro.classes.Attribute item = new com.solmetro.classes.Attribute();
			item.setKind(2);
			item.setValue(guessMeData.getContent());
			items.add(item);
		}
	}
	
	private void initViews(){
		listView = (ListView)findViewById(R.id.lv_reciguessme_neirong);
		okButton = (TextView)findViewById(R.id.tv_reciguessme_ok);
		adapter = new CaicaiAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CaicaiItemClickListener(this));
		okButton.setOnClickListener(new ConfirmClickListener(this));
	}
	
	@Override
	public void start2() {}

	@Override
	public boolean isRunning() {
		return dataLoaded;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_reci_guess_me);
		// Must run before initViews(), because the adapter is built from items.
		loadItems();
		initViews();
		new CaicaiLoadTask(this).execute(new Void[0]);
	}
}
