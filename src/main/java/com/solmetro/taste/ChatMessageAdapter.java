/*
 * Feeds the friend chat list: each ListItem becomes one of six row layouts, text, audio or photo,
 * each in a left and a right form, chosen by getItemViewType from the item's avatar field and
 * status. getView inflates a layout and caches its views in the matching holder on first use, or
 * takes the holder back from a recycled row, then binds the content, the activity's long-click
 * handler, the shared audio and photo click listeners, the avatar and the send time. The list is
 * kept by reference, so changes made to it elsewhere appear only after notifyDataSetChanged.
 */
package com.solmetro.taste;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmetro.classes.ListItem;

import java.io.IOException;
import java.util.List;

/**
 * 消息聊天的适配器
 */
class ChatMessageAdapter extends BaseAdapter {
    /**
     * Owning activity; it supplies the long-click handler, the image and avatar loader, the
     * friend, the app object and the shared MediaPlayer used by the audio listener.
     */
    final FriendTalkActivity activity;
    Context context;
    /**
     * Must hold only ListItem objects, since every read from it casts to ListItem.
     */
    List items;
    LayoutInflater inflater;
    /**
     * One photo listener and one audio listener serve every row; each finds its message through
     * the clicked view's tag rather than by position.
     */
    PhotoClickListener2 photoListener;
    AudioPlayClickListener audioListener;

    /**
     * Creates the two shared click listeners once, bound back to this adapter so they can reach
     * the activity and trigger refreshes.
     */
    public ChatMessageAdapter(FriendTalkActivity activity, Context context,
                              List items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

        photoListener = new PhotoClickListener2(this);
        audioListener = new AudioPlayClickListener(this);
    }

    @Override
    public int getCount() {
        // Size of the backing list at call time; an empty list shows no rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when items are removed or inserted.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, 0 through 5, so the list keeps a
        // separate recycle pool per layout and the holder casts in getView always match.
        return 6;
    }

    /**
     * Maps an item to a layout: the avatar field, compared without case, picks the media kind and
     * status 1 picks the left variant. For example avatar "AMR" with status 1 gives 2 and with
     * status 3 gives 3; "jpg" gives 4 or 5; any other value, including null, falls through to
     * text, 0 or 1.
     */
    @Override
    public int getItemViewType(int position) {
        ListItem message = (ListItem) items.get(position);
        if ("jpg".equalsIgnoreCase(message.getAvatar())) {
            return message.getStatus() == 1 ? 4 : 5;
        }
        if ("amr".equalsIgnoreCase(message.getAvatar())) {
            return message.getStatus() == 1 ? 2 : 3;
        }
        return message.getStatus() == 1 ? 0 : 1;// 根据消息的方向返回消息的布局样式
    }

