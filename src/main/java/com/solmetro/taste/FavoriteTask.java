/*
 * Adds the current store to the user's favorites off the UI thread and reports the outcome in a
 * toast. The background step checks the login before any network call. If logged in, it calls
 * ServiceClient.addLikeStore with the user id and the store type parsed from the first parameter.
 * onPostExecute then maps the result code to a message on the UI thread.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Result codes are 2 for not logged in (user id -1), 1 for success and 0 for failure, as returned
 * by addLikeStore.
 */
class FavoriteTask extends AsyncTask<String, Integer, Integer> {
                final CantingxinxiActivity activity;

                FavoriteTask(CantingxinxiActivity activity) {
                        this.activity = activity;
                }

                /**
                 * params[0] must be a decimal integer string; Integer.valueOf throws on anything
                 * else.
                 */
                protected Integer collectInBackground(String... params) {
                        int result = 0;
                        int userId = activity.app.getUserId();
                        // With user id -1 no ServiceClient is created and no request is made.
                        if (userId == -1)
                                result = 2;
                        else {
                                ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
                                result = client.addLikeStore(userId, Integer.valueOf(params[0]));
                        }
                        return result;
                }

                @Override
                protected Integer doInBackground(String... params) {
                        return collectInBackground(params);
                }

                @Override
                protected void onPostExecute(Integer result) {
                        showCollectResult(result);
                }

                /**
                 * A code other than 0, 1 or 2 shows no toast at all.
                 */
                protected void showCollectResult(Integer result) {
                        if(result==2)
                                Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
                        if (result == 1)
                                Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                        if (result == 0)
                                Toast.makeText(activity, "收藏不成功.", Toast.LENGTH_SHORT).show();
                }
        }
