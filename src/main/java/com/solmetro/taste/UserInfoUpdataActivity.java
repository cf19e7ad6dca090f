package com.solmetro.taste;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solmetro.classes.Book;
import com.solmetro.classes.MediaInfo;
import com.solmetro.classes.Notice;
import com.solmetro.classes.Tag2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 完善/修改个人资料. Edits the profile of app.getUserInfo() in place and sends it with
 * ApiClient.updateUserInfoSummary. The pickers return through the application object: food
 * types (100) getFriendSearchList, level (101) getLoginInfo, hometown (102) getTempCity and
 * getFriendGroup, occupation (104) getUserRemark, interests (105) getUserAddress, dishes (106)
 * getNewFriendList. EditTextActivity answers 107 and 108 with the text in the intent.
 */
public class UserInfoUpdataActivity extends Activity {

	GoodTasteApplication app;
	ProgressDialog progressDialog;
	Handler handler = new UserInfoUpdataHandler(this);
	private UserInfoClickListener clickListener;

	EditText nickEdit;
	EditText emailEdit;
	TextView sexText;
	TextView birthdayText;
	TextView foodTypeText;
	TextView levelText;
	TextView provinceText;
	TextView occupationText;
	TextView interestText;
	TextView loveFoodText;

	// 口味：辣、酸、咸、甜
	TextView laText;
	TextView suanText;
	TextView xianText;
	TextView tianText;
	SeekBar laBar;
	SeekBar suanBar;
	SeekBar xianBar;
	SeekBar tianBar;
	/**
	 * 辣 (getLaTable), 酸 (getSaTable), 咸 (getXaTable) and 甜 (listTaTables) entries, in that
	 * order of the bars.
	 */
	List<ValueHolder> provinces = new ArrayList<ValueHolder>();
	List<ValueHolder> cities = new ArrayList<ValueHolder>();
	List<ItemInfo> areas = new ArrayList<ItemInfo>();
	List<RegionBean> levels = new ArrayList<RegionBean>();
	int provinceIndex = 0;
	int cityIndex = 0;
	int areaIndex = 0;
	int levelIndex = 0;
	/**
	 * Progress steps per entry on the 辣, 酸, 咸 and 甜 bars: the bar's max divided by the entry
	 * count.
	 */
	int cityIndexUnused = 1;
	int areaIndexUnused = 1;
	int levelIndexUnused = 1;
	int selectedIndexUnused = 1;

	UserInfo user;
	Book profile;

	private void initViews() {
		clickListener = new UserInfoClickListener(this);
		ImageView backImage = (ImageView) findViewById(R.id.iv_userinfo_back);
		GoodTasteApplication.applyButtonStyle(backImage);
		backImage.setOnClickListener(new UserInfoBackListener(this));
		nickEdit = (EditText) findViewById(R.id.et_userinfo_nick);
		emailEdit = (EditText) findViewById(R.id.et_userinfo_email);
		sexText = (TextView) findViewById(R.id.tv_userinfo_sex);
		birthdayText = (TextView) findViewById(R.id.tv_userinfo_birthday);
		foodTypeText = (TextView) findViewById(R.id.tv_userinfo_fondType);
		levelText = (TextView) findViewById(R.id.tv_userinfo_userlevel);
		provinceText = (TextView) findViewById(R.id.tv_userinfo_provnice);
		occupationText = (TextView) findViewById(R.id.tv_selcet_occupation);
		interestText = (TextView) findViewById(R.id.tv_selcet_interesing);
		loveFoodText = (TextView) findViewById(R.id.tv_userinfo_lovefood);
		laText = (TextView) findViewById(R.id.tv_la);
		suanText = (TextView) findViewById(R.id.tv_suan);
		xianText = (TextView) findViewById(R.id.tv_xian);
		tianText = (TextView) findViewById(R.id.tv_tian);
		laBar = (SeekBar) findViewById(R.id.sb_la);
		suanBar = (SeekBar) findViewById(R.id.sb_suan);
		xianBar = (SeekBar) findViewById(R.id.sb_xian);
		tianBar = (SeekBar) findViewById(R.id.sb_tian);

		nickEdit.setOnClickListener(clickListener);
		emailEdit.setOnClickListener(clickListener);
		((LinearLayout) findViewById(R.id.ll_selcet_sextype)).setOnClickListener(clickListener);
		((LinearLayout) findViewById(R.id.ll_userinfo_nick)).setOnClickListener(clickListener);
		((LinearLayout) findViewById(R.id.ll_userinfo_email)).setOnClickListener(clickListener);
		((LinearLayout) findViewById(R.id.ll_userinfo_birthday)).setOnClickListener(clickListener);
		((LinearLayout) findViewById(R.id.ll_userinfo_fondType)).setOnClickListener(clickListener);
		((LinearLayout) findViewById(R.id.ll_userinfo_userlevel)).setOnClickListener(clickListener);
		((LinearLayout) findViewById(R.id.ll_userinfo_provnice)).setOnClickListener(clickListener);
		((LinearLayout) findViewById(R.id.ll_selcet_occupation)).setOnClickListener(clickListener);
		((LinearLayout) findViewById(R.id.ll_selcet_interesing)).setOnClickListener(clickListener);
		((LinearLayout) findViewById(R.id.ll_userinfo_lovefood)).setOnClickListener(clickListener);
		((Button) findViewById(R.id.bt_updata)).setOnClickListener(clickListener);
	}

