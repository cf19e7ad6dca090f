package com.solmetro.taste;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solmetro.classes.AnswerList;
import com.solmetro.classes.AnswerListSure;
import com.solmetro.classes.Gifs;
import com.solmetro.classes.NearlyBbs;
import com.solmetro.classes.Picture;
import com.solmetro.classes.PleaseFood;
import com.solmetro.classes.UserRel;
import com.solmetro.classes.UserRelUnsure;

/**
 * Maps each server call to one method: build the path URL, fetch the body, parse the named
 * "<Method>Result" field. List methods return null when parsing fails, never a partial list.
 * Several of them also switch ServerConfig.serviceUrl from "api2" to "api" on failure.
 */
public class ApiClient {

	/**
	 * Every method uses client without a null check, so it must be assigned before the first call.
	 */
	private WebServiceClient client = null;
	private String namespace = "";

	/**
	 * <p>Description:获取用户的 应答寻食列表</p>
	 * @param userId
	 * @return
	 */
	public List getAnswerListByUserId(int userId){
		// The URL is stored on the client, and readUrlContent reads it back. setUrl and
		// readUrlContent must stay paired and in this order, with no other request on the same
		// client in between.
		String url = client.buildPathUrl(namespace, "GetAnswerListByUserId",
				new String[] {String.valueOf(userId)});
		client.setUrl(url);
		String jsonStr = client.readUrlContent();

		List ads = new ArrayList();
		try {
			JSONObject jso = new JSONObject(jsonStr);
			// The result is read as a string and then parsed. This accepts an array sent either as
			// a JSON-encoded string or as a real array.
			JSONArray jsonA = new JSONArray(jso.getString("GetAnswerListByUserIdResult"));
			for (int i=0; i<jsonA.length(); i++) {
				// Required fields use getInt or getString and throw when missing. One bad element
				// makes the whole method return null.
				JSONObject jsonObj = jsonA.getJSONObject(i);
				AnswerList answerList = new AnswerList();
				answerList.setId(jsonObj.getInt("AnswerList_ID"));//应答号
				answerList.setUserId(jsonObj.getInt("AnswerList_UserID"));//应答用户号
				answerList.setBeloneId(jsonObj.getInt("AnswerList_BeloneID"));//寻食ID
				answerList.setPositionX(jsonObj.getString("AnswerList_Postion_X"));//人的位置
				answerList.setPositionY(jsonObj.getString("AnswerList_Postion_Y"));
				// isNull is true both when the key is missing and when its value is JSON null, so
				// either case gets the default.
				if(jsonObj.isNull("Distance")){
					answerList.setDistance("0");//空值时置为0
				}else{
					answerList.setDistance(jsonObj.getString("Distance"));
				}

				if(jsonObj.isNull("AnswerList_Url")){
					answerList.setUrl("");
				}else{
					answerList.setUrl(jsonObj.getString("AnswerList_Url"));
				}
				if(jsonObj.isNull("AnswerList_Tel")){
					answerList.setTel("");
				}else{
					answerList.setTel(jsonObj.getString("AnswerList_Tel"));
				}
				if(jsonObj.isNull("AnswerList_Nick")){
					answerList.setNick("");
				}else{
					answerList.setNick(jsonObj.getString("AnswerList_Nick"));
				}
				if(jsonObj.isNull("AnswerList_Sex")){
					// A missing sex defaults to 1 here. getUnreadUnsureMessages defaults it to 0.
					answerList.setSex(1);
				}else{
					answerList.setSex(jsonObj.getInt("AnswerList_Sex"));//性别
				}
				if(jsonObj.isNull("AnswerList_Date")){
					answerList.setDate("");
				}else{
					answerList.setDate(jsonObj.getString("AnswerList_Date"));
				}
				if(jsonObj.isNull("AnswerList_time")){
					answerList.setTime("");
				}else{
					answerList.setTime(jsonObj.getString("AnswerList_time"));
				}
				if(jsonObj.isNull("AnswerList_StoreName")){
					answerList.setStoreName("");
				}else{
					answerList.setStoreName(jsonObj.getString("AnswerList_StoreName"));
				}
				if(jsonObj.isNull("AnswerList_StoreID")){
					answerList.setStoreId(0);
				}else{
					answerList.setStoreId(jsonObj.getInt("AnswerList_StoreID"));
				}
				if(jsonObj.isNull("AnswerList_Birthday")){
					answerList.setBirthday("");
				}else{
					answerList.setBirthday(jsonObj.getString("AnswerList_Birthday"));
				}
				if(jsonObj.isNull("AnswerList_ActionUserid")){
					answerList.setActionUserId(0);
				}else{
					answerList.setActionUserId(jsonObj.getInt("AnswerList_ActionUserid"));
				}
				if(jsonObj.isNull("AnswerList_AdvUser")){
					answerList.setAdvUser(0);
				}else{
					answerList.setAdvUser(jsonObj.getInt("AnswerList_AdvUser"));
				}
				if(jsonObj.isNull("AnswerList_IsFriend")){
					answerList.setIsFriend(0);
				}else{
					answerList.setIsFriend(jsonObj.getInt("AnswerList_IsFriend"));
				}
				if(jsonObj.isNull("AnswerList_ActionDate")){
					answerList.setActionDate("");
				}else{
					answerList.setActionDate(jsonObj.getString("AnswerList_ActionDate"));
				}
				if(jsonObj.isNull("AnswerList_ActionTime")){
					answerList.setActionTime("");
				}else{
					answerList.setActionTime(jsonObj.getString("AnswerList_ActionTime"));
				}
				if(jsonObj.isNull("AnswerList_RegDate")){
					answerList.setRegDate("");
				}else{
					answerList.setRegDate(jsonObj.getString("AnswerList_RegDate"));
				}
				if(jsonObj.isNull("AnswerList_RegTime")){
					answerList.setRegTime("");
				}else{
					answerList.setRegTime(jsonObj.getString("AnswerList_RegTime"));
				}
				if(jsonObj.isNull("AnswerList_SexTarget")){
					answerList.setSexTarget(0);
				}else{
					answerList.setSexTarget(jsonObj.getInt("AnswerList_SexTarget"));
				}

				ads.add(answerList);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			// Null, not an empty list, tells the caller the response could not be parsed. An empty
			// list means the server sent no items.
			ads = null;
			// Later requests go to the "api" address. replace changes every "api2" in the URL.
			// Once none is left, further failures change nothing.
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
		String url = client.buildPathUrl(namespace, "GetListpictureFromPhotos",
				new String[] {tel});
		client.setUrl(url);
		String jsonStr = client.readUrlContent();
		try {
			JSONObject jso = new JSONObject(jsonStr);
			// getJSONArray needs a real JSON array. A string-encoded array throws here and the
			// method returns null.
			JSONArray jsonA = jso.getJSONArray("GetListpictureFromPhotosResult");
			for(int j=0; j<jsonA.length(); j++)
			{
				JSONObject jsonObj = jsonA.getJSONObject(j);

				Picture pse = new Picture();

				pse.setId(jsonObj.getString("_id"));
				pse.setBeloneUserId(jsonObj.getInt("Picture_Belone_User_id"));
				pse.setName(jsonObj.getString("Picture_name"));
				pse.setContent(jsonObj.getString("Picture_Content"));
				pse.setDate(jsonObj.getString("Picture_date"));
				pse.setDescription(jsonObj.getString("Picture_description"));
				pse.setShow(jsonObj.getInt("Picture_show"));
				pse.setNick(jsonObj.getString("Picture_nick"));
				pse.setUrl(jsonObj.getString("Picture_url"));
				pse.setSex(jsonObj.getInt("Picture_Sex"));
				ads.add(pse);
			}

		}catch (JSONException e) {
			e.printStackTrace();
			// This method and getBbsInfoById leave ServerConfig.serviceUrl unchanged on failure.
			ads = null;
		}
		return ads;
	}

	/**
	 * <p>Description:根据用户寻食ID得到的相关信息。</p>
	 * @param userId
	 * @return
	 */
	public PleaseFood getPleaseFoodById(int userId) {
		String url = client.buildPathUrl(namespace, "GetMYPFListById",
				new String[] {String.valueOf(userId)});
		client.setUrl(url);
		String jsonStr = client.readUrlContent();
		PleaseFood ads;
		try {
			JSONObject jso = new JSONObject(jsonStr);
			// The result is a single object, parsed from its string form, not an array.
			JSONObject jsonA = new JSONObject(jso.getString("GetMYPFListByIdResult"));
			ads = new PleaseFood();
			// Every field read with a plain getInt or getString is required. Any one missing makes
			// the method return null.
			ads.setId(jsonA.getInt("PleaseFood_ID"));
			ads.setUserId(jsonA.getInt("PleaseFood_UserID"));
			ads.setPeopleNum(jsonA.getInt("PleaseFood_PepoleNum"));
			ads.setPeopleNumHope(jsonA.getInt("PleaseFood_PepoleNum_Hope"));
			ads.setSex(jsonA.getInt("PleaseFood_Sex"));
			ads.setDate(jsonA.getString("PleaseFood_Date"));
			ads.setTime(jsonA.getString("PleaseFood_Time"));
			ads.setActionDate(jsonA.getString("PleaseFood_Action_Date"));
			ads.setActionTime(jsonA.getString("PleaseFood_Action_Time"));
			ads.setRemark(jsonA.getString("PleaseFood_BZ"));
			ads.setStores(jsonA.getString("PleaseFood_Stores"));
			ads.setIsPartner(jsonA.getInt("PleaseFood_IsPartner"));
			ads.setPositionX(jsonA.getString("PleaseFood_User_Postion_X"));
			ads.setPositionY(jsonA.getString("PleaseFood_User_Postion_Y"));
			ads.setArea(jsonA.getInt("PleaseFood_Area"));
			ads.setIsOver(jsonA.getInt("PleaseFood_IS_Over"));
			ads.setStoresId(jsonA.getInt("PLEASEFOOD_STORES_ID"));
			if(jsonA.isNull("PleaseFood_Title")){
				ads.setTitle("");
			}else{
				ads.setTitle(jsonA.getString("PleaseFood_Title"));
			}
			if(jsonA.isNull("PleaseFood_Distance")){
				// Distance is an int on PleaseFood. The answer lists keep it as a string, with "0"
				// as the default.
				ads.setDistance(0);
			}else{
				ads.setDistance(jsonA.getInt("PleaseFood_Distance"));
			}
			ads.setIsHideFriend(jsonA.getInt("PleaseFood_IsHideFriend"));
			ads.setType(jsonA.getInt("PleaseFood_Type"));
			if(jsonA.isNull("PleaseFood_MeetingType")){
				ads.setMeetingType("");
			}else{
				ads.setMeetingType(jsonA.getString("PleaseFood_MeetingType"));
			}
			if(jsonA.isNull("PleaseFood_MyPlease")){
				// A missing MyPlease defaults to 1, not 0.
				ads.setMyPlease(1);
			}else{
				ads.setMyPlease(jsonA.getInt("PleaseFood_MyPlease"));
			}
			if(jsonA.isNull("PleaseFood_Nick")){
				ads.setNick("");
			}else{
				ads.setNick(jsonA.getString("PleaseFood_Nick"));
			}
			if(jsonA.isNull("PleaseFood_Birth")){
				ads.setBirth("");
			}else{
				ads.setBirth(jsonA.getString("PleaseFood_Birth"));
			}
			if(jsonA.isNull("PleaseFood_Tel")){
				ads.setTel("");
			}else{
				ads.setTel(jsonA.getString("PleaseFood_Tel"));
			}
			if(jsonA.isNull("PleaseFood_Img")){
				ads.setImg("");
			}else{
				ads.setImg(jsonA.getString("PleaseFood_Img"));
			}

			if(jsonA.isNull("PleaseFood_UserSex")){
				ads.setUserSex(1);
			}else{
				ads.setUserSex(jsonA.getInt("PleaseFood_UserSex"));
			}
			Gifs gifs=new Gifs();
			// Gifs stays null when the server sends none. Callers must check for that before
			// reading price or name.
			if(jsonA.isNull("PleaseFood_Gifs")){
				ads.setGifs((Gifs) null);
			} else{
				// The gifts object is also parsed from its string form. Each missing subfield gets
				// 0 or "".
				JSONObject gifsJson = new JSONObject(jsonA.getString("PleaseFood_Gifs"));
				if (gifsJson.isNull("GifsPrice")){
					gifs.price=0;
				}else{
					gifs.price=gifsJson.getInt("GifsPrice");
				}
				if (gifsJson.isNull("GifsIsShow")){
					gifs.isShow=0;
				}else{
					gifs.isShow=gifsJson.getInt("GifsIsShow");
				}
				if (gifsJson.isNull("GifsName")){
					gifs.name="";
				}else{
					gifs.name=gifsJson.getString("GifsName");
				}
				if (gifsJson.isNull("GifsNum")){
					gifs.num=0;
				}else{
					gifs.num=gifsJson.getInt("GifsNum");
				}

				if (gifsJson.isNull("GifsID")){
					gifs.id=0;
				}else{
					gifs.id=gifsJson.getInt("GifsID");
				}
				ads.setGifs(gifs);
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
		String url = client.buildPathUrl(namespace, "DeleteImageFromPhotos",
				new String[] {id});
		client.setUrl(url);
		String jsonStr = client.readUrlContent();
		boolean result;
        // The whole response must equal this exact text. Extra whitespace, other key order, or a
        // null body all give false.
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
		String url = client.buildPathUrl(namespace, "GetAnswerListSureByUserId",
				new String[] {String.valueOf(userId)});
		client.setUrl(url);
		String jsonStr = client.readUrlContent();

		List ads = new ArrayList();
		try {
			JSONObject jso = new JSONObject(jsonStr);
			JSONArray jsonA = new JSONArray(jso.getString("GetAnswerListSureByUserIdResult"));
			for (int i=0; i<jsonA.length(); i++) {
				JSONObject jsonObj = jsonA.getJSONObject(i);
				AnswerListSure answerListSure = new AnswerListSure();
				answerListSure.setId(jsonObj.getInt("AnswerListSure_ID"));//确认应答号
				answerListSure.setUserId(jsonObj.getInt("AnswerListSure_UserID"));//确认应答用户号
				answerListSure.setBeloneId(jsonObj.getInt("AnswerListSure_BeloneID"));//确认寻食ID号
				answerListSure.setPositionX(jsonObj.getString("AnswerListSure_Postion_X"));//人的位置
				answerListSure.setPositionY(jsonObj.getString("AnswerListSure_Postion_Y"));
				if(jsonObj.isNull("Distance")){
					answerListSure.setDistance("0");//空值时置为0
				}else{
					answerListSure.setDistance(jsonObj.getString("Distance"));
				}

				if(jsonObj.isNull("AnswerListSure_url")){
					answerListSure.setUrl("");
				}else{
					answerListSure.setUrl(jsonObj.getString("AnswerListSure_url"));
				}
				if(jsonObj.isNull("AnswerListSure_tel")){
					answerListSure.setTel("");
				}else{
					answerListSure.setTel(jsonObj.getString("AnswerListSure_tel"));
				}
				if(jsonObj.isNull("AnswerListSure_Nick")){
					answerListSure.setNick("");
				}else{
					answerListSure.setNick(jsonObj.getString("AnswerListSure_Nick"));
				}
				if(jsonObj.isNull("AnswerListSure_Sex")){
					answerListSure.setSex(1);
				}else{
					answerListSure.setSex(jsonObj.getInt("AnswerListSure_Sex"));//性别
				}
				if(jsonObj.isNull("AnswerListSure_Date")){
					answerListSure.setDate("");
				}else{
					answerListSure.setDate(jsonObj.getString("AnswerListSure_Date"));
				}
				if(jsonObj.isNull("AnswerListSure_Time")){
					answerListSure.setTime("");
				}else{
					answerListSure.setTime(jsonObj.getString("AnswerListSure_Time"));
				}
				if(jsonObj.isNull("AnswerListSure_StoreName")){
					answerListSure.setStoreName("");
				}else{
					answerListSure.setStoreName(jsonObj.getString("AnswerListSure_StoreName"));
				}
				if(jsonObj.isNull("AnswerListSure_StoreId")){
					answerListSure.setStoreId(0);
				}else{
					answerListSure.setStoreId(jsonObj.getInt("AnswerListSure_StoreId"));
				}
				if(jsonObj.isNull("AnswerListSure_Birthday")){
					answerListSure.setBirthday("");
				}else{
					answerListSure.setBirthday(jsonObj.getString("AnswerListSure_Birthday"));
				}
				if(jsonObj.isNull("AnswerListSure_ActionUserid")){
					answerListSure.setActionUserId(0);
				}else{
					answerListSure.setActionUserId(jsonObj.getInt("AnswerListSure_ActionUserid"));
				}
				if(jsonObj.isNull("AnswerListSure_AdvUser")){
					answerListSure.setAdvUser(0);
				}else{
					answerListSure.setAdvUser(jsonObj.getInt("AnswerListSure_AdvUser"));
				}
				if(jsonObj.isNull("AnswerListSure_IsFriend")){
					answerListSure.setIsFriend(0);
				}else{
					answerListSure.setIsFriend(jsonObj.getInt("AnswerListSure_IsFriend"));
				}
				if(jsonObj.isNull("AnswerListSure_ActionDate")){
					answerListSure.setActionDate("");
				}else{
					answerListSure.setActionDate(jsonObj.getString("AnswerListSure_ActionDate"));
				}
				if(jsonObj.isNull("AnswerListSure_ActionTime")){
					answerListSure.setActionTime("");
				}else{
					answerListSure.setActionTime(jsonObj.getString("AnswerListSure_ActionTime"));
				}
				if(jsonObj.isNull("AnswerListSure_RegDate")){
					answerListSure.setRegDate("");
				}else{
					answerListSure.setRegDate(jsonObj.getString("AnswerListSure_RegDate"));
				}
				if(jsonObj.isNull("AnswerListSure_RegTime")){
					answerListSure.setRegTime("");
				}else{
					answerListSure.setRegTime(jsonObj.getString("AnswerListSure_RegTime"));
				}
				if(jsonObj.isNull("AnswerListSure_TargetSex")){
					answerListSure.setTargetSex(0);
				}else{
					answerListSure.setTargetSex(jsonObj.getInt("AnswerListSure_TargetSex"));
				}

				ads.add(answerListSure);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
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
		String url = client.buildPathUrl(namespace, "IsAllowerTel",
				new String[] {user});
		client.setUrl(url);
		String jsonStr = client.readUrlContent();
		boolean result;
		// Same exact-text match, but jsonStr is the receiver here. A null response throws
		// NullPointerException instead of giving false.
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


	public NearlyBbs getBbsInfoById(String nId) {
		String url = client.buildPathUrl(namespace, "GetBBSInfoById", new String[] {nId});
		client.setUrl(url);
		// Only logs the URL. It rebuilds it with the same arguments, so it matches the URL just
		// set.
		Log.i("msg","设置的网址"+client.buildPathUrl(namespace, "GetBBSInfoById", new String[] {nId}));
		String jsonStr = client.readUrlContent();

		NearlyBbs br = null;
		try {
			// Created before parsing, so fields absent from the response keep NearlyBbs's own
			// defaults rather than causing a failure.
			br=new NearlyBbs();
			Log.i("msg","返回的json值"+jsonStr);
			JSONObject jso = new JSONObject(jsonStr);
			// 服务器可能返回空值，为空的字段不赋值
			if(!jso.isNull("_id"))
				br.setId(jso.getString("_id"));
			if(!jso.isNull("NearlyBBS_UserId"))
				br.setUserId(jso.getInt("NearlyBBS_UserId"));
			if(!jso.isNull("NearlyBBS_Title"))
				br.setTitle(jso.getString("NearlyBBS_Title"));
			if(!jso.isNull("NearlyBBS_Time"))
				br.setTime(jso.getString("NearlyBBS_Time"));
			if(!jso.isNull("NearlyBBS_ReplayNum"))
				br.setReplyNum(jso.getInt("NearlyBBS_ReplayNum"));
			if(!jso.isNull("NearlyBBS_Content"))
				br.setContent(jso.getString("NearlyBBS_Content"));
			if(!jso.isNull("NearlyBBS_Distance"))
				br.setDistance(jso.getString("NearlyBBS_Distance"));
			if(!jso.isNull("NearlyBBS_Nick"))
				br.setNick(jso.getString("NearlyBBS_Nick"));
			if(!jso.isNull("NearlyBBS_Sex"))
				br.setSex(jso.getInt("NearlyBBS_Sex"));
			if(!jso.isNull("NearlyBBS_url"))
				br.setUrl(jso.getString("NearlyBBS_url"));
			if(!jso.isNull("NearlyBBS_BirthDay"))
				br.setBirthday(jso.getString("NearlyBBS_BirthDay"));
			if(!jso.isNull("NearlyBBS_ImgName")) {
				JSONArray imgnList = jso.getJSONArray("NearlyBBS_ImgName");
				List imgnlist = new ArrayList();
				for (int k = 0; k < imgnList.length(); k++) {
					// The cast throws ClassCastException for a non-string element. That exception
					// is not caught here.
					String tmpimgName = (String) imgnList.get(k);
					imgnlist.add(tmpimgName);
				}
				br.setImgNames(imgnlist);
			}
			if(!jso.isNull("NearlyBBS_Postion")){
				JSONArray postionList = jso.getJSONArray("NearlyBBS_Postion");
				// The position must have at least two numbers. Fewer throws JSONException and the
				// method returns null. Extra entries are ignored.
				double[] tmpPostion = new double[2];
				for (int p = 0; p < 2; p++) {
					tmpPostion[p] = postionList.getDouble(p);
				}
				br.setPosition(tmpPostion);
			}
			if(!jso.isNull("picname")) {
				JSONArray picnameList = jso.getJSONArray("picname");
				List pitnameList = new ArrayList();
				for (int o = 0; o < picnameList.length(); o++) {
					// getString turns non-string elements into their text form, unlike the cast
					// used for image names.
					pitnameList.add(picnameList.getString(o));
				}
				br.setPicNames(pitnameList);
			}
			if(!jso.isNull("NearlyBBS_DZNum") )	{
				br.setDzNum(jso.getInt("NearlyBBS_DZNum"));
			}
			if(!jso.isNull("NearlyBBS_ReportNum") )	{
				br.setReportNum(jso.getInt("NearlyBBS_ReportNum"));
			}
			if(!jso.isNull("NearlyBBS_ShareNum") )	{
				br.setShareNum(jso.getInt("NearlyBBS_ShareNum"));
			}
			if(!jso.isNull("NearlyBBS_IsDZ") )	{
				br.setIsDz(jso.getInt("NearlyBBS_IsDZ"));
			}
			if(!jso.isNull("NearlyBBS_IsReport") )	{
				br.setIsReport(jso.getInt("NearlyBBS_IsReport"));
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
		String url = client.buildPathUrl(namespace, "GetUserRelListByUserId",
				new String[] {String.valueOf(userId)});
		client.setUrl(url);
		String jsonStr = client.readUrlContent();
		List userRelList = new ArrayList();
		try {
			JSONObject jso = new JSONObject(jsonStr);
			JSONArray jsonA = new JSONArray(jso.getString("GetUserRelListByUserIdResult"));
			for (int i=0; i<jsonA.length(); i++) {
				JSONObject jsonObj = jsonA.getJSONObject(i);
				UserRel userRelAdd = new UserRel();
				userRelAdd.setUserId(jsonObj.getInt("MongoUserRel_Userid"));
				userRelAdd.setFriendId(jsonObj.getInt("MongoUserRel_FriendId"));
				userRelAdd.setGroupId(jsonObj.getInt("MongoUserRel_GroupId"));
				if(jsonObj.isNull("MongoUserRel_UserName")){
					userRelAdd.setUserName("");
				}else{
					userRelAdd.setUserName(jsonObj.getString("MongoUserRel_UserName"));
				}

				userRelAdd.setCustomId(jsonObj.getString("MongoUserRel_CustomId"));
				// Both ids come from the same key, MongoUserRel_CustomId.
				userRelAdd.setFriendCustomId(jsonObj.getString("MongoUserRel_CustomId"));
				userRelAdd.setUrl(jsonObj.getString("MongoUserRel_Url"));
				if(jsonObj.isNull("MongoUserRel_BZ")){
					userRelAdd.setRemark("");
				}else{
					userRelAdd.setRemark(jsonObj.getString("MongoUserRel_BZ"));
				}
				// Every relation read from this call starts with state 0.
				userRelAdd.setState(0);
				userRelList.add(userRelAdd);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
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

		String url = client.buildPathUrl(namespace, "GetAllMyUnreadUnsureMessage",
				new String[] {String.valueOf(userId)});
		client.setUrl(url);
		String jsonStr = client.readUrlContent();

		List items = new ArrayList();
		try {
			JSONObject jso = new JSONObject(jsonStr);
			JSONArray jsonA = new JSONArray(jso.getString("GetAllMyUnreadUnsureMessageResult"));
			for (int i=0; i<jsonA.length(); i++) {
				JSONObject jsonObj = jsonA.getJSONObject(i);
				UserRelUnsure commentInfo = new UserRelUnsure();
				commentInfo.setUserId(jsonObj.getInt("UserRelUnsure_User_Id"));
				commentInfo.setFriendId(jsonObj.getInt("UserRelUnsure_Friend_Id"));
				commentInfo.setMessageId(jsonObj.getInt("UserRelUnsure_Message_Id"));
				commentInfo.setIsRead(jsonObj.getInt("UserRelUnsure_IsRead"));
				// Required. A missing remark throws, while tel, url, sex and nick fall back to
				// defaults.
				commentInfo.setRemark(jsonObj.getString("UserRelUnsure_BZ"));

				if(jsonObj.isNull("UserRelUnsure_tel")){
					commentInfo.setTel("");
				}else{
					commentInfo.setTel(jsonObj.getString("UserRelUnsure_tel"));
				}
				if(jsonObj.isNull("UserRelUnsure_url")){
					commentInfo.setUrl("");
				}else{
					commentInfo.setUrl(jsonObj.getString("UserRelUnsure_url"));
				}
				if(jsonObj.isNull("UserRelUnsure_sex")){
					// A missing sex defaults to 0 here, unlike the answer lists, which use 1.
					commentInfo.setSex(0);
				}else{
					commentInfo.setSex(jsonObj.getInt("UserRelUnsure_sex"));
				}
				if(jsonObj.isNull("UserRelUnsure_nick")){
					commentInfo.setNick("");
				}else{
					commentInfo.setNick(jsonObj.getString("UserRelUnsure_nick"));
				}   items.add(commentInfo);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			items = null;
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2", "api");

		}
		return items;
	}

}
