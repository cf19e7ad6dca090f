package com.solmetro.taste;

import android.annotation.SuppressLint;

import com.solmetro.classes.Customer;
import com.solmetro.classes.DdpRecord;
import com.solmetro.classes.FileStorage;
import com.solmetro.classes.FriendInfo;
import com.solmetro.classes.OrderDetail;
import com.solmetro.classes.PhotoInfo;
import com.solmetro.classes.Tag;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds a path URL from namespace, a method name and one id, reads the response body,
 * and maps JSON fields onto shared model setters. Null JSON fields fall back to 0 or "".
 */
public class ServiceClient {

	private ApiClient client = null;
	private String namespace = "";

	/**
	 * Both constructors read ServerConfig.serviceUrl at construction time, so a later failover
	 * does not reach existing instances.
	 */
	public ServiceClient() {
		this.namespace = ServerConfig.serviceUrl;
		this.client = new ApiClient();
	}

	public ServiceClient(String namespace) {
		this.namespace = ServerConfig.serviceUrl;
		this.client = new ApiClient();
	}

	/**
	 * Returns null for null or empty input. Malformed gzip data throws IOException to the caller.
	 * The inflated bytes are decoded as UTF-8 only after the whole stream has been read.
	 */
	public static String gunzip(byte[] compressed) throws IOException {
		if ((compressed == null) || (compressed.length == 0)) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(compressed);
		GZIPInputStream gzipInputStream = new GZIPInputStream(in);

		// 256 is only the chunk size per read and does not limit the output length.
		byte[] buf = new byte[256];
		int lenth;
		// read returns -1 at end of stream. A zero-length read writes nothing and the loop goes
		// on.
		while ((lenth = gzipInputStream.read(buf)) >= 0) {

			out.write(buf, 0, lenth);
		}

		return out.toString("UTF-8");
	}