    /**
     * Works in four passes over the same view type: obtain the holder, bind the content, set the
     * avatar, then decide whether to show the send time. Only the holder variable for the current
     * type is non-null, so each pass must switch on the same viewType value.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextLeftViewHolder textLeftHolder = null;
        TextRightViewHolder textRightHolder = null;
        AudioLeftViewHolder audioLeftHolder = null;
        AudioRightViewHolder audioRightHolder = null;
        PhotoLeftViewHolder photoLeftHolder = null;
        PhotoRightViewHolder photoRightHolder = null;

        // Read once before the passes so every pass binds the same item.
        ListItem message = (ListItem) items.get(position);
        int viewType = getItemViewType(position);

        // A fresh row: inflate the layout for this type, look its views up once and store the
        // holder as the row's tag for later reuse.
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    textLeftHolder = new TextLeftViewHolder(this);
                    convertView = inflater.inflate(
                            R.layout.chatting_item_msg_text_left, null);
                    // Ids are looked up in the freshly inflated row, so a layout lacking one of
                    // them leaves that holder field null.
                    textLeftHolder.userHead = (ImageView) convertView
                            .findViewById(R.id.iv_userhead);
                    textLeftHolder.content = (TextView) convertView
                            .findViewById(R.id.tv_chatcontent);
                    textLeftHolder.sendTime = (TextView) convertView
                            .findViewById(R.id.tv_sendtime);
                    textLeftHolder.progressBar = (ProgressBar) convertView
                            .findViewById(R.id.temp_progressbar);
                    // The holder becomes the row's tag; the reuse path below casts it back
                    // according to the view type.
                    convertView.setTag(textLeftHolder);
                    break;

                case 1:
                    textRightHolder = new TextRightViewHolder(this);
                    convertView = inflater.inflate(
                            R.layout.chatting_item_msg_text_right, null);
                    textRightHolder.userHead = (ImageView) convertView
                            .findViewById(R.id.iv_userhead);
                    textRightHolder.content = (TextView) convertView
                            .findViewById(R.id.tv_chatcontent);
                    // Only the right layouts have a status label; the left holders have no such
                    // field.
                    textRightHolder.chatStatus = (TextView) convertView
                            .findViewById(R.id.tv_chat_status);
                    textRightHolder.sendTime = (TextView) convertView
                            .findViewById(R.id.tv_sendtime);
                    textRightHolder.progressBar = (ProgressBar) convertView
                            .findViewById(R.id.temp_progressbar);
                    convertView.setTag(textRightHolder);
                    break;

                case 2:
                    audioLeftHolder = new AudioLeftViewHolder(this);
                    convertView = inflater.inflate(
                            R.layout.chatting_item_msg_amr_left, null);
                    audioLeftHolder.sendTime = (TextView) convertView
                            .findViewById(R.id.tv_sendtime);
                    audioLeftHolder.content = (TextView) convertView
                            .findViewById(R.id.tv_chatcontent);
                    audioLeftHolder.userHead = (ImageView) convertView
                            .findViewById(R.id.iv_userhead);
                    // The container is kept because the play click listener is attached to it
                    // rather than to the text.
                    audioLeftHolder.container = (LinearLayout) convertView
                            .findViewById(R.id.ll_chatcontent);
                    audioLeftHolder.progressBar = (ProgressBar) convertView
                            .findViewById(R.id.temp_progressbar);
                    convertView.setTag(audioLeftHolder);
                    break;

                case 3:
                    audioRightHolder = new AudioRightViewHolder(this);
                    convertView = inflater.inflate(
                            R.layout.chatting_item_msg_amr_right, null);
                    audioRightHolder.sendTime = (TextView) convertView
                            .findViewById(R.id.tv_sendtime);
                    audioRightHolder.content = (TextView) convertView
                            .findViewById(R.id.tv_chatcontent);
                    audioRightHolder.chatStatus = (TextView) convertView
                            .findViewById(R.id.tv_chat_status);
                    audioRightHolder.userHead = (ImageView) convertView
                            .findViewById(R.id.iv_userhead);
                    audioRightHolder.container = (LinearLayout) convertView
                            .findViewById(R.id.ll_chatcontent);
                    audioRightHolder.progressBar = (ProgressBar) convertView
                            .findViewById(R.id.temp_progressbar);
                    convertView.setTag(audioRightHolder);
                    break;

                case 4:
                    photoLeftHolder = new PhotoLeftViewHolder(this);
                    // Photo layouts have no text view; the picture goes into the ImageView kept as
                    // photoContent.
                    convertView = inflater.inflate(R.layout.chat_jpg_left, null);
                    photoLeftHolder.photoContent = (ImageView) convertView
                            .findViewById(R.id.iv_chat_content);
                    photoLeftHolder.userHead = (ImageView) convertView
                            .findViewById(R.id.iv_userhead);
                    photoLeftHolder.sendTime = (TextView) convertView
                            .findViewById(R.id.tv_sendtime);
                    photoLeftHolder.progressBar = (ProgressBar) convertView
                            .findViewById(R.id.temp_progressbar);
                    convertView.setTag(photoLeftHolder);
                    break;

                case 5:
                    photoRightHolder = new PhotoRightViewHolder(this);
                    convertView = inflater
                            .inflate(R.layout.chat_jpg_right, null);
                    photoRightHolder.photoContent = (ImageView) convertView
                            .findViewById(R.id.iv_chat_content);
                    photoRightHolder.userHead = (ImageView) convertView
                            .findViewById(R.id.iv_userhead);
                    photoRightHolder.chatStatus = (TextView) convertView
                            .findViewById(R.id.tv_chat_status);
                    photoRightHolder.sendTime = (TextView) convertView
                            .findViewById(R.id.tv_sendtime);
                    photoRightHolder.progressBar = (ProgressBar) convertView
                            .findViewById(R.id.temp_progressbar);
                    convertView.setTag(photoRightHolder);
                    break;
                // getItemViewType produces no other value; a default here would leave every holder
                // null.
                default:
                    break;
            }
        } else {
            // A recycled row of the same type: the holder stored when it was created is reused, so
            // no lookups are repeated.
            switch (viewType) {
                case 0:
                    textLeftHolder = (TextLeftViewHolder) convertView.getTag();
                    break;
                case 1:
                    textRightHolder = (TextRightViewHolder) convertView.getTag();
                    break;
                case 2:
                    audioLeftHolder = (AudioLeftViewHolder) convertView.getTag();
                    break;
                case 3:
                    audioRightHolder = (AudioRightViewHolder) convertView.getTag();
                    break;
                case 4:
                    photoLeftHolder = (PhotoLeftViewHolder) convertView.getTag();
                    break;
                case 5:
                    photoRightHolder = (PhotoRightViewHolder) convertView.getTag();
                    break;
                default:
                    break;
            }
        }

        // 设置数据
        switch (viewType) {
            // Text rows show the title as the body and carry the ListItem as the content view's
            // tag.
            case 0:
                textLeftHolder.content.setText(message.getTitle());
                textLeftHolder.content.setTag(message);
                // Every kind of row gets this same long-click handler object from the activity.
                textLeftHolder.content.setOnLongClickListener(activity.sendTask);
                // Titles containing "face_" are handed to FriendTalkActivity.setFaceText after the
                // plain text is set, so other rows keep the plain text.
                if (message.getTitle().contains("face_")) {
                    FriendTalkActivity.setFaceText(textLeftHolder.content,
                            message.getTitle(), "");
                }

                // Both branches set visibility because rows are recycled; a row reused from a
                // status-2 item would otherwise keep its spinner.
                if (message.getStatus() == 2) {
                    textLeftHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    textLeftHolder.progressBar.setVisibility(View.GONE);
                }
                break;

            case 1:
                textRightHolder.content.setText(message.getTitle());
                textRightHolder.content.setTag(message);
                textRightHolder.content
                        .setOnLongClickListener(activity.sendTask);
                // Only status 3 shows the status label; every other status hides it, again so
                // recycled rows do not keep it.
                if (3 == message.getStatus()) {
                    textRightHolder.chatStatus.setVisibility(View.VISIBLE);
                } else {
                    if (textRightHolder.chatStatus != null) {
                        textRightHolder.chatStatus.setVisibility(View.GONE);
                    }
                }
                if (message.getTitle().contains("face_")) {
                    FriendTalkActivity.setFaceText(textRightHolder.content,
                            message.getTitle(), "");
                }
                if (message.getStatus() == 2) {
                    textRightHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    textRightHolder.progressBar.setVisibility(View.GONE);
                }
                break;

            case 2:
                // Both views carry the message: the container's tag is read by
                // AudioPlayClickListener, and the content's sits beside the long-click handler.
                audioLeftHolder.content.setTag(message);
                audioLeftHolder.container.setTag(message);
                int amrDuration = 0;

                // While this clip is the selected one the row shows the fixed playing text instead
                // of a length, so no file is opened.
                if (message.selected) {
                    audioLeftHolder.content.setText("正在播放");
                } else {
                    // Each bind of a non-selected audio row opens a throwaway MediaPlayer on this
                    // thread and prepares it just to read the length; the finally block releases
                    // it whether or not preparing worked.
                    MediaPlayer mp = new MediaPlayer();
                    // The path is the title before the first comma, the same rule
                    // AudioPlayClickListener uses when playing.
                    int amrIndex = message.getTitle().indexOf(",");
                    String amrPath = message.getTitle().substring(0, amrIndex);
                    try {
                        mp.setDataSource(amrPath);
                        mp.prepare();
                        // Milliseconds are cut to whole seconds with a floor of one: 2500 ms shows
                        // "2s", and 400 ms gives 0, which becomes "1s". If any call throws, the
                        // value stays 0 and the row shows "0s".
                        amrDuration = mp.getDuration() / 1000;
                        if (amrDuration < 1) {
                            amrDuration = 1;
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        mp.release();
                    }

                    // Concatenating with an empty string turns the int into text, so 2 becomes
                    // "2s".
                    audioLeftHolder.content.setText("" + amrDuration + "s");
                }
                audioLeftHolder.content.setOnLongClickListener(activity.sendTask);
                // The shared audio listener goes on the container; the tag set above tells it
                // which message to toggle.
                audioLeftHolder.container.setOnClickListener(audioListener);

                // Status 2 shows the progress spinner for audio too, with the same recycle-safe
                // pair of branches.
                if (message.getStatus() == 2) {
                    audioLeftHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    audioLeftHolder.progressBar.setVisibility(View.GONE);
                }
                break;

            case 3:
                // Same binding as the left audio row, using the right holder; the right layout's
                // status label is not touched here.
                audioRightHolder.content.setTag(message);
                audioRightHolder.container.setTag(message);
                int amrDuration2 = 0;

                if (message.selected) {
                    audioRightHolder.content.setText("正在播放");
                } else {
                    MediaPlayer mp2 = new MediaPlayer();
                    int amrIndex2 = message.getTitle().indexOf(",");
                    String amrPath2 = message.getTitle().substring(0,
                            amrIndex2);

                    try {
                        mp2.setDataSource(amrPath2);
                        mp2.prepare();
                        amrDuration2 = mp2.getDuration() / 1000;
                        if (amrDuration2 < 1) {
                            amrDuration2 = 1;
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        mp2.release();
                    }

                    audioRightHolder.content.setText("" + amrDuration2 + "s");
                }
                audioRightHolder.content
                        .setOnLongClickListener(activity.sendTask);
                audioRightHolder.container.setOnClickListener(audioListener);

                if (message.getStatus() == 2) {
                    audioRightHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    audioRightHolder.progressBar.setVisibility(View.GONE);
                }
                break;

            case 4:
                // The image path is the first comma-separated field of the title.
                String pathLeft = message.getTitle().split(",")[0];
                // Pictures go through the activity's helper, the same one that loads avatars,
                // called with the path, the image view and 150, 150.
                activity.voiceHelper.loadImage(pathLeft,
                        photoLeftHolder.photoContent, 150, 150);
                // The tag lets PhotoClickListener2 recover the message and its full title when the
                // picture is tapped.
                photoLeftHolder.photoContent.setTag(message);
                photoLeftHolder.photoContent
                        .setOnLongClickListener(activity.sendTask);
                // The single shared photo listener opens the viewer for whichever message is
                // tagged on the tapped image.
                photoLeftHolder.photoContent.setOnClickListener(photoListener);

                if (message.getStatus() == 2) {
                    photoLeftHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    photoLeftHolder.progressBar.setVisibility(View.GONE);
                }
                break;

            case 5:
                // Same as the left photo row; the right layout's status label is not updated for
                // photos.
                String pathRight = message.getTitle().split(",")[0];
                activity.voiceHelper.loadImage(pathRight,
                        photoRightHolder.photoContent, 150, 150);
                photoRightHolder.photoContent.setTag(message);
                photoRightHolder.photoContent
                        .setOnLongClickListener(activity.sendTask);
                photoRightHolder.photoContent
                        .setOnClickListener(photoListener);
                if (message.getStatus() == 2) {
                    photoRightHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    photoRightHolder.progressBar.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }

        // 设置用户头像
        if (message.getStatus() == 1) {
            // A friend whose address equals the fixed "UUTEAM" marker gets a bundled drawable
            // instead of a loaded avatar.
            if ("UUTEAM".equals(activity.friend.getAddress())) {
                switch (viewType) {
                    case 0:
                        textLeftHolder.userHead
                                .setImageResource(R.drawable.youyouteam_img);
                        break;
                    case 1:
                        textRightHolder.userHead
                                .setImageResource(R.drawable.youyouteam_img);
                        break;
                    case 2:
                        audioLeftHolder.userHead
                                .setImageResource(R.drawable.youyouteam_img);
                        break;
                    case 3:
                        audioRightHolder.userHead
                                .setImageResource(R.drawable.youyouteam_img);
                        break;
                    case 4:
                        photoLeftHolder.userHead
                                .setImageResource(R.drawable.youyouteam_img);
                        break;
                    case 5:
                        photoRightHolder.userHead
                                .setImageResource(R.drawable.youyouteam_img);
                        break;
                    default:
                        break;
                }
            } else {
                // 加载用户头像
                switch (viewType) {
                    case 0:
                        // Other friends' avatars are loaded from the friend's address through the
                        // activity's loader; every call in this adapter passes false as the third
                        // argument.
                        activity.voiceHelper.loadAvatar(activity.friend.getAddress(),
                                textLeftHolder.userHead, false);
                        break;
                    case 1:
                        activity.voiceHelper.loadAvatar(activity.friend.getAddress(),
                                textRightHolder.userHead, false);
                        break;
                    case 2:
                        activity.voiceHelper.loadAvatar(activity.friend.getAddress(),
                                audioLeftHolder.userHead, false);
                        break;
                    case 3:
                        activity.voiceHelper.loadAvatar(activity.friend.getAddress(),
                                audioRightHolder.userHead, false);
                        break;
                    case 4:
                        activity.voiceHelper.loadAvatar(activity.friend.getAddress(),
                                photoLeftHolder.userHead, false);
                        break;
                    case 5:
                        activity.voiceHelper.loadAvatar(activity.friend.getAddress(),
                                photoRightHolder.userHead, false);
                        break;
                    default:
                        break;
                }
            }
        } else {
            switch (viewType) {
                case 0:
                    activity.voiceHelper.loadAvatar(activity.app.getUserPicUrl(),
                            textLeftHolder.userHead, false);
                    break;
                case 1:
                    activity.voiceHelper.loadAvatar(activity.app.getUserPicUrl(),
                            textRightHolder.userHead, false);
                    break;
                case 2:
                    activity.voiceHelper.loadAvatar(activity.app.getUserPicUrl(),
                            audioLeftHolder.userHead, false);
                    break;
                case 3:
                    activity.voiceHelper.loadAvatar(activity.app.getUserPicUrl(),
                            audioRightHolder.userHead, false);
                    break;
                case 4:
                    activity.voiceHelper.loadAvatar(activity.app.getUserPicUrl(),
                            photoLeftHolder.userHead, false);
                    break;
                case 5:
                    activity.voiceHelper.loadAvatar(activity.app.getUserPicUrl(),
                            photoRightHolder.userHead, false);
                    break;
                default:
                    break;
            }
        }

        // Send time pass: the time text is always set, but shown only when it differs from the
        // previous item's extra value, so a run of messages with the same stamp shows it once. For
        // example extras A, A, B give shown, hidden, shown.
        switch (viewType) {
            case 0:
                textLeftHolder.sendTime.setText(message.getExtra());
                // The comparison reads the previous item whatever its type, so a photo row and a
                // text row can share one shown stamp.
                if (position > 0) {
                    ListItem lastMessage = (ListItem) items
                            .get(position - 1);
                    String lastTime = lastMessage.getExtra();
                    String currentTime = message.getExtra();
                    if (currentTime.equals(lastTime)) {
                        textLeftHolder.sendTime
                                .setVisibility(View.GONE);
                    } else {
                        textLeftHolder.sendTime
                                .setVisibility(View.VISIBLE);
                    }
                } else {
                    // Position 0 has no predecessor, so its time is always shown.
                    textLeftHolder.sendTime.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                textRightHolder.sendTime.setText(message.getExtra());
                if (position > 0) {
                    ListItem lastMessage = (ListItem) items
                            .get(position - 1);
                    String lastTime = lastMessage.getExtra();
                    String currentTime = message.getExtra();
                    if (currentTime.equals(lastTime)) {
                        textRightHolder.sendTime
                                .setVisibility(View.GONE);
                    } else {
                        textRightHolder.sendTime
                                .setVisibility(View.VISIBLE);
                    }
                } else {
                    textRightHolder.sendTime.setVisibility(View.VISIBLE);
                }
                break;
            // The audio and photo cases repeat the same rule with their own holders.
            case 2:
                audioLeftHolder.sendTime.setText(message.getExtra());
                if (position > 0) {
                    ListItem lastMessage = (ListItem) items
                            .get(position - 1);
                    String lastTime = lastMessage.getExtra();
                    String currentTime = message.getExtra();
                    if (currentTime.equals(lastTime)) {
                        audioLeftHolder.sendTime.setVisibility(View.GONE);
                    } else {
                        audioLeftHolder.sendTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    audioLeftHolder.sendTime.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                audioRightHolder.sendTime.setText(message.getExtra());
                if (position > 0) {
                    ListItem lastMessage = (ListItem) items
                            .get(position - 1);
                    String lastTime = lastMessage.getExtra();
                    String currentTime = message.getExtra();
                    if (currentTime.equals(lastTime)) {
                        audioRightHolder.sendTime.setVisibility(View.GONE);
                    } else {
                        audioRightHolder.sendTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    audioRightHolder.sendTime.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                photoLeftHolder.sendTime.setText(message.getExtra());
                if (position > 0) {
                    ListItem lastMessage = (ListItem) items
                            .get(position - 1);
                    String lastTime = lastMessage.getExtra();
                    String currentTime = message.getExtra();
                    if (currentTime.equals(lastTime)) {
                        photoLeftHolder.sendTime.setVisibility(View.GONE);
                    } else {
                        photoLeftHolder.sendTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    photoLeftHolder.sendTime.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                photoRightHolder.sendTime.setText(message.getExtra());
                if (position > 0) {
                    ListItem lastMessage = (ListItem) items
                            .get(position - 1);
                    String lastTime = lastMessage.getExtra();
                    String currentTime = message.getExtra();
                    if (currentTime.equals(lastTime)) {
                        photoRightHolder.sendTime.setVisibility(View.GONE);
                    } else {
                        photoRightHolder.sendTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    photoRightHolder.sendTime.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        // The recycled or newly inflated view, now fully bound.
        return convertView;
    }
}
