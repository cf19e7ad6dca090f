package com.solmetro.taste;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solmetro.classes.BankInfo;
import com.solmetro.classes.CommentInfo;
import com.solmetro.classes.ConnRecord;
import com.solmetro.classes.FoodType;
import com.solmetro.classes.PaymentInfo;
import com.solmetro.classes.PleaseFoodInfo;
import com.solmetro.classes.StorePayment;

/**
 * Wraps the remote service calls. Each method sets the client URL and then reads it, so calls on
 * one instance must not overlap. Each reply's "<Method>Result" field holds a JSON string that is
 * parsed a second time.
 */
public class ServiceClient {

	private ApiClient client = null;
	private String namespace = "";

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
		// A null result field means no records (empty list), while any JSON failure returns null.
		// This method is the only one that leaves ServerConfig.serviceUrl unchanged on failure.
		String jsonStr = client.readUrlContent();
		ChatUtil.noop("ConnToServerRecord", jsonStr);
		List<ConnRecord> jl = null;
		try {
			jl = new ArrayList<ConnRecord>();
			JSONObject obj = new JSONObject(jsonStr);
			if (obj.isNull("GetMyConnRecordResult") == false) {
				JSONArray dataList = new JSONArray(obj
						.getString("GetMyConnRecordResult"));
				for (int i = 0; i < dataList.length(); i++) {
					JSONObject objT = dataList.getJSONObject(i);
					ConnRecord lj = new ConnRecord();

					// Every field is optional here: null or absent text becomes "" and null or
					// absent numbers become 0, so one sparse record does not discard the list.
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

		client.setUrl(client.buildPathUrl(namespace, "GetPFDPListByPLID",
				new String[] { String.valueOf(nPLID) }));

		// 取得返回的字符串
		String jsonStr = client.readUrlContent();

		// 主对象
		List<CommentInfo> jl = new ArrayList<CommentInfo>();
		// On failure this returns the comments parsed so far, never null. For example, if the
		// third of five records is bad, the first two come back and the caller cannot tell the
		// list is short.
		try {
			JSONObject obj = new JSONObject(jsonStr);
			jsonStr = obj.getString("GetPFDPListByPLIDResult");
			JSONArray dataList = new JSONArray(jsonStr);

			for (int i = 0; i < dataList.length(); i++) {
				JSONObject objT = dataList.getJSONObject(i);
				CommentInfo lj = new CommentInfo();

				// These six fields are required. A null or absent value throws and ends the loop.
				// Only nick and url fall back to "".
				lj.setUserId(objT.getInt("PFDPList_UserId"));
				lj.setId(objT.getInt("PFDPList_ID"));
				lj.setBelongId(objT.getInt("PFDPList_Belone"));
				lj.setContent(objT.getString("PFDPList_Content"));
				lj.setDate(objT.getString("PFDPList_Date"));
				lj.setTime(objT.getString("PFDPList_Time"));
				if (objT.isNull("PFDPList_Nick")) {
					lj.setNick("");
				} else {
					lj.setNick(objT.getString("PFDPList_Nick"));
				}

				if (objT.isNull("PFDPList_url")) {
					lj.setUrl("");
				} else {
					lj.setUrl(objT.getString("PFDPList_url"));
				}
				jl.add(lj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Any JSON failure rewrites the shared ServerConfig.serviceUrl, replacing every "api2"
			// with "api". The change lasts for the rest of the process. Once no "api2" is left,
			// the call changes nothing.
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

		client.setUrl(client.buildPathUrl(namespace,
				"GetMYFriendPFListByFriendId",
				new String[] { String.valueOf(nPLID) }));

		// 取得返回的字符串
		String jsonStr = client.readUrlContent();

		// 主对象
		List<PleaseFoodInfo> jl = null;
		// Every field is read strictly, so one bad field in any record discards the whole list and
		// returns null. A missing result key also returns null, because the list is created only
		// after the array parses.
		try {
			JSONObject obj = new JSONObject(jsonStr);
			JSONArray dataList = new JSONArray(
					obj.getString("GetMYFriendPFListByFriendIdResult"));
			jl = new ArrayList<PleaseFoodInfo>();
			for (int i = 0; i < dataList.length(); i++) {
				JSONObject objT = dataList.getJSONObject(i);
				PleaseFoodInfo lj = new PleaseFoodInfo();

				lj.setId(objT.getInt("PleaseFood_ID"));
				lj.setUserId(objT.getInt("PleaseFood_UserID"));
				lj.setPeopleNum(objT.getInt("PleaseFood_PepoleNum"));
				lj.setPeopleNumHope(objT.getInt("PleaseFood_PepoleNum_Hope"));
				lj.setSex(objT.getInt("PleaseFood_Sex"));

				lj.setDate(objT.getString("PleaseFood_Date"));
				lj.setTime(objT.getString("PleaseFood_Time"));

				lj.setActionDate(objT.getString("PleaseFood_Action_Date"));
				lj.setActionTime(objT.getString("PleaseFood_Action_Time"));

				lj.setRemark(objT.getString("PleaseFood_BZ"));
				lj.setStores(objT.getString("PleaseFood_Stores"));
				lj.setIsPartner(objT.getInt("PleaseFood_IsPartner"));

				lj.setUserPositionX(objT.getString("PleaseFood_User_Postion_X"));
				lj.setUserPositionY(objT.getString("PleaseFood_User_Postion_Y"));

				lj.setArea(objT.getInt("PleaseFood_Area"));
				lj.setIsOver(objT.getInt("PleaseFood_IS_Over"));

				lj.setDistance(objT.getInt("PleaseFood_Distance"));

				lj.setType(objT.getInt("PleaseFood_Type"));
				lj.setIsHideFriend(objT.getInt("PleaseFood_IsHideFriend"));
				// This key is all upper case, unlike the other PleaseFood_ keys; it must match the
				// reply exactly.
				lj.setStoresId(objT.getInt("PLEASEFOOD_STORES_ID"));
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
		// The parsing below repeats getFriendPleaseFoodList field for field. Only the method name
		// and result key differ, so a field change must be made in both places.
		client.setUrl(client.buildPathUrl(namespace,
				"GetMYFriendPFListByFriendIdUnSure",
				new String[] { String.valueOf(nPLID) }));

		// 取得返回的字符串
		String jsonStr = client.readUrlContent();
		// 主对象
		List<PleaseFoodInfo> jl = null;
		try {
			JSONObject obj = new JSONObject(jsonStr);
			JSONArray dataList = new JSONArray(
					obj.getString("GetMYFriendPFListByFriendIdUnSureResult"));
			jl = new ArrayList<PleaseFoodInfo>();
			for (int i = 0; i < dataList.length(); i++) {
				JSONObject objT = dataList.getJSONObject(i);
				PleaseFoodInfo lj = new PleaseFoodInfo();

				lj.setId(objT.getInt("PleaseFood_ID"));
				lj.setUserId(objT.getInt("PleaseFood_UserID"));
				lj.setPeopleNum(objT.getInt("PleaseFood_PepoleNum"));
				lj.setPeopleNumHope(objT.getInt("PleaseFood_PepoleNum_Hope"));
				lj.setSex(objT.getInt("PleaseFood_Sex"));

				lj.setDate(objT.getString("PleaseFood_Date"));
				lj.setTime(objT.getString("PleaseFood_Time"));

				lj.setActionDate(objT.getString("PleaseFood_Action_Date"));
				lj.setActionTime(objT.getString("PleaseFood_Action_Time"));

				lj.setRemark(objT.getString("PleaseFood_BZ"));
				lj.setStores(objT.getString("PleaseFood_Stores"));
				lj.setIsPartner(objT.getInt("PleaseFood_IsPartner"));

				lj.setUserPositionX(objT.getString("PleaseFood_User_Postion_X"));
				lj.setUserPositionY(objT.getString("PleaseFood_User_Postion_Y"));

				lj.setArea(objT.getInt("PleaseFood_Area"));
				lj.setIsOver(objT.getInt("PleaseFood_IS_Over"));

				lj.setDistance(objT.getInt("PleaseFood_Distance"));

				lj.setType(objT.getInt("PleaseFood_Type"));
				lj.setIsHideFriend(objT.getInt("PleaseFood_IsHideFriend"));
				lj.setStoresId(objT.getInt("PLEASEFOOD_STORES_ID"));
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

		String jsonStr = client.readUrlContent();
		List<CityInfo> pl = null;
		// The list is created before parsing. An empty result array therefore gives an empty list,
		// while any failure gives null.
		try {
			pl = new ArrayList<CityInfo>();
			JSONObject obj = new JSONObject(jsonStr);

			JSONArray dataList = new JSONArray(
					obj.getString("GetListCityByProvniceIdResult"));
			for (int index = 0; index < dataList.length(); index++) {
				JSONObject temp = dataList.getJSONObject(index);
				CityInfo cityInfo = new CityInfo();

				cityInfo.setId(temp.getInt("City_ID"));
				cityInfo.setName(temp.getString("City_Name"));

				pl.add(cityInfo);
			}

		} catch (JSONException e) {
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			e.printStackTrace();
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
	public BankInfo getBankInfoById(int nBankID) {
		// 设置调用的服务方法
		client.setUrl(client.buildPathUrl(namespace, "GetBankInfoById",
				new String[] { String.valueOf(nBankID) }));

		String jsonStr = client.readUrlContent();
		JSONObject temp = null;
		BankInfo pl = null;
		// The result is a single JSON object, not an array. A null result value fails to parse and
		// gives null.
		try {
			JSONObject obj = new JSONObject(jsonStr);
			jsonStr = obj.getString("GetBankInfoByIdResult");
			temp = new JSONObject(jsonStr);
			pl = new BankInfo();

			pl.setId(temp.getInt("StoreBank_id"));
			pl.setName(temp.getString("StoreBank_Name"));

		} catch (JSONException e) {
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2",
					"api");
			e.printStackTrace();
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

		String jsonStr = client.readUrlContent();
		JSONObject temp = null;
		List<FoodType> pl = null;
		// The result is a flat list of types filtered by superId. A bad Id or Name on any entry
		// discards the whole list.
		try {
			pl = new ArrayList<FoodType>();
			JSONObject obj = new JSONObject(jsonStr);
			jsonStr = obj.getString("GetTypeListResult");

			JSONArray dataList = new JSONArray(jsonStr);
			for (int index = 0; index < dataList.length(); index++) {
				temp = dataList.getJSONObject(index);
				FoodType caLevelInfo = new FoodType();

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

		String jsonStr = client.readUrlContent();
		JSONObject temp = null;
		List<StorePayment> paymentList = null;
		try {
			paymentList = new ArrayList<StorePayment>();
			JSONObject obj = new JSONObject(jsonStr);
			jsonStr = obj.getString("GetStoresPaymentListResult");

			JSONArray dataList = new JSONArray(jsonStr);
			for (int index = 0; index < dataList.length(); index++) {
				temp = dataList.getJSONObject(index);
				StorePayment payment = new StorePayment();

				// Only the id is required. Every other payment field falls back to "" or 0 when
				// null or absent.
				payment.setId(temp.getInt("StoresPayment_Id"));
				if (temp.isNull("StoresPayment_Account") == false) {
					payment.setAccount(temp.getString("StoresPayment_Account"));
				} else {
					payment.setAccount("");
				}
				if (temp.isNull("StoresPayment_Belonepayment_Id") == false) {
					payment.setPaymentId(temp.getInt("StoresPayment_Belonepayment_Id"));
				} else {
					payment.setPaymentId(0);
				}
				if (temp.isNull("StoresPayment_Paykey") == false) {
					payment.setPayKey(temp.getString("StoresPayment_Paykey"));
				} else {
					payment.setPayKey("");
				}
				if (temp.isNull("StoresPayment_Tel") == false) {
					payment.setTel(temp.getString("StoresPayment_Tel"));
				} else {
					payment.setTel("");
				}
				if (temp.isNull("StoresPayment_Email") == false) {
					payment.setEmail(temp.getString("StoresPayment_Email"));
				} else {
					payment.setEmail("");
				}
				if (temp.isNull("StoresPayment_Belonestore_Id") == false) {
					payment.setStoreId(temp.getInt("StoresPayment_Belonestore_Id"));
				} else {
					payment.setStoreId(0);
				}

				if (temp.isNull("StoresPayment_Remark") == false) {
					payment.setRemark(temp.getString("StoresPayment_Remark"));
				} else {
					payment.setRemark("");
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
	public PaymentInfo getPaymentById(int paymentId) {
		// 设置调用的服务方法
		client.setUrl(client.buildPathUrl(namespace, "GetPaymentById",
				new String[] { String.valueOf(paymentId) }));

		String jsonStr = client.readUrlContent();
		JSONObject temp = null;
		PaymentInfo paymentList = null;
		// The id and name are required. The parameters and remark fields fall back to "" when null
		// or absent.
		try {
			JSONObject obj = new JSONObject(jsonStr);
			jsonStr = obj.getString("GetPaymentByIdResult");

			temp = new JSONObject(jsonStr);
			paymentList = new PaymentInfo();

			paymentList.setId(temp.getInt("Payment_id"));
			paymentList.setName(temp.getString("Payment_name"));
			if (temp.isNull("Payment_parameters") == false) {
				paymentList.setParameters(temp.getString("Payment_parameters"));
			} else {
				paymentList.setParameters("");
			}

			if (temp.isNull("Payment_remark") == false) {
				paymentList.setRemark(temp.getString("Payment_remark"));
			} else {
				paymentList.setRemark("");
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
		client.setUrl(client.buildPathUrl(namespace, "ActionDeleteOrder",
				new String[] { String.valueOf(orderId) }));
		String jsonStr = client.readUrlContent();
		// Success counts only when the body is exactly this text. Added whitespace, reordered or
		// extra fields, or a false result all return false, the same as a failed delete.
		if (jsonStr.equals("{\"ActionDeleteOrderResult\":true}") == true) {
			return true;
		}
		return false;
	}
}
