// Part of the backend stand-in (see Backend.java): each user's photo album ("photos", the Picture_*
// records). An uploaded picture is kept in "files" under its own name, which GetOldPic serves; the
// record names it as its content (the small picture) and as its name (the full one).
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class PhotosEndpoints {

	static void register(final Backend b) {
		// {"myphotos": {...}} with the picture as Base64 in Picture_Content; the record gets the next id.
		b.on("ActionUploadImageToPhotos", r -> {
			JSONObject in = r.body.getJSONObject("myphotos");
			// the picture's bytes, kept as Base64 in one line (the app sends it in lines of 76)
			String content = java.util.Base64.getEncoder().encodeToString(
					java.util.Base64.getMimeDecoder().decode(in.optString("Picture_Content")));
			if (content.length() == 0 || !in.has("Picture_Belone_User_id")) {
				return new JSONObject().put(r.method + "Result", false).put("error", "图片为空").toString();
			}
			int id = b.nextId("photos", "_id");
			String name = "photo_" + id + ".jpg";
			b.table("files").put(new JSONObject().put("name", name).put("content", content));
			b.table("photos").put(new JSONObject().put("_id", id)
					.put("Picture_Belone_User_id", in.getInt("Picture_Belone_User_id"))
					.put("Picture_name", name).put("Picture_Content", name)
					.put("Picture_date", in.optString("Picture_date"))
					.put("Picture_description", in.optString("Picture_description"))
					.put("Picture_show", in.optInt("Picture_show")).put("Picture_nick", in.optString("Picture_nick"))
					.put("Picture_url", in.optString("Picture_url")).put("Picture_Sex", in.optInt("Picture_Sex")));
			return new JSONObject().put(r.method + "Result", true).put("error", "上传成功").toString();
		});

		// The user's photos, as a JSON array.
		b.on("GetListpictureFromPhotos", r -> Backend.result(r, b.select("photos", "Picture_Belone_User_id", r.intArg(0))));

		// Removes the photo with the id and its picture; false when there is none.
		b.on("DeleteImageFromPhotos", r -> {
			JSONArray photos = b.table("photos");
			for (int i = 0; i < photos.length(); i++) {
				JSONObject photo = photos.getJSONObject(i);
				if (String.valueOf(photo.get("_id")).equals(r.arg(0))) {
					photos.remove(i);
					JSONArray files = b.table("files");
					for (int j = files.length() - 1; j >= 0; j--) {
						if (files.getJSONObject(j).getString("name").equals(photo.getString("Picture_Content"))) {
							files.remove(j);
						}
					}
					return Backend.exact(r, true);
				}
			}
			return Backend.exact(r, false);
		});
	}
}
