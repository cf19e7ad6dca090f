package com.solmetro.taste;
import android.util.Log;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps calls to the remote service: each method sends one named operation with string arguments,
 * reads the JSON reply and maps it onto model objects. On a JSON parse failure most methods
 * rewrite the shared ServerConfig.serviceUrl, replacing "api2" with "api", so every later request
 * from any caller goes to the rewritten address.
 */
public class ServiceClient {
	private String namespace = "";
	private ApiClient client = null;

	/**
	 * Returns one ViewState per element of the result array, or null if any element fails to
	 * parse. One bad element discards the whole list rather than being skipped.
	 */
	public List getMyPleaseFoodList(String span, String range1,
			String range2, String orderBy) {
		client.buildRequest(this.namespace, "GetMYPFListByInfo", new String[] { span,
				range1, range2, orderBy });
		this.client.sendRequest(this.client.buildRequest(this.namespace, "GetMYPFListByInfo",
				new String[] { span, range1, range2, orderBy }));
		String json = this.client.getResult();

		List list = new ArrayList();
		try {
			// The result is a JSON string nested inside the root object, so it is parsed a second
			// time as an array.
			JSONObject jasonRoot = new JSONObject(json);
			JSONArray jsonPfArray = new JSONArray(
					jasonRoot.getString("GetMYPFListByInfoResult"));
			for (int i = 0; i < jsonPfArray.length(); i++) {
				JSONObject jsonPf = jsonPfArray.getJSONObject(i);
				com.solmetro.classes.ViewState pleaseFood = new com.solmetro.classes.ViewState();
				// These keys are required: a missing key or a value of the wrong type throws
				// JSONException and ends the whole call.
				pleaseFood.setId(jsonPf.getInt("PleaseFood_ID"));
				pleaseFood.setUserId(jsonPf.getInt("PleaseFood_UserID"));
				pleaseFood.setPeopleNum(jsonPf.getInt("PleaseFood_PepoleNum"));
				pleaseFood.setHopePeopleNum(jsonPf.getInt("PleaseFood_PepoleNum_Hope"));
				pleaseFood.setSex(jsonPf.getInt("PleaseFood_Sex"));
				pleaseFood.setDate(jsonPf.getString("PleaseFood_Date"));
				pleaseFood.setTime(jsonPf.getString("PleaseFood_Time"));
				pleaseFood.setActionDate(jsonPf.getString("PleaseFood_Action_Date"));
				pleaseFood.setActionTime(jsonPf.getString("PleaseFood_Action_Time"));
				pleaseFood.setRemark(jsonPf.getString("PleaseFood_BZ"));
				pleaseFood.setStores(jsonPf.getString("PleaseFood_Stores"));
				pleaseFood.setIsPartner(jsonPf.getInt("PleaseFood_IsPartner"));
				pleaseFood.setUserPositionX(jsonPf.getString("PleaseFood_User_Postion_X"));
				pleaseFood.setUserPositionY(jsonPf.getString("PleaseFood_User_Postion_Y"));
				pleaseFood.setArea(jsonPf.getInt("PleaseFood_Area"));
				pleaseFood.setIsOver(jsonPf.getInt("PleaseFood_IS_Over"));
				pleaseFood.setDistance(jsonPf.getInt("PleaseFood_Distance"));
				pleaseFood.setType(jsonPf.getInt("PleaseFood_Type"));

				pleaseFood.setIsHideFriend(jsonPf.getInt("PleaseFood_IsHideFriend"));
				pleaseFood.setStoreId(jsonPf.getInt("PLEASEFOOD_STORES_ID"));

				// Keys from here on are optional. A null or absent value becomes "" for text, and
				// 1 for MyPlease and UserSex.
				if (jsonPf.isNull("PleaseFood_Title")) {
					pleaseFood.setTitle("");
				} else {
					pleaseFood.setTitle(jsonPf.getString("PleaseFood_Title"));
				}
				if (jsonPf.isNull("PleaseFood_MeetingType")) {
					pleaseFood.setMeetingType("");
				} else {
					pleaseFood.setMeetingType(jsonPf.getString("PleaseFood_MeetingType"));
				}

				if (jsonPf.isNull("PleaseFood_MyPlease")) {
					pleaseFood.setMyPlease(1);
				} else {
					pleaseFood.setMyPlease(jsonPf.getInt("PleaseFood_MyPlease"));
				}

				if (jsonPf.isNull("PleaseFood_Nick")) {
					pleaseFood.setNick("");
				} else {
					pleaseFood.setNick(jsonPf.getString("PleaseFood_Nick"));
				}

				if (jsonPf.isNull("PleaseFood_Birth")) {
					pleaseFood.setBirth("");
				} else {
					pleaseFood.setBirth(jsonPf.getString("PleaseFood_Birth"));
				}
				if (jsonPf.isNull("PleaseFood_Tel")) {
					pleaseFood.setTel("");
				} else {
					pleaseFood.setTel(jsonPf.getString("PleaseFood_Tel"));
				}
				if (jsonPf.isNull("PleaseFood_Img")) {
					pleaseFood.setImage("");
				} else {
					pleaseFood.setImage(jsonPf.getString("PleaseFood_Img"));
				}
				if (jsonPf.isNull("PleaseFood_UserSex")) {
					pleaseFood.setUserSex(1);
				} else {
					pleaseFood.setUserSex(jsonPf.getInt("PleaseFood_UserSex"));
				}

				// The position is itself a JSON array string. Null gives {0, 0}; fewer than two
				// entries throws and the whole list is lost.
				if (jsonPf.isNull("PleaseFood_Postion")) {
					double[] split = { 0, 0 };
					pleaseFood.setPosition(split);
				} else {
					JSONArray posArray = new JSONArray(
							jsonPf.getString("PleaseFood_Postion"));
					double[] split = { posArray.getDouble(0),
							posArray.getDouble(1) };
					pleaseFood.setPosition(split);
				}

				// A new ChatMessage is created for every element, but it is attached only when
				// gift data is present, so items without a gift hold a null gift.
				ChatMessage chatMessage = new ChatMessage();
				if (jsonPf.isNull("PleaseFood_Gifs")) {
					pleaseFood.setGift((ChatMessage) null);
				} else {
					// The gift is a nested JSON string. Each null gift field falls back to 0 or ""
					// on its own, so a partly filled gift is still attached.
					JSONObject jsonGift = new JSONObject(
							jsonPf.getString("PleaseFood_Gifs"));
					if (jsonGift.isNull("GifsPrice")) {
						chatMessage.price = 0;
					} else {
						chatMessage.price = jsonGift.getInt("GifsPrice");
					}
					if (jsonGift.isNull("GifsIsShow")) {
						chatMessage.isShow = 0;
					} else {
						chatMessage.isShow = jsonGift.getInt("GifsIsShow");
					}
					if (jsonGift.isNull("GifsName")) {
						chatMessage.name = "";
					} else {
						chatMessage.name = jsonGift.getString("GifsName");
					}
					if (jsonGift.isNull("GifsNum")) {
						chatMessage.count = 0;
					} else {
						chatMessage.count = jsonGift.getInt("GifsNum");
					}
					if (jsonGift.isNull("GifsID")) {
						chatMessage.id = 0;
					} else {
						chatMessage.id = jsonGift.getInt("GifsID");
					}
					pleaseFood.setGift(chatMessage);
				}

				list.add(pleaseFood);
			}
		} catch (JSONException e) {
			// The service URL is rewritten before logging, so the switch happens even if logging
			// fails.
			e.printStackTrace();

			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;

			Log.e("GetMYPFListByInfo", e.getMessage());
			return null;
		}

		return list;
	}

