/*
 * Uploads a guess-me post in the background. It sends the picture as Base64, then a voice file,
 * then a ViewState record with the invited friends, and finally a push to each of those friends.
 * The constructor decodes the image and shows a progress dialog, so it must run on the UI thread.
 * Progress values 0 and 1 retitle that dialog between the picture and voice steps. Any failure
 * returns 0 and success returns 1; onPostExecute closes the dialog and shows the matching alert.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;

import com.solmetro.classes.Contact;
import com.solmetro.classes.PleaseFoodFriend;
import com.solmetro.classes.ViewState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class UploadTask extends AsyncTask<Void, Integer, Integer> {
        
        /**
         * Holds the id returned by addPleaseFood; it is passed along with every push.
         */
        private int recordId;
                /**
                 * Set by the picture upload and sent in each push.
                 */
                String imageUrl;
                /**
                 * Set by the voice upload and sent in each push.
                 */
                String voiceUrl;
                final CaicaiwoshishuiActivity activity;
                String imagePath;

				/**
				 * Decoded from imagePath in the constructor, on the thread that creates the task.
				 */
				Bitmap bitmap;

				private ProgressDialog progressDialog;

                String voicePath;

                UploadTask(CaicaiwoshishuiActivity activity, String imagePath, String voicePath) {
                        this.activity = activity;

                        this.imagePath = imagePath;
                        this.voicePath = voicePath;
                        this.bitmap = BitmapFactory.decodeFile(imagePath);

                        progressDialog = new ProgressDialog(activity);
                        progressDialog.setTitle("正在检查");
                        progressDialog.setMessage("请稍候...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.show();

                }

                protected Integer uploadFiles(Void... params) {
                        int result = 0;
                        // The suffix starts at the last dot, so "/a/b.JPEG" gives ".JPEG"; a path
                        // with no dot makes substring(-1) throw.
                        String suf = imagePath.substring(imagePath.lastIndexOf("."));

                        ApiClient apiClient = new ApiClient();//上传图片
    					ServiceClient serviceClient=new ServiceClient();
				        // Only a ".jpg" or ".jpeg" suffix in any case goes on, sent as ".jpg";
				        // ".png" returns 0 before any upload.
				        if (".jpg".equalsIgnoreCase(suf) || ".jpeg".equalsIgnoreCase(suf)) {
				        	// The Base64 text is read from the activity's picturePath; imagePath
				        	// only decides the suffix.
				        	suf = ".jpg";
				        	this.publishProgress(0);
				        	String base64String = CaicaiwoshishuiActivity.imageFileToBase64(activity.picturePath);
							if(base64String!= null)
							{
							// The upload key is "guess," followed by the user id. A null Base64
							// result returns 0 before any network call.
							imageUrl = apiClient.postGuessMeImage("guess,"+activity.app.getUserId(),
								base64String, suf, "test");
							}
							else 
								return	 result = 0;
						}
				        else
				        	return result = 0;
						// Retitles the dialog for the voice step before the file is read.
						this.publishProgress(1);
                        // The voice is read from my/voice.amr under external storage. A missing
                        // file or a read error returns 0, and no record or push is sent.
                        File file= new File(Environment.getExternalStorageDirectory(), "my/voice.amr");//调用本地文件上传语音
						try {
							FileInputStream fis = new FileInputStream(file);
							// The buffer is sized from file.length() and filled by a single read
							// call.
							byte[] mByte = new byte[(int) file.length()];
							fis.read(mByte);
							fis.close(); 
							// Base64.DEFAULT wraps the output with line breaks.
							String fileString = Base64.encodeToString(mByte, Base64.DEFAULT);
							voiceUrl = apiClient.postGuessMeVoice("amr,"+activity.app.getUserId(),
									fileString, ".amr", "test");
						} catch (FileNotFoundException e) {
							
							e.printStackTrace();
							return result = 0;
						} catch (IOException e) {
							
							e.printStackTrace();
							return result = 0;
						}

                        	// The ViewState is the post record. Most counters get fixed values,
                        	// the desc is the store name, the width is the store type, the total
                        	// is the user id, and note and summary hold latitude and longitude as
                        	// text.
                        	ViewState viewState=new ViewState();
                            String datetext = activity.timeItem.getValue();
                            // Label and tag start as a single space and are replaced below by the
                            // day and time parts of the chosen time.
                            viewState.setLabel(" ");
                            viewState.setTag(" ");
                            viewState.setHint("test");
                            // Prefix gets the date as yyyy-MM-dd. Suffix gets the time as
                            // HH:mm:ss.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            String time = formatter.format(new Date());
                            viewState.setPrefix(time);
                            formatter = new SimpleDateFormat("HH:mm:ss");
                            time = formatter.format(new Date());
                            viewState.setHits(0);
                            viewState.setIndex(0);
                            viewState.setScore(0);
                            viewState.setFlags(0);
                            viewState.setCurrent(0);
                            viewState.setOffset(0);
                            viewState.setColumns(0);
                            viewState.setDesc(activity.app.getMapConfig().getStoreName());
                            viewState.setWidth(activity.app.getMapConfig().getType());
                            viewState.setSuffix(time);
                            viewState.setCode("猜猜我是谁");
                            viewState.setMisses(1);
                            viewState.setTotal(activity.app.getUserId());
                            String latitudeK = String.valueOf(activity.app.getLatitude());
                            viewState.setNote(latitudeK);
                            String longitudeK = String.valueOf(activity.app.getLongitude());
                            viewState.setSummary(longitudeK);
                            List<PleaseFoodFriend> leaseFoodFriends=new ArrayList<PleaseFoodFriend>();
                        	// datetext must contain a space. For "X 12:30", day is "X" and hms is
                        	// " 12:30" with its leading space; with no space, substring(0, -1)
                        	// throws.
                        	String day= datetext.substring(0,datetext.indexOf(" "));
    						String hms= datetext.substring(datetext.indexOf(" "),datetext.length());
                            viewState.setLabel(day);
                            viewState.setTag(hms);
                            // Only friends whose score is 1 are invited, each as a
                            // PleaseFoodFriend with type 1.
                            for(int k=0;k<activity.app.getFriendList().size();k++){
                            	if(((Contact) activity.app.getFriendList().get(k)).getScore()==1){
                            		PleaseFoodFriend pleaseFoodFriend =new PleaseFoodFriend();
                            		pleaseFoodFriend.setFriendId(((Contact) activity.app.getFriendList().get(k)).getUserId());
                            		pleaseFoodFriend.setType(1);
                            		leaseFoodFriends.add(pleaseFoodFriend);
                            	}
                            	
                            }
                            // An id of 0 from addPleaseFood counts as failure, so no pushes are
                            // sent.
                            int id=apiClient.addPleaseFood(viewState, leaseFoodFriends);
        					if(id==0){
        						return result= 0;
        					}else{
        						 recordId=id;
        						 // Pushes go to the same score-1 friends, addressed by title, with
        						 // the user's phone, both URLs, the record id and pendingText.
        						 for(int k=0;k<activity.app.getFriendList().size();k++)
        					        {
        					        if(((Contact) activity.app.getFriendList().get(k)).getScore()==1)
        						  apiClient.pushGuessMe(activity.app.getUserTel(),((Contact) activity.app.getFriendList().get(k)).getTitle(), imageUrl, voiceUrl,recordId,activity.pendingText);
        					        }
        					}

        					result = 1;
                        return result;
                }

                @Override
                protected void onPostExecute(Integer result) {
                        showUploadResult(result);
                }

                protected void showUploadResult(Integer result) {
                        progressDialog.cancel();
                        if (result == 0) {
                        	new AlertDialog.Builder(activity).setTitle("错误").setMessage("上传不成功.")
    						.setPositiveButton("确定", null).create()
    						.show();
                        }
                        else if (result == 1) {
                        	new AlertDialog.Builder(activity).setTitle("提示").setMessage("上传成功.")
							.setPositiveButton("确定", null).create()
							.show();
                        }

                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                        showUploadProgress(values);
                }

                protected void showUploadProgress(Integer... values) {
                	// Value 0 titles the dialog for the picture step and 1 for the voice step; any
                	// other value leaves the title unchanged.
                	if(values[0]==0)
                	{
                		progressDialog.setTitle("正在上传图片");
                	}
                	else if(values[0]==1)
                	{
                		progressDialog.setTitle("正在上传录音");
                	}
                
                		
                }

                @Override
                protected Integer doInBackground(Void... params) {
                        return uploadFiles(params);
                }

        }
