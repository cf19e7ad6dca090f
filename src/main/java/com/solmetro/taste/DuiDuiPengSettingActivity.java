/*
 * Lets the user set match conditions (sex, age range and one of nine targets) and attach a text,
 * an image and a voice clip shown in a chat-style list. onCreate builds postData and the message
 * list, initViews wires the widgets, and loadSavedState then restores choices from the "ddp_info"
 * preferences. fillPostData copies the selections, user data from GoodTasteApplication and each
 * message into the DdpRecord, scaling the image to width 300 and Base64-encoding image and voice.
 * Images come from the gallery (request 100) or camera (request 101) through onActivityResult, and
 * recording uses a dialog whose frame follows soundAmplitude.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.classes.AudioRecorder;
import com.solmetro.classes.DdpRecord;
import com.solmetro.classes.FileStorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DuiDuiPengSettingActivity extends FragmentActivity {
    private ImageView backButton;
    private View.OnClickListener clickListener;
    ChatAdapter messageAdapter;
    private GridView brainGrid;
    CheckBoxAdapter brainAdapter;
    List messages;
    private Spinner sexSpinner;
    private Spinner ageSpinner;
    /**
     * Order matters: position 0, "男", becomes sex 1 in fillPostData and any other position sex 0.
     */
    private String[] sexNames = new String[]{"男", "女"};
    private String[] ageRanges = new String[]{"16-22岁", "23-29岁", "30-40岁", "40岁以上"};
    /**
     * targetNames and targetSelected are parallel nine-slot arrays; targetSelected starts with
     * slot 0 marked, and targetIndex holds the chosen slot that fillPostData reads.
     */
    String[] targetNames = new String[]{"吃饭", "看电影", "逛街", "旅行", "游戏", "学习", "交往", "聊天", "购物"};
    int[] targetSelected = new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0};
    int targetIndex = 0;
    private ImageView talkButton;
    private ImageView faceButton;
    private ListView contentList;
    private ImageView sendButton;
    EditText messageInput;
    /**
     * Path of the current image message; empty until one is restored or picked.
     */
    String imagePath = "";
    GoodTasteApplication app;
    ProgressDialog progressDialog;
    static int maxVoiceLength = 15;
    static int typeOne = 1;
    static int typeZero = 0;
    static int typeTwo = 1;
    static int typeThree = 2;
    static int typeDefault = 0;
    static float volumeLevel = 0.0f;
    /**
     * Static, so shared across instances; updateRecordAnimation reads soundAmplitude to pick a
     * frame.
     */
    static double soundAmplitude = 0;
    private Thread recordThread;
    private MediaPlayer mediaPlayer;
    /**
     * Set by playVoice when playback starts and cleared when it is stopped; the chat list is
     * redrawn on each change.
     */
    boolean playing = false;
    DdpRecord postData;
    Handler handler = new SettingSaveHandler(this);
    
    private TextView okButton;
    private Uri photoUri;

    /**
     * Toggles playback: when idle it plays fileName from the start; when marked playing it stops
     * the player if still running, or just clears the flag if playback already ended.
     */
    final void playVoice(String fileName) {
        if (playing == false) {
            if (mediaPlayer != null) {
                // The previous player is released before a new one is made, so only one
                // MediaPlayer is held.
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(fileName);
                // prepare is synchronous, so a missing or unreadable file fails here and playing
                // stays false.
                mediaPlayer.prepare();
                mediaPlayer.start();
                playing = true;
                messageAdapter.notifyDataSetChanged();
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener3(this));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playing = false;
            messageAdapter.notifyDataSetChanged();
        } else {
            playing = false;
            messageAdapter.notifyDataSetChanged();
        }

    }
    
    private void loadSavedState() {
        // Nothing is restored unless "ddp_complete" is true.
        SharedPreferences sp = this.getSharedPreferences("ddp_info", Context.MODE_PRIVATE);
        if (sp.getBoolean("ddp_complete", false)) {
            // The loop has no break and needs an exact match; with no match the age spinner keeps
            // position 0 from initViews.
            String age = sp.getString("NearLyDDP_AgeArea", "16-22岁");

            for (int i = 0; i < this.ageRanges.length; i++) {
                if (this.ageRanges[i].equals(age)) {
                    this.ageSpinner.setSelection(i, false);
                }
            }

            // Stored 0 selects position 1, "女"; any other value selects position 0, "男", mirroring
            // fillPostData's 1 for "男".
            if (sp.getInt("ddp_sex", 0) == 0) {
                this.sexSpinner.setSelection(1, false);
            } else {
                this.sexSpinner.setSelection(0, false);
            }

            int index = sp.getInt("NearLyDDP_Target_index", 0);
            // Slot 0 is cleared before the saved slot is set, so exactly one target stays marked,
            // including when the saved index is 0; the index must lie in 0 to 8.
            this.targetSelected[0] = 0;
            this.targetSelected[index] = 1;
            this.targetIndex = index;
            this.brainAdapter.notifyDataSetChanged();

            String text = sp.getString("NearLyDDP_TextContent", "");
            // Each type is restored at most once and appended in the order text (0), image (1),
            // voice (2); an empty saved string adds nothing.
            ChatMessage m;
            if (!text.equals("")) {
                m = new ChatMessage(this);
                m.type = 0;
                m.content = text;
                this.messages.add(m);
            }

            String imagePath = sp.getString("NearLyDDP_ImagePath", "");
            if (!imagePath.equals("")) {
                m = new ChatMessage(this);
                m.type = 1;
                m.content = imagePath;
                // The local imagePath shadows the field, so the field is set explicitly here.
                this.imagePath = imagePath;
                this.messages.add(m);
            }

            String filePath = sp.getString("NearLyDDP_VoicePath", "");
            if (!filePath.equals("")) {
                m = new ChatMessage(this);
                m.type = 2;
                m.content = filePath;
                this.messages.add(m);
            }

            this.messageAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        // One SendClickListener serves the back, face, send and OK buttons.
        clickListener = new SendClickListener(this);
        backButton = (ImageView) findViewById(R.id.iv_setting_back);
        GoodTasteApplication.applyButtonStyle(backButton);
        sexSpinner = (Spinner) findViewById(R.id.sp_matchingSex);
        ageSpinner = (Spinner) findViewById(R.id.sp_matchingAge);
        brainGrid = (GridView) findViewById(R.id.brainheroall);
        talkButton = (ImageView) findViewById(R.id.iv_talk);
        faceButton = (ImageView) findViewById(R.id.iv_face);
        contentList = (ListView) findViewById(R.id.lv_ddp_content);
        sendButton = (ImageView) findViewById(R.id.iv_send);
        messageInput = (EditText) findViewById(R.id.et_sendmessage);
        okButton = (TextView) this.findViewById(R.id.tv_duiduipengsetting_ok);
        // TextArrayAdapter shows the string arrays, so spinner positions index straight into
        // sexNames and ageRanges.
        sexSpinner.setAdapter(new TextArrayAdapter(this, sexNames));
        ageSpinner.setAdapter(new TextArrayAdapter(this, ageRanges));
        talkButton.setOnTouchListener(new VoiceTouchListener2(this));
        sexSpinner.setSelection(0, false);
        ageSpinner.setSelection(0, false);
        brainAdapter = new CheckBoxAdapter(this);
        brainGrid.setAdapter(brainAdapter);
        // messages must already exist, as onCreate ensures, because ChatAdapter is given this list
        // and later changes show after notifyDataSetChanged.
        messageAdapter = new ChatAdapter(this, messages);
        contentList.setAdapter(messageAdapter);
        backButton.setOnClickListener(clickListener);
        faceButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        okButton.setOnClickListener(clickListener);
        brainGrid.setOnItemClickListener(new OptionClickListener(this));
    }

    AudioRecorder helper;
    /**
     * One RecordTimerTask instance is reused by every thread startRecording starts.
     */
    private Runnable recordRunnable = new RecordTimerTask(this);
    private Dialog chooseDialog;
    Dialog photoDialog;
    private ImageView recordAnimView;

    final String getVoiceFilePath() {
        // The file name is built from the user id, so each user has one fixed voice file;
        // deleteVoiceFile builds the same path.
        File file = new File(FileStorage.getVoiceDir(), "ddp_voic" + this.app.getUserId() + ".amr");
        return file.getAbsolutePath();
    }
    
    public void fillPostData() {
        // Relies on the spinner adapters showing sexNames and ageRanges in array order, so
        // positions index the arrays directly.
        if (this.sexNames[this.sexSpinner.getSelectedItemPosition()].equals("男"))
            this.postData.sex = 1;
        else {
            this.postData.sex = 0;
        }

        this.postData.ageArea = this.ageRanges[this.ageSpinner.getSelectedItemPosition()];
        this.postData.target = this.targetNames[this.targetIndex];

        // Date and time are formatted from two separate Date objects, as "yyyy-MM-dd" and
        // "HH:mm:ss".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = dateFormat.format(new Date());
        this.postData.date = dateStr;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        String timeStr = timeFormat.format(new Date());
        this.postData.nick = this.app.getNickname();
        this.postData.time = timeStr;
        this.postData.isOpen = 1;
        this.postData.birthday = this.app.getBirthday();
        this.postData.userId = this.app.getUserId();
        // position holds latitude at index 0 and longitude at index 1.
        double[] coordinates = new double[2];
        coordinates[0] = this.app.getLatitude();
        coordinates[1] = this.app.getLongitude();
        this.postData.position = coordinates;
        this.postData.url = this.app.getUserSign();
        this.postData.id = "";
        // For each type the last matching message wins; a type with no message leaves that field
        // of postData as it was.
        Iterator<ChatMessage> messageIter = this.messages.iterator();
        while (messageIter.hasNext()) {
            ChatMessage m = messageIter.next();
            if (m.type == 0) {
                this.postData.textContent = m.content;
            } else if (m.type == 1) {
                // An image message with an empty path sends an empty string instead of decoding.
                if (m.content.equals("")) {
                    this.postData.imgContent = "";
                } else {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(m.content, opts);
                    // scale to a width of 300 while keeping the aspect ratio
                    int h = opts.outHeight * 300 / opts.outWidth;
                    // Bounds-only decoding reads the size without loading pixels; the height keeps
                    // the aspect ratio with integer division, e.g. 1600×1200 gives 1200*300/1600 =
                    // 225.
                    this.postData.imgContent = CaicaiwoshishuiActivity.scaledImageFileToBase64(m.content, 300, h);
                }
            } else if (m.type == 2) {
                if (m.content.equals("")) {
                    this.postData.voiceContent = "";
                } else {
                    File file = new File(m.content);
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        // The whole file is read into one buffer sized to its length and encoded
                        // with flag 0, Base64.DEFAULT.
                        byte[] buffer = new byte[(int) file.length()];
                        fis.read(buffer);
                        fis.close();
                        this.postData.voiceContent = Base64.encodeToString(buffer, 0);
                    } catch (FileNotFoundException e) {
                        // If reading fails the trace is printed and voiceContent keeps its earlier
                        // value.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void showPickDialog() {
        // The chooser is built once and reused; PickImageDialogListener2 handles the two choices,
        // and a second show is skipped while it is open.
        if (chooseDialog == null)
            chooseDialog = new AlertDialog.Builder(this).setItems(new String[]{"相册", "相机"},
                    new PickImageDialogListener2(this)).create();
        if (!chooseDialog.isShowing()){
        	chooseDialog.show();
        }
    }

    void showPhotoDialog() {
        // A new dialog is built each call, and recordAnimView is taken from it;
        // updateRecordAnimation needs this to have run first.
        photoDialog = new Dialog(this, R.style.DialogStyle);
        photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        photoDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        photoDialog.setContentView(R.layout.my_dialog);

        recordAnimView = (ImageView) photoDialog.findViewById(R.id.dialog_img);
        photoDialog.show();
    }

    void showShortVoiceToast() {
        // A Toast with a custom view: an image above white 14sp text on the record background,
        // centered on screen.
        Toast toast = new Toast(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 20, 20, 20);

        ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.voice_to_short);

        TextView text = new TextView(this);
        text.setText("时间太短   录音失败");
        text.setTextSize(14);
        text.setTextColor(Color.WHITE);

        layout.addView(image);
        layout.addView(text);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.drawable.record_bg);

        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    void startRecording() {
        // Each call starts a new thread running the shared recordRunnable.
        recordThread = new Thread(recordRunnable);
        recordThread.start();
    }

    void updateRecordAnimation() {

        // Maps soundAmplitude to one of 14 frames with bounds doubling from 200 to 3200, then
        // wider steps; e.g. 300 shows frame 02. Since each test is strict, a value exactly on a
        // bound such as 400 matches no branch and the current frame stays.
        if (soundAmplitude < 200.0D) {
            recordAnimView.setImageResource(R.drawable.record_animate_01);
        } else if ((soundAmplitude > 200.0D) && (soundAmplitude < 400.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_02);
        } else if ((soundAmplitude > 400.0D) && (soundAmplitude < 800.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_03);
        } else if ((soundAmplitude > 800.0D) && (soundAmplitude < 1600.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_04);
        } else if ((soundAmplitude > 1600.0D) && (soundAmplitude < 3200.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_05);
        } else if ((soundAmplitude > 3200.0D) && (soundAmplitude < 5000.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_06);
        } else if ((soundAmplitude > 5000.0D) && (soundAmplitude < 7000.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_07);
        } else if ((soundAmplitude > 7000.0D) && (soundAmplitude < 10000.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_08);
        } else if ((soundAmplitude > 10000.0D) && (soundAmplitude < 14000.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_09);
        } else if ((soundAmplitude > 14000.0D) && (soundAmplitude < 17000.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_10);
        } else if ((soundAmplitude > 17000.0D) && (soundAmplitude < 20000.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_11);
        } else if ((soundAmplitude > 20000.0D) && (soundAmplitude < 24000.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_12);
        } else if ((soundAmplitude > 24000.0D) && (soundAmplitude < 28000.0D)) {
            recordAnimView.setImageResource(R.drawable.record_animate_13);
        } else if (soundAmplitude > 28000.0D) {
            recordAnimView.setImageResource(R.drawable.record_animate_14);
        }

    }

    void deleteVoiceFile() {
        // Uses the same path as getVoiceFilePath, so both must change together.
        File file = new File(FileStorage.getVoiceDir(), "ddp_voic" + this.app.getUserId() + ".amr");
        if (file.exists()) {
            file.delete();
        }
    }

    protected void takePhoto() {
        // The camera writes to ddp_pic.jpg in the cache directory; photoUri is kept because the
        // result Intent is not relied on for the image.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File outputImage = new File(FileStorage.getCacheDir(),
                "ddp_pic.jpg");
        photoUri = Uri.fromFile(outputImage);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 is the gallery pick. The "_data" column gives the image's file path.
        if (requestCode == 100)
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    // Only the first row of the query is read to get the file path.
                    Uri selectedImage = data.getData();

                    String[] filePathColumn = {"_data"};

                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    this.imagePath = cursor.getString(columnIndex);
                    cursor.close();

                    // Finds the last image message; if none exists, removing null leaves the list
                    // unchanged. The new message is appended, so the image moves to the end of the
                    // list.
                    Iterator<ChatMessage> chatIter = this.messages.iterator();
                    ChatMessage chatMsg = null;

                    while (chatIter.hasNext()) {
                        ChatMessage m = chatIter.next();

                        if (m.type == 1)
                            chatMsg = m;
                    }

                    this.messages.remove(chatMsg);
                    ChatMessage m = new ChatMessage(this);
                    m.type = 1;
                    m.content = this.imagePath;
                    this.messages.add(m);
                    this.messageAdapter.notifyDataSetChanged();
                    cursor.close();
                }
            }

        if (101 == requestCode && resultCode == RESULT_OK) {
            // If photoUri is null it is rebuilt with the same cache path takePhoto used.
            if (photoUri == null) {
                photoUri = Uri.fromFile(new File(FileStorage.getCacheDir(), "ddp_pic.jpg"));
            }
            this.imagePath = photoUri.getPath();

            // Same replacement as for request 100: the last image message is removed and the new
            // one goes to the end.
            Iterator<ChatMessage> chatIter = this.messages.iterator();
            ChatMessage chatMsg = null;

            while (chatIter.hasNext()) {
                ChatMessage m = chatIter.next();

                if (m.type == 1)
                    chatMsg = m;
            }

            this.messages.remove(chatMsg);
            ChatMessage m = new ChatMessage(this);
            m.type = 1;
            m.content = this.imagePath;
            this.messages.add(m);
            this.messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_duiduipengsetting);
        this.app = (GoodTasteApplication) getApplication();
        // postData and messages are created before initViews, which passes messages to
        // ChatAdapter, and loadSavedState runs last because it sets the spinners and adapters
        // initViews creates.
        this.postData = new DdpRecord();
        this.messages = new ArrayList();
        initViews();
        loadSavedState();
    }
}