	/**
	 * Updates the given contact in place. The nick comes from the nested summary object, while tel
	 * and image come from the root. On failure, fields set before the failing key keep their new
	 * values.
	 */
	public void fillUserProfile(com.solmetro.classes.Contact user) {
		this.client.sendRequest(this.client.buildRequest(this.namespace, "GetUserInfo",
				new String[] { String.valueOf(user.getUserId()) }));
		String json = this.client.getResult();
		try {
			JSONObject jasonRoot = new JSONObject(json);
			JSONObject jasonBook = new JSONObject(
					jasonRoot.getString("Userinfo_UserinfoSummary"));
			user.setNick(jasonBook.getString("UserInfo_summary_Nick"));
			user.setTel(jasonRoot.getString("UserInfo_Tel"));
			user.setImageUrl(jasonRoot.getString("UserInfo_Image_Url"));

		} catch (JSONException e) {
			e.printStackTrace();
			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;
		}

	}

	/**
	 * Success requires the reply to match this exact serialized text. Any extra whitespace, key
	 * order change or different casing counts as failure.
	 */
	public boolean addLocation(int UserId, double x, double y) {
		this.client.sendRequest(this.client.buildRequest(this.namespace,
				"ActionAddLocationByUserid", new String[] {
						String.valueOf(UserId), String.valueOf(x),
						String.valueOf(y) }));
		String result = this.client.getResult();
		if (result.equals("{\"ActionAddLocationByUseridResult\":true}"))
			return true;
		return false;
	}