	/**
	 * Android Base64解码
	 */
	@SuppressLint("NewApi")
	public static byte[] base64Decode(String string) {
		// Stays null when the input is null or cannot be decoded, so callers must handle a null
		// array.
		byte[] data = null;
		if (string != null) {
			try {
				// DEFAULT accepts line breaks in the encoded text.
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
		client.setUrl(client.buildPathUrl(namespace, "GetMyorderListByUserId",
				new String[] { String.valueOf(_userId) }));
		String jsonStr = client.readUrlContent();
		List platformList = new ArrayList();
		try {
			// This response is parsed as a bare top-level array. The other calls unwrap a
			// "<Method>Result" key first.
			JSONArray balances = new JSONArray(jsonStr);
			for (int i = 0; i < balances.length(); i++) {
				JSONObject o = balances.getJSONObject(i);
				Customer customer = new Customer();
				if (!o.isNull("Myorder_FoodList")) {
					List list = new ArrayList() ;
					// getString yields the field's text, so the food list parses whether the
					// server sends it as an embedded JSON string or as a nested array.
					JSONArray array=new JSONArray(o.getString("Myorder_FoodList"));
					for(int j=0;j<array.length();j++){
						ShopItem item=new ShopItem();
						// The food fields have no isNull guards. One missing or non-numeric field
						// aborts the whole order list, which returns null.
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
					// When the food list is absent, items is null rather than an empty list, so
					// callers must check before iterating.
					customer.setItems((List)null);
				}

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
				if (o.isNull("Myorder_Site")) {
					// Likewise, info is null when there is no site. The site fields read below are
					// all required, so one missing key fails the whole call.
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
			// On failure the caller gets null rather than a partial list, even if some orders had
			// already parsed.
			platformList = null;
			e.printStackTrace();
			// 解析失败时改用 api 地址
			ServerConfig.serviceUrl =ServerConfig.serviceUrl.replace("api2", "api") ;
		}
		return platformList;
	}
	//注销用户登录
	public boolean logout(int _userid) {
		client.setUrl(client.buildPathUrl(namespace, "LogoutByuser",
				new String[]{String.valueOf(_userid)}));
		String result = client.readUrlContent();
		// Success needs the body to match this exact text. Any extra whitespace or a different key
		// order counts as false.
		return result.equals("{\"LogoutByuserResult\":true}");
	}
	// 获取基础积分（鲜花）来源列表
	public List getBaseJfList(int _userId) {
		List list = new ArrayList();
		client.setUrl(client.buildPathUrl(namespace, "GetBaseJfFrom",
				new String[]{String.valueOf(_userId)}));
		String content = client.readUrlContent();
		try {
			JSONObject jsonMap = new JSONObject(content);
			// The result value is read as text and parsed again as an array. Missing the key
			// throws, and the whole list becomes null.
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
		// -1 means "no value": the result key was null or the body failed to parse. This keeps it
		// apart from a real count of 0.
		int count = -1;
		client.setUrl(client.buildPathUrl(namespace, "GetUserBaseJf",
				new String[] { String.valueOf(Userid) }));
		String content = client.readUrlContent();
		try {
			JSONObject jsonMap = new JSONObject(content);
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
		List list = new ArrayList();
		client.setUrl(client.buildPathUrl(namespace, "GetBuyRecordList",
				new String[]{String.valueOf(_userId)}));
		String content = client.readUrlContent();
		try {
			JSONObject jsonMap = new JSONObject(content);
			// Same unwrapping as getBaseJfList. Any JSONException discards the records already
			// collected.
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
				if (item.isNull("BuyRecord_TJId")) {
					// The code defaults to the string "0" here, while the other text fields
					// default to "".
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
				// category is never null: a record without a production still gets an empty Tag,
				// so callers can read it without a check.
				Tag category=null ;
				if (item.isNull("BuyRecord_Production")) {
					category=new Tag() ;
					entity.setCategory(category);
				}else{
					category=new Tag() ;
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
		client.setUrl(client.buildPathUrl(namespace, "GetUserPushListByuserId",
				new String[]{String.valueOf(_userId)}));
		String content = client.readUrlContent();
		List MsgList = new ArrayList();
		try {
			JSONObject jsonMap = new JSONObject(content);
			// Within each item, a null field falls back to 0 or "", but a present non-numeric
			// value on a getInt field aborts the whole list.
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
			// Returning from inside the try means the null-and-failover path runs only when
			// parsing throws.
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
		client.setUrl(client.buildPathUrl(namespace, "ActionDeleteUserPushbyId",
				new String[]{String.valueOf(_userPushId)}));
		String result = client.readUrlContent();
		// The raw response is logged before parsing, so it is recorded even when it is not valid
		// JSON.
		ChatUtil.noop("ActionDeleteUserPushbyId", result) ;
		boolean sucessLogout = false;

		try {
			JSONObject strLogout=new JSONObject(result) ;
			// getBoolean throws when the key is missing, which counts as a failure and triggers
			// the address switch below.
			sucessLogout = strLogout.getBoolean("ActionDeleteUserPushbyIdResult");
			ChatUtil.appendLogFile(FileStorage.getCacheDir() + "Logout.txt", result) ;

		} catch (JSONException e) {
			ServerConfig.serviceUrl =ServerConfig.serviceUrl.replace("api2", "api") ;
			sucessLogout = false;
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sucessLogout;
	}
	public DdpRecord getNearbyDdpInfo(int UserId) {
		DdpRecord auth = null;
		client.setUrl(client.buildPathUrl(namespace, "GetMyUserDDpInfo",
				new String[] { UserId + "" }));
		String content = client.readUrlContent();
		try {

			JSONObject jsonMap = new JSONObject(content);
			// A null or missing result key returns null without touching any field.
			if (!jsonMap.isNull("GetMyUserDDpInfoResult")) {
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
				if (!jsonObject.isNull("NearLyDDP_Postion")) {
					// Exactly the first two entries are read and any extra ones are ignored. An
					// array with fewer than two entries throws, so the whole method returns null.
					JSONArray jsonar = jsonObject.getJSONArray("NearLyDDP_Postion");
					double[] pose = new double[2];
					for (int n = 0; n < 2; n++) {
						pose[n] = jsonar.getDouble(n);
					}
					record.position = pose;
				} else {
					// A missing position becomes {0.0, 0.0}, so position is never null on a
					// returned record.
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
					record.voicContent = "";
				} else {
					record.voicContent = jsonObject.getString("NearLyDDP_VoicContent");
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
				// The record is published only after every field has parsed. A JSONException
				// partway through leaves auth null instead of returning a half-filled record.
				auth = record;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return auth;
	}
}
