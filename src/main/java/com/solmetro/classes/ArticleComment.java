package com.solmetro.classes;

import com.solmetro.taste.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A comment on a friend-circle article, as told to the article's author (and to the commenter
 * answered) by a "在身边评论" push whose content is this object as JSON. The same fields are kept
 * in the UnreadMessage table as "bbsNewMessage" rows.
 */
public class ArticleComment {
	public String articleId;
	public String articleContent;
	public String commentContent;
	public String commentTime;
	public String commentUrl;
	public int commentUserId;
	public String commentUserNick;

	public ArticleComment() {
	}

	/**
	 * Reads the fields from the JSON text of a push. Keys that are missing leave their field
	 * unset; text that is not JSON leaves every field unset.
	 */
	public ArticleComment(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			articleId = obj.optString("articleId", null);
			articleContent = obj.optString("articleContent", null);
			commentContent = obj.optString("commentContent", null);
			commentTime = obj.optString("commentTime", null);
			commentUrl = obj.optString("commentUrl", null);
			commentUserId = obj.optInt("commentUserId");
			commentUserNick = obj.optString("commentUserNick", null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private String toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("articleId", articleId);
			obj.put("articleContent", articleContent);
			obj.put("commentContent", commentContent);
			obj.put("commentTime", commentTime);
			obj.put("commentUrl", commentUrl);
			obj.put("commentUserId", commentUserId);
			obj.put("commentUserNick", commentUserNick);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}

	/**
	 * Pushes the comment to the article's author (article.getType()) and, when the comment
	 * answers another one, to that commenter (replyTo.getIndex()). date and time default to now
	 * when null. Runs the requests on the calling thread.
	 */
	public static void sendComment(Product article, UserInfo replyTo, int userId,
			String userUrl, String userNick, String date, String time, String content) {
		String[] now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).split(" ");
		ArticleComment comment = new ArticleComment();
		comment.articleId = article.getTitle();
		comment.articleContent = article.getColor();
		comment.commentContent = content;
		comment.commentTime = (date != null ? date : now[0]) + " " + (time != null ? time : now[1]);
		comment.commentUrl = userUrl;
		comment.commentUserId = userId;
		comment.commentUserNick = userNick;

		ApiClient api = new ApiClient();
		ChatMessage2 msg = new ChatMessage2();
		msg.content = comment.toJson();
		msg.type = "在身边评论";
		msg.contentType = "text";
		msg.date = date != null ? date : now[0];
		msg.time = time != null ? time : now[1];
		msg.userId = String.valueOf(userId);
		msg.tokenCustom = String.valueOf(article.getType());
		api.pushMessage(msg);
		if (replyTo != null) {
			msg.tokenCustom = String.valueOf(replyTo.getIndex());
			api.pushMessage(msg);
		}
	}
}
