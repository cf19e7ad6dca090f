package com.solmetro.taste;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solmetro.classes.UserInfo;
import com.solmetro.classes.ViewState;

/**
 * Wraps the remote calls, one method per endpoint. Each method sets the shared client's URL and
 * then reads it, so calls on one instance must not overlap. A JSON parse failure in most methods
 * also rewrites the static ServerConfig.serviceUrl, which affects every later caller.
 */
public class ApiClient {

	private AnswerSender client = null;
	private String namespace = "";

	public List getZbpfList(String api_id, String session_key) {
		client.setUrl(client.buildPathUrl(namespace, "GetZBPFList",
				new String[] { api_id, session_key }));
		String response = client.readUrlContent();

		List list2 = new ArrayList();

		try {
			// The result field holds a JSON array encoded as a string, so it is parsed twice. An
			// empty array gives an empty list. Any missing or non-numeric field gives null, never
			// a partial list.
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
			list2 = null;
			ex.printStackTrace();
			// String.replace swaps every occurrence of "api2" for "api". A second failure leaves
			// the URL unchanged because "api2" is already gone.
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
		}
		return list2;
	}

	public boolean pushMessageFromUserToUser(String api_id, String session_key,
			String msg_id) {
		client.setUrl(client.buildPathUrl(namespace,
				"PushmessageFromUsertoUser", new String[] { api_id,
						session_key, msg_id }));
		String response = client.readUrlContent();
		return response.equals("{\"PushmessageFromUsertoUserResult\":true}") ? true
				: false;
	}

	public String getCityNameByStoreId(int stores_ptr) {
		client.setUrl(client.buildPathUrl(namespace, "GetCityNameByStoreId",
				new String[] { String.valueOf(stores_ptr) }));
		// The body is returned unparsed, including any JSON wrapper. No serviceUrl fallback
		// applies.
		String response = client.readUrlContent();
		return response;
	}

