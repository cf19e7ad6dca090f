/*
 * Calls a remote JSON web service and maps its replies onto model objects. Each public method
 * builds a path URL from namespace, a method name and string arguments, stores it on the single
 * ApiClient, fetches the reply text and parses it. Replies come in a few shapes: a bare JSON
 * array, an object whose "<Method>Result" key holds an object or array (often as quoted JSON
 * text), a base64 string of gzipped JSON that base64Decode and gunzip unpack, or a fixed
 * true-result string that is compared verbatim. Most parsers turn JSON null into "" or 0, and a
 * missing required key fails the whole call. On a JSONException most methods rewrite the static
 * ServerConfig.serviceUrl from "api2" to "api", a shared one-way switch, and each method has its
 * own failure value: null, -1, 0, "", false, the raw reply or a partly filled list.
 */
package com.solmetro.taste;

import android.annotation.SuppressLint;
import android.util.Log;
import com.solmetro.classes.Book;
import com.solmetro.classes.ConnRecord;
import com.solmetro.classes.Customer;
import com.solmetro.classes.DdpRecord;
import com.solmetro.classes.Draft;
import com.solmetro.classes.FeedItem;
import com.solmetro.classes.FeedItem2;
import com.solmetro.classes.FileStorage;
import com.solmetro.classes.FriendInfo;
import com.solmetro.classes.HeaderItem;
import com.solmetro.classes.ImageMeta;
import com.solmetro.classes.IndexedEntry;
import com.solmetro.classes.Location;
import com.solmetro.classes.NameValue;
import com.solmetro.classes.NamedItem;
import com.solmetro.classes.Notice;
import com.solmetro.classes.OrderDetail;
import com.solmetro.classes.PfAnswerInfo;
import com.solmetro.classes.PhotoInfo;
import com.solmetro.classes.PleaseFoodItem;
import com.solmetro.classes.Product;
import com.solmetro.classes.ShopInfo2;
import com.solmetro.classes.Tag;
import com.solmetro.classes.Tag2;
import com.solmetro.classes.UserProfile2;
import com.solmetro.classes.ViewState;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceClient {

	/**
	 * The one HTTP helper for this instance. Each call stores its URL here with setUrl and then
	 * reads the reply with fetchUrlContent, so every method on one ServiceClient goes through this
	 * shared stored URL.
	 */
	private ApiClient client = null;
	/**
	 * Base address that every request path is built from. It is copied from
	 * ServerConfig.serviceUrl in the constructor and never reassigned, so the "api2"-to-"api"
	 * fallback that failed parses write into ServerConfig.serviceUrl reaches only instances
	 * constructed after that write.
	 */
	private String namespace = "";

	/**
	 * Reads the current global service address and creates a fresh ApiClient, so separate
	 * ServiceClient instances never share the stored URL.
	 */
	public ServiceClient() {
		this.namespace = ServerConfig.serviceUrl;
		this.client = new ApiClient();
	}

	/**
	 * Sets up the same two fields from the same sources as the no-argument constructor.
	 */
	public ServiceClient(String namespace) {
		this.namespace = ServerConfig.serviceUrl;
		this.client = new ApiClient();
	}

	/**
	 * Inflates a gzip byte array into a string. Null or zero-length input yields null instead of
	 * an exception. Data that is not valid gzip surfaces as IOException, which the store-list
	 * methods catch separately from JSONException and which does not trigger the address fallback.
	 */
	public static String gunzip(byte[] compressed) throws IOException {
		if ((compressed == null) || (compressed.length == 0)) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(compressed);
		GZIPInputStream gzipInputStream = new GZIPInputStream(in);

		// Copies in 256-byte chunks until read returns -1; a read that returns 0 writes nothing
		// and the loop continues.
		byte[] buf = new byte[256];
		int lenth;
		try {
			while ((lenth = gzipInputStream.read(buf)) >= 0) {

				out.write(buf, 0, lenth);
			}
		} finally {
			// Closing in finally releases the gzip stream's inflater even when a read throws; the
			// two byte-array streams hold no outside resource.
			gzipInputStream.close();
		}

		// Decoding runs once on the whole collected buffer, so a multi-byte UTF-8 character split
		// across two 256-byte chunks still decodes correctly.
		return out.toString("UTF-8");
	}

	/**
	 * Android Base64解码
	 */
	@SuppressLint("NewApi")
	public static byte[] base64Decode(String string) {
		// Stays null for null input, and also when Android's Base64 decoder rejects the text,
		// because that exception is printed and not rethrown. Callers pass the result straight to
		// gunzip, which turns null into a null string.
		byte[] data = null;
		if (string != null) {
			try {
				data = android.util.Base64.decode(string,
						android.util.Base64.DEFAULT);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		return data;
	}

	// 获取订单信息
	public List getMyOrders(int _userId) {
		// Fetches the user's orders. The reply is a bare JSON array with no Result wrapper, and
		// each order becomes a Customer whose generic setters carry order fields, such as the
		// order id in name, the store name in code and the status in level. Any JSONException
		// discards everything parsed so far and returns null, while an empty array gives an empty
		// list.
		client.setUrl(client.buildPathUrl(namespace, "GetMyorderListByUserId",
				new String[] { String.valueOf(_userId) }));
		String jsonStr = client.fetchUrlContent();
		List platformList = new ArrayList();
		try {
			JSONArray balances = new JSONArray(jsonStr);
			for (int i = 0; i < balances.length(); i++) {
				JSONObject o = balances.getJSONObject(i);
				Customer customer = new Customer();
				// The food list is read as text and parsed again, which accepts it both as a
				// nested array and as quoted JSON text. Every food key below is required, so one
				// food missing a key fails the whole order list.
				if (!o.isNull("Myorder_FoodList")) {
					List list = new ArrayList() ;
					JSONArray array=new JSONArray(o.getString("Myorder_FoodList"));
					for(int j=0;j<array.length();j++){
						// Same field mapping as getFoodList and listFoodsByStoreId: for example
						// the store id goes into kind, the price text into phone and the make time
						// into description.
						ShopItem item=new ShopItem();
						JSONObject subjum=array.getJSONObject(j);
						item.setId(subjum.getInt("Foods_Id"));
						item.setKind(subjum.getInt("Foods_BeloneStores_Id"));
						item.setName(subjum.getString("Foods_Name"));
						item.setAddress(subjum.getString("Foods_Indroduce"));
						item.setRating(subjum.getInt("Foods_Recommend_Num"));
						item.setPhone(subjum.getString("Foods_Price"));
						item.setPicture(subjum.getString("Foods_Img_Url"));
						item.setDistance(subjum.getInt("Foods_Belonecheef_Id"));
						item.setCapacity(subjum.getInt("Foods_Belonefoodstyle_Id"));
						item.setNotes(subjum.getString("Foods_Procedure"));
						item.setPrice(subjum.getInt("Foods_StyleId"));
						item.setDiscount(subjum.getInt("Foods_Belonecombo_Id"));
						item.setRank(subjum.getInt("Foods_Isbest"));
						item.setScore(subjum.getInt("Foods_Isdiscount"));
						item.setWidth(subjum.getInt("Foods_IsRecommend"));
						item.setHeight(subjum.getInt("Foods_Isnew"));
						item.setDescription(subjum.getString("Foods_Make_Time"));
						list.add(item) ;
					}
					customer.setItems(list) ;
				}else{
					// A null food list is stored as a null item list, not an empty one, so code
					// reading these orders must null-check getItems.
					customer.setItems((List)null);
				}

				// The top-level order fields are optional: a JSON null becomes "" for text or 0
				// for numbers instead of failing the parse.
				if (o.isNull("Myorder_id")) {
					customer.setName("");
				} else {
					customer.setName(o.getString("Myorder_id"));
				}
				if (o.isNull("Myorder_Pass")) {
					customer.setRemark("");
				} else {
					customer.setRemark(o.getString("Myorder_Pass"));
				}
				if (o.isNull("Myorder_StoreName")) {
					customer.setCode("");
				} else {
					customer.setCode(o.getString("Myorder_StoreName"));
				}
				if (o.isNull("Myorder_Status")) {
					customer.setLevel(0);
				} else {
					customer.setLevel(o.getInt("Myorder_Status"));
				}
				// A null site gives a null info. A present site is re-parsed from its text and all
				// eight of its keys are required, so a site missing any of them fails the entire
				// call.
				if (o.isNull("Myorder_Site")) {
					customer.setInfo((CaiInfo)null);
				} else {
					JSONObject subjum=new JSONObject(o.getString("Myorder_Site")) ;
					CaiInfo caiInfo=new CaiInfo(0);
					caiInfo.setType(subjum.getInt("Siteinfo_ID"));
					caiInfo.setIndex(subjum.getInt("Siteinfo_Belonestore_Id"));
					caiInfo.setCount(subjum.getInt("Siteinfo_Num"));
					caiInfo.setDepth(subjum.getInt("Siteinfo_Isused"));
					caiInfo.setTitle(subjum.getString("Siteinfo_Name"));
					caiInfo.setRank(subjum.getInt("SiteInfo_Mincost"));
					caiInfo.setScore(subjum.getInt("SiteInfo_IsOnlinePay"));
					caiInfo.setLevel(subjum.getInt("SiteInfo_IsaLone"));
					customer.setInfo(caiInfo);
				}
				if (o.isNull("Myorder_UserName")) {
					customer.setPhone("");
				} else {
					customer.setPhone(o.getString("Myorder_UserName"));
				}
				if (o.isNull("Myorder_Tel")) {
					customer.setEmail("");
				} else {
					customer.setEmail(o.getString("Myorder_Tel"));
				}
				if (o.isNull("Myorder_DateTime")) {
					customer.setWebsite("");
				} else {
					customer.setWebsite(o.getString("Myorder_DateTime"));
				}
				if (o.isNull("Myorder_IsPay")) {
					customer.setCount(0);
				} else {
					customer.setCount(o.getInt("Myorder_IsPay"));
				}
				if (o.isNull("Myorder_Address")) {
					customer.setNote("");
				} else {
					customer.setNote(o.getString("Myorder_Address"));
				}
				if (o.isNull("Myorder_Url")) {
					customer.setTag("");
				} else {
					customer.setTag(o.getString("Myorder_Url"));
				}
				if (o.isNull("Myorder_MenuId")) {
					customer.setTotal(0);
				} else {
					customer.setTotal(o.getInt("Myorder_MenuId"));
				}
				if (o.isNull("Myorder_StoreTel")) {
					customer.setFax("");
				} else {
					customer.setFax(o.getString("Myorder_StoreTel"));
				}
				if (o.isNull("Myorder_StoresAddress")) {
					customer.setMobile("");
				} else {
					customer.setMobile(o.getString("Myorder_StoresAddress"));
				}
				if (o.isNull("Myorder_StoreId")) {
					customer.setRank(0);
				} else {
					customer.setRank(o.getInt("Myorder_StoreId"));
				}
				platformList.add(customer);
			}
		} catch (JSONException e) {
			// Returning null on a parse failure lets callers tell a bad reply apart from an empty
			// order list.
			platformList = null;
			e.printStackTrace();
			// 解析失败时改用 api 地址
			ServerConfig.serviceUrl =ServerConfig.serviceUrl.replace("api2", "api") ;
		}
		return platformList;
	}
	//注销用户登录
	public boolean logout(int _userid) {
		// Asks the server to end the user's session. Success is an exact match on the whole reply
		// text: {"LogoutByuserResult":true} returns true, while false, extra whitespace or any
		// added field returns false.
		client.setUrl(client.buildPathUrl(namespace, "LogoutByuser",
				new String[]{String.valueOf(_userid)}));
		String result = client.fetchUrlContent();
		return result.equals("{\"LogoutByuserResult\":true}");
	}
	// 获取基础积分（鲜花）来源列表
	public List getBaseJfList(int _userId) {
		// Lists where a user's base points came from. The value under GetBaseJfFromResult is
		// parsed again as an array, and each entry becomes a FriendInfo whose setters carry the
		// record's fields, for example the flower count in nickname and the amount text in tel.
		// JSON nulls default to "" or 0, and any JSONException returns null.
		List list = new ArrayList();
		client.setUrl(client.buildPathUrl(namespace, "GetBaseJfFrom",
				new String[]{String.valueOf(_userId)}));
		String content = client.fetchUrlContent();
		try {
			JSONObject jsonMap = new JSONObject(content);
			// Reading the result as text and re-parsing it accepts both a nested array and an
			// escaped JSON string.
			JSONArray jsonArray =new JSONArray(jsonMap.getString("GetBaseJfFromResult"));
			for (int index = 0; index < jsonArray.length(); index++) {
				 FriendInfo entity=new FriendInfo();
				JSONObject item = jsonArray.getJSONObject(index);
				if (item.isNull("FromBaseJf_Flower")) {
					entity.setNickname("");
				} else {
					entity.setNickname(item.getString("FromBaseJf_Flower"));
				}
				if (item.isNull("FromBaseJf_Id")) {
					entity.setUserId(0);
				} else {
					entity.setUserId(item.getInt("FromBaseJf_Id"));
				}
				if (item.isNull("FromBaseJf_Money")) {
					entity.setTel("");
				} else {
					entity.setTel(item.getString("FromBaseJf_Money"));
				}

				if (item.isNull("FromBaseJf_Date")) {
					entity.setImgUrl("");
				} else {
					entity.setImgUrl(item.getString("FromBaseJf_Date"));
				}
				if (item.isNull("FromBaseJf_Time")) {
					entity.setCustomId("");
				} else {
					entity.setCustomId(item.getString("FromBaseJf_Time"));
				}
				if (item.isNull("FromBaseJf_Isshow")) {
					entity.setGroupId(0);
				} else {
					entity.setGroupId(item.getInt("FromBaseJf_Isshow"));
				}
				if (item.isNull("FromBaseJf_AddType")) {
					entity.setFriendName("");
				} else {
					entity.setFriendName(item.getString("FromBaseJf_AddType"));
				}
				if (item.isNull("FromBaseJf_UserId")) {
					entity.setType(0);
				} else {
					entity.setType(item.getInt("FromBaseJf_UserId"));
				}
				list.add(entity);
			}

		} catch (JSONException e) {
			list = null;
			e.printStackTrace();
			ServerConfig.serviceUrl =ServerConfig.serviceUrl.replace("api2", "api") ;
		}
		return list;
	}

	// 获取基础积分（鲜花）数量
	public int getUserBaseJf(int Userid) {
		// -1 marks "no answer", so a failed parse or a JSON null result can be told apart from a
		// real count of 0.
		int count = -1;
		client.setUrl(client.buildPathUrl(namespace, "GetUserBaseJf",
				new String[] { String.valueOf(Userid) }));
		String content = client.fetchUrlContent();
		try {
			JSONObject jsonMap = new JSONObject(content);
			// A JSON null result keeps -1 without touching the service address; only a
			// JSONException switches it.
			if (!jsonMap.isNull("GetUserBaseJfResult")) {
				count = jsonMap.getInt("GetUserBaseJfResult");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl =ServerConfig.serviceUrl.replace("api2", "api") ;
		}
		return count;
	}

	// 获取购买鲜花的记录
	public List getBuyRecordList(int _userId) {
		// Lists a user's purchase records as OrderDetail objects, each with a Tag category built
		// from the nested production object. JSON nulls default to "" or 0 field by field, and any
		// JSONException returns null.
		List list = new ArrayList();
		client.setUrl(client.buildPathUrl(namespace, "GetBuyRecordList",
				new String[]{String.valueOf(_userId)}));
		String content = client.fetchUrlContent();
		try {
			JSONObject jsonMap = new JSONObject(content);
			JSONArray jsonArray =new JSONArray(jsonMap.getString("GetBuyRecordListResult"));
			for (int index = 0; index < jsonArray.length(); index++) {
				OrderDetail entity=new OrderDetail();
				JSONObject item = jsonArray.getJSONObject(index);
				if (item.isNull("BuyRecord_id")) {
					entity.setId(0);
				} else {
					entity.setId(item.getInt("BuyRecord_id"));
				}
				if (item.isNull("BuyRecord_Flower")) {
					entity.setName("");
				} else {
					entity.setName(item.getString("BuyRecord_Flower"));
				}
				if (item.isNull("BuyRecord_Price")) {
					entity.setAddress("");
				} else {
					entity.setAddress(item.getString("BuyRecord_Price"));
				}
				if (item.isNull("BuyRecord_Num")) {
					entity.setLevel(0);
				} else {
					entity.setLevel(item.getInt("BuyRecord_Num"));
				}
				if (item.isNull("BuyRecord_Date")) {
					entity.setPhone("");
				} else {
					entity.setPhone(item.getString("BuyRecord_Date"));
				}
				if (item.isNull("BuyRecord_Time")) {
					entity.setEmail("");
				} else {
					entity.setEmail(item.getString("BuyRecord_Time"));
				}
				if (item.isNull("BuyRecord_Total")) {
					entity.setRemark("");
				} else {
					entity.setRemark(item.getString("BuyRecord_Total"));
				}
				if (item.isNull("BuyRecord_isshow")) {
					entity.setCount(0);
				} else {
					entity.setCount(item.getInt("BuyRecord_isshow"));
				}
				// A null TJId becomes the text "0" rather than "", unlike the other text fields of
				// this record.
				if (item.isNull("BuyRecord_TJId")) {
					entity.setCode("0");
				} else {
					entity.setCode(item.getString("BuyRecord_TJId"));
				}
				if (item.isNull("BuyRecord_ProxyId")) {
					entity.setStatus(0);// 代理人的Id
				} else {
					entity.setStatus(item.getInt("BuyRecord_ProxyId"));
				}
				if (item.isNull("BuyRecord_ProxyName")) {
					entity.setDate("");
				} else {
					entity.setDate(item.getString("BuyRecord_ProxyName"));
				}
				if (item.isNull("BuyRecord_ProxyPass")) {
					entity.setTime("");
				} else {
					entity.setTime(item.getString("BuyRecord_ProxyPass"));
				}
				// Both branches attach a new Tag, so getCategory() on any returned record is never
				// null; a null production leaves that Tag with its own default fields.
				Tag category=null ;
				if (item.isNull("BuyRecord_Production")) {
					category=new Tag() ;
					entity.setCategory(category);
				}else{
					category=new Tag() ;
					// The production is re-parsed from its text form, and each of its four keys
					// falls back to 0 or "" when null.
					JSONObject caises=new JSONObject(item.getString("BuyRecord_Production")) ;
					if (caises.isNull("Production_Id")) {
						category.setType(0);
					}else{
						category.setType(caises.getInt("Production_Id"));
					}
					if (caises.isNull("Production_Name")) {
						category.setName("");
					}else{
						category.setName(caises.getString("Production_Name"));
					}
					if (caises.isNull("Production_Indroduce")) {
						category.setValue("");
					}else{
						category.setValue(caises.getString("Production_Indroduce"));
					}
					if (caises.isNull("Production_ImgUrl")) {
						category.setExtra("");
					}else{
						category.setExtra(caises.getString("Production_ImgUrl"));
					}
					entity.setCategory(category);
				}
				list.add(entity);
			}

		} catch (JSONException e) {
			list = null;
			e.printStackTrace();
			ServerConfig.serviceUrl =ServerConfig.serviceUrl.replace("api2", "api") ;
		}
		return list;
	}

	/*
	 * 获取我的推送信息
	 */
	public List getUserPushList(int _userId) {
		// Lists the user's push messages as PhotoInfo objects, for example message type in title,
		// content in content and message id in age. The result value is re-parsed as an array, and
		// nullable fields default to "" or 0.
		client.setUrl(client.buildPathUrl(namespace, "GetUserPushListByuserId",
				new String[]{String.valueOf(_userId)}));
		String content = client.fetchUrlContent();
		List MsgList = new ArrayList();
		try {
			JSONObject jsonMap = new JSONObject(content);
			JSONArray  jsonAr = new JSONArray(jsonMap.getString("GetUserPushListByuserIdResult"));
			for (int j = 0; j < jsonAr.length(); j++) {

				PhotoInfo info = new PhotoInfo();
				JSONObject items = jsonAr.getJSONObject(j);

				if (items.isNull("UserPushMessage_UserId")) {
					info.setUserId(0);
				} else {
					info.setUserId(items.getInt("UserPushMessage_UserId"));
				}

				if (items.isNull("UserPushMessage_Type")) {
					info.setTitle("");
				} else {
					info.setTitle(items.getString("UserPushMessage_Type"));
				}

				if (items.isNull("UserPushMessage_CustomId")) {
					info.setName("");
				} else {
					info.setName(items.getString("UserPushMessage_CustomId"));
				}

				if (items.isNull("UserPushMessage_Content")) {
					info.setContent("");
				} else {
					info.setContent(items.getString("UserPushMessage_Content"));
				}

				if (items.isNull("UserPushMessage_Date")) {
					info.setDate("");
				} else {
					info.setDate(items.getString("UserPushMessage_Date"));
				}

				if (items.isNull("UserPushMessage_Time")) {
					info.setDescription("");
				} else {
					info.setDescription(items.getString("UserPushMessage_Time"));
				}

				if (items.isNull("UserPushMessage_Isshow")) {
					info.setShow(0);
				} else {
					info.setShow(items.getInt("UserPushMessage_Isshow"));
				}
				if (items.isNull("UserPushMessage_TokenId")) {
					info.setNick("");
				} else {
					info.setNick(items.getString("UserPushMessage_TokenId"));
				}
				if (items.isNull("UserPushMessage_PusherUserId")) {
					info.setSex(0);
				} else {
					info.setSex(items.getInt("UserPushMessage_PusherUserId"));
				}
				if (items.isNull("UserPushMessage_Id")) {
					info.setAge(0);
				} else {
					info.setAge(items.getInt("UserPushMessage_Id"));
				}
				MsgList.add(info);

			}
			// Success returns from inside the try, so the final return is reached only through the
			// catch, where MsgList has been set to null.
			return MsgList;
		} catch (JSONException e) {
			MsgList = null;
			e.printStackTrace();
			ServerConfig.serviceUrl =ServerConfig.serviceUrl.replace("api2", "api") ;
		}
		return MsgList;
	}


	/**
	 * 删除用户推送消息 (参数：消息id)
	 */
	public boolean deleteUserPush(int _userPushId) {
		// Deletes one push message by id. The result is read with getBoolean, which accepts a JSON
		// boolean or the text "true"/"false" in any case; any other value throws JSONException and
		// the method returns false.
		client.setUrl(client.buildPathUrl(namespace, "ActionDeleteUserPushbyId",
				new String[]{String.valueOf(_userPushId)}));
		String result = client.fetchUrlContent();
		ChatUtil.noop("ActionDeleteUserPushbyId", result) ;
		boolean sucessLogout = false;

		try {
			JSONObject strLogout=new JSONObject(result) ;
			sucessLogout = strLogout.getBoolean("ActionDeleteUserPushbyIdResult");
			// The reply is appended to Logout.txt in the cache directory only after the boolean
			// has parsed.
			ChatUtil.appendLogFile(FileStorage.getCacheDir() + "Logout.txt", result) ;

		} catch (JSONException e) {
			// A JSONException forces false and switches the global address to "api".
			ServerConfig.serviceUrl =ServerConfig.serviceUrl.replace("api2", "api") ;
			sucessLogout = false;
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sucessLogout;
	}
	public DdpRecord getNearbyDdpInfo(int UserId) {
		// Null unless the result is present and every read below succeeds. A JSON null result
		// returns null without any exception.
		DdpRecord auth = null;
		client.setUrl(client.buildPathUrl(namespace, "GetMyUserDDpInfo",
				new String[] { UserId + "" }));
		String content = client.fetchUrlContent();
		try {

			JSONObject jsonMap = new JSONObject(content);
			if (!jsonMap.isNull("GetMyUserDDpInfoResult")) {
				// The result value is text holding a JSON object, so it is parsed a second time.
				JSONObject jsonObject=	new JSONObject(jsonMap.getString("GetMyUserDDpInfoResult")) ;
				// 只有完整解析后才返回结果
				DdpRecord record = new DdpRecord();
				if (jsonObject.isNull("id")) {
					record.id = "";
				} else {
					record.id = jsonObject.getString("id");
				}

				if (jsonObject.isNull("NearLyDDP_UserId")) {
					record.userId = 0;
				} else {
					record.userId = jsonObject.getInt("NearLyDDP_UserId");
				}

				if (jsonObject.isNull("NearLyDDP_Birthday")) {
					record.birthday = "";
				} else {
					record.birthday = jsonObject.getString("NearLyDDP_Birthday");
				}

				if (jsonObject.isNull("NearLyDDP_Url")) {
					record.url = "";
				} else {
					record.url = jsonObject.getString("NearLyDDP_Url");
				}

				if (jsonObject.isNull("NearLyDDP_Sex")) {
					record.sex = 0;
				} else {
					record.sex = jsonObject.getInt("NearLyDDP_Sex");
				}
				// The position needs at least two numbers: [30.5, 120.2] gives {30.5, 120.2}, a
				// shorter array throws and the whole call returns null, and a null position
				// becomes {0.0, 0.0}.
				if (!jsonObject.isNull("NearLyDDP_Postion")) {
					JSONArray jsonar = jsonObject.getJSONArray("NearLyDDP_Postion");
					double[] pose = new double[2];
					for (int n = 0; n < 2; n++) {
						pose[n] = jsonar.getDouble(n);
					}
					record.position = pose;
				} else {
					record.position = new double[] { 0.0, 0.0 };
				}

				if (jsonObject.isNull("NearLyDDP_Date")) {
					record.date = "";
				} else {
					record.date = jsonObject.getString("NearLyDDP_Date");
				}

				if (jsonObject.isNull("NearLyDDP_Time")) {
					record.time = "";
				} else {
					record.time = jsonObject.getString("NearLyDDP_Time");
				}

				if (jsonObject.isNull("NearLyDDP_Target")) {
					record.target = "";
				} else {
					record.target = jsonObject.getString("NearLyDDP_Target");
				}

				if (jsonObject.isNull("NearLyDDP_AgeArea")) {
					record.ageArea = "";
				} else {
					record.ageArea = jsonObject.getString("NearLyDDP_AgeArea");
				}

				if (jsonObject.isNull("NearLyDDP_TextContent")) {
					record.textContent = "";
				} else {
					record.textContent = jsonObject.getString("NearLyDDP_TextContent");
				}

				if (jsonObject.isNull("NearLyDDP_ImgContent")) {
					record.imgContent = "";
				} else {
					record.imgContent = jsonObject.getString("NearLyDDP_ImgContent");
				}

				if (jsonObject.isNull("NearLyDDP_VoicContent")) {
					record.voiceContent = "";
				} else {
					record.voiceContent = jsonObject.getString("NearLyDDP_VoicContent");
				}

				if (jsonObject.isNull("NearLyDDP_IsOpen")) {
					record.isOpen = 0;
				} else {
					record.isOpen = jsonObject.getInt("NearLyDDP_IsOpen");
				}

				if (jsonObject.isNull("NearLyDDP_Nick")) {
					record.nick = "";
				} else {
					record.nick = jsonObject.getString("NearLyDDP_Nick");
				}

				if (jsonObject.isNull("NearLyDDP_MySex")) {
					record.mySex = 0;
				} else {
					record.mySex = jsonObject.getInt("NearLyDDP_MySex");
				}

				if (jsonObject.isNull("NearLyDDP_Myage")) {
					record.myAge = 0;
				} else {
					record.myAge = jsonObject.getInt("NearLyDDP_Myage");
				}
				auth = record;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return auth;
	}

	// ---- calls formerly filed as ServiceClient.2.java ----
	// The network calls that fetch gift, wifi share, like, advert, food and store data and turn the replies into objects.
	public PfAnswerInfo getTempGifsByPfid(int pfid)
	{
		// Fetches one gift record by pf id into a PfAnswerInfo. The Result value is parsed again
		// as an object, and each field falls back to "" or 0 when null.
		client.setUrl(client.buildPathUrl(namespace,"GetTempGifsByPfid",new String[]{pfid+""}));
		String xml = client.fetchUrlContent();
		PfAnswerInfo info = null;
		try {
			JSONObject jsonObjs = new JSONObject(xml);
			jsonObjs = new JSONObject(jsonObjs.getString("GetTempGifsByPfidResult"));
			// info is created only after both parses succeed; a JSONException while reading a
			// field resets it to null, so the caller never gets a half-filled record. No address
			// fallback happens here.
			info = new PfAnswerInfo();
			if(jsonObjs.isNull("_id"))
			{
				info.id = "";
			}else
			{
				info.id = jsonObjs.getString("_id");
			}
			
			if(jsonObjs.isNull("TempGifsScore_BelonUserId"))
			{
				info.belongUserId = 0;
			}else
			{
				info.belongUserId = jsonObjs.getInt("TempGifsScore_BelonUserId");
			}
			
			if(jsonObjs.isNull("TempGifsScore_GiveUserId"))
			{
				info.giveUserId = 0;
			}else
			{
				info.giveUserId = jsonObjs.getInt("TempGifsScore_GiveUserId");
			}
			
			if(jsonObjs.isNull("TempGifsScore_Num"))
			{
				info.num = 0;
			}else
			{
				info.num = jsonObjs.getInt("TempGifsScore_Num");
			}
			
			if(jsonObjs.isNull("TempGifsScore_IsGive"))
			{
				info.state = 0;
			}else
			{
				info.state = jsonObjs.getInt("TempGifsScore_IsGive");
			}
			
			if(jsonObjs.isNull("TempGifsScore_DateTime"))
			{
				info.dateTime = "";
			}else
			{
				info.dateTime = jsonObjs.getString("TempGifsScore_DateTime");
			}
			
			if(jsonObjs.isNull("TempGifsScore_DateString"))
			{
				info.dateString = "";
			}else
			{
				info.dateString = jsonObjs.getString("TempGifsScore_DateString");
			}
			
			if(jsonObjs.isNull("TempGifsScore_Pfid"))
			{
				info.pfid = 0;
			}else
			{
				info.pfid = jsonObjs.getInt("TempGifsScore_Pfid");
			}
			
			if(jsonObjs.isNull("TempGifsScore_GiveDateTime"))
			{
				info.giveDateTime = "";
			}else
			{
				info.giveDateTime = jsonObjs.getString("TempGifsScore_GiveDateTime");
			}
			
			if(jsonObjs.isNull("TempGifsScore_GifId"))
			{
				info.gifId = 0;
			}else
			{
				info.gifId = jsonObjs.getInt("TempGifsScore_GifId");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			info = null;
		}
		
		return info;
	}
	
	public List getWifiSharesByUserId(int userId)
	{
		// Lists the Wi-Fi shares a user posted as Location objects, with the fields reused: MAC in
		// url, time text in address, password in country, SSID in city, user id in zoom, record id
		// in label and report flag in postalCode.
		client.setUrl(client.buildPathUrl(namespace,"GetMyListWifiByUserid",new String[]{userId+""}));
		
		String xml = client.fetchUrlContent();
		ChatUtil.noop("GetMyListWifiByUserid", xml);
		// shareList stays null for the whole method and is what every early or failed exit
		// returns; only a full pass over the array returns result.
		List shareList = null;
		try {
			JSONObject jsonObjs = new JSONObject(xml);
			List result = new ArrayList();
			
			// A JSON null result returns null, the same as a failure; an empty array returns an
			// empty list.
			if(jsonObjs.isNull("GetMyListWifiByUseridResult"))
			{
				return shareList;
			}
			JSONArray jsonMainArr = new JSONArray(jsonObjs.getString("GetMyListWifiByUseridResult"));
			
			for(int i=0; i<jsonMainArr.length(); i++){
            	JSONObject jsonObj = jsonMainArr.getJSONObject(i);
            	Location shareInfo = new Location();
            	
            	if(jsonObj.isNull("WifiShare_Mac"))
            		shareInfo.url = "";
            	else
            		shareInfo.url = jsonObj.getString("WifiShare_Mac");
            	
            	if(jsonObj.isNull("WifiShare_DateTime"))
            		shareInfo.address = "";
            	else
            		shareInfo.address = jsonObj.getString("WifiShare_DateTime");
            	
            	// an entry without a password aborts the whole list
            	if(jsonObj.isNull("WifiShare_Password"))
            		return shareList;
            	else
            		shareInfo.country = jsonObj.getString("WifiShare_Password");
            	
            	// A null position becomes {0, 0}; a present one must hold at least two numbers or
            	// the call returns null.
            	if(jsonObj.isNull("WifiShare_Postion"))
            	{
            		shareInfo.coordinates = new double[2]; 
                	shareInfo.coordinates[0] = 0; 
                	shareInfo.coordinates[1] = 0;
            	}else
            	{
                	JSONArray jsonPosition = jsonObj.getJSONArray("WifiShare_Postion");
                	shareInfo.coordinates = new double[2]; 
                	shareInfo.coordinates[0] = jsonPosition.getDouble(0); 
                	shareInfo.coordinates[1] = jsonPosition.getDouble(1); 
            	}
            	
            	if(jsonObj.isNull("WifiShare_SSID"))
            		shareInfo.city = "";
            	else
            		shareInfo.city = jsonObj.getString("WifiShare_SSID");
            	
            	
            	if(jsonObj.isNull("WifiShare_UserId"))
            		shareInfo.zoom = 0;
            	else
            		shareInfo.zoom = jsonObj.getInt("WifiShare_UserId");
            	
            	if(jsonObj.isNull("_id"))
            		shareInfo.label = "";
            	else
            		shareInfo.label = jsonObj.getString("_id");
            	
            	if(jsonObj.isNull("WifiShare_IsReport"))
            		shareInfo.postalCode = 0;
            	else
            		shareInfo.postalCode = jsonObj.getInt("WifiShare_IsReport");
            	
            	result.add(shareInfo);
        	}
			return result;
			
		} catch (JSONException e) {
			// A JSONException here only prints; the global service address is not switched.
			e.printStackTrace();
			
		}
		
		return shareList;
		
	}
	
	/*
	 *  收藏餐厅
	 */
	public int addLikeStore(int storesId,int userid)
	{
		// Adds a store to the user's favourites, sending the store id first and the user id
		// second. Returns the integer under AddLikestoreResult, which getInt also accepts as
		// numeric text such as "1", or 0 when the reply cannot be parsed.
		client.setUrl(client.buildPathUrl(namespace,"AddLikestore",new String[]{String.valueOf(storesId),String.valueOf(userid)}));
		String xml = client.fetchUrlContent();
		int likeStore  = 0;
		try {
			JSONObject jsonObjs = new JSONObject(xml);					
			likeStore  = jsonObjs.getInt("AddLikestoreResult");	
		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
		}	
		
		return likeStore;
	}
	
	public int getUserInfoByTel(String mobile)
	{
		// Looks up a user id by phone number. -1 means the reply could not be parsed or lacked the
		// key; getInt also accepts numeric text, so "42" gives 42.
		client.setUrl(client.buildPathUrl(namespace,"GetUserInfoByTel",new String[]{mobile}));
		String xml = client.fetchUrlContent();
		int userId = -1;
	
		try {
			JSONObject jsonObjs = new JSONObject(xml);					
			userId = jsonObjs.getInt("GetUserInfoByTelResult");	
		} catch (JSONException e) {
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
			e.printStackTrace();
		}
				
		return userId;
			
	}
	
	public String sendUpdate( String i,String m)
	{
		// Sends two strings as path segments to the "update" method. Returns the text under
		// updateResult, which follows the same method-plus-Result key pattern, or "" if parsing
		// fails.
		client.setUrl(client.buildPathUrl(namespace,"update",new String[]{i,m}));
		String xml = client.fetchUrlContent();
		String updateResult = "";
		
		try {
			JSONObject jsonObjs = new JSONObject(xml);					
			updateResult = jsonObjs.getString("updateResult");			
		} catch (JSONException e) {
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
			e.printStackTrace();
		}
				
		return updateResult;
			
	}
	
	public String loginByUserName(String username,String password,String imei)
	{
		// The fixed "android" value is sent as the fourth segment after user name, password and
		// IMEI.
		client.setUrl(client.buildPathUrl(namespace,"IsLoginByUserName",new String[]{username,password,imei,"android"}));
		String xml = client.fetchUrlContent();
		String result = "";
		try {
			JSONObject jsonObjs = new JSONObject(xml);					
			result = jsonObjs.getString("IsLoginByUserNameResult");	
			// stripSuffix runs only on a successfully parsed result; on failure "" is returned
			// unchanged.
			result = SecurityUtils.stripSuffix(result);
		} catch (JSONException e) {
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
			e.printStackTrace();
		}	
		
		return result;
	}
	
	public String registerAction(String userName, String tel, String password, String imei, String name)
	{
		// Registers a user, sending "android" as the last segment. On success xml is replaced by
		// the parsed result. On a parse failure it still holds the raw reply, which is returned as
		// is and leaves the global address unchanged.
		client.setUrl(client.buildPathUrl(namespace,"ActionRegster",new String[]{userName,tel,password,imei,name,"android"}));
		String xml = client.fetchUrlContent();
		try {
			JSONObject jsonObjs = new JSONObject(xml);					
			xml = jsonObjs.getString("ActionRegsterResult");	
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		
		return xml;
	}

	/**
	 * Uses buildPathUrl with no arguments. The reply is parsed as a bare JSON array, not
	 * wrapped in a Result key. Id, store id and image URL are required, so one entry missing any
	 * of them makes the whole call return null.
	 */
	public List getAdvertList()
	{
		//	 获取广告列表
		client.setUrl(client.buildPathUrl(namespace,"GetAdvertList",null));
		
		String xml = client.fetchUrlContent();
		
		List advertList = null;
		try {
			JSONArray jsonObjs = new JSONArray(xml);
			// The list exists only after the reply parses as an array; a JSONException sets it
			// back to null.
			advertList = new ArrayList();
			for(int i=0; i<jsonObjs.length(); i++){
            	JSONObject jsonObj = jsonObjs.getJSONObject(i);
            	ServiceEntry ad = new ServiceEntry();
            	ad.setItemId(jsonObj.getInt("Advert_ID"));
            	ad.setStatus(jsonObj.getInt("Advert_Stores_ID"));
            	ad.setItemName(jsonObj.getString("Advert_Img_Url"));
            	// Only the redirect is optional: a null becomes "", while a null or missing id,
            	// store id or image URL throws and fails the whole list.
            	if(jsonObj.isNull("Advert_Redrect"))
            		ad.setItemType("");
            	else
            		ad.setItemType(jsonObj.getString("Advert_Redrect"));
            	advertList.add(ad);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
			advertList = null;
		}
				
		return advertList;
	}
	
	public List getFoodList(double latitude, double longitude)
	{
	
		// Coordinates are sent as Double.toString text, so 30.25 becomes "30.25" and values under
		// 0.001 in magnitude take exponent form, such as "1.0E-4".
		client.setUrl(client.buildPathUrl(namespace,"GetListFood",new String[]{String.valueOf(latitude).toString(), String.valueOf(longitude).toString()}));
		
		String xml = client.fetchUrlContent();
		
		List foodList = null;
		try {   
			// The reply is a bare array with no Result wrapper. Every food key is required, so one
			// incomplete entry makes the method return null.
			JSONArray jsonObjs = new JSONArray(xml);
			foodList = new ArrayList();
			for(int i=0; i<jsonObjs.length(); i++){
            	JSONObject jsonObj = jsonObjs.getJSONObject(i);
            	
            	ShopItem foodEntry = new ShopItem();
            	foodEntry.setId(jsonObj.getInt("Foods_Id"));
            	foodEntry.setKind(jsonObj.getInt("Foods_BeloneStores_Id"));
            	foodEntry.setName(jsonObj.getString("Foods_Name"));
            	foodEntry.setAddress(jsonObj.getString("Foods_Indroduce"));
            	foodEntry.setRating(jsonObj.getInt("Foods_Recommend_Num"));
            	foodEntry.setPhone(jsonObj.getString("Foods_Price"));
            	
            	foodEntry.setPicture(jsonObj.getString("Foods_Img_Url"));
            	foodEntry.setDistance(jsonObj.getInt("Foods_Belonecheef_Id"));
            	foodEntry.setCapacity(jsonObj.getInt("Foods_Belonefoodstyle_Id"));
            	foodEntry.setNotes(jsonObj.getString("Foods_Procedure"));
            	foodEntry.setPrice(jsonObj.getInt("Foods_StyleId"));
            	foodEntry.setDiscount(jsonObj.getInt("Foods_Belonecombo_Id"));
            	foodEntry.setRank(jsonObj.getInt("Foods_Isbest"));        	
            	foodEntry.setScore(jsonObj.getInt("Foods_Isdiscount"));
            	foodEntry.setWidth(jsonObj.getInt("Foods_IsRecommend"));
            	foodEntry.setHeight(jsonObj.getInt("Foods_Isnew"));            	
            	foodEntry.setDescription(jsonObj.getString("Foods_Make_Time"));            	
            	foodList.add(foodEntry);
            	
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
			foodList = null;
		}
				
		return foodList;
	}

	
	public List getNearbyStores(double latitude, double longitude, String currentAddress )
	{
		// Nearby stores. The value under GetZBStores_totalResult is base64 of gzipped JSON,
		// unpacked by base64Decode then gunzip before the array is parsed. The last path segment
		// is a fixed literal sent with every request.
		client.setUrl(client.buildPathUrl(namespace,"GetZBStores_total",new String[]{String.valueOf(latitude), String.valueOf(longitude),currentAddress, "周边"}));
		
		// The list is created up front and never reset on failure, so an error on the third store
		// returns the first two, and a reply that does not parse at all returns an empty list
		// instead of null.
		List storeList = new ArrayList();		
		String xml = client.fetchUrlContent();
		
		try {
			String adPic = "";
			JSONObject  gzipt = new JSONObject(xml);
			adPic =  gunzip(base64Decode(gzipt.getString("GetZBStores_totalResult"))) ;
			JSONArray jsonObjs = new JSONArray(adPic);
			for(int i=0; i<jsonObjs.length(); i++){
            	JSONObject jsonObj = jsonObjs.getJSONObject(i);
            	StoreInfo storeInfo = new StoreInfo();
            	storeInfo.setType(jsonObj.getInt("Stores_ID"));             	
            	storeInfo.setStoreName(jsonObj.getString("Stores_Name"));
            	storeInfo.setAddress(jsonObj.getString("Stores_Indroduce")); 
            	
            	// A null image URL is stored as the four-letter text "null", not as "", so a check
            	// for an empty string will not detect it.
            	if(jsonObj.isNull("Stores_Image_Url"))
            		storeInfo.setPhone("null");
            	else
            		storeInfo.setPhone(jsonObj.getString("Stores_Image_Url"));
            	
            	// Phone number and the integer and text keys that follow are required; a null or
            	// missing value throws and ends the loop.
            	storeInfo.setOpenHours(jsonObj.getString("Stores_Tel"));
            	
            	if(jsonObj.isNull("Stores_Postion_X"))
            		storeInfo.setLatitude(0.0);
            	else
            		storeInfo.setLatitude(jsonObj.getDouble("Stores_Postion_X")); 
            	
            	if(jsonObj.isNull("Stores_Postion_Y"))            		
            		storeInfo.setLongitude(0.0);
            	else
            		storeInfo.setLongitude(jsonObj.getDouble("Stores_Postion_Y"));
            	
            	if(jsonObj.isNull("Stores_Isdiscount")) 
            		storeInfo.setImageUrl("");
            	else
            		storeInfo.setImageUrl(jsonObj.getString("Stores_Isdiscount").trim());
            	
            	storeInfo.setScore(jsonObj.getInt("Stores_IsRecommend")); 
            	storeInfo.setReviewCount(jsonObj.getInt("Stores_Ispartner"));
            	storeInfo.setPriceLevel(jsonObj.getInt("Stores_Foodstyle_Id"));
            	storeInfo.setSeatCount(jsonObj.getInt("Stores_Favorable_Number"));
            	storeInfo.setVisitCount(jsonObj.getInt("Stores_Consumption")); 
            	storeInfo.setOrderCount(jsonObj.getInt("Stores_City_Id"));
            	storeInfo.setStyleId(jsonObj.getInt("Stores_Site_Number"));
            	storeInfo.setStatus(jsonObj.getInt("Stores_Sitecanuser"));
            	storeInfo.setCategoryId(jsonObj.getInt("Stores_Tastestyle"));
            	storeInfo.setCuisine(jsonObj.getString("Stores_Reg_Date"));
            	storeInfo.setMenuUrl(jsonObj.getString("Stores_Reg_Time"));
            	storeInfo.setDescription(jsonObj.getString("Stores_Reg_Open"));
            	storeInfo.setArea(jsonObj.getString("Stores_Address"));
            	
            	if(jsonObj.isNull("Stores_Distance"))            		
            		storeInfo.setAvgPrice(0.0);
            	else
            		storeInfo.setAvgPrice(jsonObj.getDouble("Stores_Distance"));
            	
            	storeInfo.setSales(jsonObj.getInt("Stores_BeloneArea_ID"));
            	
            	// A null discount rate becomes the text "0" so that later numeric parsing of the
            	// tag still has a number to read.
            	if(jsonObj.isNull("Stores_discountper")) 
            		storeInfo.setTags("0");
            	else
            		storeInfo.setTags(jsonObj.getString("Stores_discountper"));
            	
            	storeInfo.setLevel(jsonObj.getInt("Stores_IsBelone"));  
            	
            	if(jsonObj.isNull("Stores_PicBigUrl")) 
            		storeInfo.setNotice("");
            	else
            		storeInfo.setNotice(jsonObj.getString("Stores_PicBigUrl"));
            	
            	// Display type takes the server value only in 0..2: 2 stays 2, while 5, -1 or a
            	// null all become 3.
            	if(jsonObj.isNull("STORES_SHOP_ID_DP")) 
	        	{	
	        		storeInfo.setDisplayType(3);
	        	}
	        	else if(jsonObj.getInt("STORES_SHOP_ID_DP") >=0 && jsonObj.getInt("STORES_SHOP_ID_DP") <= 2)
	        	{	
	        		storeInfo.setDisplayType(jsonObj.getInt("STORES_SHOP_ID_DP"));
	        	}
	        	else
	        	{
	        		storeInfo.setDisplayType(3);
	        	}
            	
            	storeList.add(storeInfo);
			}
		}catch (IOException e) {
			e.printStackTrace();
				
		} 
		catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
		}
		
		
		return storeList;
	
	}
	
	public List searchStoresInCity(double x, double y, String city, int id) // --　gzip/base64/json
	{
		List storeList = null; 
		
		// Searches stores in a city. Unlike the other store lists, here the whole reply body, not
		// a wrapped Result field, is base64 of gzipped JSON.
		client.setUrl(client.buildPathUrl(namespace,"SearchCity",new String[]{String.valueOf(x), String.valueOf(y), city,
		        					String.valueOf(id)}));	
		 
		String xml = client.fetchUrlContent();
		
		try {
	
			String adPic = gunzip(base64Decode(xml));
			ChatUtil.noop("SearchCity", adPic);
			// The list is created only after unpacking, and either exception resets it to null, so
			// a partial result is never returned.
			storeList = new ArrayList();
			JSONArray jsonObjs = new JSONArray(adPic); 
			
			for(int i=0; i<jsonObjs.length(); i++){
            	JSONObject jsonObj = jsonObjs.getJSONObject(i);
            	StoreInfo storeInfo = new StoreInfo();
            	storeInfo.setType(jsonObj.getInt("Stores_ID"));   
            	storeInfo.setStoreName(jsonObj.getString("Stores_Name"));
            	storeInfo.setAddress(jsonObj.getString("Stores_Indroduce")); 

            	// Image URL, phone and both coordinates are required here, unlike the nearby-store
            	// parser, which defaults nulls; one null value fails the whole search.
            	storeInfo.setPhone(jsonObj.getString("Stores_Image_Url"));
            	storeInfo.setOpenHours(jsonObj.getString("Stores_Tel"));
            	storeInfo.setLatitude(jsonObj.getDouble("Stores_Postion_X")); 
            	storeInfo.setLongitude(jsonObj.getDouble("Stores_Postion_Y")); 

            	if(jsonObj.isNull("Stores_Isdiscount")) 
            		storeInfo.setImageUrl("");
            	else
            		storeInfo.setImageUrl(jsonObj.getString("Stores_Isdiscount").trim());
            	
            	storeInfo.setScore(jsonObj.getInt("Stores_IsRecommend")); 
            	storeInfo.setReviewCount(jsonObj.getInt("Stores_Ispartner"));
            	storeInfo.setPriceLevel(jsonObj.getInt("Stores_Foodstyle_Id"));
            	storeInfo.setSeatCount(jsonObj.getInt("Stores_Favorable_Number"));
            	storeInfo.setVisitCount(jsonObj.getInt("Stores_Consumption")); 
            	storeInfo.setOrderCount(jsonObj.getInt("Stores_City_Id"));
            	storeInfo.setStyleId(jsonObj.getInt("Stores_Site_Number"));
            	storeInfo.setStatus(jsonObj.getInt("Stores_Sitecanuser"));
            	storeInfo.setCategoryId(jsonObj.getInt("Stores_Tastestyle"));
            	storeInfo.setCuisine(jsonObj.getString("Stores_Reg_Date"));
            	storeInfo.setMenuUrl(jsonObj.getString("Stores_Reg_Time"));
            	storeInfo.setDescription(jsonObj.getString("Stores_Reg_Open"));
            	storeInfo.setArea(jsonObj.getString("Stores_Address"));
            	
            	if(jsonObj.isNull("Stores_Distance"))            		
            		storeInfo.setAvgPrice(0.0);
            	else
            		storeInfo.setAvgPrice(jsonObj.getDouble("Stores_Distance"));
            	
            	storeInfo.setSales(jsonObj.getInt("Stores_BeloneArea_ID"));
            	
            	if(jsonObj.isNull("Stores_discountper")) 
            		storeInfo.setTags("0");
            	else
            		storeInfo.setTags(jsonObj.getString("Stores_discountper"));
            	
            	storeInfo.setLevel(jsonObj.getInt("Stores_IsBelone"));  
            	
            	if(jsonObj.isNull("Stores_PicBigUrl")) 
            		storeInfo.setNotice("");
            	else
            		storeInfo.setNotice(jsonObj.getString("Stores_PicBigUrl"));
            	
            	if(jsonObj.isNull("STORES_SHOP_ID_DP")) 
	        	{	
	        		storeInfo.setDisplayType(3);
	        	}
	        	else if(jsonObj.getInt("STORES_SHOP_ID_DP") >=0 && jsonObj.getInt("STORES_SHOP_ID_DP") <= 2)
	        	{	
	        		storeInfo.setDisplayType(jsonObj.getInt("STORES_SHOP_ID_DP"));
	        	}
	        	else
	        	{
	        		storeInfo.setDisplayType(3);
	        	}
            	
            	storeList.add(storeInfo);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
			storeList = null;
		} catch (IOException e) {
			e.printStackTrace();
			storeList = null;
		}		
		return storeList; 
	
	}
	
	public List getStoreLikesByUser(int userId)
	{
		// Lists the stores a user has liked. The reply is a bare JSON array, the image URL is
		// required while the phone number defaults to "", and Stores_BeloneArea_ID is not read, so
		// sales stays at the StoreInfo default.
		client.setUrl(client.buildPathUrl(namespace,"GetListStoreLikeByUser",new String[]{String.valueOf(userId)}));
		String xml = client.fetchUrlContent();
		
		List storeList = null;
		try {
			// Any JSONException resets the list to null, so callers never receive part of the
			// liked stores.
			JSONArray jsonObjs = new JSONArray(xml);
			storeList = new ArrayList();
			for(int i=0; i<jsonObjs.length(); i++){
            	JSONObject jsonObj = jsonObjs.getJSONObject(i);
            	StoreInfo storeInfo = new StoreInfo();
            	storeInfo.setType(jsonObj.getInt("Stores_ID"));
            	storeInfo.setAddress(jsonObj.getString("Stores_Indroduce"));
            	
            	storeInfo.setPhone(jsonObj.getString("Stores_Image_Url"));
            	if(jsonObj.isNull("Stores_Tel"))
            		storeInfo.setOpenHours("");
            	else
            		storeInfo.setOpenHours(jsonObj.getString("Stores_Tel"));
            	
            	storeInfo.setStoreName(jsonObj.getString("Stores_Name"));

            	if(jsonObj.isNull("Stores_Postion_X"))
            		storeInfo.setLatitude(0.0);
            	else
            		storeInfo.setLatitude(jsonObj.getDouble("Stores_Postion_X")); 
            	
            	if(jsonObj.isNull("Stores_Postion_Y"))            		
            		storeInfo.setLongitude(0.0);
            	else
            		storeInfo.setLongitude(jsonObj.getDouble("Stores_Postion_Y"));
            	
            	if(jsonObj.isNull("Stores_Isdiscount")) 
            		storeInfo.setImageUrl("");
            	else
            		storeInfo.setImageUrl(jsonObj.getString("Stores_Isdiscount").trim());
            	
            	storeInfo.setScore(jsonObj.getInt("Stores_IsRecommend")); 
            	storeInfo.setReviewCount(jsonObj.getInt("Stores_Ispartner"));
            	storeInfo.setPriceLevel(jsonObj.getInt("Stores_Foodstyle_Id"));
            	storeInfo.setSeatCount(jsonObj.getInt("Stores_Favorable_Number"));
            	storeInfo.setVisitCount(jsonObj.getInt("Stores_Consumption")); 
            	storeInfo.setOrderCount(jsonObj.getInt("Stores_City_Id"));
            	storeInfo.setStyleId(jsonObj.getInt("Stores_Site_Number"));
            	storeInfo.setStatus(jsonObj.getInt("Stores_Sitecanuser"));
            	storeInfo.setCategoryId(jsonObj.getInt("Stores_Tastestyle"));
            	storeInfo.setCuisine(jsonObj.getString("Stores_Reg_Date"));
            	storeInfo.setMenuUrl(jsonObj.getString("Stores_Reg_Time"));
            	storeInfo.setDescription(jsonObj.getString("Stores_Reg_Open"));
            	storeInfo.setArea(jsonObj.getString("Stores_Address"));
            	
            	if(jsonObj.isNull("Stores_Distance"))            		
            		storeInfo.setAvgPrice(0.0);
            	else
            		storeInfo.setAvgPrice(jsonObj.getDouble("Stores_Distance"));
            	
            	if(jsonObj.isNull("Stores_discountper")) 
            		storeInfo.setTags("0");
            	else
            		storeInfo.setTags(jsonObj.getString("Stores_discountper"));
            	
            	storeInfo.setLevel(jsonObj.getInt("Stores_IsBelone"));  
            	
            	if(jsonObj.isNull("Stores_PicBigUrl")) 
            		storeInfo.setNotice("");
            	else
            		storeInfo.setNotice(jsonObj.getString("Stores_PicBigUrl"));
            	
            	if(jsonObj.isNull("STORES_SHOP_ID_DP")) 
	        	{	
	        		storeInfo.setDisplayType(3);
	        	}
	        	else if(jsonObj.getInt("STORES_SHOP_ID_DP") >=0 && jsonObj.getInt("STORES_SHOP_ID_DP") <= 2)
	        	{	
	        		storeInfo.setDisplayType(jsonObj.getInt("STORES_SHOP_ID_DP"));
	        	}
	        	else
	        	{
	        		storeInfo.setDisplayType(3);
	        	}
            	
            	storeList.add(storeInfo);
			}
		}catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
			storeList = null;
		} 
				
		return storeList;
	}	

	// ---- calls formerly filed as ServiceClient.3.java ----
	public List getMyPleaseFoodList(String span, String range1,
			String range2, String orderBy) {
		client.buildPathUrl(this.namespace, "GetMYPFListByInfo", new String[] { span,
				range1, range2, orderBy });
		// Fetches please-food records filtered by the four strings, sent in the order span,
		// range1, range2, orderBy. Each record becomes a ViewState whose generic setters carry the
		// record's fields, for example the record id in index, the owner id in total and the
		// wanted head count in offset.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "GetMYPFListByInfo",
				new String[] { span, range1, range2, orderBy }));
		String json = this.client.fetchUrlContent();

		List list = new ArrayList();
		try {
			JSONObject jasonRoot = new JSONObject(json);
			JSONArray jsonPfArray = new JSONArray(
					jasonRoot.getString("GetMYPFListByInfoResult"));
			for (int i = 0; i < jsonPfArray.length(); i++) {
				JSONObject jsonPf = jsonPfArray.getJSONObject(i);
				com.solmetro.classes.ViewState pleaseFood = new com.solmetro.classes.ViewState();
				// These keys are required: one null or missing value throws, and the method logs
				// and returns null.
				pleaseFood.setIndex(jsonPf.getInt("PleaseFood_ID"));
				pleaseFood.setTotal(jsonPf.getInt("PleaseFood_UserID"));
				pleaseFood.setCurrent(jsonPf.getInt("PleaseFood_PepoleNum"));
				pleaseFood.setOffset(jsonPf.getInt("PleaseFood_PepoleNum_Hope"));
				pleaseFood.setColumns(jsonPf.getInt("PleaseFood_Sex"));
				pleaseFood.setPrefix(jsonPf.getString("PleaseFood_Date"));
				pleaseFood.setSuffix(jsonPf.getString("PleaseFood_Time"));
				pleaseFood.setLabel(jsonPf.getString("PleaseFood_Action_Date"));
				pleaseFood.setTag(jsonPf.getString("PleaseFood_Action_Time"));
				pleaseFood.setHint(jsonPf.getString("PleaseFood_BZ"));
				pleaseFood.setDesc(jsonPf.getString("PleaseFood_Stores"));
				pleaseFood.setFlags(jsonPf.getInt("PleaseFood_IsPartner"));
				pleaseFood.setNote(jsonPf.getString("PleaseFood_User_Postion_X"));
				pleaseFood.setSummary(jsonPf.getString("PleaseFood_User_Postion_Y"));
				pleaseFood.setRank(jsonPf.getInt("PleaseFood_Area"));
				pleaseFood.setScore(jsonPf.getInt("PleaseFood_IS_Over"));
				pleaseFood.setHits(jsonPf.getInt("PleaseFood_Distance"));
				pleaseFood.setMisses(jsonPf.getInt("PleaseFood_Type"));

				pleaseFood.setHeight(jsonPf.getInt("PleaseFood_IsHideFriend"));
				pleaseFood.setWidth(jsonPf.getInt("PLEASEFOOD_STORES_ID"));

				if (jsonPf.isNull("PleaseFood_Title")) {
					pleaseFood.setCode("");
				} else {
					pleaseFood.setCode(jsonPf.getString("PleaseFood_Title"));
				}
				if (jsonPf.isNull("PleaseFood_MeetingType")) {
					pleaseFood.setCaption("");
				} else {
					pleaseFood.setCaption(jsonPf.getString("PleaseFood_MeetingType"));
				}

				// A null MyPlease flag defaults to 1, not 0, and so does a null UserSex below.
				if (jsonPf.isNull("PleaseFood_MyPlease")) {
					pleaseFood.setMode(1);
				} else {
					pleaseFood.setMode(jsonPf.getInt("PleaseFood_MyPlease"));
				}

				if (jsonPf.isNull("PleaseFood_Nick")) {
					pleaseFood.setUrl("");
				} else {
					pleaseFood.setUrl(jsonPf.getString("PleaseFood_Nick"));
				}

				if (jsonPf.isNull("PleaseFood_Birth")) {
					pleaseFood.setImageUrl("");
				} else {
					pleaseFood.setImageUrl(jsonPf.getString("PleaseFood_Birth"));
				}
				if (jsonPf.isNull("PleaseFood_Tel")) {
					pleaseFood.setThumbUrl("");
				} else {
					pleaseFood.setThumbUrl(jsonPf.getString("PleaseFood_Tel"));
				}
				if (jsonPf.isNull("PleaseFood_Img")) {
					pleaseFood.setVideoUrl("");
				} else {
					pleaseFood.setVideoUrl(jsonPf.getString("PleaseFood_Img"));
				}
				if (jsonPf.isNull("PleaseFood_UserSex")) {
					pleaseFood.setQuality(1);
				} else {
					pleaseFood.setQuality(jsonPf.getInt("PleaseFood_UserSex"));
				}

				// The position is re-parsed from text and needs two numbers, e.g. [31.2, 121.5]
				// gives {31.2, 121.5}; a null position becomes {0, 0}.
				if (jsonPf.isNull("PleaseFood_Postion")) {
					double[] split = { 0, 0 };
					pleaseFood.setSamples(split);
				} else {
					JSONArray posArray = new JSONArray(
							jsonPf.getString("PleaseFood_Postion"));
					double[] split = { posArray.getDouble(0),
							posArray.getDouble(1) };
					pleaseFood.setSamples(split);
				}

				// The ChatMessage is built before the null check but attached only when gift data
				// is present; otherwise detail is set to null.
				com.solmetro.classes.ChatMessage chatMessage = new com.solmetro.classes.ChatMessage();
				if (jsonPf.isNull("PleaseFood_Gifs")) {
					pleaseFood.setDetail((com.solmetro.classes.ChatMessage) null);
				} else {
					JSONObject jsonGift = new JSONObject(
							jsonPf.getString("PleaseFood_Gifs"));
					// Gift price goes into userId, show flag into state, name into content, count
					// into type and gift id into fromId, each defaulting to 0 or "" when null.
					if (jsonGift.isNull("GifsPrice")) {
						chatMessage.userId = 0;
					} else {
						chatMessage.userId = jsonGift.getInt("GifsPrice");
					}
					if (jsonGift.isNull("GifsIsShow")) {
						chatMessage.state = 0;
					} else {
						chatMessage.state = jsonGift.getInt("GifsIsShow");
					}
					if (jsonGift.isNull("GifsName")) {
						chatMessage.content = "";
					} else {
						chatMessage.content = jsonGift.getString("GifsName");
					}
					if (jsonGift.isNull("GifsNum")) {
						chatMessage.type = 0;
					} else {
						chatMessage.type = jsonGift.getInt("GifsNum");
					}
					if (jsonGift.isNull("GifsID")) {
						chatMessage.fromId = 0;
					} else {
						chatMessage.fromId = jsonGift.getInt("GifsID");
					}
					pleaseFood.setDetail(chatMessage);
				}

				list.add(pleaseFood);
			}
		} catch (JSONException e) {
			e.printStackTrace();

			// Same one-way switch as elsewhere: every "api2" in the global address becomes "api",
			// and a second switch finds nothing left to change.
			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;

			Log.e("GetMYPFListByInfo", e.getMessage());
			// Returns null at once, so the partly built list is dropped.
			return null;
		}

		return list;
	}

	public void fillUserProfile(com.solmetro.classes.Contact user) {
		// Fills three fields of the given Contact in place from GetUserInfo; nothing is returned.
		// The nick comes from the nested summary and is set first, so if the summary is missing
		// nothing changes, and if a later key is missing the nick has already been written.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "GetUserInfo",
				new String[] { String.valueOf(user.getUserId()) }));
		String json = this.client.fetchUrlContent();
		try {
			JSONObject jasonRoot = new JSONObject(json);
			JSONObject jasonBook = new JSONObject(
					jasonRoot.getString("Userinfo_UserinfoSummary"));
			user.setUrl(jasonBook.getString("UserInfo_summary_Nick"));
			user.setTitle(jasonRoot.getString("UserInfo_Tel"));
			user.setAddress(jasonRoot.getString("UserInfo_Image_Url"));

		} catch (JSONException e) {
			e.printStackTrace();
			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;
		}

	}

	public boolean addLocation(int UserId, double x, double y) {
		// Sends a user's coordinates as Double.toString text. True only when the reply is exactly
		// {"ActionAddLocationByUseridResult":true}.
		this.client.setUrl(this.client.buildPathUrl(this.namespace,
				"ActionAddLocationByUserid", new String[] {
						String.valueOf(UserId), String.valueOf(x),
						String.valueOf(y) }));
		String result = this.client.fetchUrlContent();
		if (result.equals("{\"ActionAddLocationByUseridResult\":true}"))
			return true;
		return false;
	}

	public boolean updateRelationRemark(int c_id, int f_id, String bz) {
		// Updates the remark between two users; both ids go out as decimal text, e.g. 7 as "7".
		// Success is an exact match on the whole reply string.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "UpdateUserRelBZ",
				new String[] { new StringBuilder(String.valueOf(c_id))
						.toString(), new StringBuilder(String.valueOf(f_id))
						.toString(), bz }));
		String result = this.client.fetchUrlContent();
		if (result.equals("{\"UpdateUserRelBZResult\":true}"))
			return true;

		return false;
	}

	public boolean updateOrCreateInfo(String info, int id) {
		// Sends info and an id. Only the exact reply {"UpdateOrCreateInfoResult":true} counts as
		// success.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "UpdateOrCreateInfo",
				new String[] { info, String.valueOf(id) }));
		String result = this.client.fetchUrlContent();
		if (result.equals("{\"UpdateOrCreateInfoResult\":true}"))
			return true;

		return false;
	}

	public boolean updatePassword(String tel, String oldPassword,
			String newPassword, String name, int sex, String nick) {
		// Sends phone, old and new password, name, sex and nick as six path segments. Success
		// needs the whole reply to equal the JSON object that carries the server's specific
		// success message; any other message, or none, returns false.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "UpdatePassword",
				new String[] { tel, oldPassword, newPassword, name,
						String.valueOf(sex), nick }));
		String result = this.client.fetchUrlContent();
		if (result.equals("{\"UpdatePasswordResult\":\"更改成功\"}"))
			return true;

		return false;
	}

	public int getUserIdByName(String userName) {
		// Resolves a user name to an id; -1 signals a parse failure or a missing key.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "GetUserInfoByName",
				new String[] { userName }));
		String json = this.client.fetchUrlContent();
		int id = -1;
		try {
			JSONObject jsonObject = new JSONObject(json);
			id = jsonObject.getInt("GetUserInfoByNameResult");
		} catch (JSONException e) {
			e.printStackTrace();
			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;
		}
		return id;
	}

	public UserInfo getUserAccount(int account) {
		// user exists before the request and becomes null on any JSONException, so a non-null
		// return has every required field set.
		UserInfo user = new UserInfo();
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "GetUserInfo",
				new String[] { String.valueOf(account) }));
		String json = this.client.fetchUrlContent();
		try {
			JSONObject jasonRoot = new JSONObject(json);
			// The user fields sit at the top level of the reply, not under a Result key, and each
			// is required, so one missing key fails the whole lookup.
			user.setUserId(jasonRoot.getInt("UserInfo_Id"));
			user.setNickName(jasonRoot.getString("UserInfo_Tel"));
			user.setUserName(jasonRoot.getString("UserInfo_Pass"));
			user.setPhone(jasonRoot.getString("UserInfo_Name"));
			user.setAge(jasonRoot.getInt("UserInfo_Sex"));
			user.setHeight(jasonRoot.getInt("UserInfo_Userlike_ID"));
			user.setWeight(jasonRoot.getInt("UserInfo_Alreadyeate_Stores_Id"));
			user.setEducation(jasonRoot.getInt("UserInfo_Choose_Stores_Id"));
			user.setEmail(jasonRoot.getString("UserInfo_Reg_Date"));
			user.setAddress(jasonRoot.getString("UserInfo_Reg_Time"));
			user.setOccupation(jasonRoot.getString("UserInfo_Lastlogin_Date"));
			user.setHometown(jasonRoot.getString("UserInfo_Lastlogin_Time"));
			user.setProvince(jasonRoot.getString("UserInfo_Lastlogin_Mobiletype"));
			user.setSignature(jasonRoot.getString("UserInfo_Image_Url"));
			user.setIncome(jasonRoot.getInt("UserInfo_JF"));
			user.setBirthplace(jasonRoot.getString("UserInfo_SYTime"));
			// IsCompleteZL decides below whether the nested summary is read at all.
			user.setVerified(jasonRoot.getBoolean("IsCompleteZL"));
			user.setGender(jasonRoot.getString("UserInfo_Device_Token"));

			Book book = new Book();
			// For an incomplete profile the summary is skipped and an empty Book is attached, so
			// getProfile() on a returned user is never null.
			if (!user.isVerified()) {
				user.setProfile(book);
			} else {
				JSONObject jasonBook = new JSONObject(
						jasonRoot.getString("Userinfo_UserinfoSummary"));
				if (jasonBook.isNull("UserInfo_summary_id"))
					book.setId(0);
				else {
					book.setId(jasonBook.getInt("UserInfo_summary_id"));
				}
				if (jasonBook.isNull("UserInfo_summary_Nick"))
					book.setNickName("");
				else {
					book.setNickName(jasonBook.getString("UserInfo_summary_Nick"));
				}
				if (jasonBook.isNull("UserInfo_summary_Birthday"))
					book.setBirthday("");
				else {
					book.setBirthday(jasonBook.getString("UserInfo_summary_Birthday"));
				}
				if (jasonBook.isNull("UserInfo_summary_Email"))
					book.setEmail("");
				else {
					book.setEmail(jasonBook.getString("UserInfo_summary_Email"));
				}
				if (jasonBook.isNull("UserInfo_summary_City"))
					book.setCity(0);
				else {
					book.setCity(jasonBook.getInt("UserInfo_summary_City"));
				}
				if (jasonBook.isNull("UserInfo_summary_Province"))
					book.setProvince(0);
				else {
					book.setProvince(jasonBook.getInt("UserInfo_summary_Province"));
				}
				if (jasonBook.isNull("UserInfo_summary_postionC"))
					book.setPositionC("");
				else {
					book.setPositionC(jasonBook.getString("UserInfo_summary_postionC"));
				}
				if (jasonBook.isNull("UserInfo_summary_postionP"))
					book.setPositionP("");
				else {
					book.setPositionP(jasonBook.getString("UserInfo_summary_postionP"));
				}
				if (jasonBook.isNull("UserInfo_summary_Level"))
					book.setLevel("");
				else {
					book.setLevel(jasonBook.getString("UserInfo_summary_Level"));
				}
				if (jasonBook.isNull("UserInfo_summary_Store"))
					book.setStore("");
				else {
					book.setStore(jasonBook.getString("UserInfo_summary_Store"));
				}
				// The like ids, food type and level id below come from the same summary object and
				// default to 0 or "" when null; a null sex defaults to 1.
				if (jasonBook.isNull("Userlike_LA_ID"))
					book.setLikeLaId(0);
				else {
					book.setLikeLaId(jasonBook.getInt("Userlike_LA_ID"));
				}
				if (jasonBook.isNull("Userlike_XA_ID"))
					book.setLikeXaId(0);
				else {
					book.setLikeXaId(jasonBook.getInt("Userlike_XA_ID"));
				}
				if (jasonBook.isNull("Userlike_SA_ID"))
					book.setLikeSaId(0);
				else {
					book.setLikeSaId(jasonBook.getInt("Userlike_SA_ID"));
				}
				if (jasonBook.isNull("Userlike_TA_ID"))
					book.setLikeTaId(0);
				else {
					book.setLikeTaId(jasonBook.getInt("Userlike_TA_ID"));
				}
				if (jasonBook.isNull("Userlike_FoodType"))
					book.setLikeFoodType("");
				else {
					book.setLikeFoodType(jasonBook.getString("Userlike_FoodType"));
				}
				if (jasonBook.isNull("UserLike_Food"))
					book.setLikeFood("");
				else {
					book.setLikeFood(jasonBook.getString("UserLike_Food"));
				}
				if (jasonBook.isNull("UserLike_FoodType_Ids"))
					book.setLikeFoodTypeIds("");
				else {
					book.setLikeFoodTypeIds(jasonBook.getString("UserLike_FoodType_Ids"));
				}
				if (jasonBook.isNull("UserInfo_summary_Level_Ids"))
					book.setLevelId(0);
				else {
					book.setLevelId(jasonBook.getInt("UserInfo_summary_Level_Ids"));
				}
				if (jasonBook.isNull("UserInfo_summary_period"))
					book.setPeriod("");
				else {
					book.setPeriod(jasonBook.getString("UserInfo_summary_period"));
				}
				if (jasonBook.isNull("UserInfo_summary_Sex"))
					book.setSex(1);
				else {
					book.setSex(jasonBook.getInt("UserInfo_summary_Sex"));
				}
				user.setProfile(book);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;
			user = null;
		}

		return user;
	}

	public ShopInfo getCityByPosition(double x, double y) {
		// Looks up the city at a coordinate pair through GetCityinfoBypostion, sending the
		// coordinates as Double.toString text.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "GetCityinfoBypostion",
				new String[] { String.valueOf(x), String.valueOf(y) }));
		String json = this.client.fetchUrlContent();
		// The ShopInfo is returned even when parsing fails, either blank or with the fields set
		// before the failing key, so a failure cannot be detected by a null check.
		ShopInfo city = new ShopInfo();
		try {
			JSONObject jsonState = new JSONObject(json);
			JSONObject jsonCity = new JSONObject(
					jsonState.getString("GetCityinfoBypostionResult"));
			// City id goes into level, name into title and province id into rank.
			city.setLevel(jsonCity.getInt("City_ID"));
			city.setTitle(jsonCity.getString("City_Name"));
			city.setRank(jsonCity.getInt("City_BeloneProvice_Id"));

		} catch (JSONException e) {
			e.printStackTrace();
			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;
		}

		return city;
	}

	public String deleteAnswer(int businessId, int isCandeleAll) {
		// Returns the raw reply text without parsing, so callers must interpret the response
		// themselves.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "ActionDeleteAnswer",
				new String[] { String.valueOf(businessId),
						String.valueOf(isCandeleAll) }));
		String message = this.client.fetchUrlContent();
		return message;
	}

	public List getStoreTypes() {
		// A null argument array builds the path with no parameters.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "GetStoreListType",
				(String[]) null));
		String json = this.client.fetchUrlContent();
		List storeTypes = null;
		try {
			// The list is created before parsing and reset to null on any JSONException, so no
			// partial list of food styles escapes.
			storeTypes = new ArrayList();
			JSONArray jsonTypeArray = new JSONArray(json);
			for (int i = 0; i < jsonTypeArray.length(); i++) {
				Choice type = new Choice();
				JSONObject jasonState = jsonTypeArray.getJSONObject(i);
				type.setId(jasonState.getInt("Foodstyle_Id"));
				type.setTitle(jasonState.getString("Foodstyle_Name"));
				storeTypes.add(type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;
			storeTypes = null;
		}
		return storeTypes;
	}

	public List getSurroundingStores(double x, double y, String sort) {
		// Lists stores around a point, sending x, y, the sort string and a fixed literal last
		// segment. The result is base64 of gzipped JSON, decoded the same way as getNearbyStores.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "GetZBStores_sub",
				new String[] { String.valueOf(x), String.valueOf(y), sort, "周边" }));
		String json = this.client.fetchUrlContent();
		// Here, unlike getNearbyStores, both exception paths set the list to null, so a partial
		// result is never returned.
		List stores = new ArrayList();
		try {
			JSONObject jasonState = new JSONObject(json);
			json = jasonState.getString("GetZBStores_subResult");
			json = gunzip(base64Decode(json));

			JSONArray jsonStoreArray = new JSONArray(json);
			for (int i = 0; i < jsonStoreArray.length(); i++) {
				JSONObject jasonStore = jsonStoreArray.getJSONObject(i);
				StoreInfo store = new StoreInfo();
				store.setType(jasonStore.getInt("Stores_ID"));
				store.setStoreName(jasonStore.getString("Stores_Name"));
				store.setAddress(jasonStore.getString("Stores_Indroduce"));

				if (jasonStore.isNull("Stores_Image_Url"))
					store.setPhone("null");
				else {
					store.setPhone(jasonStore.getString("Stores_Image_Url"));
				}
				store.setOpenHours(jasonStore.getString("Stores_Tel"));
				if (jasonStore.isNull("Stores_Postion_X"))
					store.setLatitude(0.0D);
				else {
					store.setLatitude(jasonStore.getDouble("Stores_Postion_X"));
				}
				if (jasonStore.isNull("Stores_Postion_Y"))
					store.setLongitude(0.0D);
				else {
					store.setLongitude(jasonStore.getDouble("Stores_Postion_Y"));
				}
				if (jasonStore.isNull("Stores_Isdiscount"))
					store.setImageUrl("");
				else {
					store.setImageUrl(jasonStore.getString("Stores_Isdiscount").trim());
				}
				store.setScore(jasonStore.getInt("Stores_IsRecommend"));
				store.setReviewCount(jasonStore.getInt("Stores_Ispartner"));
				store.setPriceLevel(jasonStore.getInt("Stores_Foodstyle_Id"));
				store.setSeatCount(jasonStore.getInt("Stores_Favorable_Number"));
				store.setVisitCount(jasonStore.getInt("Stores_Consumption"));
				store.setOrderCount(jasonStore.getInt("Stores_City_Id"));
				store.setStyleId(jasonStore.getInt("Stores_Site_Number"));
				store.setStatus(jasonStore.getInt("Stores_Sitecanuser"));
				store.setCategoryId(jasonStore.getInt("Stores_Tastestyle"));
				store.setCuisine(jasonStore.getString("Stores_Reg_Date"));
				store.setMenuUrl(jasonStore.getString("Stores_Reg_Time"));
				store.setDescription(jasonStore.getString("Stores_Reg_Open"));
				store.setArea(jasonStore.getString("Stores_Address"));
				if (jasonStore.isNull("Stores_Distance"))
					store.setAvgPrice(0.0D);
				else {
					store.setAvgPrice(jasonStore.getDouble("Stores_Distance"));
				}
				store.setSales(jasonStore.getInt("Stores_BeloneArea_ID"));
				if (jasonStore.isNull("Stores_discountper")) {
					store.setTags("0");
				} else {
					// A present discount rate is kept as its raw text; a null becomes "0".
					String dis_str = jasonStore.getString("Stores_discountper");
					store.setTags(dis_str);
				}
				store.setLevel(jasonStore.getInt("Stores_IsBelone"));

				if (jasonStore.isNull("Stores_PicBigUrl"))
					store.setNotice("");
				else {
					store.setNotice(jasonStore.getString("Stores_PicBigUrl"));
				}
				// values outside 0..2 are stored as 3
				if (jasonStore.isNull("STORES_SHOP_ID_DP")) {
					store.setDisplayType(3);
				} else {
					if (jasonStore.getInt("STORES_SHOP_ID_DP") >= 0
							&& jasonStore.getInt("STORES_SHOP_ID_DP") <= 2) {
						store.setDisplayType(jasonStore.getInt("STORES_SHOP_ID_DP"));
					} else {
						store.setDisplayType(3);
					}
				}

				stores.add(store);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;
			stores = null;
		} catch (IOException e) {
			e.printStackTrace();
			stores = null;
		}
		return stores;
	}

	public List getAreaStores(double x, double y, String sort, int area) {

		// Lists stores in an area: x, y, sort and the area id go out, followed by a fixed literal
		// segment. The result is unpacked by base64Decode then gunzip.
		this.client.setUrl(this.client.buildPathUrl(this.namespace, "GetAreaStores_total",
				new String[] { String.valueOf(x), String.valueOf(y), sort,
						String.valueOf(area), "区域" }));
		String json = this.client.fetchUrlContent();
		// Either exception replaces the list with null; a gzip IOException does not switch the
		// global address, but a JSONException does.
		List stores = new ArrayList();
		try {
			JSONObject jasonState = new JSONObject(json);
			json = jasonState.getString("GetAreaStores_totalResult");
			json = gunzip(base64Decode(json));

			JSONArray jsonStoreArray = new JSONArray(json);
			for (int i = 0; i < jsonStoreArray.length(); i++) {
				JSONObject jasonStore = jsonStoreArray.getJSONObject(i);
				StoreInfo store = new StoreInfo();
				store.setType(jasonStore.getInt("Stores_ID"));
				store.setStoreName(jasonStore.getString("Stores_Name"));
				store.setAddress(jasonStore.getString("Stores_Indroduce"));
				if (jasonStore.isNull("Stores_Image_Url"))
					store.setPhone("null");
				else {
					store.setPhone(jasonStore.getString("Stores_Image_Url"));
				}
				store.setOpenHours(jasonStore.getString("Stores_Tel"));
				if (jasonStore.isNull("Stores_Postion_X"))
					store.setLatitude(0.0D);
				else {
					store.setLatitude(jasonStore.getDouble("Stores_Postion_X"));
				}
				if (jasonStore.isNull("Stores_Postion_Y"))
					store.setLongitude(0.0D);
				else {
					store.setLongitude(jasonStore.getDouble("Stores_Postion_Y"));
				}
				if (jasonStore.isNull("Stores_Isdiscount"))
					store.setImageUrl("");
				else {
					store.setImageUrl(jasonStore.getString("Stores_Isdiscount").trim());
				}
				store.setScore(jasonStore.getInt("Stores_IsRecommend"));
				store.setReviewCount(jasonStore.getInt("Stores_Ispartner"));
				store.setPriceLevel(jasonStore.getInt("Stores_Foodstyle_Id"));
				store.setSeatCount(jasonStore.getInt("Stores_Favorable_Number"));
				store.setVisitCount(jasonStore.getInt("Stores_Consumption"));
				store.setOrderCount(jasonStore.getInt("Stores_City_Id"));
				store.setStyleId(jasonStore.getInt("Stores_Site_Number"));
				store.setStatus(jasonStore.getInt("Stores_Sitecanuser"));
				store.setCategoryId(jasonStore.getInt("Stores_Tastestyle"));
				store.setCuisine(jasonStore.getString("Stores_Reg_Date"));
				store.setMenuUrl(jasonStore.getString("Stores_Reg_Time"));
				store.setDescription(jasonStore.getString("Stores_Reg_Open"));
				store.setArea(jasonStore.getString("Stores_Address"));
				if (jasonStore.isNull("Stores_Distance"))
					store.setAvgPrice(0.0D);
				else {
					store.setAvgPrice(jasonStore.getDouble("Stores_Distance"));
				}
				store.setSales(jasonStore.getInt("Stores_BeloneArea_ID"));

				if (jasonStore.isNull("Stores_discountper")) {
					store.setTags("0");
				} else {
					String dis_str = jasonStore.getString("Stores_discountper");
					store.setTags(dis_str);
				}

				store.setLevel(jasonStore.getInt("Stores_IsBelone"));

				if (jasonStore.isNull("Stores_PicBigUrl")) {
					store.setNotice("");
				} else {
					store.setNotice(jasonStore.getString("Stores_PicBigUrl"));
				}

				// values outside 0..2 are stored as 3
				if (jasonStore.isNull("STORES_SHOP_ID_DP")) {
					store.setDisplayType(3);
				} else {
					if (jasonStore.getInt("STORES_SHOP_ID_DP") >= 0
							&& jasonStore.getInt("STORES_SHOP_ID_DP") <= 2) {
						store.setDisplayType(jasonStore.getInt("STORES_SHOP_ID_DP"));
					} else {
						store.setDisplayType(3);
					}
				}

				stores.add(store);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;
			stores = null;
		} catch (IOException e) {
			e.printStackTrace();
			stores = null;
		}
		return stores;
	}

	// ---- calls formerly filed as ServiceClient.4.java ----
	// Calls a remote service and maps its JSON replies to objects.
	// On a JSON error the service address falls back from "api2" to "api".
    public List listCityStores(double lat, double lng, String city, int num) {
        List list = null;

        // Lists stores in a city: lat, lng, city, num and a fixed literal segment. The result is
        // unpacked by base64Decode then gunzip before the array is parsed.
        client.setUrl(client.buildPathUrl(namespace, "GetCityStores_sub",
                new String[] { String.valueOf(lat), String.valueOf(lng),
                    city, String.valueOf(num), "城市" }));

        String content = client.fetchUrlContent();
        try {
            JSONObject json = new JSONObject(content);
            String result = json.getString("GetCityStores_subResult");
            result = gunzip(base64Decode(result));

            JSONArray ja = new JSONArray(result);

            // The list is created only once the array has parsed, and both catches reset it to
            // null.
            list = new ArrayList();

            for (int i = 0; i < ja.length(); i++) {
                // json is reused for each element, because the outer reply object is no longer
                // needed once result has been extracted.
                json = ja.getJSONObject(i);

                StoreInfo s = new StoreInfo();
                s.setType(json.getInt("Stores_ID"));
                s.setStoreName(json.getString("Stores_Name"));
                s.setAddress(json.getString("Stores_Indroduce"));
                if (json.isNull("Stores_Image_Url")) {
                    s.setPhone("null");
                } else {
                    s.setPhone(json.getString("Stores_Image_Url"));
                }
                s.setOpenHours(json.getString("Stores_Tel"));
                if (json.isNull("Stores_Postion_X")) {
                    s.setLatitude(0.0D);
                } else {
                    s.setLatitude(json.getDouble("Stores_Postion_X"));
                }
                if (json.isNull("Stores_Postion_Y")) {
                    s.setLongitude(0.0D);
                } else {
                    s.setLongitude(json.getDouble("Stores_Postion_Y"));
                }
                if (json.isNull("Stores_Isdiscount")) {
                    s.setImageUrl("");
                } else {
                    s.setImageUrl(json.getString("Stores_Isdiscount").trim());
                }
                s.setScore(json.getInt("Stores_IsRecommend"));
                s.setReviewCount(json.getInt("Stores_Ispartner"));
                s.setPriceLevel(json.getInt("Stores_Foodstyle_Id"));
                s.setSeatCount(json.getInt("Stores_Favorable_Number"));
                s.setVisitCount(json.getInt("Stores_Consumption"));
                s.setOrderCount(json.getInt("Stores_City_Id"));
                s.setStyleId(json.getInt("Stores_Site_Number"));
                s.setStatus(json.getInt("Stores_Sitecanuser"));
                s.setCategoryId(json.getInt("Stores_Tastestyle"));
                s.setCuisine(json.getString("Stores_Reg_Date"));
                s.setMenuUrl(json.getString("Stores_Reg_Time"));
                s.setDescription(json.getString("Stores_Reg_Open"));
                s.setArea(json.getString("Stores_Address"));
                if (json.isNull("Stores_Distance")) {
                    s.setAvgPrice(0.0D);
                } else {
                    s.setAvgPrice(json.getDouble("Stores_Distance"));
                }
                s.setSales(json.getInt("Stores_BeloneArea_ID"));
                if (json.isNull("Stores_discountper")) {
                    s.setTags("0");
                } else {
                    s.setTags(json.getString("Stores_discountper"));
                }
                s.setLevel(json.getInt("Stores_IsBelone"));
                if (json.isNull("Stores_PicBigUrl")) {
                    s.setNotice("");
                } else {
                    s.setNotice(json.getString("Stores_PicBigUrl"));
                }
                // values outside 0..2 fall back to 3
                if (json.isNull("STORES_SHOP_ID_DP")) {
                    s.setDisplayType(3);
                } else {
                    if (json.getInt("STORES_SHOP_ID_DP") >= 0 && json.getInt("STORES_SHOP_ID_DP") <= 2) {
                        s.setDisplayType(json.getInt("STORES_SHOP_ID_DP"));
                    } else {
                        s.setDisplayType(3);
                    }
                }
                list.add(s);
            }
        } catch (JSONException e) {
            list = null;
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        } catch (IOException e) {
            list = null;
            e.printStackTrace();
        }

        return list;
    }

    public List listFoodsByStoreId(int storeId) {
        List list = null;

        // Lists the foods of one store from a bare JSON array; every one of the seventeen keys is
        // required.
        client.setUrl(client.buildPathUrl(namespace, "GetFoodByStoreId",
                new String[]{String.valueOf(storeId)}));

        String content = client.fetchUrlContent();
        try {
            JSONArray ja = new JSONArray(content);
            // Created after the array parses; any JSONException resets it to null, so one bad food
            // loses the whole list.
            list = new ArrayList();

            for (int i = 0; i < ja.length(); i++) {
                JSONObject json = ja.getJSONObject(i);

                ShopItem item = new ShopItem();
                item.setId(json.getInt("Foods_Id"));         //0
                item.setKind(json.getInt("Foods_BeloneStores_Id"));    //1
                item.setName(json.getString("Foods_Name"));       //2
                item.setAddress(json.getString("Foods_Indroduce"));    //3
                item.setRating(json.getInt("Foods_Recommend_Num"));    //4
                item.setPhone(json.getString("Foods_Price"));     //5
                item.setPicture(json.getString("Foods_Img_Url"));    //6
                item.setDistance(json.getInt("Foods_Belonecheef_Id"));    //7
                item.setCapacity(json.getInt("Foods_Belonefoodstyle_Id")); //8
                item.setNotes(json.getString("Foods_Procedure"));       //9
                item.setPrice(json.getInt("Foods_StyleId"));     //10
                item.setDiscount(json.getInt("Foods_Belonecombo_Id"));    //11
                item.setRank(json.getInt("Foods_Isbest"));     //12
                item.setScore(json.getInt("Foods_Isdiscount"));    //13
                item.setWidth(json.getInt("Foods_IsRecommend"));    //14
                item.setHeight(json.getInt("Foods_Isnew"));      //15
                item.setDescription(json.getString("Foods_Make_Time"));       //16
                list.add(item);
            }
        } catch (JSONException e) {
            list = null;
            e.printStackTrace();
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
        }

        return list;
    }

    public boolean updateUnsureMessage(int uid, int flag) {
        boolean updated = false;

        // Sends a user id and a flag. True only when the reply is exactly
        // {"ActionUpdateUnsureMessageResult":true}.
        client.setUrl(client.buildPathUrl(namespace, "ActionUpdateUnsureMessage",
                new String[] { String.valueOf(uid), String.valueOf(flag) }));

        String content = client.fetchUrlContent();
        updated = content.equals("{\"ActionUpdateUnsureMessageResult\":true}");

        return updated;
    }

    /**
     * 根据电话判断是否好友
     */
    public boolean isFriendByTel(String username, String tel) {
        boolean updated = false;

        // Checks whether the phone number belongs to a friend of the named user; a reply other
        // than exactly {"IsFrienByTelResult":true} gives false.
        client.setUrl(client.buildPathUrl(namespace, "IsFrienByTel",
                new String[] { username, tel }));

        String content = client.fetchUrlContent();
        updated = content.equals("{\"IsFrienByTelResult\":true}");

        return updated;
    }

    /* 一键注册接口 */
    public UserInfo oneKeyRegister(String uid, String pwd) {
        UserInfo user = new UserInfo();

        // One-step registration with id and password, with "android" sent as the third segment.
        // The Result value is JSON text describing the new user, mapped like getUserAccount.
        client.setUrl(client.buildPathUrl(namespace, "OneKeyActionRegster",
                new String[] { uid, pwd, "android" }));

        String content = client.fetchUrlContent();
        ChatUtil.noop("OneKeyActionRegster", content);

        try {
            JSONObject j = new JSONObject(content);
            String s = j.getString("OneKeyActionRegsterResult");
            JSONObject json = new JSONObject(s);

            user.setUserId(json.getInt("UserInfo_Id"));
            user.setNickName(json.getString("UserInfo_Tel"));
            user.setUserName(json.getString("UserInfo_Pass"));
            user.setPhone(json.getString("UserInfo_Name"));
            user.setAge(json.getInt("UserInfo_Sex"));
            user.setHeight(json.getInt("UserInfo_Userlike_ID"));
            user.setWeight(json.getInt("UserInfo_Alreadyeate_Stores_Id"));
            user.setEducation(json.getInt("UserInfo_Choose_Stores_Id"));
            user.setEmail(json.getString("UserInfo_Reg_Date"));
            user.setAddress(json.getString("UserInfo_Reg_Time"));
            user.setOccupation(json.getString("UserInfo_Lastlogin_Date"));
            user.setHometown(json.getString("UserInfo_Lastlogin_Time"));
            user.setProvince(json.getString("UserInfo_Lastlogin_Mobiletype"));
            user.setSignature(json.getString("UserInfo_Image_Url"));
            user.setIncome(json.getInt("UserInfo_JF"));
            user.setBirthplace(json.getString("UserInfo_SYTime"));
            user.setVerified(json.getBoolean("IsCompleteZL"));
            // Study and rank levels are not in the reply and are forced to 0.
            user.setStudyLevel(0);
            user.setRankLevel(0);
            // A null address becomes an empty photo URL.
            if (json.isNull("UserInfo_address")) {
                user.setPhotoUrl("");
            } else {
                user.setPhotoUrl(json.getString("UserInfo_address"));
            }
        } catch (JSONException e) {
            // Any missing required key returns null instead of a partly filled user.
            user = null;
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return user;
    }

    /**
     * 查找密码
     */
    public String findPassword(String username) {
        String pwd = "";

        // Returns the text under FindPasswordResult, or "" when the reply cannot be parsed.
        client.setUrl(client.buildPathUrl(namespace, "FindPassword",
                new String[] { username }));

        String content = client.fetchUrlContent();
        try {
            JSONObject obj = new JSONObject(content);
            pwd = obj.getString("FindPasswordResult");
        } catch (JSONException e) {
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return pwd;
    }

    public List listTaTables() {
        // The list is created first and never reset, so a failure on the third entry returns the
        // first two and an unparsable reply returns an empty list.
        List list = new ArrayList();

        client.setUrl(client.buildPathUrl(namespace, "GetTaTable", null));

        String content = client.fetchUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("GetTaTableResult");
            JSONArray ja = new JSONArray(s);

            for (int i = 0; i < ja.length(); i++) {
                JSONObject json = ja.getJSONObject(i);
                RegionBean r = new RegionBean();
                // Each table row's id goes into cityId and its name into cityName.
                r.setCityId(json.getInt("Ta_Table_Id"));
                r.setCityName(json.getString("Ta_Table_Name"));
                list.add(r);
            }
        } catch (JSONException e) {
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 根据餐馆ID查询其餐桌
     * @param storesId 餐馆ID
     * @return 餐桌的列表(CaiInfo)
     */
    public List listStoresSiteInfo(int storesId) {
        List list = null;

        // Lists the seating records of a store from a bare array; all eight keys are required for
        // each entry.
        client.setUrl(client.buildPathUrl(namespace, "GetStoresSiteInfo",
                new String[] { String.valueOf(storesId) }));

        String content = client.fetchUrlContent();
        try {
            JSONArray ja = new JSONArray(content);
            // Created after the array parses and reset to null on failure, so only a complete list
            // is returned.
            list = new ArrayList();

            for (int i = 0; i < ja.length(); i++) {
                JSONObject json = ja.getJSONObject(i);
                CaiInfo obj = new CaiInfo(0);
                obj.setType(json.getInt("Siteinfo_ID"));
                obj.setIndex(json.getInt("Siteinfo_Belonestore_Id"));
                obj.setCount(json.getInt("Siteinfo_Num"));
                obj.setDepth(json.getInt("Siteinfo_Isused"));
                obj.setTitle(json.getString("Siteinfo_Name"));
                obj.setRank(json.getInt("SiteInfo_Mincost"));
                obj.setScore(json.getInt("SiteInfo_IsOnlinePay"));
                obj.setLevel(json.getInt("SiteInfo_IsaLone"));
                list.add(obj);
            }
        } catch (JSONException e) {
            list = null;
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return list;
    }

    public boolean deleteFriend(int userId, int pid) {
        boolean deleted = false;

        // Removes a friend relation. True only when the reply is exactly
        // {"ActionDelFriendResult":true}.
        client.setUrl(client.buildPathUrl(namespace, "ActionDelFriend",
                new String[] { String.valueOf(userId), String.valueOf(pid) }));

        String content = client.fetchUrlContent();
        deleted = content.equals("{\"ActionDelFriendResult\":true}");

        return deleted;
    }

    /**
    * 根据店铺ID(餐馆ID)得到店铺(餐馆)信息
    * @param shopId 店铺(餐馆ID)
    * @return StoreInfo
    * */
    public StoreInfo getStoreInfo(int shopId) {
        StoreInfo store = null;

        // Fetches one store. The Result value is re-parsed as an object, and the image URL is
        // required here, unlike the list parsers that store "null".
        client.setUrl(client.buildPathUrl(namespace, "GetStoreInfo",
                new String[] { String.valueOf(shopId) }));

        String content = client.fetchUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("GetStoreInfoResult");
            JSONObject json = new JSONObject(s);

            // The store is created only after both parses succeed and reset to null on failure.
            // Stores_BeloneArea_ID is not read, so sales keeps the StoreInfo default.
            store = new StoreInfo();
            store.setType(json.getInt("Stores_ID"));
            store.setStoreName(json.getString("Stores_Name"));
            store.setAddress(json.getString("Stores_Indroduce"));
            store.setPhone(json.getString("Stores_Image_Url"));
            store.setOpenHours(json.getString("Stores_Tel"));
            if (json.isNull("Stores_Postion_X")) {
                store.setLatitude(0.0D);
            } else {
                store.setLatitude(json.getDouble("Stores_Postion_X"));
            }

            if (json.isNull("Stores_Postion_Y")) {
                store.setLongitude(0.0D);
            } else {
                store.setLongitude(json.getDouble("Stores_Postion_Y"));
            }

            if (json.isNull("Stores_Isdiscount")) {
                store.setImageUrl("");
            } else {
                store.setImageUrl(json.getString("Stores_Isdiscount").trim());
            }

            store.setScore(json.getInt("Stores_IsRecommend"));
            store.setReviewCount(json.getInt("Stores_Ispartner"));
            store.setPriceLevel(json.getInt("Stores_Foodstyle_Id"));
            store.setSeatCount(json.getInt("Stores_Favorable_Number"));
            store.setVisitCount(json.getInt("Stores_Consumption"));
            store.setOrderCount(json.getInt("Stores_City_Id"));
            store.setStyleId(json.getInt("Stores_Site_Number"));
            store.setStatus(json.getInt("Stores_Sitecanuser"));
            store.setCategoryId(json.getInt("Stores_Tastestyle"));
            store.setCuisine(json.getString("Stores_Reg_Date"));
            store.setMenuUrl(json.getString("Stores_Reg_Time"));
            store.setDescription(json.getString("Stores_Reg_Open"));
            store.setArea(json.getString("Stores_Address"));
            if (json.isNull("Stores_Distance")) {
                store.setAvgPrice(0.0D);
            } else {
                store.setAvgPrice(json.getDouble("Stores_Distance"));
            }
            if (json.isNull("Stores_discountper")) {
                store.setTags("0");
            } else {
                store.setTags(json.getString("Stores_discountper"));
            }

            store.setLevel(json.getInt("Stores_IsBelone"));
            if (json.isNull("Stores_PicBigUrl")) {
                store.setNotice("");
            } else {
                store.setNotice(json.getString("Stores_PicBigUrl"));
            }

            // values outside 0..2 fall back to 3
            if (json.isNull("STORES_SHOP_ID_DP")) {
                store.setDisplayType(3);
            } else {
                if (json.getInt("STORES_SHOP_ID_DP") >= 0 && json.getInt("STORES_SHOP_ID_DP") <= 2) {
                    store.setDisplayType(json.getInt("STORES_SHOP_ID_DP"));
                } else {
                    store.setDisplayType(3);
                }
            }
        } catch (JSONException e) {
            store = null;
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return store;
    }

    /**
     * 返回排序后的饭店列表
     * @return StoreInfo的列表
     * */
    public List listSortStores() {
        List list = null;

        // Fetches the server-sorted store list; the Result value is re-parsed as an array and its
        // order is kept as received.
        client.setUrl(client.buildPathUrl(namespace, "GetSortListStores", null));

        String content = client.fetchUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("GetSortListStoresResult");
            JSONArray ja = new JSONArray(s);
            // Created after parsing and reset to null on any JSONException, so a partial ranking
            // is never returned.
            list = new ArrayList();

            for (int i = 0; i < ja.length(); i++) {
                JSONObject json = ja.getJSONObject(i);
                StoreInfo si = new StoreInfo();
                si.setType(json.getInt("Stores_ID"));
                si.setStoreName(json.getString("Stores_Name"));
                si.setAddress(json.getString("Stores_Indroduce"));
                si.setPhone(json.getString("Stores_Image_Url"));
                si.setOpenHours(json.getString("Stores_Tel"));
                if (json.isNull("Stores_Postion_X")) {
                    si.setLatitude(0.0D);
                } else {
                    si.setLatitude(json.getDouble("Stores_Postion_X"));
                }
                if (json.isNull("Stores_Postion_Y")) {
                    si.setLongitude(0.0D);
                } else {
                    si.setLongitude(json.getDouble("Stores_Postion_Y"));
                }
                if (json.isNull("Stores_Isdiscount")) {
                    si.setImageUrl("");
                } else {
                    si.setImageUrl(json.getString("Stores_Isdiscount").trim());
                }

                si.setScore(json.getInt("Stores_IsRecommend"));
                si.setReviewCount(json.getInt("Stores_Ispartner"));
                si.setPriceLevel(json.getInt("Stores_Foodstyle_Id"));
                si.setSeatCount(json.getInt("Stores_Favorable_Number"));
                si.setVisitCount(json.getInt("Stores_Consumption"));
                si.setOrderCount(json.getInt("Stores_City_Id"));
                si.setStyleId(json.getInt("Stores_Site_Number"));
                si.setStatus(json.getInt("Stores_Sitecanuser"));
                si.setCategoryId(json.getInt("Stores_Tastestyle"));
                si.setCuisine(json.getString("Stores_Reg_Date"));
                si.setMenuUrl(json.getString("Stores_Reg_Time"));
                si.setDescription(json.getString("Stores_Reg_Open"));
                si.setArea(json.getString("Stores_Address"));
                if (json.isNull("Stores_Distance")) {
                    si.setAvgPrice(0.0D);
                } else {
                    si.setAvgPrice(json.getDouble("Stores_Distance"));
                }

                si.setSales(json.getInt("Stores_BeloneArea_ID"));
                if (json.isNull("Stores_discountper")) {
                    si.setTags("0");
                } else {
                    si.setTags(json.getString("Stores_discountper"));
                }

                si.setLevel(json.getInt("Stores_IsBelone"));
                if (json.isNull("Stores_PicBigUrl")) {
                    si.setNotice("");
                } else {
                    si.setNotice(json.getString("Stores_PicBigUrl"));
                }

                // values outside 0..2 fall back to 3
                if (json.isNull("STORES_SHOP_ID_DP")) {
                    si.setDisplayType(3);
                } else {
                    if (json.getInt("STORES_SHOP_ID_DP") >= 0 && json.getInt("STORES_SHOP_ID_DP") <= 2) {
                        si.setDisplayType(json.getInt("STORES_SHOP_ID_DP"));
                    } else {
                        si.setDisplayType(3);
                    }
                }

                list.add(si);
            }
        } catch (JSONException e) {
            list = null;
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 设置微博分享
     */
    public boolean updateIshareWb(int userId, int hasWb) {
        boolean updated = false;

        // Sends a user id and a 0/1-style flag. The reply must be exactly
        // {"UpdateIshareWbResult":true} to count as success.
        client.setUrl(client.buildPathUrl(namespace, "UpdateIshareWb",
                new String[] { String.valueOf(userId), String.valueOf(hasWb) }));

        String content = client.fetchUrlContent();
        updated = content.equals("{\"UpdateIshareWbResult\":true}");

        return updated;
    }

    public boolean deleteBuyRecord(String ids) {
        // Starts as true but is always overwritten: by the comparison below on success, or by
        // false on failure.
        boolean deleted = true;

        client.setUrl(client.buildPathUrl(namespace, "ActionDelBuyRecord",
                new String[] { ids }));

        String content = client.fetchUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("ActionDelBuyRecordResult");
            // getString gives the text form of a JSON boolean, so both true and "true" in the
            // reply compare equal to "true".
            deleted = s.equals("true");
        } catch (JSONException e) {
            deleted = false;
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return deleted;
    }

    public boolean addPleaseFoodVisitorNum(String strPleaseid, String Uid) {
        boolean has = false;

        // Reads the boolean under AddPleaseFoodVistorNumResult; false when parsing fails or the
        // value is neither a boolean nor "true"/"false" text.
        client.setUrl(client.buildPathUrl(namespace, "AddPleaseFoodVistorNum",
                new String[] { strPleaseid, Uid }));

        String content = client.fetchUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            has = obj.getBoolean("AddPleaseFoodVistorNumResult");
        } catch (JSONException e) {
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return has;
    }

    public int getPleaseFoodSureStatus(int inviteId, int inviteAnswerId) {
        int status = 0;

        // The reply is expected as a bare integer, not JSON.
        client.setUrl(client.buildPathUrl(namespace, "GetPleaseFoodSureStatus",
                new String[] { String.valueOf(inviteId), String.valueOf(inviteAnswerId) }));

        String content = client.fetchUrlContent();

        try {
            // Integer.valueOf needs plain digits: "2" gives 2, while " 2", "2.0" or a JSON object
            // throw, and the swallowed exception leaves status at 0.
            status = Integer.valueOf(content);
        } catch (Exception e) {
        }

        return status;
    }

    public List listAllUserLevels() {
        List list = null;

        // Fetches all user levels; each gets its id as index and its name as label.
        client.setUrl(client.buildPathUrl(namespace, "GetAllLevelList", null));
        String content = client.fetchUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("GetAllLevelListResult");
            JSONArray ja = new JSONArray(s);
            // Created after the array parses and reset to null on any JSONException.
            list = new ArrayList();

            for (int i = 0; i < ja.length(); i++) {
                JSONObject json = ja.getJSONObject(i);
                Tag2 t = new Tag2();

                t.setIndex(json.getInt("UserLevel_Id"));
                t.setLabel(json.getString("UserLevel_name"));
                list.add(t);
            }
        } catch (JSONException e) {
            list = null;
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return list;
    }

    public List listAreasByCityId(int cityId) {
        // Never null: the list is created first and not reset, so an error mid-loop returns the
        // areas already read.
        List list = new ArrayList();

        client.setUrl(client.buildPathUrl(namespace, "GetListAreaByCItyId", new String[] { String.valueOf(cityId) }));

        String content = client.fetchUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("GetListAreaByCItyIdResult");
            JSONArray ja = new JSONArray(s);

            for (int i = 0; i < ja.length(); i++) {
                JSONObject json = ja.getJSONObject(i);
                AreaInfo area = new AreaInfo();

                area.setId(json.getInt("Area_Id"));
                area.setCityId(json.getInt("Area_BeloneCity_ID"));
                area.setName(json.getString("Area_Name"));
                list.add(area);
            }
        } catch (JSONException e) {
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return list;
    }

    public boolean deleteFromBaseRecord(String ids) {
        boolean deleted = true;

        // Deletes base records by an id string passed through unchanged. The text form of the
        // result must equal "true"; a parse failure returns false.
        client.setUrl(client.buildPathUrl(namespace, "ActionDelFromBaseRecord", new String[] { ids }));

        String content = client.fetchUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("ActionDelFromBaseRecordResult");
            deleted = s.equals("true");
        } catch (JSONException e) {
            deleted = false;
            ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");
            e.printStackTrace();
        }

        return deleted;
    }

    public boolean getIsBbsZan(String tcid, String uid) {
        // Boolean.parseBoolean is true only when the whole reply is "true", in any case; a
        // JSON-wrapped reply such as {"GetISBBSZanResult":true} gives false.
        client.setUrl(client.buildPathUrl(namespace, "GetISBBSZan", new String[] { tcid, uid }));

        return Boolean.parseBoolean(client.fetchUrlContent());
    }

	// ---- calls formerly filed as ServiceClient.5.java ----
	public NameValue getReturnMoney(String userId) {
		// Fetches a single return-money record, re-parsing the Result value as an object.
		String[] param = { userId };
		String url = client.buildPathUrl(namespace, "GetReturnMoney", param);
		client.setUrl(url);
		String result = client.fetchUrlContent();
		NameValue addBaseJfByUs = null;
		try {
			JSONObject object = new JSONObject(result);
			String resultStr = object.getString("GetReturnMoneyResult");

			object = new JSONObject(resultStr);
			addBaseJfByUs = new NameValue();

			// Record id goes into index and store id into size; both default to 0 when null.
			if (object.isNull("AddBaseJfByUs_Id")) {
				addBaseJfByUs.setIndex(0);
			} else {
				addBaseJfByUs.setIndex(object.getInt("AddBaseJfByUs_Id"));
			}

			if (object.isNull("AddBaseJfByUs_StoreId")) {
				addBaseJfByUs.setSize(0);
			} else {
				addBaseJfByUs.setSize(object.getInt("AddBaseJfByUs_StoreId"));
			}

			// Per and Adv stay text and default to "0" rather than "", so later numeric parsing of
			// these fields still succeeds.
			if (object.isNull("AddBaseJfByUs_Per")) {
				addBaseJfByUs.setName("0");
			} else {
				addBaseJfByUs.setName(object.getString("AddBaseJfByUs_Per"));
			}

			if (object.isNull("AddBaseJfByUs_Adv")) {
				addBaseJfByUs.setValue("0");
			} else {
				addBaseJfByUs.setValue(object.getString("AddBaseJfByUs_Adv"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// an unparsable response switches the service URL from "api2" to "api"
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			return null;
		}

		return addBaseJfByUs;
	}

	public List getProvinceList() {

		java.util.List list = null;

		// Lists provinces, each as a Notice with the id in count and the name in text.
		String url = client.buildPathUrl(namespace, "GetListAllProvnice", null);
		client.setUrl(url);
		String result = client.fetchUrlContent();
		try {
			JSONObject object = new JSONObject(result);

			JSONArray array = new JSONArray(object
					.getString("GetListAllProvniceResult"));
			list = new ArrayList();

			for (int i = 0; i < array.length(); i++) {
				JSONObject jobj = array.getJSONObject(i);
				Notice city = new Notice();

				city.setCount(jobj.getInt("Provnice_ID"));
				city.setText(jobj.getString("Provnice_Name"));
				list.add(city);

			}

			// Success returns from inside the try; the final null is reached only after a
			// JSONException.
			return list;

		} catch (JSONException e) {
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			e.printStackTrace();
		}

		return null;

	}

	public List getMyPleaseFoodList(int userId) {
		java.util.List list = null;
		String[] param = { String.valueOf(userId) };
		// Unfiltered please-food list for one user, sent as a single decimal segment. Unlike the
		// filtered overload it reads no title, position or gift data.
		String url = client.buildPathUrl(namespace, "GetMYPFList", param);

		client.setUrl(url);

		String result = client.fetchUrlContent();
		try {
			JSONObject object = new JSONObject(result);
			JSONArray array = new JSONArray(object
					.getString("GetMYPFListResult"));
			list = new ArrayList();

			for (int i = 0; i < array.length(); i++) {
				JSONObject jobj = array.getJSONObject(i);
				ViewState pe = new ViewState();
				// The required integer and text keys match the filtered overload; one missing key
				// fails the whole list.
				pe.setIndex(jobj.getInt("PleaseFood_ID"));
				pe.setTotal(jobj.getInt("PleaseFood_UserID"));
				pe.setCurrent(jobj.getInt("PleaseFood_PepoleNum"));
				pe.setOffset(jobj.getInt("PleaseFood_PepoleNum_Hope"));
				pe.setColumns(jobj.getInt("PleaseFood_Sex"));
				pe.setPrefix(jobj.getString("PleaseFood_Date"));
				pe.setSuffix(jobj.getString("PleaseFood_Time"));
				pe.setLabel(jobj.getString("PleaseFood_Action_Date"));
				pe.setTag(jobj.getString("PleaseFood_Action_Time"));
				pe.setHint(jobj.getString("PleaseFood_BZ"));
				pe.setDesc(jobj.getString("PleaseFood_Stores"));
				pe.setFlags(jobj.getInt("PleaseFood_IsPartner"));
				pe.setNote(jobj.getString("PleaseFood_User_Postion_X"));
				pe.setSummary(jobj.getString("PleaseFood_User_Postion_Y"));
				pe.setRank(jobj.getInt("PleaseFood_Area"));
				pe.setScore(jobj.getInt("PleaseFood_IS_Over"));
				pe.setHits(jobj.getInt("PleaseFood_Distance"));
                pe.setMisses(jobj.getInt("PleaseFood_Type"));

                pe.setHeight(jobj.getInt("PleaseFood_IsHideFriend"));
                pe.setWidth(jobj.getInt("PLEASEFOOD_STORES_ID"));

				// MeetingType, nick, birth, phone and image are optional and become ""; MyPlease
				// and UserSex default to 1.
				if (jobj.isNull("PleaseFood_MeetingType"))
					pe.setCaption("");
				else
					pe.setCaption(jobj.getString("PleaseFood_MeetingType"));
				
				if(jobj.isNull("PleaseFood_MyPlease")){
					pe.setMode(1);
				}else
					pe.setMode(jobj.getInt("PleaseFood_MyPlease"));


				if (jobj.isNull("PleaseFood_Nick"))
					pe.setUrl("");
				else
					pe.setUrl(jobj.getString("PleaseFood_Nick"));

				if (jobj.isNull("PleaseFood_Birth"))
					pe.setImageUrl("");
				else
					pe.setImageUrl(jobj.getString("PleaseFood_Birth"));

				if (jobj.isNull("PleaseFood_Tel"))
					pe.setThumbUrl("");
				else
					pe.setThumbUrl(jobj.getString("PleaseFood_Tel"));

				if (jobj.isNull("PleaseFood_Img"))
					pe.setVideoUrl("");
				else
					pe.setVideoUrl(jobj.getString("PleaseFood_Img"));

				if (jobj.isNull("PleaseFood_UserSex"))
					pe.setQuality(1);
				else
					pe.setQuality(jobj.getInt("PleaseFood_UserSex"));

				list.add(pe);
			}

			return list;

		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			// Returns null directly, dropping the entries already parsed.
			return null;
		}

	}

	public boolean switchDdp(int userId, int ddp_id) {

		// Both ids go out as decimal text built by concatenation, e.g. 5 as "5".
		String[] param = { userId + "", ddp_id + "" };

		String url = client.buildPathUrl(namespace, "SwitchDDP", param);

		client.setUrl(url);

		String result = client.fetchUrlContent();

		// Comparing from the literal side means a null reply gives false instead of an exception.
		return "{\"SwitchDDPResult\":true}".equals(result);

	}

	public boolean isReported(String userId, String pleaseFoodId) {

		String[] param = { userId, pleaseFoodId };

		// Sends a user id and a please-food id as given.
		String url = client.buildPathUrl(namespace, "IsReported", param);

		client.setUrl(url);

		String result = client.fetchUrlContent();

		// true only for a bare reply of "true" in any case; any JSON object reply gives false.
		return Boolean.parseBoolean(result);

	}

	public int getPleaseFoodVisitorNum(String pleaseFoodId) {
		int num = 0;

		String[] param = { pleaseFoodId };

		// Reads the visitor count under GetPleaseFoodVistorNumResult; 0 on failure, which cannot
		// be told apart from a real count of zero.
		String url = client
				.buildPathUrl(namespace, "GetPleaseFoodVistorNum", param);

		client.setUrl(url);

		String result = client.fetchUrlContent();

		try {
			JSONObject object = new JSONObject(result);
			num = object.getInt("GetPleaseFoodVistorNumResult");

		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}

		return num;
	}

	public Location getWifiShareBySsidAndMac(String ssid,
			String mac) {
		Location result = null;

		String[] param = { ssid, mac };

		// Looks up one Wi-Fi share by SSID and MAC, using the same field reuse as
		// getWifiSharesByUserId.
		String url = client.buildPathUrl(namespace, "GetWifiShareBySSIDAndMac",
				param);

		client.setUrl(url);

		String resultStr = client.fetchUrlContent();
		ChatUtil.noop("GetWifiShareBySSIDAndMac", resultStr);
		try {
			JSONObject object = new JSONObject(resultStr);

			// A JSON null result returns null without any exception.
			if (!object.isNull("GetWifiShareBySSIDAndMacResult")) {
				Location share = new Location();
				object = new JSONObject(
						object.getString("GetWifiShareBySSIDAndMacResult"));

				if (object.isNull("WifiShare_Mac"))
					share.url = "";
				else
					share.url = object.getString("WifiShare_Mac");

				if (object.isNull("WifiShare_DateTime"))
					share.address = "";
				else
					share.address = object.getString("WifiShare_DateTime");

				// a share without a password is not returned
				if(!object.isNull("WifiShare_Password")){

				share.country = object.getString("WifiShare_Password");

				// A present position needs two numbers; otherwise it becomes {0, 0}.
				if (!object.isNull("WifiShare_Postion")) {
					JSONArray postionArray = object
							.getJSONArray("WifiShare_Postion");
					share.coordinates = new double[2];

					share.coordinates[0] = postionArray.getDouble(0);
					share.coordinates[1] = postionArray.getDouble(1);
				} else
					share.coordinates = new double[] { 0, 0 };

				if (object.isNull("WifiShare_SSID"))
					share.city = "";
				else
					share.city = object.getString("WifiShare_SSID");

				if (object.isNull("WifiShare_UserId"))
					share.zoom = 0;
				else
					share.zoom = object.getInt("WifiShare_UserId");

				if (object.isNull("_id"))
					share.label = "";
				else
					share.label = object.getString("_id");

				if (object.isNull("WifiShare_IsReport"))
					share.postalCode = 0;
				else
					share.postalCode = object.getInt("WifiShare_IsReport");

				result = share;
				}
			}

		} catch (JSONException e) {
			// A JSONException returns null and, unlike most calls, leaves the global address
			// unchanged.
			e.printStackTrace();
		}
		return result;
	}

	public String getSmsServerNumber() {

		String serial = "";

		// Reads the SMS service id from the object nested under the Result key; "" on any failure.
		String url = client.buildPathUrl(namespace, "GetSmsServerNum", null);

		client.setUrl(url);

		String result = client.fetchUrlContent();

		try {
			JSONObject object = new JSONObject(result);
			object = new JSONObject(object.getString("GetSmsServerNumResult"));
			serial = object.getString("SmSservces_id");

		} catch (JSONException e) {
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			e.printStackTrace();
		}

		return serial;

	}

	public String deletePf(int pfId) {

		String result = null;

		String param[] = { String.valueOf(pfId) };

		// Returns the raw reply text unparsed; the caller decides what counts as success.
		String url = client.buildPathUrl(namespace, "DeletePf", param);

		client.setUrl(url);

		result = client.fetchUrlContent();

		return result;

	}

	public List getProductionList() {
		List list = new ArrayList();
		// Lists products offered to stores. Price, date and time text and the count and flags go
		// into a ShopInfo2, each defaulting to "" or 0 when null.
		String url = client.buildPathUrl(namespace, "GetProductionList", null);
		client.setUrl(url);
		String result = client.fetchUrlContent();
		try {
			JSONObject object1 = new JSONObject(result);
			JSONArray array = new JSONArray(object1
					.getString("GetProductionListResult"));
			// A while loop with a manual index; i advances only after the entry has been added.
			int i = 0;
			while (i < array.length()) {
				object1 = array.getJSONObject(i);
				ShopInfo2 toStore = new ShopInfo2();
				if (object1.isNull("ToStore_Id"))
					toStore.setId(0);
				else
					toStore.setId(object1.getInt("ToStore_Id"));
				if (object1.isNull("ToStore_ProductPrice"))
					toStore.setName("");
				else
					toStore.setName(object1.getString("ToStore_ProductPrice"));
				if (object1.isNull("ToStore_Date"))
					toStore.setPhone("");
				else
					toStore.setPhone(object1.getString("ToStore_Date"));
				if (object1.isNull("ToStore_Time"))
					toStore.setAddress("");
				else
					toStore.setAddress(object1.getString("ToStore_Time"));
				if (object1.isNull("ToStore_Num"))
					toStore.setCount(0);
				else
					toStore.setCount(object1.getInt("ToStore_Num"));
				if (object1.isNull("ToStore_IsOnline"))
					toStore.setRatingCount(0);
				else
					toStore.setRatingCount(object1.getInt("ToStore_IsOnline"));
				if (object1.isNull("ToStore_IsCanBuy"))
					toStore.setStatus(0);
				else
					toStore.setStatus(object1.getInt("ToStore_IsCanBuy"));
				// A null production still yields an empty Tag, so getOwner() on these
				// entries is never null.
				if (object1.isNull("ToStore_Production")) {
					toStore.setOwner(new Tag());
				} else {
					Tag production = new Tag();
					// object1 is reused for the nested production; that is safe because toStore
					// already holds the outer fields.
					object1 = new JSONObject(
							object1.getString("ToStore_Production"));
					if (object1.isNull("Production_Id"))
						production.setType(0);
					else
						production.setType(object1.getInt("Production_Id"));
					if (object1.isNull("Production_Name"))
						production.setName("");
					else
						production.setName(object1.getString("Production_Name"));
					if (object1.isNull("Production_Indroduce"))
						production.setValue("");
					else
						production.setValue(object1.getString("Production_Indroduce"));
					if (object1.isNull("Production_ImgUrl"))
						production.setExtra("");
					else
						production.setExtra(object1.getString("Production_ImgUrl"));
					toStore.setOwner(production);
				}
				list.add(toStore);
				i++;
			}
			// Returns the full list from inside the try; after a JSONException the method returns
			// null.
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}
		return null;

	}

	public List getAnswerListById(int replyId) {
		java.util.List list = null;

		String[] param = { String.valueOf(replyId) };

		// Lists the answers to one please-food record. The five keys read first are required, and
		// the later ones default.
		String url = client.buildPathUrl(namespace, "GetAnswerListById", param);

		client.setUrl(url);

		JSONObject jobj;
		String result = client.fetchUrlContent();
		try {
			jobj = new JSONObject(result);

			JSONArray array = new JSONArray(jobj
					.getString("GetAnswerListByIdResult"));
			list = new ArrayList();

			for (int i = 0; i < array.length(); i++) {
				jobj = array.getJSONObject(i);
				PleaseFoodItem ar = new PleaseFoodItem();

				ar.setId(jobj.getInt("AnswerList_ID"));
				ar.setUserId(jobj.getInt("AnswerList_UserID"));
				ar.setPepoleNum(jobj.getInt("AnswerList_BeloneID"));
				// The X and Y position texts are stored in the date and time fields.
				ar.setDate(jobj.getString("AnswerList_Postion_X"));
				ar.setTime(jobj.getString("AnswerList_Postion_Y"));

				// A null distance becomes "0", so the value can still be parsed as a number.
				if (jobj.isNull("Distance"))
					ar.setActionDate("0");
				else
					ar.setActionDate(jobj.getString("Distance"));

				if (jobj.isNull("AnswerList_Url"))
					ar.setActionTime("");
				else
					ar.setActionTime(jobj.getString("AnswerList_Url"));

				if (jobj.isNull("AnswerList_Tel"))
					ar.setBz("");
				else
					ar.setBz(jobj.getString("AnswerList_Tel"));

				if (jobj.isNull("AnswerList_Nick"))
					ar.setStores("");
				else
					ar.setStores(jobj.getString("AnswerList_Nick"));

				// A null sex defaults to 1, matching the default used for please-food records.
				if (jobj.isNull("AnswerList_Sex"))
					ar.setPepoleNumHope(1);
				else
					ar.setPepoleNumHope(jobj.getInt("AnswerList_Sex"));

				if (jobj.isNull("AnswerList_Date"))
					ar.setUserPosX("");
				else
					ar.setUserPosX(jobj.getString("AnswerList_Date"));

				if (jobj.isNull("AnswerList_time"))
					ar.setUserPosY("");
				else
					ar.setUserPosY(jobj.getString("AnswerList_time"));

				if (jobj.isNull("AnswerList_StoreName"))
					ar.setTitle("");
				else
					ar.setTitle(jobj.getString("AnswerList_StoreName"));

				if (jobj.isNull("AnswerList_StoreID"))
					ar.setArea(0);
				else
					ar.setArea(jobj.getInt("AnswerList_StoreID"));

				if (jobj.isNull("AnswerList_Birthday"))
					ar.setNick("");
				else
					ar.setNick(jobj.getString("AnswerList_Birthday"));

				list.add(ar);
			}

			return list;

		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}

		return null;
	}

	public boolean deleteReplayById(String replyId) {

		String[] param = { replyId };

		// Deletes a reply; only the exact reply {"DeleteReplaybyidResult":true} counts, and a null
		// reply gives false.
		String url = client.buildPathUrl(namespace, "DeleteReplaybyid", param);

		client.setUrl(url);

		String result = client.fetchUrlContent();

		return "{\"DeleteReplaybyidResult\":true}".equals(result);

	}

	public String getOldPic(String imgName) {

		String[] param = { imgName };

		// Returns the raw reply for the given image name without parsing.
		String url = client.buildPathUrl(namespace, "GetOldPic", param);

		client.setUrl(url);

		String result = client.fetchUrlContent();

		return result;

	}

	public List getPayMoneyStores() {
		List<IndexedEntry> list = new ArrayList<IndexedEntry>();

		// Lists stores that take payment: id into index, the integer price into size, name and
		// description into name and value.
		String url = client.buildPathUrl(namespace, "GetPayMoneyStore", null);

		client.setUrl(url);

		String result = client.fetchUrlContent();

		try {
			JSONObject jobj = new JSONObject(result);
			JSONArray jsonAry = new JSONArray(
					jobj.getString("GetPayMoneyStoreResult"));
			for (int i = 0; i < jsonAry.length(); i++) {
				jobj = jsonAry.getJSONObject(i);

				IndexedEntry store = new IndexedEntry();

				if (jobj.isNull("PayMoneyStore_Id"))
					store.setIndex(0);
				else
					store.setIndex(jobj.getInt("PayMoneyStore_Id"));

				if (jobj.isNull("PayMoneyStore_price"))
					store.setSize(0);
				else
					store.setSize(jobj.getInt("PayMoneyStore_price"));

				if (jobj.isNull("PayMoneyStore_name"))

					store.setName("");
				else
					store.setName(jobj.getString("PayMoneyStore_name"));

				if (jobj.isNull("PayMoneyStore_Descripse"))
					store.setValue("");
				else
					store.setValue(jobj.getString("PayMoneyStore_Descripse"));

				list.add(store);

			}

			return list;

		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			// Returns null on failure; entries already added are dropped.
			return null;

		}

	}

	public List getAnswerListSureById(int pleaseFoodId) {
		java.util.List list = null;

		String[] param = { String.valueOf(pleaseFoodId) };

		// Same mapping as getAnswerListById, but with the confirmed-answer keys.
		String url = client.buildPathUrl(namespace, "GetAnswerListSureById",
				param);

		client.setUrl(url);

		JSONObject jobj;
		String result = client.fetchUrlContent();
		try {
			jobj = new JSONObject(result);

			JSONArray array = new JSONArray(jobj
					.getString("GetAnswerListSureByIdResult"));

			list = new ArrayList();

			for (int i = 0; i < array.length(); i++) {
				jobj = array.getJSONObject(i);
				PleaseFoodItem ar = new PleaseFoodItem();

				ar.setId(jobj.getInt("AnswerListSure_ID"));
				ar.setUserId(jobj.getInt("AnswerListSure_UserID"));
				ar.setPepoleNum(jobj.getInt("AnswerListSure_BeloneID"));
				ar.setDate(jobj.getString("AnswerListSure_Postion_X"));
				ar.setTime(jobj.getString("AnswerListSure_Postion_Y"));

				if (jobj.isNull("Distance"))
					ar.setActionDate("0");
				else
					ar.setActionDate(jobj.getString("Distance"));

				// The url and tel keys here are lower-case, unlike their AnswerList counterparts,
				// and each becomes "" when null.
				if (jobj.isNull("AnswerListSure_url"))
					ar.setActionTime("");
				else
					ar.setActionTime(jobj.getString("AnswerListSure_url"));

				if (jobj.isNull("AnswerListSure_tel"))
					ar.setBz("");
				else
					ar.setBz(jobj.getString("AnswerListSure_tel"));

				if (jobj.isNull("AnswerListSure_Nick"))
					ar.setStores("");
				else
					ar.setStores(jobj.getString("AnswerListSure_Nick"));

				if (jobj.isNull("AnswerListSure_Sex"))
					ar.setPepoleNumHope(1);
				else
					ar.setPepoleNumHope(jobj.getInt("AnswerListSure_Sex"));

				if (jobj.isNull("AnswerListSure_Date"))
					ar.setUserPosX("");
				else
					ar.setUserPosX(jobj.getString("AnswerListSure_Date"));

				if (jobj.isNull("AnswerListSure_Time"))
					ar.setUserPosY("");
				else
					ar.setUserPosY(jobj.getString("AnswerListSure_Time"));

				if (jobj.isNull("AnswerListSure_StoreName"))
					ar.setTitle("");
				else
					ar.setTitle(jobj.getString("AnswerListSure_StoreName"));

				if (jobj.isNull("AnswerListSure_StoreId"))
					ar.setArea(0);
				else
					ar.setArea(jobj.getInt("AnswerListSure_StoreId"));

				if (jobj.isNull("AnswerListSure_Birthday"))
					ar.setNick("");
				else
					ar.setNick(jobj.getString("AnswerListSure_Birthday"));

				list.add(ar);
			}

			return list;

		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}

		return null;
	}

	public List getGifsList() {
		ArrayList list = new ArrayList();
		// Lists gifts as ChatMessage objects: price in userId, show flag in state, count in type,
		// gift id in fromId and record id in objectId.
		String url = this.client.buildPathUrl(this.namespace, "GetListGifs",
				null);
		this.client.setUrl(url);
		String tmp = this.client.fetchUrlContent();

		try {
			JSONObject object = new JSONObject(tmp);
			JSONArray array = new JSONArray(object
					.getString("GetListGifsResult"));

			for (int i = 0; i < array.length(); ++i) {
				JSONObject ob = array.getJSONObject(i);

				com.solmetro.classes.ChatMessage msg = new com.solmetro.classes.ChatMessage();
				if (ob.isNull("GifsName")) {
					msg.content = "";
				} else {
					msg.content = ob.getString("GifsName");
				}

				if (ob.isNull("GifsPrice")) {
					msg.userId = 0;
				} else {
					msg.userId = ob.getInt("GifsPrice");
				}

				// Nulls here default state, type and fromId to 1, whereas the please-food gift
				// parsers default them to 0.
				if (ob.isNull("GifsIsShow")) {
					msg.state = 1;
				} else {
					msg.state = ob.getInt("GifsIsShow");
				}

				if (ob.isNull("GifsNum")) {
					msg.type = 1;
				} else {
					msg.type = ob.getInt("GifsNum");
				}

				if (ob.isNull("GifsID")) {
					msg.fromId = 1;
				} else {
					msg.fromId = ob.getInt("GifsID");
				}

				if (ob.isNull("_id")) {
					msg.objectId = "";
				} else {
					msg.objectId = ob.getString("_id");
				}

				list.add(msg);
			}

			return list;
		} catch (JSONException e) {
			// A JSONException returns null and leaves the global address unchanged.
			e.printStackTrace();
		}
		return null;
	}

	// ---- calls formerly filed as ServiceClient.6.java ----
	/**
	 * 取出上次记录
	 * 
	 * @param pUserId
	 * @return
	 */
	public List getMyConnRecords(String pUserId) {
		// 设置调用的服务方法
		client.setUrl(client.buildPathUrl(namespace, "GetMyConnRecord",
				new String[] { pUserId }));
		// Fetches the user's previous connection records for the id string given.
		String jsonStr = client.fetchUrlContent();
		ChatUtil.noop("ConnToServerRecord", jsonStr);
		List<ConnRecord> jl = null;
		try {
			// Created before parsing, so a JSON null result yields an empty list; any
			// JSONException turns it into null without the address fallback.
			jl = new ArrayList<ConnRecord>();
			JSONObject obj = new JSONObject(jsonStr);
			if (obj.isNull("GetMyConnRecordResult") == false) {
				JSONArray dataList = new JSONArray(obj
						.getString("GetMyConnRecordResult"));
				for (int i = 0; i < dataList.length(); i++) {
					JSONObject objT = dataList.getJSONObject(i);
					ConnRecord lj = new ConnRecord();

					// Each field defaults to "" or 0 when null, so entries are never dropped for
					// missing data.
					if (objT.isNull("_id")) {
						lj.id = "";
					} else {
						lj.id = objT.getString("_id");
					}
					if (objT.isNull("ConnToServerRecord_DateTime")) {
						lj.dateTime = "";
					} else {
						lj.dateTime = objT.getString("ConnToServerRecord_DateTime");
					}

					if (objT.isNull("ConnToServerRecord_IsReport")) {
						lj.isReport = 0;
					} else {
						lj.isReport = objT.getInt("ConnToServerRecord_IsReport");
					}

					if (objT.isNull("ConnToServerRecord_ShareID")) {
						lj.shareId = "";
					} else {
						lj.shareId = objT.getString("ConnToServerRecord_ShareID");
					}

					if (objT.isNull("ConnToServerRecord_Userid")) {
						lj.userId = 0;
					} else {
						lj.userId = objT.getInt("ConnToServerRecord_Userid");
					}

					if (objT.isNull("ConnToServerRecord_SSid")) {
						lj.ssid = "";
					} else {
						lj.ssid = objT.getString("ConnToServerRecord_SSid");
					}

					jl.add(lj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			jl = null;
		}

		// 返回对象列表
		return jl;
	}

	/***********************************************************************************************/
	/**
	 * 取出评论列表
	 * 
	 * @return
	 */
	public List getPfdpList(int nPLID) {

		// Lists the comments for a please-food id. Ids, content, date and time are required; nick
		// and url default to "".
		client.setUrl(client.buildPathUrl(namespace, "GetPFDPListByPLID",
				new String[] { String.valueOf(nPLID) }));

		// 取得返回的字符串
		String jsonStr = client.fetchUrlContent();

		// 主对象
		List<UserProfile2> jl = new ArrayList<UserProfile2>();
		// The list is created first and not reset on failure, so a bad entry returns the comments
		// before it, and an unparsable reply returns an empty list.
		try {
			JSONObject obj = new JSONObject(jsonStr);
			jsonStr = obj.getString("GetPFDPListByPLIDResult");
			JSONArray dataList = new JSONArray(jsonStr);

			for (int i = 0; i < dataList.length(); i++) {
				JSONObject objT = dataList.getJSONObject(i);
				UserProfile2 lj = new UserProfile2();

				// The user id is stored as points, the comment id as amount, the parent id as
				// level, and the content text as nickname.
				lj.setPoints(objT.getInt("PFDPList_UserId"));
				lj.setAmount(objT.getInt("PFDPList_ID"));
				lj.setLevel(objT.getInt("PFDPList_Belone"));
				lj.setNickname(objT.getString("PFDPList_Content"));
				lj.setTitle(objT.getString("PFDPList_Date"));
				lj.setAvatar(objT.getString("PFDPList_Time"));
				if (objT.isNull("PFDPList_Nick")) {
					lj.setMobile("");
				} else {
					lj.setMobile(objT.getString("PFDPList_Nick"));
				}

				if (objT.isNull("PFDPList_url")) {
					lj.setEmail("");
				} else {
					lj.setEmail(objT.getString("PFDPList_url"));
				}
				jl.add(lj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}

		// 返回信息列表
		return jl;
	}

	/***********************************************************************************************/
	/**
	 * 根据朋友人id返回请求
	 * 
	 * @param nPLID
	 * @return
	 */

	public List getFriendPleaseFoodList(int nPLID) {

		// Lists a friend's please-food records; all seventeen keys are required, and none of the
		// optional fields are read.
		client.setUrl(client.buildPathUrl(namespace,
				"GetMYFriendPFListByFriendId",
				new String[] { String.valueOf(nPLID) }));

		// 取得返回的字符串
		String jsonStr = client.fetchUrlContent();

		// 主对象
		List<ViewState> jl = null;
		try {
			JSONObject obj = new JSONObject(jsonStr);
			JSONArray dataList = new JSONArray(
					obj.getString("GetMYFriendPFListByFriendIdResult"));
			// Created only after the array parses and reset to null on failure, so a partial list
			// is never returned.
			jl = new ArrayList<ViewState>();
			for (int i = 0; i < dataList.length(); i++) {
				JSONObject objT = dataList.getJSONObject(i);
				ViewState lj = new ViewState();

				lj.setIndex(objT.getInt("PleaseFood_ID"));
				lj.setTotal(objT.getInt("PleaseFood_UserID"));
				lj.setCurrent(objT.getInt("PleaseFood_PepoleNum"));
				lj.setOffset(objT.getInt("PleaseFood_PepoleNum_Hope"));
				lj.setColumns(objT.getInt("PleaseFood_Sex"));

				lj.setPrefix(objT.getString("PleaseFood_Date"));
				lj.setSuffix(objT.getString("PleaseFood_Time"));

				lj.setLabel(objT.getString("PleaseFood_Action_Date"));
				lj.setTag(objT.getString("PleaseFood_Action_Time"));

				lj.setHint(objT.getString("PleaseFood_BZ"));
				lj.setDesc(objT.getString("PleaseFood_Stores"));
				lj.setFlags(objT.getInt("PleaseFood_IsPartner"));

				lj.setNote(objT.getString("PleaseFood_User_Postion_X"));
				lj.setSummary(objT.getString("PleaseFood_User_Postion_Y"));

				lj.setRank(objT.getInt("PleaseFood_Area"));
				lj.setScore(objT.getInt("PleaseFood_IS_Over"));

				lj.setHits(objT.getInt("PleaseFood_Distance"));

				lj.setMisses(objT.getInt("PleaseFood_Type"));
				lj.setHeight(objT.getInt("PleaseFood_IsHideFriend"));
				lj.setWidth(objT.getInt("PLEASEFOOD_STORES_ID"));
				jl.add(lj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			jl = null;
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}

		// 返回信息列表
		return jl;
	}

	/**
	 * 求请我吃饭，返回我朋友的请求吃饭信息
	 * 
	 * @param nPLID
	 *            朋友id
	 * @return
	 */
	public List getFriendPleaseFoodListUnSure(int nPLID) {
		// Same mapping and failure handling as getFriendPleaseFoodList, but for the
		// not-yet-confirmed records.
		client.setUrl(client.buildPathUrl(namespace,
				"GetMYFriendPFListByFriendIdUnSure",
				new String[] { String.valueOf(nPLID) }));

		// 取得返回的字符串
		String jsonStr = client.fetchUrlContent();
		// 主对象
		List<ViewState> jl = null;
		try {
			JSONObject obj = new JSONObject(jsonStr);
			JSONArray dataList = new JSONArray(
					obj.getString("GetMYFriendPFListByFriendIdUnSureResult"));
			jl = new ArrayList<ViewState>();
			for (int i = 0; i < dataList.length(); i++) {
				JSONObject objT = dataList.getJSONObject(i);
				ViewState lj = new ViewState();

				lj.setIndex(objT.getInt("PleaseFood_ID"));
				lj.setTotal(objT.getInt("PleaseFood_UserID"));
				lj.setCurrent(objT.getInt("PleaseFood_PepoleNum"));
				lj.setOffset(objT.getInt("PleaseFood_PepoleNum_Hope"));
				lj.setColumns(objT.getInt("PleaseFood_Sex"));

				lj.setPrefix(objT.getString("PleaseFood_Date"));
				lj.setSuffix(objT.getString("PleaseFood_Time"));

				lj.setLabel(objT.getString("PleaseFood_Action_Date"));
				lj.setTag(objT.getString("PleaseFood_Action_Time"));

				lj.setHint(objT.getString("PleaseFood_BZ"));
				lj.setDesc(objT.getString("PleaseFood_Stores"));
				lj.setFlags(objT.getInt("PleaseFood_IsPartner"));

				lj.setNote(objT.getString("PleaseFood_User_Postion_X"));
				lj.setSummary(objT.getString("PleaseFood_User_Postion_Y"));

				lj.setRank(objT.getInt("PleaseFood_Area"));
				lj.setScore(objT.getInt("PleaseFood_IS_Over"));

				lj.setHits(objT.getInt("PleaseFood_Distance"));

				lj.setMisses(objT.getInt("PleaseFood_Type"));
				lj.setHeight(objT.getInt("PleaseFood_IsHideFriend"));
				lj.setWidth(objT.getInt("PLEASEFOOD_STORES_ID"));
				jl.add(lj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			jl = null;
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}
		return jl;
	}

	/**
	 * 取出某个省份内的所有城市列表
	 * 
	 * @param nProID
	 *            用户所选的省份编号
	 * @return 城市列表
	 */
	public List getCitiesByProvinceId(int nProID) {
		// 设置调用的服务方法
		client.setUrl(client.buildPathUrl(namespace, "GetListCityByProvniceId",
				new String[] { String.valueOf(nProID) }));

		// Lists the cities of a province, with the id in level and the name in title.
		String jsonStr = client.fetchUrlContent();
		List<ShopInfo> pl = null;
		try {
			pl = new ArrayList<ShopInfo>();
			JSONObject obj = new JSONObject(jsonStr);

			JSONArray dataList = new JSONArray(
					obj.getString("GetListCityByProvniceIdResult"));
			for (int index = 0; index < dataList.length(); index++) {
				JSONObject temp = dataList.getJSONObject(index);
				ShopInfo cityInfo = new ShopInfo();

				cityInfo.setLevel(temp.getInt("City_ID"));
				cityInfo.setTitle(temp.getString("City_Name"));

				pl.add(cityInfo);
			}

		} catch (JSONException e) {
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			e.printStackTrace();
			// Reset to null on failure, although the list was created before parsing.
			pl = null;
		}

		return pl;
	}

	/***************************************************************
	 * 商家信息部分
	 ***************************************************************/

	/**
	 * 取出银行信息
	 * 
	 * @param nBankID
	 *            指定银行ID
	 * @return
	 */
	public Draft getBankInfoById(int nBankID) {
		// 设置调用的服务方法
		client.setUrl(client.buildPathUrl(namespace, "GetBankInfoById",
				new String[] { String.valueOf(nBankID) }));

		// Fetches one bank record. Its id goes into type and its name into title, and both keys
		// are required.
		String jsonStr = client.fetchUrlContent();
		JSONObject temp = null;
		Draft pl = null;
		try {
			JSONObject obj = new JSONObject(jsonStr);
			jsonStr = obj.getString("GetBankInfoByIdResult");
			temp = new JSONObject(jsonStr);
			pl = new Draft();

			pl.setType(temp.getInt("StoreBank_id"));
			pl.setTitle(temp.getString("StoreBank_Name"));

		} catch (JSONException e) {
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			e.printStackTrace();
			// Null on any JSONException, after the global address has been switched.
			pl = null;
		}

		return pl;
	}

	/**
	 * 取出类别列表
	 * 
	 * @param superId
	 * @return
	 */
	public List getFoodTypeList(int superId) {
		// 设置调用的服务方法
		client.setUrl(client.buildPathUrl(namespace, "GetTypeList",
				new String[] { String.valueOf(superId) }));

		// Lists food types for a parent id; each entry needs both an id and a name.
		String jsonStr = client.fetchUrlContent();
		JSONObject temp = null;
		List<NamedItem> pl = null;
		try {
			pl = new ArrayList<NamedItem>();
			JSONObject obj = new JSONObject(jsonStr);
			jsonStr = obj.getString("GetTypeListResult");

			JSONArray dataList = new JSONArray(jsonStr);
			for (int index = 0; index < dataList.length(); index++) {
				temp = dataList.getJSONObject(index);
				NamedItem caLevelInfo = new NamedItem();

				caLevelInfo.setId(temp.getInt("Foodtype_Id"));
				caLevelInfo.setName(temp.getString("Foodtype_Name"));

				pl.add(caLevelInfo);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			pl = null;
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}

		return pl;
	}

	/**
	 * 获取商家支付信息列表
	 * 
	 * @param storeId
	 *            指定商家id
	 * @return 商家支付信息列表
	 */
	public List getStoresPaymentList(int storeId) {
		// 设置调用的服务方法
		client.setUrl(client.buildPathUrl(namespace, "GetStoresPaymentList",
				new String[] { String.valueOf(storeId) }));

		String jsonStr = client.fetchUrlContent();
		JSONObject temp = null;
		// Lists a store's payment options. Only the id is required; the other six fields default
		// to "" or 0.
		List<FeedItem2> paymentList = null;
		try {
			paymentList = new ArrayList<FeedItem2>();
			JSONObject obj = new JSONObject(jsonStr);
			jsonStr = obj.getString("GetStoresPaymentListResult");

			JSONArray dataList = new JSONArray(jsonStr);
			for (int index = 0; index < dataList.length(); index++) {
				temp = dataList.getJSONObject(index);
				FeedItem2 payment = new FeedItem2();

				// A null or missing payment id throws and fails the whole list.
				payment.setId(temp.getInt("StoresPayment_Id"));
				if (temp.isNull("StoresPayment_Account") == false) {
					payment.setTitle(temp.getString("StoresPayment_Account"));
				} else {
					payment.setTitle("");
				}
				if (temp.isNull("StoresPayment_Belonepayment_Id") == false) {
					payment.setTotal(temp.getInt("StoresPayment_Belonepayment_Id"));
				} else {
					payment.setTotal(0);
				}
				if (temp.isNull("StoresPayment_Paykey") == false) {
					payment.setLinkUrl(temp.getString("StoresPayment_Paykey"));
				} else {
					payment.setLinkUrl("");
				}
				if (temp.isNull("StoresPayment_Tel") == false) {
					payment.setPicUrl(temp.getString("StoresPayment_Tel"));
				} else {
					payment.setPicUrl("");
				}
				if (temp.isNull("StoresPayment_Email") == false) {
					payment.setContent(temp.getString("StoresPayment_Email"));
				} else {
					payment.setContent("");
				}
				if (temp.isNull("StoresPayment_Belonestore_Id") == false) {
					payment.setCount(temp.getInt("StoresPayment_Belonestore_Id"));
				} else {
					payment.setCount(0);
				}

				if (temp.isNull("StoresPayment_Remark") == false) {
					payment.setTip(temp.getString("StoresPayment_Remark"));
				} else {
					payment.setTip("");
				}

				paymentList.add(payment);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			paymentList = null;
		}

		return paymentList;
	}

	/**
	 * 根据支付ID获取支付详细类型
	 * 
	 * @param paymentId
	 *            指定支付类型ID
	 * @return 支付详情
	 */
	public HeaderItem getPaymentById(int paymentId) {
		// 设置调用的服务方法
		client.setUrl(client.buildPathUrl(namespace, "GetPaymentById",
				new String[] { String.valueOf(paymentId) }));

		// Fetches one payment type. Id and name are required, while parameters and remark default
		// to "".
		String jsonStr = client.fetchUrlContent();
		JSONObject temp = null;
		HeaderItem paymentList = null;
		try {
			JSONObject obj = new JSONObject(jsonStr);
			jsonStr = obj.getString("GetPaymentByIdResult");

			temp = new JSONObject(jsonStr);
			paymentList = new HeaderItem();

			paymentList.setIndex(temp.getInt("Payment_id"));
			paymentList.setTitle(temp.getString("Payment_name"));
			if (temp.isNull("Payment_parameters") == false) {
				paymentList.setSubtitle(temp.getString("Payment_parameters"));
			} else {
				paymentList.setSubtitle("");
			}

			if (temp.isNull("Payment_remark") == false) {
				paymentList.setSummary(temp.getString("Payment_remark"));
			} else {
				paymentList.setSummary("");
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			paymentList = null;
		}

		return paymentList;
	}

	/**
	 * 
	 * 删除一个订单
	 * 
	 * @param orderId
	 *            删除的订单id
	 * @return true-删除成功，否则-删除失败
	 */
	public boolean deleteOrder(int orderId) {
		// Deletes an order. True only when the reply is exactly {"ActionDeleteOrderResult":true};
		// whitespace or a false result gives false.
		client.setUrl(client.buildPathUrl(namespace, "ActionDeleteOrder",
				new String[] { String.valueOf(orderId) }));
		String jsonStr = client.fetchUrlContent();
		if (jsonStr.equals("{\"ActionDeleteOrderResult\":true}") == true) {
			return true;
		}
		return false;
	}

	// ---- calls formerly filed as ApiClient.2.java ----
	public List getZbpfList(String api_id, String session_key) {
		// Lists please-food records for the two session values, mapped like the friend lists
		// except that PleaseFood_Type is not read, so misses keeps its default.
		client.setUrl(client.buildPathUrl(namespace, "GetZBPFList",
				new String[] { api_id, session_key }));
		String response = client.fetchUrlContent();

		List list2 = new ArrayList();

		try {
			JSONObject rzo = new JSONObject(response);
			JSONArray ttarray = new JSONArray(
					rzo.getString("GetZBPFListResult"));

			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				ViewState pleaseFood = new ViewState();
				pleaseFood.setIndex(ttobj.getInt("PleaseFood_ID"));
				pleaseFood.setTotal(ttobj.getInt("PleaseFood_UserID"));
				pleaseFood.setCurrent(ttobj.getInt("PleaseFood_PepoleNum"));
				pleaseFood.setOffset(ttobj.getInt("PleaseFood_PepoleNum_Hope"));
				pleaseFood.setColumns(ttobj.getInt("PleaseFood_Sex"));
				pleaseFood.setPrefix(ttobj.getString("PleaseFood_Date"));
				pleaseFood.setSuffix(ttobj.getString("PleaseFood_Time"));
				pleaseFood.setLabel(ttobj.getString("PleaseFood_Action_Date"));
				pleaseFood.setTag(ttobj.getString("PleaseFood_Action_Time"));
				pleaseFood.setHint(ttobj.getString("PleaseFood_BZ"));
				pleaseFood.setDesc(ttobj.getString("PleaseFood_Stores"));
				pleaseFood.setFlags(ttobj.getInt("PleaseFood_IsPartner"));
				pleaseFood.setNote(ttobj.getString("PleaseFood_User_Postion_X"));
				pleaseFood.setSummary(ttobj
						.getString("PleaseFood_User_Postion_Y"));
				pleaseFood.setRank(ttobj.getInt("PleaseFood_Area"));
				pleaseFood.setScore(ttobj.getInt("PleaseFood_IS_Over"));
				pleaseFood.setHits(ttobj.getInt("PleaseFood_Distance"));
				pleaseFood.setHeight(ttobj.getInt("PleaseFood_IsHideFriend"));
				pleaseFood.setWidth(ttobj.getInt("PLEASEFOOD_STORES_ID"));
				list2.add(pleaseFood);
			}
		} catch (JSONException ex) {
			// Any JSONException discards the list and returns null.
			list2 = null;
			ex.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}
		return list2;
	}

	public boolean pushMessageFromUserToUser(String api_id, String session_key,
			String msg_id) {
		// Pushes a message between users. The reply must be exactly
		// {"PushmessageFromUsertoUserResult":true}.
		client.setUrl(client.buildPathUrl(namespace,
				"PushmessageFromUsertoUser", new String[] { api_id,
						session_key, msg_id }));
		String response = client.fetchUrlContent();
		return response.equals("{\"PushmessageFromUsertoUserResult\":true}") ? true
				: false;
	}

	public String getCityNameByStoreId(int stores_ptr) {
		// Returns the raw reply for the store id; nothing is unwrapped from JSON.
		client.setUrl(client.buildPathUrl(namespace, "GetCityNameByStoreId",
				new String[] { String.valueOf(stores_ptr) }));
		String response = client.fetchUrlContent();
		return response;
	}

	public List getLaTable() {
		// Each table row's id goes into code and its name into message.
		client.setUrl(client.buildPathUrl(namespace, "GetLaTable", null));
		String response = client.fetchUrlContent();
		// Never null: the list is not reset on failure, so parsed rows are kept.
		List list2 = new ArrayList();
		try {
			JSONObject rzo = new JSONObject(response);
			JSONArray ttarray = new JSONArray(rzo.getString("GetLaTableResult"));
			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				ValueHolder item2 = new ValueHolder();
				item2.setCode(ttobj.getInt("La_Table_Id"));
				item2.setMessage(ttobj.getString("La_Table_Name"));
				list2.add(item2);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}
		return list2;
	}

	public List getRecommendList(double apiid, double siteid) {
		// apiid and siteid go out as Double.toString text. The reply is a bare JSON array of
		// stores, not a wrapped or compressed value.
		client.setUrl(client.buildPathUrl(namespace, "GetRecommendList",
				new String[] { String.valueOf(apiid), String.valueOf(siteid) }));
		String response = client.fetchUrlContent();

		// Reset to null on failure, so a partial recommendation list is never returned.
		List list2 = new ArrayList();

		try {
			JSONArray ttarray = new JSONArray(response);
			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				StoreInfo store = new StoreInfo();
				store.setType(ttobj.getInt("Stores_ID"));
				store.setStoreName(ttobj.getString("Stores_Name"));
				store.setAddress(ttobj.getString("Stores_Indroduce"));
				if (ttobj.isNull("Stores_Image_Url")) {
					store.setPhone("null");
				} else {
					store.setPhone(ttobj.getString("Stores_Image_Url"));
				}
				store.setOpenHours(ttobj.getString("Stores_Tel"));
				if (ttobj.isNull("Stores_Postion_X")) {
					store.setLatitude(0);

				} else {
					store.setLatitude(ttobj.getDouble("Stores_Postion_X"));
				}
				if (ttobj.isNull("Stores_Postion_Y")) {
					store.setLongitude(0);

				} else {
					store.setLongitude(ttobj.getDouble("Stores_Postion_Y"));
				}
				if (ttobj.isNull("Stores_Isdiscount")) {
					store.setImageUrl("");
				} else {
					store.setImageUrl(ttobj.getString("Stores_Isdiscount")
							.trim());
				}
				store.setScore(ttobj.getInt("Stores_IsRecommend"));
				store.setReviewCount(ttobj.getInt("Stores_Ispartner"));
				store.setPriceLevel(ttobj.getInt("Stores_Foodstyle_Id"));
				store.setSeatCount(ttobj.getInt("Stores_Favorable_Number"));
				store.setVisitCount(ttobj.getInt("Stores_Consumption"));

				store.setOrderCount(ttobj.getInt("Stores_City_Id"));
				store.setStyleId(ttobj.getInt("Stores_Site_Number"));
				store.setStatus(ttobj.getInt("Stores_Sitecanuser"));
				store.setCategoryId(ttobj.getInt("Stores_Tastestyle"));
				store.setCuisine(ttobj.getString("Stores_Reg_Date"));
				store.setMenuUrl(ttobj.getString("Stores_Reg_Time"));
				store.setDescription(ttobj.getString("Stores_Reg_Open"));
				store.setArea(ttobj.getString("Stores_Address"));
				if (ttobj.isNull("Stores_Distance")) {
					store.setAvgPrice(0);
				} else {
					store.setAvgPrice(ttobj.getDouble("Stores_Distance"));
				}
				store.setSales(ttobj.getInt("Stores_BeloneArea_ID"));
				if (ttobj.isNull("Stores_discountper")) {
					store.setTags("0");
				} else {
					store.setTags(ttobj.getString("Stores_discountper"));
				}
				store.setLevel(ttobj.getInt("Stores_IsBelone"));
				if (ttobj.isNull("Stores_PicBigUrl")) {
					store.setNotice("");
				} else {
					store.setNotice(ttobj.getString("Stores_PicBigUrl"));
				}
				// Written as an out-of-range test, but the result matches the other store parsers:
				// 0..2 are kept and anything else or null becomes 3.
				if (ttobj.isNull("STORES_SHOP_ID_DP")) {
					store.setDisplayType(3);
				} else {
					if (ttobj.getInt("STORES_SHOP_ID_DP") < 0
							|| ttobj.getInt("STORES_SHOP_ID_DP") > 2) {
						store.setDisplayType(3);
					} else {
						store.setDisplayType(ttobj.getInt("STORES_SHOP_ID_DP"));
					}
				}

				list2.add(store);
			}
		} catch (JSONException ex) {
			list2 = null;
			ex.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}
		return list2;
	}

	public List getAreaStores2(double apiid, double siteid, String user_sn,
			int areaid) {
		// Area stores again, as base64 of gzipped JSON under GetAreaStores_subResult; the four
		// arguments are followed by a fixed literal segment.
		client.setUrl(client.buildPathUrl(namespace, "GetAreaStores_sub",
				new String[] { String.valueOf(apiid), String.valueOf(siteid),
						user_sn, String.valueOf(areaid), "区域" }));
		String response = client.fetchUrlContent();

		List list2 = new ArrayList();

		try {
			JSONObject rzo = new JSONObject(response);
			String responseString = gunzip(base64Decode(rzo
					.getString("GetAreaStores_subResult")));
			JSONArray ttarray = new JSONArray(responseString);
			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				StoreInfo store = new StoreInfo();
				store.setType(ttobj.getInt("Stores_ID"));
				store.setStoreName(ttobj.getString("Stores_Name"));
				store.setAddress(ttobj.getString("Stores_Indroduce"));
				if (ttobj.isNull("Stores_Image_Url")) {
					store.setPhone("null");
				} else {
					store.setPhone(ttobj.getString("Stores_Image_Url"));
				}
				store.setOpenHours(ttobj.getString("Stores_Tel"));
				if (ttobj.isNull("Stores_Postion_X")) {
					store.setLatitude(0);

				} else {
					store.setLatitude(ttobj.getDouble("Stores_Postion_X"));
				}
				if (ttobj.isNull("Stores_Postion_Y")) {
					store.setLongitude(0);

				} else {
					store.setLongitude(ttobj.getDouble("Stores_Postion_Y"));
				}
				if (ttobj.isNull("Stores_Isdiscount")) {
					store.setImageUrl("");
				} else {
					store.setImageUrl(ttobj.getString("Stores_Isdiscount")
							.trim());
				}
				store.setScore(ttobj.getInt("Stores_IsRecommend"));
				store.setReviewCount(ttobj.getInt("Stores_Ispartner"));
				store.setPriceLevel(ttobj.getInt("Stores_Foodstyle_Id"));
				store.setSeatCount(ttobj.getInt("Stores_Favorable_Number"));
				store.setVisitCount(ttobj.getInt("Stores_Consumption"));

				store.setOrderCount(ttobj.getInt("Stores_City_Id"));
				store.setStyleId(ttobj.getInt("Stores_Site_Number"));
				store.setStatus(ttobj.getInt("Stores_Sitecanuser"));
				store.setCategoryId(ttobj.getInt("Stores_Tastestyle"));
				store.setCuisine(ttobj.getString("Stores_Reg_Date"));
				store.setMenuUrl(ttobj.getString("Stores_Reg_Time"));
				store.setDescription(ttobj.getString("Stores_Reg_Open"));
				store.setArea(ttobj.getString("Stores_Address"));
				if (ttobj.isNull("Stores_Distance")) {
					store.setAvgPrice(0);
				} else {
					store.setAvgPrice(ttobj.getDouble("Stores_Distance"));
				}
				store.setSales(ttobj.getInt("Stores_BeloneArea_ID"));
				if (ttobj.isNull("Stores_discountper")) {
					store.setTags("0");
				} else {
					store.setTags(ttobj.getString("Stores_discountper"));
				}
				store.setLevel(ttobj.getInt("Stores_IsBelone"));
				if (ttobj.isNull("Stores_PicBigUrl")) {
					store.setNotice("");
				} else {
					store.setNotice(ttobj.getString("Stores_PicBigUrl"));
				}
				if (ttobj.isNull("STORES_SHOP_ID_DP")) {
					store.setDisplayType(3);
				} else {
					if (ttobj.getInt("STORES_SHOP_ID_DP") < 0
							|| ttobj.getInt("STORES_SHOP_ID_DP") > 2) {
						store.setDisplayType(3);
					} else {
						store.setDisplayType(ttobj.getInt("STORES_SHOP_ID_DP"));
					}
				}
				list2.add(store);
			}
		} catch (JSONException e) {
			list2 = null;
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		} catch (IOException e) {
			list2 = null;
			e.printStackTrace();
		}

		return list2;
	}

	public boolean actionDeleteAnswerSure(int stores_ptr, int f) {
		// Deletes a confirmed answer; the comparison starts from the literal, so a null reply
		// gives false.
		client.setUrl(client.buildPathUrl(namespace, "ActionDeleteAnswerSure",
				new String[] { String.valueOf(stores_ptr), String.valueOf(f) }));
		String response = client.fetchUrlContent();

		return "{\"ActionDeleteAnswerSureResult\":true}".equals(response) ? true
				: false;

	}

	public boolean isHavingUserByTel(String session_key) {
		// Checks whether a user exists for the given value; only the exact reply
		// {"IsHavingUserByTelResult":true} counts.
		client.setUrl(client.buildPathUrl(namespace, "IsHavingUserByTel",
				new String[] { session_key }));
		String response = client.fetchUrlContent();

		return response.equals("{\"IsHavingUserByTelResult\":true}") ? true
				: false;

	}

	public boolean pushMessageByTel(String tel, String sname) {
		client.buildPathUrl(namespace, "PushmessageByTel",
				new String[] { tel, sname });
		// Pushes a message to a phone number; success is an exact match of the reply string.
		client.setUrl(client.buildPathUrl(namespace, "PushmessageByTel",
				new String[] { tel, sname }));
		String response = client.fetchUrlContent();

		return response.equals("{\"PushmessageByTelResult\":true}") ? true
				: false;

	}

	public boolean pushPleaseFoodFromUserToUser(String api_id,
			String session_key, String ZBPF_Belone_id) {
		// Pushes a please-food record between users; the exact true-result reply is required.
		client.setUrl(client.buildPathUrl(namespace,
				"PushPleaseFoodFromUsertoUser", new String[] { api_id,
						session_key, ZBPF_Belone_id }));
		String response = client.fetchUrlContent();

		return response.equals("{\"PushPleaseFoodFromUsertoUserResult\":true}") ? true
				: false;

	}

	public String actionLikeFood(int dby_id) {
		// Returns the raw reply for the like action without parsing.
		client.setUrl(client.buildPathUrl(namespace, "ActionDianzanFood",
				new String[] { String.valueOf(dby_id) }));

		String response = client.fetchUrlContent();
		return response;

	}

	public List getSaTable() {
		client.setUrl(client.buildPathUrl(namespace, "GetSaTable", null));
		String response = client.fetchUrlContent();
		// Never null; a failure keeps the rows parsed so far.
		List list2 = new ArrayList();
		try {
			JSONObject rzo = new JSONObject(response);
			JSONArray ttarray = new JSONArray(rzo.getString("GetSaTableResult"));
			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				ValueHolder valueHolder = new ValueHolder();
				valueHolder.setCode(ttobj.getInt("Sa_Table_Id"));
				valueHolder.setMessage(ttobj.getString("Sa_Table_Name"));
				list2.add(valueHolder);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();

			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}
		return list2;
	}

	public List getCityStores(double longitude, double latitude,
			String user_sn, int cityid) {
		// The first two segments are longitude then latitude, the reverse of the x/y order used by
		// the other store calls, followed by user_sn, the city id and a fixed literal.
		client.setUrl(client.buildPathUrl(namespace, "GetCityStores_total",
				new String[] { String.valueOf(longitude),
						String.valueOf(latitude), user_sn, String.valueOf(cityid), "城市" }));
		String response = client.fetchUrlContent();

		// Both catches below reset this list to null.
		List list2 = new ArrayList();

		try {
			JSONObject rzo = new JSONObject(response);
			String responseString = gunzip(base64Decode(rzo
					.getString("GetCityStores_totalResult")));
			JSONArray ttarray = new JSONArray(responseString);
			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				StoreInfo store = new StoreInfo();
				store.setType(ttobj.getInt("Stores_ID"));
				store.setStoreName(ttobj.getString("Stores_Name"));
				store.setAddress(ttobj.getString("Stores_Indroduce"));
				if (ttobj.isNull("Stores_Image_Url")) {
					store.setPhone("null");
				} else {
					store.setPhone(ttobj.getString("Stores_Image_Url"));
				}
				store.setOpenHours(ttobj.getString("Stores_Tel"));
				if (ttobj.isNull("Stores_Postion_X")) {
					store.setLatitude(0);

				} else {
					store.setLatitude(ttobj.getDouble("Stores_Postion_X"));
				}
				if (ttobj.isNull("Stores_Postion_Y")) {
					store.setLongitude(0);

				} else {
					store.setLongitude(ttobj.getDouble("Stores_Postion_Y"));
				}
				if (ttobj.isNull("Stores_Isdiscount")) {
					store.setImageUrl("");
				} else {
					store.setImageUrl(ttobj.getString("Stores_Isdiscount")
							.trim());
				}
				store.setScore(ttobj.getInt("Stores_IsRecommend"));
				store.setReviewCount(ttobj.getInt("Stores_Ispartner"));
				store.setPriceLevel(ttobj.getInt("Stores_Foodstyle_Id"));
				store.setSeatCount(ttobj.getInt("Stores_Favorable_Number"));
				store.setVisitCount(ttobj.getInt("Stores_Consumption"));

				store.setOrderCount(ttobj.getInt("Stores_City_Id"));
				store.setStyleId(ttobj.getInt("Stores_Site_Number"));
				store.setStatus(ttobj.getInt("Stores_Sitecanuser"));
				store.setCategoryId(ttobj.getInt("Stores_Tastestyle"));
				store.setCuisine(ttobj.getString("Stores_Reg_Date"));
				store.setMenuUrl(ttobj.getString("Stores_Reg_Time"));
				store.setDescription(ttobj.getString("Stores_Reg_Open"));
				store.setArea(ttobj.getString("Stores_Address"));
				if (ttobj.isNull("Stores_Distance")) {
					store.setAvgPrice(0);
				} else {
					store.setAvgPrice(ttobj.getDouble("Stores_Distance"));
				}
				store.setSales(ttobj.getInt("Stores_BeloneArea_ID"));
				if (ttobj.isNull("Stores_discountper")) {
					store.setTags("0");
				} else {
					store.setTags(ttobj.getString("Stores_discountper"));
				}
				store.setLevel(ttobj.getInt("Stores_IsBelone"));
				if (ttobj.isNull("Stores_PicBigUrl")) {
					store.setNotice("");
				} else {
					store.setNotice(ttobj.getString("Stores_PicBigUrl"));
				}
				if (ttobj.isNull("STORES_SHOP_ID_DP")) {
					store.setDisplayType(3);
				} else {
					if (ttobj.getInt("STORES_SHOP_ID_DP") < 0
							|| ttobj.getInt("STORES_SHOP_ID_DP") > 2) {
						store.setDisplayType(3);
					} else {
						store.setDisplayType(ttobj.getInt("STORES_SHOP_ID_DP"));
					}
				}
				list2.add(store);
			}
		} catch (JSONException e) {
			list2 = null;
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		} catch (IOException e) {
			list2 = null;
			e.printStackTrace();
		}

		return list2;
	}

	public List getNearlyReplayBBsById(String _id, String var, String pat) {
		// Lists replies to a post. getJSONArray requires the Result value to be a real JSON array;
		// quoted array text, which other calls re-parse, fails here.
		client.setUrl(client.buildPathUrl(namespace, "GetNearlyReplayBBsByid",
				new String[] { _id, var, pat }));
		String response = client.fetchUrlContent();

		List list = new ArrayList();

		try {
			JSONObject rzo = new JSONObject(response);
			JSONArray ttarray = rzo
					.getJSONArray("GetNearlyReplayBBsByidResult");
			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				com.solmetro.classes.UserInfo user = new com.solmetro.classes.UserInfo();
				// Numeric ids default to -1 when null, so "no user" can be told apart from an id
				// of 0.
				if (!ttobj.isNull("ReplayBBs_UserId")) {
					user.setIndex(ttobj.getInt("ReplayBBs_UserId"));
				} else {
					user.setIndex(-1);
				}

				if (!ttobj.isNull("ReplayBBs_Date")) {
					// Slashes in the date become dashes, so "1/2/3" is stored as "1-2-3".
					user.setName(ttobj.getString("ReplayBBs_Date").replace("/",
							"-"));
				} else {
					user.setName("");
				}
				if (!ttobj.isNull("ReplayBBs_Time")) {
					user.setAvatar(ttobj.getString("ReplayBBs_Time"));
				} else {
					user.setAvatar("");
				}
				if (!ttobj.isNull("ReplayBBs_Content")) {
					user.setNickname(ttobj.getString("ReplayBBs_Content"));
				} else {
					user.setNickname("");
				}
				if (!ttobj.isNull("_id")) {
					user.setEmail(ttobj.getString("_id"));
				} else {
					user.setEmail("");
				}
				if (!ttobj.isNull("ReplayBBs_Belone_id")) {
					user.setAddress(ttobj.getString("ReplayBBs_Belone_id"));
				} else {
					user.setAddress("");
				}
				if (!ttobj.isNull("ReplayBBs_Distance")) {
					user.setDescription(ttobj.getString("ReplayBBs_Distance"));
				} else {
					user.setDescription("");
				}
				if (!ttobj.isNull("ReplayBBs_Sex")) {
					user.setKind(ttobj.getInt("ReplayBBs_Sex"));
				} else {
					user.setKind(-1);
				}
				if (!ttobj.isNull("ReplayBBs_Nick")) {
					user.setUrl(ttobj.getString("ReplayBBs_Nick"));
				} else {
					user.setUrl("");
				}
				if (!ttobj.isNull("ReplayBBs_Url")) {
					user.setNote(ttobj.getString("ReplayBBs_Url"));
				} else {
					user.setNote("");
				}
				if (!ttobj.isNull("ReplayBBs_TargetUserid")) {
					user.setLevel(ttobj.getInt("ReplayBBs_TargetUserid"));
				} else {
					user.setLevel(-1);
				}
				if (!ttobj.isNull("ReplayBBs_IsReplyUser")) {
					user.setRank(ttobj.getInt("ReplayBBs_IsReplyUser"));
				} else {
					user.setRank(0);
				}
				if (!ttobj.isNull("ReplayBBs_TargetNick")) {
					user.setRemark(ttobj.getString("ReplayBBs_TargetNick"));
				} else {
					user.setRemark("");
				}
				// The position needs two numbers; a null position stores a null location, not {0,
				// 0}.
				if (!ttobj.isNull("ReplayBBs_Postion")) {
					JSONArray location = ttobj
							.getJSONArray("ReplayBBs_Postion");
					user.setLocation(new double[] { location.getDouble(0),
							location.getDouble(1) });
				} else {
					user.setLocation(null);
				}
				list.add(user);
			}
		} catch (Exception ex) {
			list = null;
			ex.printStackTrace();
		}
		return list;

	}

	public boolean delLikeStore(int _id, int stores_ptr) {
		// Removes a store from the user's favourites.
		client.setUrl(client.buildPathUrl(namespace, "DelLikestore",
				new String[] { String.valueOf(_id), String.valueOf(stores_ptr) }));

		String response = client.fetchUrlContent();
		// The raw response goes to ChatUtil.noop before parsing.
		ChatUtil.noop("DelLikestore", response);
		boolean result = false;
		try {
			JSONObject jsonobj = new JSONObject(response);
			// getBoolean also accepts "true"/"false" text; anything else counts as a failure and
			// returns false.
			result = jsonobj.getBoolean("DelLikestoreResult");
		} catch (JSONException e) {
			result = false;
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			e.printStackTrace();
		}
		return result;
	}

	public boolean endSession(String api_id, String session_key) {
		// The session counts as ended only when the reply is exactly the empty object {}.
		client.setUrl(client.buildPathUrl(namespace, "EndSession",
				new String[] { api_id, session_key }));
		String response = client.fetchUrlContent();

		return response.equals("{}") ? true : false;
	}

	public double getUserDistanceFromMe(String my_latitude, String my_longitude,
			String others_user_sn) {
		double value = 0;
		// The three arguments are sent as given, with no number formatting.
		client.setUrl(client.buildPathUrl(namespace, "GetUserDistanceFromMe",
				new String[] { my_latitude, my_longitude, others_user_sn }));

		String response = client.fetchUrlContent();
		// The value is taken by text stripping: {"GetUserDistanceFromMeResult":12.5} becomes
		// "12.5" and then 12.5. A reply of another shape makes parseDouble throw
		// NumberFormatException to the caller.
		response = response.replace("{\"GetUserDistanceFromMeResult\":", "");
		response = response.replace("}", "");
		value = Double.parseDouble(response);
		return value;

	}

	public String actionSendSms(String mobile) {
		// Sends a phone number for an SMS. On success response becomes the result text; on a parse
		// failure the raw reply is returned.
		client.setUrl(client.buildPathUrl(namespace, "ActionSendsms",
				new String[] { mobile }));
		String response = client.fetchUrlContent();
		try {
			JSONObject jsonobj = new JSONObject(response);
			response = jsonobj.getString("ActionSendsmsResult");
		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");

		}
		return response;

	}

	public List getXaTable() {
		client.setUrl(client.buildPathUrl(namespace, "GetXaTable", null));
		String response = client.fetchUrlContent();
		// Each row gives an ItemInfo with the id as number and the name as text; rows parsed
		// before an error are kept.
		List list2 = new ArrayList();
		try {
			JSONObject rzo = new JSONObject(response);
			JSONArray ttarray = new JSONArray(rzo.getString("GetXaTableResult"));
			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				ItemInfo item = new ItemInfo();
				item.setNumber(ttobj.getInt("Xa_Table_Id"));
				item.setText(ttobj.getString("Xa_Table_Name"));
				list2.add(item);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();

			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}
		return list2;
	}

	// ---- calls formerly filed as ApiClient.3.java ----
	/**
	 * <p>Description:获取用户的 应答寻食列表</p>
	 * @param userId
	 * @return
	 */
	public List getAnswerListByUserId(int userId){
		// The URL is stored on the client, and fetchUrlContent reads it back. setUrl and
		// fetchUrlContent must stay paired and in this order, with no other request on the same
		// client in between.
		String url = client.buildPathUrl(namespace, "GetAnswerListByUserId",
				new String[] {String.valueOf(userId)});
		client.setUrl(url);
		String jsonStr = client.fetchUrlContent();

		// Lists the answers a user gave, with the common answer fields plus action user, advert
		// flag, friend flag, action date and time, registration date and time, and target sex.
		List ads = new ArrayList();
		try {
			JSONObject jso = new JSONObject(jsonStr);
			JSONArray jsonA = new JSONArray(jso.getString("GetAnswerListByUserIdResult"));
			for (int i=0; i<jsonA.length(); i++) {
				JSONObject jsonObj = jsonA.getJSONObject(i);
				PleaseFoodItem answerList = new PleaseFoodItem();
				answerList.setId(jsonObj.getInt("AnswerList_ID"));//应答号
				answerList.setUserId(jsonObj.getInt("AnswerList_UserID"));//应答用户号
				answerList.setPepoleNum(jsonObj.getInt("AnswerList_BeloneID"));//寻食ID
				answerList.setDate(jsonObj.getString("AnswerList_Postion_X"));//人的位置
				answerList.setTime(jsonObj.getString("AnswerList_Postion_Y"));
				if(jsonObj.isNull("Distance")){
					answerList.setActionDate("0");//空值时置为0
				}else{
					answerList.setActionDate(jsonObj.getString("Distance"));
				}

				if(jsonObj.isNull("AnswerList_Url")){
					answerList.setActionTime("");
				}else{
					answerList.setActionTime(jsonObj.getString("AnswerList_Url"));
				}
				if(jsonObj.isNull("AnswerList_Tel")){
					answerList.setBz("");
				}else{
					answerList.setBz(jsonObj.getString("AnswerList_Tel"));
				}
				if(jsonObj.isNull("AnswerList_Nick")){
					answerList.setStores("");
				}else{
					answerList.setStores(jsonObj.getString("AnswerList_Nick"));
				}
				if(jsonObj.isNull("AnswerList_Sex")){
					answerList.setPepoleNumHope(1);
				}else{
					answerList.setPepoleNumHope(jsonObj.getInt("AnswerList_Sex"));//性别
				}
				if(jsonObj.isNull("AnswerList_Date")){
					answerList.setUserPosX("");
				}else{
					answerList.setUserPosX(jsonObj.getString("AnswerList_Date"));
				}
				if(jsonObj.isNull("AnswerList_time")){
					answerList.setUserPosY("");
				}else{
					answerList.setUserPosY(jsonObj.getString("AnswerList_time"));
				}
				if(jsonObj.isNull("AnswerList_StoreName")){
					answerList.setTitle("");
				}else{
					answerList.setTitle(jsonObj.getString("AnswerList_StoreName"));
				}
				if(jsonObj.isNull("AnswerList_StoreID")){
					answerList.setArea(0);
				}else{
					answerList.setArea(jsonObj.getInt("AnswerList_StoreID"));
				}
				if(jsonObj.isNull("AnswerList_Birthday")){
					answerList.setNick("");
				}else{
					answerList.setNick(jsonObj.getString("AnswerList_Birthday"));
				}
				// Each extra field defaults to 0 or "" when null, so only the first five keys can
				// fail the list.
				if(jsonObj.isNull("AnswerList_ActionUserid")){
					answerList.setSex(0);
				}else{
					answerList.setSex(jsonObj.getInt("AnswerList_ActionUserid"));
				}
				if(jsonObj.isNull("AnswerList_AdvUser")){
					answerList.setIsPartner(0);
				}else{
					answerList.setIsPartner(jsonObj.getInt("AnswerList_AdvUser"));
				}
				if(jsonObj.isNull("AnswerList_IsFriend")){
					answerList.setDistance(0);
				}else{
					answerList.setDistance(jsonObj.getInt("AnswerList_IsFriend"));
				}
				if(jsonObj.isNull("AnswerList_ActionDate")){
					answerList.setMeetingType("");
				}else{
					answerList.setMeetingType(jsonObj.getString("AnswerList_ActionDate"));
				}
				if(jsonObj.isNull("AnswerList_ActionTime")){
					answerList.setTel("");
				}else{
					answerList.setTel(jsonObj.getString("AnswerList_ActionTime"));
				}
				if(jsonObj.isNull("AnswerList_RegDate")){
					answerList.setBirth("");
				}else{
					answerList.setBirth(jsonObj.getString("AnswerList_RegDate"));
				}
				if(jsonObj.isNull("AnswerList_RegTime")){
					answerList.setAvatar("");
				}else{
					answerList.setAvatar(jsonObj.getString("AnswerList_RegTime"));
				}
				if(jsonObj.isNull("AnswerList_SexTarget")){
					answerList.setIsHideFriend(0);
				}else{
					answerList.setIsHideFriend(jsonObj.getInt("AnswerList_SexTarget"));
				}

				ads.add(answerList);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			// Null on failure, unlike the empty list returned when there are simply no answers.
			ads = null;
			ServerConfig.serviceUrl=ServerConfig.serviceUrl.replace("api2","api");
		}
		return ads;
	}



	/**
	 * <p>Description:获取图库列表</p>
	 * @param tel
	 * @return
	 */
	public List getPicturesFromPhotos(String tel) {
		List ads = new ArrayList();
		// Lists gallery pictures for a phone number. getJSONArray requires a real array, and all
		// ten keys are required per picture.
		String url = client.buildPathUrl(namespace, "GetListpictureFromPhotos",
				new String[] {tel});
		client.setUrl(url);
		String jsonStr = client.fetchUrlContent();
		try {
			JSONObject jso = new JSONObject(jsonStr);
			JSONArray jsonA = jso.getJSONArray("GetListpictureFromPhotosResult");
			for(int j=0; j<jsonA.length(); j++)
			{
				JSONObject jsonObj = jsonA.getJSONObject(j);

				FeedItem pse = new FeedItem();

				// The record id goes into title, the owner id into count and the picture url into
				// location.
				pse.setTitle(jsonObj.getString("_id"));
				pse.setCount(jsonObj.getInt("Picture_Belone_User_id"));
				pse.setContent(jsonObj.getString("Picture_name"));
				pse.setDate(jsonObj.getString("Picture_Content"));
				pse.setTime(jsonObj.getString("Picture_date"));
				pse.setName(jsonObj.getString("Picture_description"));
				pse.setIndex(jsonObj.getInt("Picture_show"));
				pse.setImageUrl(jsonObj.getString("Picture_nick"));
				pse.setLocation(jsonObj.getString("Picture_url"));
				pse.setType(jsonObj.getInt("Picture_Sex"));
				ads.add(pse);
			}

		}catch (JSONException e) {
			// A JSONException returns null and does not switch the global address.
			e.printStackTrace();
			ads = null;
		}
		return ads;
	}

	/**
	 * <p>Description:根据用户寻食ID得到的相关信息。</p>
	 * @param userId
	 * @return
	 */
	public ViewState getPleaseFoodById(int userId) {
		// Fetches one please-food record by the id given, sent as a single decimal segment.
		String url = client.buildPathUrl(namespace, "GetMYPFListById",
				new String[] {String.valueOf(userId)});
		client.setUrl(url);
		String jsonStr = client.fetchUrlContent();
		ViewState ads;
		try {
			JSONObject jso = new JSONObject(jsonStr);
			JSONObject jsonA = new JSONObject(jso.getString("GetMYPFListByIdResult"));
			// Created only after both parses succeed; any later JSONException sets it back to
			// null, so callers never get a half-filled record.
			ads = new ViewState();
			ads.setIndex(jsonA.getInt("PleaseFood_ID"));
			ads.setTotal(jsonA.getInt("PleaseFood_UserID"));
			ads.setCurrent(jsonA.getInt("PleaseFood_PepoleNum"));
			ads.setOffset(jsonA.getInt("PleaseFood_PepoleNum_Hope"));
			ads.setColumns(jsonA.getInt("PleaseFood_Sex"));
			ads.setPrefix(jsonA.getString("PleaseFood_Date"));
			ads.setSuffix(jsonA.getString("PleaseFood_Time"));
			ads.setLabel(jsonA.getString("PleaseFood_Action_Date"));
			ads.setTag(jsonA.getString("PleaseFood_Action_Time"));
			ads.setHint(jsonA.getString("PleaseFood_BZ"));
			ads.setDesc(jsonA.getString("PleaseFood_Stores"));
			ads.setFlags(jsonA.getInt("PleaseFood_IsPartner"));
			ads.setNote(jsonA.getString("PleaseFood_User_Postion_X"));
			ads.setSummary(jsonA.getString("PleaseFood_User_Postion_Y"));
			ads.setRank(jsonA.getInt("PleaseFood_Area"));
			ads.setScore(jsonA.getInt("PleaseFood_IS_Over"));
			ads.setWidth(jsonA.getInt("PLEASEFOOD_STORES_ID"));
			if(jsonA.isNull("PleaseFood_Title")){
				ads.setCode("");
			}else{
				ads.setCode(jsonA.getString("PleaseFood_Title"));
			}
			if(jsonA.isNull("PleaseFood_Distance")){
				// Distance is an int on the please-food record. The answer lists keep it as a string, with "0"
				// as the default.
				ads.setHits(0);
			}else{
				ads.setHits(jsonA.getInt("PleaseFood_Distance"));
			}
			// IsHideFriend and Type are required here even though Distance just above is optional.
			ads.setHeight(jsonA.getInt("PleaseFood_IsHideFriend"));
			ads.setMisses(jsonA.getInt("PleaseFood_Type"));
			if(jsonA.isNull("PleaseFood_MeetingType")){
				ads.setCaption("");
			}else{
				ads.setCaption(jsonA.getString("PleaseFood_MeetingType"));
			}
			// A null MyPlease or UserSex defaults to 1, as in the list parsers.
			if(jsonA.isNull("PleaseFood_MyPlease")){
				ads.setMode(1);
			}else{
				ads.setMode(jsonA.getInt("PleaseFood_MyPlease"));
			}
			if(jsonA.isNull("PleaseFood_Nick")){
				ads.setUrl("");
			}else{
				ads.setUrl(jsonA.getString("PleaseFood_Nick"));
			}
			if(jsonA.isNull("PleaseFood_Birth")){
				ads.setImageUrl("");
			}else{
				ads.setImageUrl(jsonA.getString("PleaseFood_Birth"));
			}
			if(jsonA.isNull("PleaseFood_Tel")){
				ads.setThumbUrl("");
			}else{
				ads.setThumbUrl(jsonA.getString("PleaseFood_Tel"));
			}
			if(jsonA.isNull("PleaseFood_Img")){
				ads.setVideoUrl("");
			}else{
				ads.setVideoUrl(jsonA.getString("PleaseFood_Img"));
			}

			if(jsonA.isNull("PleaseFood_UserSex")){
				ads.setQuality(1);
			}else{
				ads.setQuality(jsonA.getInt("PleaseFood_UserSex"));
			}
			com.solmetro.classes.ChatMessage gifs=new com.solmetro.classes.ChatMessage();
			// The gift stays null when the server sends none. Callers must check for that before
			// reading price or name.
			if(jsonA.isNull("PleaseFood_Gifs")){
				ads.setDetail((com.solmetro.classes.ChatMessage) null);
			} else{
				JSONObject gifsJson = new JSONObject(jsonA.getString("PleaseFood_Gifs"));
				if (gifsJson.isNull("GifsPrice")){
					gifs.userId=0;
				}else{
					gifs.userId=gifsJson.getInt("GifsPrice");
				}
				if (gifsJson.isNull("GifsIsShow")){
					gifs.state=0;
				}else{
					gifs.state=gifsJson.getInt("GifsIsShow");
				}
				if (gifsJson.isNull("GifsName")){
					gifs.content="";
				}else{
					gifs.content=gifsJson.getString("GifsName");
				}
				if (gifsJson.isNull("GifsNum")){
					gifs.type=0;
				}else{
					gifs.type=gifsJson.getInt("GifsNum");
				}

				if (gifsJson.isNull("GifsID")){
					gifs.fromId=0;
				}else{
					gifs.fromId=gifsJson.getInt("GifsID");
				}
				ads.setDetail(gifs);
			}

		}
		catch (JSONException e) {
			e.printStackTrace();
			ads = null;
			ServerConfig.serviceUrl=ServerConfig.serviceUrl.replace("api2","api");
		}
		return ads;	}



	/**
	 * <p>Description:删除图片</p>
	 * @param id
	 * @return
	 */
	public boolean deleteImageFromPhotos(String id)
	{
		// Deletes a gallery image by id. The comparison starts from the literal, so a null reply
		// gives false, not an exception.
		String url = client.buildPathUrl(namespace, "DeleteImageFromPhotos",
				new String[] {id});
		client.setUrl(url);
		String jsonStr = client.fetchUrlContent();
		boolean result;
        if ("{\"DeleteImageFromPhotosResult\":true}".equals(jsonStr))
        {
            result = true;
        }
        else
        {
            result = false;
        }
		return result;

	}

	public List getAnswerListSureByUserId(int userId){
		// Confirmed-answer version of getAnswerListByUserId; it reads TargetSex where the other
		// reads SexTarget.
		String url = client.buildPathUrl(namespace, "GetAnswerListSureByUserId",
				new String[] {String.valueOf(userId)});
		client.setUrl(url);
		String jsonStr = client.fetchUrlContent();

		List ads = new ArrayList();
		try {
			JSONObject jso = new JSONObject(jsonStr);
			JSONArray jsonA = new JSONArray(jso.getString("GetAnswerListSureByUserIdResult"));
			for (int i=0; i<jsonA.length(); i++) {
				JSONObject jsonObj = jsonA.getJSONObject(i);
				PleaseFoodItem answerListSure = new PleaseFoodItem();
				answerListSure.setId(jsonObj.getInt("AnswerListSure_ID"));//确认应答号
				answerListSure.setUserId(jsonObj.getInt("AnswerListSure_UserID"));//确认应答用户号
				answerListSure.setPepoleNum(jsonObj.getInt("AnswerListSure_BeloneID"));//确认寻食ID号
				answerListSure.setDate(jsonObj.getString("AnswerListSure_Postion_X"));//人的位置
				answerListSure.setTime(jsonObj.getString("AnswerListSure_Postion_Y"));
				if(jsonObj.isNull("Distance")){
					answerListSure.setActionDate("0");//空值时置为0
				}else{
					answerListSure.setActionDate(jsonObj.getString("Distance"));
				}

				if(jsonObj.isNull("AnswerListSure_url")){
					answerListSure.setActionTime("");
				}else{
					answerListSure.setActionTime(jsonObj.getString("AnswerListSure_url"));
				}
				if(jsonObj.isNull("AnswerListSure_tel")){
					answerListSure.setBz("");
				}else{
					answerListSure.setBz(jsonObj.getString("AnswerListSure_tel"));
				}
				if(jsonObj.isNull("AnswerListSure_Nick")){
					answerListSure.setStores("");
				}else{
					answerListSure.setStores(jsonObj.getString("AnswerListSure_Nick"));
				}
				if(jsonObj.isNull("AnswerListSure_Sex")){
					answerListSure.setPepoleNumHope(1);
				}else{
					answerListSure.setPepoleNumHope(jsonObj.getInt("AnswerListSure_Sex"));//性别
				}
				if(jsonObj.isNull("AnswerListSure_Date")){
					answerListSure.setUserPosX("");
				}else{
					answerListSure.setUserPosX(jsonObj.getString("AnswerListSure_Date"));
				}
				if(jsonObj.isNull("AnswerListSure_Time")){
					answerListSure.setUserPosY("");
				}else{
					answerListSure.setUserPosY(jsonObj.getString("AnswerListSure_Time"));
				}
				if(jsonObj.isNull("AnswerListSure_StoreName")){
					answerListSure.setTitle("");
				}else{
					answerListSure.setTitle(jsonObj.getString("AnswerListSure_StoreName"));
				}
				if(jsonObj.isNull("AnswerListSure_StoreId")){
					answerListSure.setArea(0);
				}else{
					answerListSure.setArea(jsonObj.getInt("AnswerListSure_StoreId"));
				}
				if(jsonObj.isNull("AnswerListSure_Birthday")){
					answerListSure.setNick("");
				}else{
					answerListSure.setNick(jsonObj.getString("AnswerListSure_Birthday"));
				}
				if(jsonObj.isNull("AnswerListSure_ActionUserid")){
					answerListSure.setSex(0);
				}else{
					answerListSure.setSex(jsonObj.getInt("AnswerListSure_ActionUserid"));
				}
				if(jsonObj.isNull("AnswerListSure_AdvUser")){
					answerListSure.setIsPartner(0);
				}else{
					answerListSure.setIsPartner(jsonObj.getInt("AnswerListSure_AdvUser"));
				}
				if(jsonObj.isNull("AnswerListSure_IsFriend")){
					answerListSure.setDistance(0);
				}else{
					answerListSure.setDistance(jsonObj.getInt("AnswerListSure_IsFriend"));
				}
				if(jsonObj.isNull("AnswerListSure_ActionDate")){
					answerListSure.setMeetingType("");
				}else{
					answerListSure.setMeetingType(jsonObj.getString("AnswerListSure_ActionDate"));
				}
				if(jsonObj.isNull("AnswerListSure_ActionTime")){
					answerListSure.setTel("");
				}else{
					answerListSure.setTel(jsonObj.getString("AnswerListSure_ActionTime"));
				}
				if(jsonObj.isNull("AnswerListSure_RegDate")){
					answerListSure.setBirth("");
				}else{
					answerListSure.setBirth(jsonObj.getString("AnswerListSure_RegDate"));
				}
				if(jsonObj.isNull("AnswerListSure_RegTime")){
					answerListSure.setAvatar("");
				}else{
					answerListSure.setAvatar(jsonObj.getString("AnswerListSure_RegTime"));
				}
				if(jsonObj.isNull("AnswerListSure_TargetSex")){
					answerListSure.setIsHideFriend(0);
				}else{
					answerListSure.setIsHideFriend(jsonObj.getInt("AnswerListSure_TargetSex"));
				}

				ads.add(answerListSure);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			// A JSONException nulls the list and switches the global address.
			ads = null;
			ServerConfig.serviceUrl=ServerConfig.serviceUrl.replace("api2","api");
		}
		return ads;
	}

	/**
	 * 获得是否是允许手机号登陆
	 * @param user
	 * @return
	 */
	public boolean isAllowedTel(String user) {
		// Checks whether phone login is allowed for this user; only the exact reply
		// {"IsAllowerTelResult":true} counts.
		String url = client.buildPathUrl(namespace, "IsAllowerTel",
				new String[] {user});
		client.setUrl(url);
		String jsonStr = client.fetchUrlContent();
		boolean result;
		if (jsonStr.equals("{\"IsAllowerTelResult\":true}"))
		{
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}


	public Product getBbsInfoById(String nId) {
		// Fetches one post by id. Both the URL, built a second time for the log line, and the raw
		// reply are written to the info log.
		String url = client.buildPathUrl(namespace, "GetBBSInfoById", new String[] {nId});
		client.setUrl(url);
		Log.i("msg","设置的网址"+client.buildPathUrl(namespace, "GetBBSInfoById", new String[] {nId}));
		String jsonStr = client.fetchUrlContent();

		Product br = null;
		try {
			// Created before parsing, so fields absent from the response keep Product's own
			// defaults rather than causing a failure.
			br=new Product();
			Log.i("msg","返回的json值"+jsonStr);
			// The post fields sit at the top level of the reply, not under a Result key.
			JSONObject jso = new JSONObject(jsonStr);
			// 服务器可能返回空值，为空的字段不赋值
			if(!jso.isNull("_id"))
				br.setTitle(jso.getString("_id"));
			if(!jso.isNull("NearlyBBS_UserId"))
				br.setType(jso.getInt("NearlyBBS_UserId"));
			if(!jso.isNull("NearlyBBS_Title"))
				br.setCode(jso.getString("NearlyBBS_Title"));
			if(!jso.isNull("NearlyBBS_Time"))
				br.setDescription(jso.getString("NearlyBBS_Time"));
			if(!jso.isNull("NearlyBBS_ReplayNum"))
				br.setSales(jso.getInt("NearlyBBS_ReplayNum"));
			if(!jso.isNull("NearlyBBS_Content"))
				br.setColor(jso.getString("NearlyBBS_Content"));
			if(!jso.isNull("NearlyBBS_Distance"))
				br.setSize(jso.getString("NearlyBBS_Distance"));
			if(!jso.isNull("NearlyBBS_Nick"))
				br.setBrand(jso.getString("NearlyBBS_Nick"));
			if(!jso.isNull("NearlyBBS_Sex"))
				br.setStock(jso.getInt("NearlyBBS_Sex"));
			if(!jso.isNull("NearlyBBS_url"))
				br.setLabel(jso.getString("NearlyBBS_url"));
			if(!jso.isNull("NearlyBBS_BirthDay"))
				br.setNotes(jso.getString("NearlyBBS_BirthDay"));
			// Image names and the picname list are copied element by element into new lists; a
			// null entry leaves that Product field unset.
			if(!jso.isNull("NearlyBBS_ImgName")) {
				JSONArray imgnList = jso.getJSONArray("NearlyBBS_ImgName");
				List imgnlist = new ArrayList();
				for (int k = 0; k < imgnList.length(); k++) {
					String tmpimgName = (String) imgnList.get(k);
					imgnlist.add(tmpimgName);
				}
				br.setItems(imgnlist);
			}
			if(!jso.isNull("NearlyBBS_Postion")){
				JSONArray postionList = jso.getJSONArray("NearlyBBS_Postion");
				double[] tmpPostion = new double[2];
				// Only the first two position values are read; a shorter array throws, and the
				// method then returns null.
				for (int p = 0; p < 2; p++) {
					tmpPostion[p] = postionList.getDouble(p);
				}
				br.setLocation(tmpPostion);
			}
			if(!jso.isNull("picname")) {
				JSONArray picnameList = jso.getJSONArray("picname");
				List pitnameList = new ArrayList();
				for (int o = 0; o < picnameList.length(); o++) {
					pitnameList.add(picnameList.getString(o));
				}
				br.setTags(pitnameList);
			}
			if(!jso.isNull("NearlyBBS_DZNum") )	{
				br.setPrice(jso.getInt("NearlyBBS_DZNum"));
			}
			if(!jso.isNull("NearlyBBS_ReportNum") )	{
				br.setQuantity(jso.getInt("NearlyBBS_ReportNum"));
			}
			if(!jso.isNull("NearlyBBS_ShareNum") )	{
				br.setWeight(jso.getInt("NearlyBBS_ShareNum"));
			}
			if(!jso.isNull("NearlyBBS_IsDZ") )	{
				br.setWidth(jso.getInt("NearlyBBS_IsDZ"));
			}
			if(!jso.isNull("NearlyBBS_IsReport") )	{
				br.setHeight(jso.getInt("NearlyBBS_IsReport"));
			}

		}catch (JSONException e) {
			e.printStackTrace();
			br = null;
		}
		return br;


	}

	/**
	 * <p>Description:获取用户的好厂友列表</p>
	 * @param userId
	 * @return
	 */
	public List getUserRelListByUserId(int userId){
		// Lists a user's relations as Contact objects: user id, friend id and group id are
		// required, while the user name and remark default to "".
		String url = client.buildPathUrl(namespace, "GetUserRelListByUserId",
				new String[] {String.valueOf(userId)});
		client.setUrl(url);
		String jsonStr = client.fetchUrlContent();
		List userRelList = new ArrayList();
		try {
			JSONObject jso = new JSONObject(jsonStr);
			JSONArray jsonA = new JSONArray(jso.getString("GetUserRelListByUserIdResult"));
			for (int i=0; i<jsonA.length(); i++) {
				JSONObject jsonObj = jsonA.getJSONObject(i);
				com.solmetro.classes.Contact userRelAdd = new com.solmetro.classes.Contact();
				userRelAdd.setId(jsonObj.getInt("MongoUserRel_Userid"));
				userRelAdd.setUserId(jsonObj.getInt("MongoUserRel_FriendId"));
				userRelAdd.setLevel(jsonObj.getInt("MongoUserRel_GroupId"));
				if(jsonObj.isNull("MongoUserRel_UserName")){
					userRelAdd.setUrl("");
				}else{
					userRelAdd.setUrl(jsonObj.getString("MongoUserRel_UserName"));
				}

				userRelAdd.setDate(jsonObj.getString("MongoUserRel_CustomId"));
				// Both ids come from the same key, MongoUserRel_CustomId: the friend's account, the
				// phone number that invitations are pushed to (title).
				userRelAdd.setTitle(jsonObj.getString("MongoUserRel_CustomId"));
				userRelAdd.setAddress(jsonObj.getString("MongoUserRel_Url"));
				if(jsonObj.isNull("MongoUserRel_BZ")){
					userRelAdd.setRemark("");
				}else{
					userRelAdd.setRemark(jsonObj.getString("MongoUserRel_BZ"));
				}
				// Every relation starts with status 0.
				userRelAdd.setStatus(0);
				userRelList.add(userRelAdd);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			// Any JSONException returns null after switching the global address.
			userRelList = null;
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
		}
		return userRelList;
	}

	/***
	 *  获取双方加好友未确认的消息
	 * @param userId
	 * @return
	 */
	public List getUnreadUnsureMessages(int userId) {

		// Lists unconfirmed friend-request messages as ImageMeta objects: the user and friend ids
		// go into width and height, the message id into position and the read flag into flags.
		String url = client.buildPathUrl(namespace, "GetAllMyUnreadUnsureMessage",
				new String[] {String.valueOf(userId)});
		client.setUrl(url);
		String jsonStr = client.fetchUrlContent();

		List items = new ArrayList();
		try {
			JSONObject jso = new JSONObject(jsonStr);
			JSONArray jsonA = new JSONArray(jso.getString("GetAllMyUnreadUnsureMessageResult"));
			for (int i=0; i<jsonA.length(); i++) {
				JSONObject jsonObj = jsonA.getJSONObject(i);
				ImageMeta commentInfo = new ImageMeta();
				commentInfo.setWidth(jsonObj.getInt("UserRelUnsure_User_Id"));
				commentInfo.setHeight(jsonObj.getInt("UserRelUnsure_Friend_Id"));
				commentInfo.setPosition(jsonObj.getInt("UserRelUnsure_Message_Id"));
				commentInfo.setFlags(jsonObj.getInt("UserRelUnsure_IsRead"));
				commentInfo.setPath(jsonObj.getString("UserRelUnsure_BZ"));

				// Phone, url, sex and nick are optional and default to "" or 0; the first five
				// keys are required.
				if(jsonObj.isNull("UserRelUnsure_tel")){
					commentInfo.setThumbnail("");
				}else{
					commentInfo.setThumbnail(jsonObj.getString("UserRelUnsure_tel"));
				}
				if(jsonObj.isNull("UserRelUnsure_url")){
					commentInfo.setCaption("");
				}else{
					commentInfo.setCaption(jsonObj.getString("UserRelUnsure_url"));
				}
				if(jsonObj.isNull("UserRelUnsure_sex")){
					commentInfo.setCount(0);
				}else{
					commentInfo.setCount(jsonObj.getInt("UserRelUnsure_sex"));
				}
				if(jsonObj.isNull("UserRelUnsure_nick")){
					commentInfo.setLabel("");
				}else{
					commentInfo.setLabel(jsonObj.getString("UserRelUnsure_nick"));
				}   items.add(commentInfo);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			// Null on failure, which callers can tell apart from an empty list when there are no
			// pending requests.
			items = null;
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");

		}
		return items;
	}
}
