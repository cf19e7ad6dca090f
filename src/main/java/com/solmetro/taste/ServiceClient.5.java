package com.solmetro.taste;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solmetro.classes.AnswerList;
import com.solmetro.classes.AnswerListSure;
import com.solmetro.classes.Gift;
import com.solmetro.classes.PayMoneyStore;
import com.solmetro.classes.PleaseFood;
import com.solmetro.classes.Production;
import com.solmetro.classes.Province;
import com.solmetro.classes.ReturnMoney;
import com.solmetro.classes.ToStore;
import com.solmetro.classes.WifiShare;

/**
 * Every call sets the URL on the shared client and then reads it, so those two steps must stay
 * paired and in order. Each JSON reply wraps its payload under a "<Method>Result" key, and most
 * payloads are JSON text that is parsed a second time.
 */
public class ServiceClient {

	private ApiClient client = null;

	private String namespace = "";

	/**
	 * Returns null on an unparsable reply. A null or missing field becomes 0, or "0" for the two
	 * string fields.
	 */
	public ReturnMoney getReturnMoney(String userId) {
		String[] param = { userId };
		String url = client.buildPathUrl(namespace, "GetReturnMoney", param);
		client.setUrl(url);
		String result = client.readUrlContent();
		ReturnMoney addBaseJfByUs = null;
		try {
			JSONObject object = new JSONObject(result);
			String resultStr = object.getString("GetReturnMoneyResult");

			// The Result value is itself JSON text, so it is parsed into a second object here.
			object = new JSONObject(resultStr);
			addBaseJfByUs = new ReturnMoney();

			if (object.isNull("AddBaseJfByUs_Id")) {
				addBaseJfByUs.setId(0);
			} else {
				addBaseJfByUs.setId(object.getInt("AddBaseJfByUs_Id"));
			}

			if (object.isNull("AddBaseJfByUs_StoreId")) {
				addBaseJfByUs.setStoreId(0);
			} else {
				addBaseJfByUs.setStoreId(object.getInt("AddBaseJfByUs_StoreId"));
			}

			if (object.isNull("AddBaseJfByUs_Per")) {
				addBaseJfByUs.setPer("0");
			} else {
				addBaseJfByUs.setPer(object.getString("AddBaseJfByUs_Per"));
			}

			if (object.isNull("AddBaseJfByUs_Adv")) {
				addBaseJfByUs.setAdv("0");
			} else {
				addBaseJfByUs.setAdv(object.getString("AddBaseJfByUs_Adv"));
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

	/**
	 * Returns null on failure. An empty array gives an empty list, so callers can tell "none" from
	 * "failed".
	 */
	public List getProvinceList() {

		java.util.List list = null;

		String url = client.buildPathUrl(namespace, "GetListAllProvnice", null);
		client.setUrl(url);
		String result = client.readUrlContent();
		try {
			JSONObject object = new JSONObject(result);

			JSONArray array = new JSONArray(object
					.getString("GetListAllProvniceResult"));
			list = new ArrayList();

			for (int i = 0; i < array.length(); i++) {
				JSONObject jobj = array.getJSONObject(i);
				Province city = new Province();

				city.setId(jobj.getInt("Provnice_ID"));
				city.setName(jobj.getString("Provnice_Name"));
				list.add(city);

			}

			// Any province missing Provnice_ID or Provnice_Name throws, which discards the whole
			// list rather than skipping the entry.
			return list;

		} catch (JSONException e) {
			// Once "api2" is replaced, the URL no longer contains it, so repeated failures leave
			// the URL unchanged.
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Fields read with getInt or getString without an isNull check are required. One missing field
	 * in any entry makes the method return null for the whole list.
	 */
	public List getMyPleaseFoodList(int userId) {
		java.util.List list = null;
		String[] param = { String.valueOf(userId) };
		String url = client.buildPathUrl(namespace, "GetMYPFList", param);

		client.setUrl(url);

		String result = client.readUrlContent();
		try {
			JSONObject object = new JSONObject(result);
			JSONArray array = new JSONArray(object
					.getString("GetMYPFListResult"));
			list = new ArrayList();

			for (int i = 0; i < array.length(); i++) {
				JSONObject jobj = array.getJSONObject(i);
				PleaseFood pe = new PleaseFood();
				pe.setId(jobj.getInt("PleaseFood_ID"));
				pe.setUserId(jobj.getInt("PleaseFood_UserID"));
				pe.setPeopleNum(jobj.getInt("PleaseFood_PepoleNum"));
				pe.setPeopleNumHope(jobj.getInt("PleaseFood_PepoleNum_Hope"));
				pe.setSex(jobj.getInt("PleaseFood_Sex"));
				pe.setDate(jobj.getString("PleaseFood_Date"));
				pe.setTime(jobj.getString("PleaseFood_Time"));
				pe.setActionDate(jobj.getString("PleaseFood_Action_Date"));
				pe.setActionTime(jobj.getString("PleaseFood_Action_Time"));
				pe.setRemark(jobj.getString("PleaseFood_BZ"));
				pe.setStores(jobj.getString("PleaseFood_Stores"));
				pe.setIsPartner(jobj.getInt("PleaseFood_IsPartner"));
				pe.setUserPositionX(jobj.getString("PleaseFood_User_Postion_X"));
				pe.setUserPositionY(jobj.getString("PleaseFood_User_Postion_Y"));
				pe.setArea(jobj.getInt("PleaseFood_Area"));
				pe.setIsOver(jobj.getInt("PleaseFood_IS_Over"));
				pe.setDistance(jobj.getInt("PleaseFood_Distance"));
                pe.setType(jobj.getInt("PleaseFood_Type"));

                pe.setIsHideFriend(jobj.getInt("PleaseFood_IsHideFriend"));
                pe.setStoresId(jobj.getInt("PLEASEFOOD_STORES_ID"));

				if (jobj.isNull("PleaseFood_MeetingType"))
					pe.setMeetingType("");
				else
					pe.setMeetingType(jobj.getString("PleaseFood_MeetingType"));
				
				// Unlike the string fields, a null MyPlease defaults to 1, not 0.
				if(jobj.isNull("PleaseFood_MyPlease")){
					pe.setMyPlease(1);
				}else
					pe.setMyPlease(jobj.getInt("PleaseFood_MyPlease"));


				if (jobj.isNull("PleaseFood_Nick"))
					pe.setNick("");
				else
					pe.setNick(jobj.getString("PleaseFood_Nick"));

				if (jobj.isNull("PleaseFood_Birth"))
					pe.setBirth("");
				else
					pe.setBirth(jobj.getString("PleaseFood_Birth"));

				if (jobj.isNull("PleaseFood_Tel"))
					pe.setTel("");
				else
					pe.setTel(jobj.getString("PleaseFood_Tel"));

				if (jobj.isNull("PleaseFood_Img"))
					pe.setImg("");
				else
					pe.setImg(jobj.getString("PleaseFood_Img"));

				// A null UserSex also defaults to 1.
				if (jobj.isNull("PleaseFood_UserSex"))
					pe.setUserSex(1);
				else
					pe.setUserSex(jobj.getInt("PleaseFood_UserSex"));

				list.add(pe);
			}

			return list;

		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			return null;
		}

	}

	/**
	 * Only the exact reply text counts as success. Extra whitespace, a different key order or a
	 * failed read all give false.
	 */
	public boolean switchDdp(int userId, int ddp_id) {

		String[] param = { userId + "", ddp_id + "" };

		String url = client.buildPathUrl(namespace, "SwitchDDP", param);

		client.setUrl(url);

		String result = client.readUrlContent();

		// No JSON parsing is done, so a malformed reply does not switch the service URL.
		return "{\"SwitchDDPResult\":true}".equals(result);

	}

	public boolean isReported(String userId, String pleaseFoodId) {

		String[] param = { userId, pleaseFoodId };

		String url = client.buildPathUrl(namespace, "IsReported", param);

		client.setUrl(url);

		String result = client.readUrlContent();

		// parseBoolean is true only for the text "true" in any letter case. A JSON-wrapped reply
		// or a null read gives false.
		return Boolean.parseBoolean(result);

	}

	/**
	 * Returns 0 when the reply cannot be parsed, which looks the same as zero visitors.
	 */
	public int getPleaseFoodVisitorNum(String pleaseFoodId) {
		int num = 0;

		String[] param = { pleaseFoodId };

		String url = client
				.buildPathUrl(namespace, "GetPleaseFoodVistorNum", param);

		client.setUrl(url);

		String result = client.readUrlContent();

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

	/**
	 * Returns null when the Result is null or unparsable. A parse failure here leaves the service
	 * URL as it is.
	 */
	public WifiShare getWifiShareBySsidAndMac(String ssid,
			String mac) {
		WifiShare result = null;

		String[] param = { ssid, mac };

		String url = client.buildPathUrl(namespace, "GetWifiShareBySSIDAndMac",
				param);

		client.setUrl(url);

		String resultStr = client.readUrlContent();
		ChatUtil.noop("GetWifiShareBySSIDAndMac", resultStr);
		try {
			JSONObject object = new JSONObject(resultStr);

			if (!object.isNull("GetWifiShareBySSIDAndMacResult")) {
				WifiShare share = new WifiShare();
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

				// Only the first two entries of the position array are read. An array shorter than
				// two throws, and the method returns null.
				if (!object.isNull("WifiShare_Postion")) {
					JSONArray postionArray = object
							.getJSONArray("WifiShare_Postion");
					// coordinates is always a two-element array, defaulting to {0, 0}.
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
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns "" on failure, so an empty result means the number could not be read.
	 */
	public String getSmsServerNumber() {

		String serial = "";

		String url = client.buildPathUrl(namespace, "GetSmsServerNum", null);

		client.setUrl(url);

		String result = client.readUrlContent();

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

	/**
	 * The raw reply body is returned unparsed and may be null if the read fails.
	 */
	public String deletePf(int pfId) {

		String result = null;

		String param[] = { String.valueOf(pfId) };

		String url = client.buildPathUrl(namespace, "DeletePf", param);

		client.setUrl(url);

		result = client.readUrlContent();

		return result;

	}

	/**
	 * The list is created before the try block, but a parse failure still returns null, not the
	 * partial list.
	 */
	public List getProductionList() {
		List list = new ArrayList();
		String url = client.buildPathUrl(namespace, "GetProductionList", null);
		client.setUrl(url);
		String result = client.readUrlContent();
		try {
			JSONObject object1 = new JSONObject(result);
			JSONArray array = new JSONArray(object1
					.getString("GetProductionListResult"));
			int i = 0;
			while (i < array.length()) {
				object1 = array.getJSONObject(i);
				ToStore toStore = new ToStore();
				if (object1.isNull("ToStore_Id"))
					toStore.setId(0);
				else
					toStore.setId(object1.getInt("ToStore_Id"));
				if (object1.isNull("ToStore_ProductPrice"))
					toStore.setProductPrice("");
				else
					toStore.setProductPrice(object1.getString("ToStore_ProductPrice"));
				if (object1.isNull("ToStore_Date"))
					toStore.setDate("");
				else
					toStore.setDate(object1.getString("ToStore_Date"));
				if (object1.isNull("ToStore_Time"))
					toStore.setTime("");
				else
					toStore.setTime(object1.getString("ToStore_Time"));
				if (object1.isNull("ToStore_Num"))
					toStore.setNum(0);
				else
					toStore.setNum(object1.getInt("ToStore_Num"));
				if (object1.isNull("ToStore_IsOnline"))
					toStore.setIsOnline(0);
				else
					toStore.setIsOnline(object1.getInt("ToStore_IsOnline"));
				if (object1.isNull("ToStore_IsCanBuy"))
					toStore.setIsCanBuy(0);
				else
					toStore.setIsCanBuy(object1.getInt("ToStore_IsCanBuy"));
				// A null production still yields an empty Production, so getProduction() on these
				// entries is never null.
				if (object1.isNull("ToStore_Production")) {
					toStore.setProduction(new Production());
				} else {
					Production production = new Production();
					// object1 is reassigned to the nested production here. Any ToStore field read
					// after this point would come from the wrong object. The next loop pass
					// restores it from the array.
					object1 = new JSONObject(
							object1.getString("ToStore_Production"));
					if (object1.isNull("Production_Id"))
						production.setId(0);
					else
						production.setId(object1.getInt("Production_Id"));
					if (object1.isNull("Production_Name"))
						production.setName("");
					else
						production.setName(object1.getString("Production_Name"));
					if (object1.isNull("Production_Indroduce"))
						production.setIntroduce("");
					else
						production.setIntroduce(object1.getString("Production_Indroduce"));
					if (object1.isNull("Production_ImgUrl"))
						production.setImgUrl("");
					else
						production.setImgUrl(object1.getString("Production_ImgUrl"));
					toStore.setProduction(production);
				}
				list.add(toStore);
				i++;
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}
		return null;

	}

	/**
	 * Returns null on failure. Entries need ID, UserID, BeloneID and both position fields, and the
	 * rest default when null.
	 */
	public List getAnswerListById(int replyId) {
		java.util.List list = null;

		String[] param = { String.valueOf(replyId) };

		String url = client.buildPathUrl(namespace, "GetAnswerListById", param);

		client.setUrl(url);

		JSONObject jobj;
		String result = client.readUrlContent();
		try {
			jobj = new JSONObject(result);

			JSONArray array = new JSONArray(jobj
					.getString("GetAnswerListByIdResult"));
			list = new ArrayList();

			for (int i = 0; i < array.length(); i++) {
				jobj = array.getJSONObject(i);
				AnswerList ar = new AnswerList();

				ar.setId(jobj.getInt("AnswerList_ID"));
				ar.setUserId(jobj.getInt("AnswerList_UserID"));
				ar.setBelongId(jobj.getInt("AnswerList_BeloneID"));
				ar.setPositionX(jobj.getString("AnswerList_Postion_X"));
				ar.setPositionY(jobj.getString("AnswerList_Postion_Y"));

				// Distance is kept as a string, with "0" when absent.
				if (jobj.isNull("Distance"))
					ar.setDistance("0");
				else
					ar.setDistance(jobj.getString("Distance"));

				if (jobj.isNull("AnswerList_Url"))
					ar.setUrl("");
				else
					ar.setUrl(jobj.getString("AnswerList_Url"));

				if (jobj.isNull("AnswerList_Tel"))
					ar.setTel("");
				else
					ar.setTel(jobj.getString("AnswerList_Tel"));

				if (jobj.isNull("AnswerList_Nick"))
					ar.setNick("");
				else
					ar.setNick(jobj.getString("AnswerList_Nick"));

				// A null sex defaults to 1, not 0.
				if (jobj.isNull("AnswerList_Sex"))
					ar.setSex(1);
				else
					ar.setSex(jobj.getInt("AnswerList_Sex"));

				if (jobj.isNull("AnswerList_Date"))
					ar.setDate("");
				else
					ar.setDate(jobj.getString("AnswerList_Date"));

				// The key uses a lowercase "time". Keys must match the server's casing exactly.
				if (jobj.isNull("AnswerList_time"))
					ar.setTime("");
				else
					ar.setTime(jobj.getString("AnswerList_time"));

				if (jobj.isNull("AnswerList_StoreName"))
					ar.setStoreName("");
				else
					ar.setStoreName(jobj.getString("AnswerList_StoreName"));

				if (jobj.isNull("AnswerList_StoreID"))
					ar.setStoreId(0);
				else
					ar.setStoreId(jobj.getInt("AnswerList_StoreID"));

				if (jobj.isNull("AnswerList_Birthday"))
					ar.setBirthday("");
				else
					ar.setBirthday(jobj.getString("AnswerList_Birthday"));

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

	/**
	 * Success is the exact reply text only. Any other reply or a failed read gives false.
	 */
	public boolean deleteReplayById(String replyId) {

		String[] param = { replyId };

		String url = client.buildPathUrl(namespace, "DeleteReplaybyid", param);

		client.setUrl(url);

		String result = client.readUrlContent();

		return "{\"DeleteReplaybyidResult\":true}".equals(result);

	}

	/**
	 * Returns the raw reply body without parsing.
	 */
	public String getOldPic(String imgName) {

		String[] param = { imgName };

		String url = client.buildPathUrl(namespace, "GetOldPic", param);

		client.setUrl(url);

		String result = client.readUrlContent();

		return result;

	}

	/**
	 * As with the production list, a parse failure returns null even though the list already
	 * exists.
	 */
	public List getPayMoneyStores() {
		List<PayMoneyStore> list = new ArrayList<PayMoneyStore>();

		String url = client.buildPathUrl(namespace, "GetPayMoneyStore", null);

		client.setUrl(url);

		String result = client.readUrlContent();

		try {
			JSONObject jobj = new JSONObject(result);
			JSONArray jsonAry = new JSONArray(
					jobj.getString("GetPayMoneyStoreResult"));
			for (int i = 0; i < jsonAry.length(); i++) {
				jobj = jsonAry.getJSONObject(i);

				PayMoneyStore store = new PayMoneyStore();

				if (jobj.isNull("PayMoneyStore_Id"))
					store.setId(0);
				else
					store.setId(jobj.getInt("PayMoneyStore_Id"));

				// The price is read as an int.
				if (jobj.isNull("PayMoneyStore_price"))
					store.setPrice(0);
				else
					store.setPrice(jobj.getInt("PayMoneyStore_price"));

				if (jobj.isNull("PayMoneyStore_name"))

					store.setName("");
				else
					store.setName(jobj.getString("PayMoneyStore_name"));

				if (jobj.isNull("PayMoneyStore_Descripse"))
					store.setDescription("");
				else
					store.setDescription(jobj.getString("PayMoneyStore_Descripse"));

				list.add(store);

			}

			return list;

		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			return null;

		}

	}

	/**
	 * Mirrors getAnswerListById but with the AnswerListSure keys, several of which are lowercase.
	 */
	public List getAnswerListSureById(int pleaseFoodId) {
		java.util.List list = null;

		String[] param = { String.valueOf(pleaseFoodId) };

		String url = client.buildPathUrl(namespace, "GetAnswerListSureById",
				param);

		client.setUrl(url);

		JSONObject jobj;
		String result = client.readUrlContent();
		try {
			jobj = new JSONObject(result);

			JSONArray array = new JSONArray(jobj
					.getString("GetAnswerListSureByIdResult"));

			list = new ArrayList();

			for (int i = 0; i < array.length(); i++) {
				jobj = array.getJSONObject(i);
				AnswerListSure ar = new AnswerListSure();

				ar.setId(jobj.getInt("AnswerListSure_ID"));
				ar.setUserId(jobj.getInt("AnswerListSure_UserID"));
				ar.setBelongId(jobj.getInt("AnswerListSure_BeloneID"));
				ar.setPositionX(jobj.getString("AnswerListSure_Postion_X"));
				ar.setPositionY(jobj.getString("AnswerListSure_Postion_Y"));

				if (jobj.isNull("Distance"))
					ar.setDistance("0");
				else
					ar.setDistance(jobj.getString("Distance"));

				// The lowercase "url" here differs from the casing of the other keys in this
				// object.
				if (jobj.isNull("AnswerListSure_url"))
					ar.setUrl("");
				else
					ar.setUrl(jobj.getString("AnswerListSure_url"));

				if (jobj.isNull("AnswerListSure_tel"))
					ar.setTel("");
				else
					ar.setTel(jobj.getString("AnswerListSure_tel"));

				if (jobj.isNull("AnswerListSure_Nick"))
					ar.setNick("");
				else
					ar.setNick(jobj.getString("AnswerListSure_Nick"));

				if (jobj.isNull("AnswerListSure_Sex"))
					ar.setSex(1);
				else
					ar.setSex(jobj.getInt("AnswerListSure_Sex"));

				if (jobj.isNull("AnswerListSure_Date"))
					ar.setDate("");
				else
					ar.setDate(jobj.getString("AnswerListSure_Date"));

				if (jobj.isNull("AnswerListSure_Time"))
					ar.setTime("");
				else
					ar.setTime(jobj.getString("AnswerListSure_Time"));

				if (jobj.isNull("AnswerListSure_StoreName"))
					ar.setStoreName("");
				else
					ar.setStoreName(jobj.getString("AnswerListSure_StoreName"));

				if (jobj.isNull("AnswerListSure_StoreId"))
					ar.setStoreId(0);
				else
					ar.setStoreId(jobj.getInt("AnswerListSure_StoreId"));

				if (jobj.isNull("AnswerListSure_Birthday"))
					ar.setBirthday("");
				else
					ar.setBirthday(jobj.getString("AnswerListSure_Birthday"));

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

	/**
	 * Unlike most methods, a parse failure here returns null without switching the service URL.
	 */
	public List getGifsList() {
		ArrayList list = new ArrayList();
		String url = this.client.buildPathUrl(this.namespace, "GetListGifs",
				null);
		this.client.setUrl(url);
		String tmp = this.client.readUrlContent();

		try {
			JSONObject object = new JSONObject(tmp);
			JSONArray array = new JSONArray(object
					.getString("GetListGifsResult"));

			for (int i = 0; i < array.length(); ++i) {
				JSONObject ob = array.getJSONObject(i);

				Gift msg = new Gift();
				if (ob.isNull("GifsName")) {
					msg.giftName = "";
				} else {
					msg.giftName = ob.getString("GifsName");
				}

				if (ob.isNull("GifsPrice")) {
					msg.userId = 0;
				} else {
					msg.userId = ob.getInt("GifsPrice");
				}

				// Missing GifsIsShow, GifsNum and GifsID each default to 1, not 0.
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
			e.printStackTrace();
		}
		return null;
	}
}