	/**
	 * Shows the stored profile; empty or "null" texts are left out.
	 */
	private void showProfile() {
		nickEdit.setText(textOf(profile.getNickName()));
		emailEdit.setText(textOf(profile.getEmail()));
		birthdayText.setText(textOf(profile.getBirthday()));
		// 1 is male, as the server's default for a missing sex
		sexText.setText(profile.getSex() == 1 ? "男" : "女");
		levelText.setText(textOf(profile.getLevel()));
		provinceText.setText(textOf(profile.getPositionP()) + " " + textOf(profile.getPositionC()));
		foodTypeText.setText(textOf(profile.getLikeFoodType()));
		loveFoodText.setText(textOf(profile.getLikeFood()));
		occupationText.setText(textOf(profile.getOccupation()));
		interestText.setText(textOf(profile.getHobby()));
	}

	private static String textOf(String value) {
		if (value == null || "null".equals(value)) {
			return "";
		}
		return value;
	}

	/**
	 * Called by UserInfoUpdataHandler once TasteTableLoadThread has filled the four lists. Each
	 * bar is split into equal bands, one per entry, and starts on the profile's choice.
	 */
	final void showTasteTables() {
		Collections.sort(provinces, new ScoreComparator(this));
		Collections.sort(cities, new ScoreComparator(this));
		Collections.sort(areas, new RegionComparator(this));
		Collections.sort(levels, new TimeComparator(this));
		ProfileSeekBarListener listener = new ProfileSeekBarListener(this);
		laBar.setOnSeekBarChangeListener(listener);
		suanBar.setOnSeekBarChangeListener(listener);
		xianBar.setOnSeekBarChangeListener(listener);
		tianBar.setOnSeekBarChangeListener(listener);
		if (provinces.size() > 0) {
			cityIndexUnused = laBar.getMax() / provinces.size();
			for (int i = 0; i < provinces.size(); i++) {
				if (provinces.get(i).getCode() == profile.getLikeLaId()) {
					provinceIndex = i;
				}
			}
			laBar.setProgress(provinceIndex * cityIndexUnused);
			laText.setText(provinces.get(provinceIndex).getMessage());
		}
		if (cities.size() > 0) {
			areaIndexUnused = suanBar.getMax() / cities.size();
			for (int i = 0; i < cities.size(); i++) {
				if (cities.get(i).getCode() == profile.getLikeSaId()) {
					cityIndex = i;
				}
			}
			suanBar.setProgress(cityIndex * areaIndexUnused);
			suanText.setText(cities.get(cityIndex).getMessage());
		}
		if (areas.size() > 0) {
			levelIndexUnused = xianBar.getMax() / areas.size();
			for (int i = 0; i < areas.size(); i++) {
				if (areas.get(i).getNumber() == profile.getLikeXaId()) {
					areaIndex = i;
				}
			}
			xianBar.setProgress(areaIndex * levelIndexUnused);
			xianText.setText(areas.get(areaIndex).getText());
		}
		if (levels.size() > 0) {
			selectedIndexUnused = tianBar.getMax() / levels.size();
			for (int i = 0; i < levels.size(); i++) {
				if (levels.get(i).getCityId() == profile.getLikeTaId()) {
					levelIndex = i;
				}
			}
			tianBar.setProgress(levelIndex * selectedIndexUnused);
			tianText.setText(levels.get(levelIndex).getCityName());
		}
	}