	/**
	 * The ids go to the service as decimal strings. The result is checked by exact text match,
	 * like addLocation.
	 */
	public boolean updateRelationRemark(int c_id, int f_id, String bz) {
		this.client.sendRequest(this.client.buildRequest(this.namespace, "UpdateUserRelBZ",
				new String[] { new StringBuilder(String.valueOf(c_id))
						.toString(), new StringBuilder(String.valueOf(f_id))
						.toString(), bz }));
		String result = this.client.getResult();
		if (result.equals("{\"UpdateUserRelBZResult\":true}"))
			return true;

		return false;
	}

	public boolean updateOrCreateInfo(String info, int id) {
		this.client.sendRequest(this.client.buildRequest(this.namespace, "UpdateOrCreateInfo",
				new String[] { info, String.valueOf(id) }));
		String result = this.client.getResult();
		if (result.equals("{\"UpdateOrCreateInfoResult\":true}"))
			return true;

		return false;
	}

	/**
	 * True only when the reply carries this exact success message. Any other wording, including
	 * another success text, returns false.
	 */
	public boolean updatePassword(String tel, String oldPassword,
			String newPassword, String name, int sex, String nick) {
		this.client.sendRequest(this.client.buildRequest(this.namespace, "UpdatePassword",
				new String[] { tel, oldPassword, newPassword, name,
						String.valueOf(sex), nick }));
		String result = this.client.getResult();
		if (result.equals("{\"UpdatePasswordResult\":\"更改成功\"}"))
			return true;

		return false;
	}

