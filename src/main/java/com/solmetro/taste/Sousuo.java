/*
 * Store search screen with typed and voice input. onCreate reads the optional keyword and showType
 * extras and builds the result list with a wait header and a ShopListAdapter. When a keyword was
 * passed, it puts that keyword in the search box and runs a SearchTask at once. Voice recognition
 * is set up only on SDK versions above 10. startDialogRecognition uses the recognizer dialog and
 * startRecognition the dialog-less recognizer; both create what they need on demand and clear the
 * search box first. parseJsonResult turns a recognizer result into plain text, and a result of OK
 * for request 100 closes this screen with OK as well.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.receiver.SyncTask;
import com.iflytek.cloud.speech.RecognizerListener;
import com.iflytek.cloud.speech.SpeechListener;
import com.iflytek.cloud.speech.SpeechRecognizer;
import com.iflytek.cloud.speech.SpeechUser;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Sousuo extends Activity implements SyncTask {
	ListView resultList;
	GoodTasteApplication app;
	List items;
	EditText keywordEdit;
	private ImageButton searchButton;
	private ImageButton clearButton;
	private ImageButton backButton;
	ShopListAdapter resultAdapter;
	private SearchClickListener2 clickListener;
	private View headerView;
	LinearLayout waitLayout;
	TextView sorryView;
	private TextView voiceView;
	private boolean initialized = true;
	String keyword = "";
	boolean useDialog = true;
	int showType = 0;
	SpeechRecognizer recognizer;
	private RecognizerDialog recognizerDialog;
	Dialog waitDialog;
	private SpeechListener speechListener;
	private boolean finished = false;
	RecognizerDialogListener dialogListener = new VoiceDialogListener(this);
	RecognizerListener recognizerListener = new VoiceListener(this);
	
	@Override
	public void start2() {
	}
	
	@Override
	public boolean isRunning() {
		return finished;
	}
	
	/**
	 * 解析语音识别结果
	 */
	public static String parseJsonResult(String json){
		if (!TextUtils.isEmpty(json)) {
			StringBuffer ret = new StringBuffer();
			try {
				JSONTokener tokener = new JSONTokener(json);
				JSONObject joResult = new JSONObject(tokener);

				JSONArray words = joResult.getJSONArray("ws");
				for (int i = 0; i < words.length(); i++) {
					// 转写结果词，默认使用第一个结果
					JSONArray items = words.getJSONObject(i).getJSONArray("cw");
					// Only the first candidate is taken; an empty cw array throws and ends parsing
					// at that word.
					JSONObject obj = items.getJSONObject(0);
					ret.append(obj.getString("w"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret.toString();
		}
		return "";
	}
	
	/**
	 * Empty or null messages are dropped without a toast.
	 */
	final void showToast(String message) {
		if (!TextUtils.isEmpty(message)) {
			Toast.makeText(this, message, 500).show();
		}
	}
	
	private void initViews() {
		this.clickListener = new SearchClickListener2(this);
		this.resultList = (ListView)findViewById(R.id.lv_sousuo);
		this.keywordEdit = (EditText)findViewById(R.id.et_sousuokeyword);
		this.searchButton = (ImageButton)findViewById(R.id.ib_sousuo);
		this.clearButton = (ImageButton)findViewById(R.id.ib_sousuoshanchu);
		this.backButton = (ImageButton)findViewById(R.id.ib_sousuofanhui);
		GoodTasteApplication.applyButtonStyle(this.backButton);
		this.sorryView = (TextView)findViewById(R.id.tv_sousuo_sorry);
		this.voiceView = (TextView)findViewById(R.id.tv_yuyin);
		// On older platform versions a list header must be added before setAdapter; its wait
		// layout is hidden later when no keyword is given.
		this.headerView = LayoutInflater.from(this).inflate(R.layout.lv_header_wait, null, true);
		this.waitLayout = (LinearLayout)headerView.findViewById(R.id.ll_lvheader_wait);
		this.resultList.addHeaderView(this.headerView); 
        items = new ArrayList();
		resultAdapter = new ShopListAdapter(this, items);
        this.resultList.setAdapter(resultAdapter);
		this.searchButton.setOnClickListener(this.clickListener);
		this.clearButton.setOnClickListener(this.clickListener);
		this.backButton.setOnClickListener(this.clickListener);
		this.voiceView.setOnClickListener(this.clickListener);

		// 根据条件初始化语音识别
		if(this.app.getSdkVersion() > 10) {
			this.recognizer = SpeechRecognizer.createRecognizer(this);
			this.recognizerDialog = new RecognizerDialog(this);
			String app_id = this.getString(R.string.app_id);
			SpeechUser.getUser().login(this, null, null, "appid="+app_id, speechListener) ;
			// Replaces the recognizer listener assigned at field declaration with a
			// SpeechRecognizerListener.
			this.initListeners();
		}
	}
	
	private void initListeners(){
		this.recognizerListener = new SpeechRecognizerListener(this);
		this.speechListener = new SpeechCompletionListener(this);
	}
	public void startDialogRecognition() {
		if(recognizerDialog == null)
			this.recognizerDialog = new RecognizerDialog(this);
		// With lag fixed to rate16k, the sample rate ends up as 16000.
		recognizerDialog.setParameter("cloud_grammar", null);
		recognizerDialog.setParameter("domain", "iat");
		String lag = "rate16k";
		if (lag.equals("rate8k"))
			recognizerDialog.setParameter("sample_rate", "8000");
		else
			recognizerDialog.setParameter("sample_rate", "16000");
		"poi".equals("iat");
		this.keywordEdit.setText(null);// 清空显示内容
		// Recognized text comes back through dialogListener.
		recognizerDialog.setListener(dialogListener);
		recognizerDialog.show();
		showToast("开始说话");
	}
	
	public void startRecognition() {
		if(recognizer == null)
			recognizer = SpeechRecognizer.createRecognizer(this);
		recognizer.setParameter("cloud_grammar", null);
		recognizer.setParameter("domain", "iat");
		String lag = "rate16k";
		if (lag.equals("rate8k"))
			recognizer.setParameter("sample_rate", "8000");
		else
			recognizer.setParameter("sample_rate", "16000");
		"poi".equals("iat");
		this.keywordEdit.setText(null);// 清空显示内容
		// Starts listening without a dialog; results arrive at recognizerListener.
		recognizer.startListening(recognizerListener);
		showToast("锟斤拷始锟斤拷锟斤拷");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 returning OK makes this screen return OK to its own caller and close,
		// so the result passes up the chain.
		if(100 == requestCode && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.app = (GoodTasteApplication)this.getApplication();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sousuo);
		this.keyword = this.getIntent().getStringExtra("keyword");
		this.showType = this.getIntent().getIntExtra("showType", 0);
		this.initViews();
		// A null keyword means the screen was opened empty, so the wait header is hidden and no
		// search starts.
		if(this.keyword == null) {
			this.waitLayout.setVisibility(View.GONE);
		} else {
			this.keywordEdit.setText(keyword);
			SearchTask searchTask = new SearchTask(this);
			searchTask.execute();
		}
        resultList.setOnItemClickListener(new SearchItemClickListener(this));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}

}