	/**
	 * 生日：a date picker that starts on the shown birthday (yyyy-MM-dd), or on 1990-01-01.
	 */
	final void showBirthdayPicker() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(1990, 0, 1);
		try {
			Date birthday = Yuding.dateFormat.parse(birthdayText.getText().toString());
			calendar.setTime(birthday);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		new DatePickerDialog(this, new BirthdaySetListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * 更新用户信息: copies the form into the profile and sends it with the taste record.
	 */
	final void submitInfo() {
		profile.setNickName(nickEdit.getText().toString());
		profile.setEmail(emailEdit.getText().toString());
		profile.setBirthday(birthdayText.getText().toString());
		profile.setSex("男".equals(sexText.getText().toString()) ? 1 : 0);

		MediaInfo like = new MediaInfo();
		like.setHeight(app.getUserId());
		if (provinces.size() > 0) {
			profile.setLikeLaId(provinces.get(provinceIndex).getCode());
		}
		if (areas.size() > 0) {
			profile.setLikeXaId(areas.get(areaIndex).getNumber());
		}
		if (cities.size() > 0) {
			profile.setLikeSaId(cities.get(cityIndex).getCode());
		}
		if (levels.size() > 0) {
			profile.setLikeTaId(levels.get(levelIndex).getCityId());
		}
		like.setDuration(profile.getLikeLaId());
		like.setBitrate(profile.getLikeXaId());
		like.setFrames(profile.getLikeSaId());
		like.setChannels(profile.getLikeTaId());
		like.setCodec(profile.getLikeFoodType());
		like.setMimeType(profile.getLikeFood());
		new UserInfoUpdateThread(this, profile, like).start();
	}

	/**
	 * After a successful update: the application takes the new nick, birthday and age.
	 */
	final void onInfoUpdated() {
		user.setVerified(true);
		app.setNickname(profile.getNickName());
		app.setBirthday(profile.getBirthday());
		try {
			app.setUserAge(app.computeAge(Yuding.dateFormat.parse(profile.getBirthday())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		app.saveUserPrefs();
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Joins the titles of the picked food types (Choice) or dishes (FoodItem) with commas.
	 */
	private String joinChoices(List items, boolean ids) {
		StringBuilder text = new StringBuilder();
		if (items != null) {
			for (Object item : items) {
				if (text.length() > 0) {
					text.append(",");
				}
				if (item instanceof Choice) {
					text.append(ids ? String.valueOf(((Choice) item).getId()) : ((Choice) item).getTitle());
				} else if (item instanceof FoodItem) {
					text.append(((FoodItem) item).label);
				}
			}
		}
		return text.toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 107 && data != null) {
			nickEdit.setText(data.getStringExtra("EDIT_NICK"));
			return;
		}
		if (requestCode == 108 && data != null) {
			emailEdit.setText(data.getStringExtra("EDIT_EMAIL"));
			return;
		}
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 100: // 口味类型
			profile.setLikeFoodType(joinChoices(app.getFriendSearchList(), false));
			profile.setLikeFoodTypeIds(joinChoices(app.getFriendSearchList(), true));
			foodTypeText.setText(profile.getLikeFoodType());
			break;
		case 101: // 等级
			Tag2 level = app.getLoginInfo();
			profile.setLevel(level.getLabel());
			profile.setLevelId(level.getIndex());
			levelText.setText(level.getLabel());
			break;
		case 102: // 地区
			ShopInfo city = app.getTempCity();
			Notice province = app.getFriendGroup();
			profile.setCity(city.getLevel());
			profile.setPositionC(city.getTitle());
			profile.setProvince(province.getCount());
			profile.setPositionP(province.getText());
			provinceText.setText(province.getText() + " " + city.getTitle());
			break;
		case 104: // 职业
			profile.setOccupation(app.getUserRemark());
			occupationText.setText(app.getUserRemark());
			break;
		case 105: // 兴趣
			profile.setHobby(app.getUserAddress());
			interestText.setText(app.getUserAddress());
			break;
		case 106: // 单品
			profile.setLikeFood(joinChoices(app.getNewFriendList(), false));
			loveFoodText.setText(profile.getLikeFood());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo_updata);
		app = (GoodTasteApplication) getApplication();
		user = app.getUserInfo();
		if (user == null) {
			user = new UserInfo();
		}
		profile = user.getProfile();
		if (profile == null) {
			profile = new Book();
			user.setProfile(profile);
		}
		initViews();
		showProfile();
		new TasteTableLoadThread(this).start();
	}
}