	/**
	 * Returns -1 when the reply cannot be parsed or has no integer result, so -1 must never be a
	 * real user id.
	 */
	public int getUserIdByName(String userName) {
		this.client.sendRequest(this.client.buildRequest(this.namespace, "GetUserInfoByName",
				new String[] { userName }));
		String json = this.client.getResult();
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

	/**
	 * Returns null on any parse failure, including a missing required key, so callers never get a
	 * half-filled UserInfo.
	 */
	public UserInfo getUserAccount(int account) {
		UserInfo user = new UserInfo();
		this.client.sendRequest(this.client.buildRequest(this.namespace, "GetUserInfo",
				new String[] { String.valueOf(account) }));
		String json = this.client.getResult();
		try {
			JSONObject jasonRoot = new JSONObject(json);
			user.setId(jasonRoot.getInt("UserInfo_Id"));
			user.setTel(jasonRoot.getString("UserInfo_Tel"));
			user.setPassword(jasonRoot.getString("UserInfo_Pass"));
			user.setName(jasonRoot.getString("UserInfo_Name"));
			user.setSex(jasonRoot.getInt("UserInfo_Sex"));
			user.setUserLikeId(jasonRoot.getInt("UserInfo_Userlike_ID"));
			user.setAlreadyEatenStoreId(jasonRoot.getInt("UserInfo_Alreadyeate_Stores_Id"));
			user.setChosenStoreId(jasonRoot.getInt("UserInfo_Choose_Stores_Id"));
			user.setRegDate(jasonRoot.getString("UserInfo_Reg_Date"));
			user.setRegTime(jasonRoot.getString("UserInfo_Reg_Time"));
			user.setLastLoginDate(jasonRoot.getString("UserInfo_Lastlogin_Date"));
			user.setLastLoginTime(jasonRoot.getString("UserInfo_Lastlogin_Time"));
			user.setLastLoginMobileType(jasonRoot.getString("UserInfo_Lastlogin_Mobiletype"));
			user.setImageUrl(jasonRoot.getString("UserInfo_Image_Url"));
			user.setPoints(jasonRoot.getInt("UserInfo_JF"));
			user.setSyTime(jasonRoot.getString("UserInfo_SYTime"));
			user.setCompleteZL(jasonRoot.getBoolean("IsCompleteZL"));
			user.setDeviceToken(jasonRoot.getString("UserInfo_Device_Token"));

			// The summary is parsed only when IsCompleteZL is true. Otherwise the user gets an
			// empty Book, and the summary keys are not read even if they are present.
			Book book = new Book();
			if (!user.isCompleteZL()) {
				user.setSummary(book);
			} else {
				JSONObject jasonBook = new JSONObject(
						jasonRoot.getString("Userinfo_UserinfoSummary"));
				// Each summary field is optional. Null gives 0 for numbers, "" for text and 1 for
				// Sex, matching the defaults used in getMyPleaseFoodList.
				if (jasonBook.isNull("UserInfo_summary_id"))
					book.setId(0);
				else {
					book.setId(jasonBook.getInt("UserInfo_summary_id"));
				}
				if (jasonBook.isNull("UserInfo_summary_Nick"))
					book.setNick("");
				else {
					book.setNick(jasonBook.getString("UserInfo_summary_Nick"));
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
				user.setSummary(book);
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

	/**
	 * Never returns null. On failure the caller gets a ShopInfo with only the fields set before
	 * the failing key, so its default values cannot be told apart from real data.
	 */
	public ShopInfo getCityByPosition(double x, double y) {
		this.client.sendRequest(this.client.buildRequest(this.namespace, "GetCityinfoBypostion",
				new String[] { String.valueOf(x), String.valueOf(y) }));
		String json = this.client.getResult();
		ShopInfo city = new ShopInfo();
		try {
			JSONObject jsonState = new JSONObject(json);
			JSONObject jsonCity = new JSONObject(
					jsonState.getString("GetCityinfoBypostionResult"));
			city.setId(jsonCity.getInt("City_ID"));
			city.setName(jsonCity.getString("City_Name"));
			city.setProvinceId(jsonCity.getInt("City_BeloneProvice_Id"));

		} catch (JSONException e) {
			e.printStackTrace();
			String url = ServerConfig.serviceUrl;
			url = url.replace("api2", "api");
			ServerConfig.serviceUrl = url;
		}

		return city;
	}

	/**
	 * Returns the raw reply text unparsed; the caller has to interpret it.
	 */
	public String deleteAnswer(int businessId, int isCandeleAll) {
		this.client.sendRequest(this.client.buildRequest(this.namespace, "ActionDeleteAnswer",
				new String[] { String.valueOf(businessId),
						String.valueOf(isCandeleAll) }));
		String message = this.client.getResult();
		return message;
	}

	/**
	 * The reply is a bare JSON array, not wrapped in a result key like the other operations.
	 * Returns null on parse failure, otherwise a list that may be empty.
	 */
	public List getStoreTypes() {
		this.client.sendRequest(this.client.buildRequest(this.namespace, "GetStoreListType",
				(String[]) null));
		String json = this.client.getResult();
		List storeTypes = null;
		try {
			storeTypes = new ArrayList();
			JSONArray jsonTypeArray = new JSONArray(json);
			for (int i = 0; i < jsonTypeArray.length(); i++) {
				Choice type = new Choice();
				JSONObject jasonState = jsonTypeArray.getJSONObject(i);
				type.setId(jasonState.getInt("Foodstyle_Id"));
				type.setName(jasonState.getString("Foodstyle_Name"));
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

	/**
	 * The fixed last argument selects the surrounding-store mode of the operation. Returns null if
	 * the reply cannot be parsed, decoded or unzipped.
	 */
	public List getSurroundingStores(double x, double y, String sort) {
		this.client.sendRequest(this.client.buildRequest(this.namespace, "GetZBStores_sub",
				new String[] { String.valueOf(x), String.valueOf(y), sort, "周边" }));
		String json = this.client.getResult();
		List stores = new ArrayList();
		try {
			JSONObject jasonState = new JSONObject(json);
			json = jasonState.getString("GetZBStores_subResult");
			// The result field holds base64 text of gzip-compressed JSON. It must be decoded, then
			// unzipped, in that order, before the array can be parsed.
			json = gunzip(base64Decode(json));

			JSONArray jsonStoreArray = new JSONArray(json);
			for (int i = 0; i < jsonStoreArray.length(); i++) {
				JSONObject jasonStore = jsonStoreArray.getJSONObject(i);
				StoreInfo store = new StoreInfo();
				store.setId(jasonStore.getInt("Stores_ID"));
				store.setName(jasonStore.getString("Stores_Name"));
				store.setIntroduce(jasonStore.getString("Stores_Indroduce"));

				// A null image URL is stored as the literal text "null", unlike the "" used for
				// other text fields, so callers that check for a missing image must compare
				// against that string.
				if (jasonStore.isNull("Stores_Image_Url"))
					store.setImageUrl("null");
				else {
					store.setImageUrl(jasonStore.getString("Stores_Image_Url"));
				}
				store.setTel(jasonStore.getString("Stores_Tel"));
				if (jasonStore.isNull("Stores_Postion_X"))
					store.setPositionX(0.0D);
				else {
					store.setPositionX(jasonStore.getDouble("Stores_Postion_X"));
				}
				if (jasonStore.isNull("Stores_Postion_Y"))
					store.setPositionY(0.0D);
				else {
					store.setPositionY(jasonStore.getDouble("Stores_Postion_Y"));
				}
				if (jasonStore.isNull("Stores_Isdiscount"))
					store.setIsDiscount("");
				else {
					// Whitespace around the discount flag is trimmed so that padded values compare
					// equal.
					store.setIsDiscount(jasonStore.getString("Stores_Isdiscount").trim());
				}
				store.setIsRecommend(jasonStore.getInt("Stores_IsRecommend"));
				store.setIsPartner(jasonStore.getInt("Stores_Ispartner"));
				store.setFoodStyleId(jasonStore.getInt("Stores_Foodstyle_Id"));
				store.setFavorableNumber(jasonStore.getInt("Stores_Favorable_Number"));
				store.setConsumption(jasonStore.getInt("Stores_Consumption"));
				store.setCityId(jasonStore.getInt("Stores_City_Id"));
				store.setSiteNumber(jasonStore.getInt("Stores_Site_Number"));
				store.setSiteCanUse(jasonStore.getInt("Stores_Sitecanuser"));
				store.setTasteStyle(jasonStore.getInt("Stores_Tastestyle"));
				store.setRegDate(jasonStore.getString("Stores_Reg_Date"));
				store.setRegTime(jasonStore.getString("Stores_Reg_Time"));
				store.setRegOpen(jasonStore.getString("Stores_Reg_Open"));
				store.setAddress(jasonStore.getString("Stores_Address"));
				if (jasonStore.isNull("Stores_Distance"))
					store.setDistance(0.0D);
				else {
					store.setDistance(jasonStore.getDouble("Stores_Distance"));
				}
				store.setAreaId(jasonStore.getInt("Stores_BeloneArea_ID"));
				// The discount percentage is kept as text, and a null value becomes "0".
				if (jasonStore.isNull("Stores_discountper")) {
					store.setDiscountPer("0");
				} else {
					String dis_str = jasonStore.getString("Stores_discountper");
					store.setDiscountPer(dis_str);
				}
				store.setIsBelong(jasonStore.getInt("Stores_IsBelone"));

				if (jasonStore.isNull("Stores_PicBigUrl"))
					store.setPicBigUrl("");
				else {
					store.setPicBigUrl(jasonStore.getString("Stores_PicBigUrl"));
				}
				// values outside 0..2 are stored as 3
				if (jasonStore.isNull("STORES_SHOP_ID_DP")) {
					// A null value gets the same 3 as an out-of-range one, so 3 covers both cases.
					store.setDpRating(3);
				} else {
					if (jasonStore.getInt("STORES_SHOP_ID_DP") >= 0
							&& jasonStore.getInt("STORES_SHOP_ID_DP") <= 2) {
						store.setDpRating(jasonStore.getInt("STORES_SHOP_ID_DP"));
					} else {
						store.setDpRating(3);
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
			// A decode or unzip failure leaves the service URL unchanged; only JSON failures
			// rewrite it.
			e.printStackTrace();
			stores = null;
		}
		return stores;
	}

	/**
	 * Same field mapping and defaults as getSurroundingStores, with the area id added and a
	 * different fixed mode argument. A change to one mapping usually belongs in both.
	 */
	public List getAreaStores(double x, double y, String sort, int area) {

		this.client.sendRequest(this.client.buildRequest(this.namespace, "GetAreaStores_total",
				new String[] { String.valueOf(x), String.valueOf(y), sort,
						String.valueOf(area), "区域" }));
		String json = this.client.getResult();
		List stores = new ArrayList();
		try {
			JSONObject jasonState = new JSONObject(json);
			json = jasonState.getString("GetAreaStores_totalResult");
			// Same base64 and gzip wrapping as in getSurroundingStores: decode first, then unzip.
			json = gunzip(base64Decode(json));

			JSONArray jsonStoreArray = new JSONArray(json);
			for (int i = 0; i < jsonStoreArray.length(); i++) {
				JSONObject jasonStore = jsonStoreArray.getJSONObject(i);
				StoreInfo store = new StoreInfo();
				store.setId(jasonStore.getInt("Stores_ID"));
				store.setName(jasonStore.getString("Stores_Name"));
				store.setIntroduce(jasonStore.getString("Stores_Indroduce"));
				// The image URL falls back to the literal text "null" here too.
				if (jasonStore.isNull("Stores_Image_Url"))
					store.setImageUrl("null");
				else {
					store.setImageUrl(jasonStore.getString("Stores_Image_Url"));
				}
				store.setTel(jasonStore.getString("Stores_Tel"));
				if (jasonStore.isNull("Stores_Postion_X"))
					store.setPositionX(0.0D);
				else {
					store.setPositionX(jasonStore.getDouble("Stores_Postion_X"));
				}
				if (jasonStore.isNull("Stores_Postion_Y"))
					store.setPositionY(0.0D);
				else {
					store.setPositionY(jasonStore.getDouble("Stores_Postion_Y"));
				}
				if (jasonStore.isNull("Stores_Isdiscount"))
					store.setIsDiscount("");
				else {
					store.setIsDiscount(jasonStore.getString("Stores_Isdiscount").trim());
				}
				store.setIsRecommend(jasonStore.getInt("Stores_IsRecommend"));
				store.setIsPartner(jasonStore.getInt("Stores_Ispartner"));
				store.setFoodStyleId(jasonStore.getInt("Stores_Foodstyle_Id"));
				store.setFavorableNumber(jasonStore.getInt("Stores_Favorable_Number"));
				store.setConsumption(jasonStore.getInt("Stores_Consumption"));
				store.setCityId(jasonStore.getInt("Stores_City_Id"));
				store.setSiteNumber(jasonStore.getInt("Stores_Site_Number"));
				store.setSiteCanUse(jasonStore.getInt("Stores_Sitecanuser"));
				store.setTasteStyle(jasonStore.getInt("Stores_Tastestyle"));
				store.setRegDate(jasonStore.getString("Stores_Reg_Date"));
				store.setRegTime(jasonStore.getString("Stores_Reg_Time"));
				store.setRegOpen(jasonStore.getString("Stores_Reg_Open"));
				store.setAddress(jasonStore.getString("Stores_Address"));
				if (jasonStore.isNull("Stores_Distance"))
					store.setDistance(0.0D);
				else {
					store.setDistance(jasonStore.getDouble("Stores_Distance"));
				}
				store.setAreaId(jasonStore.getInt("Stores_BeloneArea_ID"));

				if (jasonStore.isNull("Stores_discountper")) {
					store.setDiscountPer("0");
				} else {
					String dis_str = jasonStore.getString("Stores_discountper");
					store.setDiscountPer(dis_str);
				}

				store.setIsBelong(jasonStore.getInt("Stores_IsBelone"));

				if (jasonStore.isNull("Stores_PicBigUrl")) {
					store.setPicBigUrl("");
				} else {
					store.setPicBigUrl(jasonStore.getString("Stores_PicBigUrl"));
				}

				// values outside 0..2 are stored as 3
				if (jasonStore.isNull("STORES_SHOP_ID_DP")) {
					// Both a null value and one outside 0..2 become 3.
					store.setDpRating(3);
				} else {
					if (jasonStore.getInt("STORES_SHOP_ID_DP") >= 0
							&& jasonStore.getInt("STORES_SHOP_ID_DP") <= 2) {
						store.setDpRating(jasonStore.getInt("STORES_SHOP_ID_DP"));
					} else {
						store.setDpRating(3);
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

}