	public List getLaTable() {
		client.setUrl(client.buildPathUrl(namespace, "GetLaTable", null));
		String response = client.readUrlContent();
		List list2 = new ArrayList();
		try {
			// Unlike the store and ZBPF lists, a parse failure here keeps the entries read so far
			// and never returns null. Callers cannot tell a failure from a short table.
			JSONObject rzo = new JSONObject(response);
			JSONArray ttarray = new JSONArray(rzo.getString("GetLaTableResult"));
			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				ItemInfo2 item2 = new ItemInfo2();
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
		client.setUrl(client.buildPathUrl(namespace, "GetRecommendList",
				new String[] { String.valueOf(apiid), String.valueOf(siteid) }));
		String response = client.readUrlContent();

		List list2 = new ArrayList();

		try {
			// This endpoint returns a bare JSON array, not an object wrapping a result field.
			JSONArray ttarray = new JSONArray(response);
			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				StoreInfo store = new StoreInfo();
				store.setType(ttobj.getInt("Stores_ID"));
				store.setStoreName(ttobj.getString("Stores_Name"));
				store.setAddress(ttobj.getString("Stores_Indroduce"));
				// A missing image URL becomes the four-letter string "null", not Java null. Checks
				// for it must compare text.
				if (ttobj.isNull("Stores_Image_Url")) {
					store.setPhone("null");
				} else {
					store.setPhone(ttobj.getString("Stores_Image_Url"));
				}
				store.setOpenHours(ttobj.getString("Stores_Tel"));
				// A missing coordinate becomes 0, which is indistinguishable from a real 0.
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
				// Every field read without an isNull guard throws JSONException when absent or
				// non-numeric, and the whole list becomes null.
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
				// Only 0, 1 and 2 are kept as display types. Null, negative or larger values map
				// to 3, for example -1 -> 3, 2 -> 2, 5 -> 3.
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
		// The fixed fifth argument is sent unchanged on every call.
		client.setUrl(client.buildPathUrl(namespace, "GetAreaStores_sub",
				new String[] { String.valueOf(apiid), String.valueOf(siteid),
						user_sn, String.valueOf(areaid), "区域" }));
		String response = client.readUrlContent();

		List list2 = new ArrayList();

		try {
			JSONObject rzo = new JSONObject(response);
			// The result string goes through base64Decode and then gunzip before it is parsed as a
			// JSON array.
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
		client.setUrl(client.buildPathUrl(namespace, "ActionDeleteAnswerSure",
				new String[] { String.valueOf(stores_ptr), String.valueOf(f) }));
		String response = client.readUrlContent();

		// The literal comes first, so a null response gives false instead of throwing.
		return "{\"ActionDeleteAnswerSureResult\":true}".equals(response) ? true
				: false;

	}

	public boolean isHavingUserByTel(String session_key) {
		client.setUrl(client.buildPathUrl(namespace, "IsHavingUserByTel",
				new String[] { session_key }));
		String response = client.readUrlContent();

		// Success needs an exact text match. Any extra whitespace or key changes the answer to
		// false, and a null response throws NullPointerException.
		return response.equals("{\"IsHavingUserByTelResult\":true}") ? true
				: false;

	}

	public boolean pushMessageByTel(String tel, String sname) {
		client.buildPathUrl(namespace, "PushmessageByTel",
				new String[] { tel, sname });
		client.setUrl(client.buildPathUrl(namespace, "PushmessageByTel",
				new String[] { tel, sname }));
		String response = client.readUrlContent();

		return response.equals("{\"PushmessageByTelResult\":true}") ? true
				: false;

	}

	public boolean pushPleaseFoodFromUserToUser(String api_id,
			String session_key, String ZBPF_Belone_id) {
		client.setUrl(client.buildPathUrl(namespace,
				"PushPleaseFoodFromUsertoUser", new String[] { api_id,
						session_key, ZBPF_Belone_id }));
		String response = client.readUrlContent();

		return response.equals("{\"PushPleaseFoodFromUsertoUserResult\":true}") ? true
				: false;

	}

	public String actionLikeFood(int dby_id) {
		client.setUrl(client.buildPathUrl(namespace, "ActionDianzanFood",
				new String[] { String.valueOf(dby_id) }));

		// Returns the unparsed body. The caller must extract any result field itself.
		String response = client.readUrlContent();
		return response;

	}

	public List getSaTable() {
		client.setUrl(client.buildPathUrl(namespace, "GetSaTable", null));
		String response = client.readUrlContent();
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
		// Longitude is sent before latitude here, the reverse of getUserDistanceFromMe.
		client.setUrl(client.buildPathUrl(namespace, "GetCityStores_total",
				new String[] { String.valueOf(longitude),
						String.valueOf(latitude), user_sn, String.valueOf(cityid), "城市" }));
		String response = client.readUrlContent();

		List list2 = new ArrayList();

		try {
			JSONObject rzo = new JSONObject(response);
			// Same decoding chain as getAreaStores2. The result field must be base64 text.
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
		client.setUrl(client.buildPathUrl(namespace, "GetNearlyReplayBBsByid",
				new String[] { _id, var, pat }));
		String response = client.readUrlContent();

		List list = new ArrayList();

		try {
			JSONObject rzo = new JSONObject(response);
			// Here the result field is a real JSON array, not a string to be reparsed.
			JSONArray ttarray = rzo
					.getJSONArray("GetNearlyReplayBBsByidResult");
			for (int i = 0; i < ttarray.length(); i++) {
				JSONObject ttobj = ttarray.getJSONObject(i);
				UserInfo user = new UserInfo();
				// Missing numeric fields default to -1, except ReplayBBs_IsReplyUser, which
				// defaults to 0. Missing strings default to "".
				if (!ttobj.isNull("ReplayBBs_UserId")) {
					user.setIndex(ttobj.getInt("ReplayBBs_UserId"));
				} else {
					user.setIndex(-1);
				}

				if (!ttobj.isNull("ReplayBBs_Date")) {
					// Every "/" becomes "-", so "a/b/c" is stored as "a-b-c".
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
				if (!ttobj.isNull("ReplayBBs_Postion")) {
					// Only the first two elements are read. An array with fewer than two throws,
					// and the whole list becomes null.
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
		client.setUrl(client.buildPathUrl(namespace, "DelLikestore",
				new String[] { String.valueOf(_id), String.valueOf(stores_ptr) }));

		String response = client.readUrlContent();
		// The raw response goes to DebugLog.noop before parsing.
		DebugLog.noop("DelLikestore", response);
		boolean result = false;
		try {
			JSONObject jsonobj = new JSONObject(response);
			// A missing or non-boolean key throws into the catch, so the method returns false and
			// switches serviceUrl.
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
		client.setUrl(client.buildPathUrl(namespace, "EndSession",
				new String[] { api_id, session_key }));
		String response = client.readUrlContent();

		// Success means the body is exactly "{}". Anything else, including a body with content, is
		// false.
		return response.equals("{}") ? true : false;
	}

	public double getUserDistanceFromMe(String my_latitude, String my_longitude,
			String others_user_sn) {
		double value = 0;
		client.setUrl(client.buildPathUrl(namespace, "GetUserDistanceFromMe",
				new String[] { my_latitude, my_longitude, others_user_sn }));

		String response = client.readUrlContent();
		// The wrapper prefix is removed, then every "}". For example,
		// {"GetUserDistanceFromMeResult":12.5} becomes "12.5" and then 12.5.
		response = response.replace("{\"GetUserDistanceFromMeResult\":", "");
		response = response.replace("}", "");
		// A non-numeric body throws NumberFormatException, which is not caught here. There is no
		// serviceUrl fallback on this path.
		value = Double.parseDouble(response);
		return value;

	}

	public String actionSendSms(String mobile) {
		client.setUrl(client.buildPathUrl(namespace, "ActionSendsms",
				new String[] { mobile }));
		String response = client.readUrlContent();
		try {
			JSONObject jsonobj = new JSONObject(response);
			// If parsing fails, the raw response body is returned instead of the result field, so
			// callers may receive the whole JSON text.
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
		String response = client.readUrlContent();
		List list2 = new ArrayList();
		try {
			JSONObject rzo = new JSONObject(response);
			// As with the other table lookups, entries parsed before a failure are kept and the
			// list is never null.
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

}
