package com.solmetro.taste;

import com.solmetro.classes.Location;
import com.solmetro.classes.PfAnswerInfo;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// This excerpt is one of eight parts of the ServiceClient class. It holds the network calls
// that fetch gift, wifi share, like, advert, food and store data and turn the replies into objects.
// Members used here but declared in other parts:
//   public static String gunzip(byte[] bytes) throws IOException
//   public static byte[] base64Decode(String text)
public class ServiceClient {
	
	private ApiClient client = null;
	private String namespace = "";
	
	/**
	 * Fetches one gift record for the given pfid. Any key that is absent or JSON null falls back
	 * to 0 for numbers or "" for text. Any JSON error returns null instead of a half-filled
	 * object.
	 */
	public PfAnswerInfo getTempGifsByPfid(int pfid)
	{
		client.execute(client.buildRequest(namespace,"GetTempGifsByPfid",new String[]{pfid+""}));
		String xml = client.getResponse();
		PfAnswerInfo info = null;
		try {
			JSONObject jsonObjs = new JSONObject(xml);
			// The result key holds the payload as a JSON string, not a nested object, so it is
			// parsed a second time. getString here throws if the key is missing, which ends in the
			// null return.
			jsonObjs = new JSONObject(jsonObjs.getString("GetTempGifsByPfidResult"));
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
				info.isGive = 0;
			}else
			{
				info.isGive = jsonObjs.getInt("TempGifsScore_IsGive");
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
	
	/**
	 * Returns null in three cases: the result key is null, the reply is not valid JSON, or any
	 * entry lacks a password. An empty array gives an empty list. When null is returned, entries
	 * parsed before the failing one are dropped.
	 */
	public List getWifiSharesByUserId(int userId)
	{
		client.execute(client.buildRequest(namespace,"GetMyListWifiByUserid",new String[]{userId+""}));
		
		String xml = client.getResponse();
		ChatUtil.noop("GetMyListWifiByUserid", xml);
		List shareList = null;
		try {
			JSONObject jsonObjs = new JSONObject(xml);
			List result = new ArrayList();
			
			if(jsonObjs.isNull("GetMyListWifiByUseridResult"))
			{
				// shareList is still null here, so a null result key gives null, not an empty
				// list.
				return shareList;
			}
			JSONArray jsonMainArr = new JSONArray(jsonObjs.getString("GetMyListWifiByUseridResult"));
			
			for(int i=0; i<jsonMainArr.length(); i++){
            	JSONObject jsonObj = jsonMainArr.getJSONObject(i);
            	Location shareInfo = new Location();
            	
            	if(jsonObj.isNull("WifiShare_Mac"))
            		shareInfo.mac = "";
            	else
            		shareInfo.mac = jsonObj.getString("WifiShare_Mac");
            	
            	if(jsonObj.isNull("WifiShare_DateTime"))
            		shareInfo.dateTime = "";
            	else
            		shareInfo.dateTime = jsonObj.getString("WifiShare_DateTime");
            	
            	// an entry without a password aborts the whole list
            	if(jsonObj.isNull("WifiShare_Password"))
            		return shareList;
            	else
            		shareInfo.password = jsonObj.getString("WifiShare_Password");
            	
            	// A missing position becomes (0, 0). Otherwise only the first two array elements
            	// are read. An array shorter than two makes getDouble throw, and the whole call
            	// returns null.
            	if(jsonObj.isNull("WifiShare_Postion"))
            	{
            		shareInfo.position = new double[2]; 
                	shareInfo.position[0] = 0; 
                	shareInfo.position[1] = 0;
            	}else
            	{
                	JSONArray jsonPosition = jsonObj.getJSONArray("WifiShare_Postion");
                	shareInfo.position = new double[2]; 
                	shareInfo.position[0] = jsonPosition.getDouble(0); 
                	shareInfo.position[1] = jsonPosition.getDouble(1); 
            	}
            	
            	if(jsonObj.isNull("WifiShare_SSID"))
            		shareInfo.ssid = "";
            	else
            		shareInfo.ssid = jsonObj.getString("WifiShare_SSID");
            	
            	
            	if(jsonObj.isNull("WifiShare_UserId"))
            		shareInfo.userId = 0;
            	else
            		shareInfo.userId = jsonObj.getInt("WifiShare_UserId");
            	
            	if(jsonObj.isNull("_id"))
            		shareInfo.id = "";
            	else
            		shareInfo.id = jsonObj.getString("_id");
            	
            	if(jsonObj.isNull("WifiShare_IsReport"))
            		shareInfo.isReport = 0;
            	else
            		shareInfo.isReport = jsonObj.getInt("WifiShare_IsReport");
            	
            	result.add(shareInfo);
        	}
			return result;
			
		} catch (JSONException e) {
			e.printStackTrace();
			
		}
		
		return shareList;
		
	}
	
	/*
	 *  收藏餐厅
	 */
	public int addLikeStore(int storesId,int userid)
	{
		// Adds a liked store and returns the server's int result. It returns 0 when the reply
		// cannot be parsed, so 0 cannot be told apart from a server reply of 0.
		client.execute(client.buildRequest(namespace,"AddLikestore",new String[]{String.valueOf(storesId),String.valueOf(userid)}));
		String xml = client.getResponse();
		int likeStore  = 0;
		try {
			JSONObject jsonObjs = new JSONObject(xml);					
			likeStore  = jsonObjs.getInt("AddLikestoreResult");	
		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse failure the shared static service URL is rewritten from "api2" to "api".
			// This changes the base URL for whatever reads ServerConfig.serviceUrl afterwards.
			// String.replace rewrites every occurrence, and once no "api2" is left, repeating it
			// changes nothing.
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
		}	
		
		return likeStore;
	}
	
	/**
	 * Returns -1 when the reply cannot be parsed, and it also switches the service URL.
	 */
	public int getUserInfoByTel(String mobile)
	{
		client.execute(client.buildRequest(namespace,"GetUserInfoByTel",new String[]{mobile}));
		String xml = client.getResponse();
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
	
	/**
	 * Returns "" when the reply cannot be parsed or the updateResult key is missing.
	 */
	public String sendUpdate( String i,String m)
	{
		client.execute(client.buildRequest(namespace,"update",new String[]{i,m}));
		String xml = client.getResponse();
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
	
	/**
	 * The platform text "android" is always sent as the fourth argument. The result is passed
	 * through SecurityUtils.stripSuffix only after a successful parse. On failure "" is returned
	 * and the service URL is switched.
	 */
	public String loginByUserName(String username,String password,String imei)
	{
		client.execute(client.buildRequest(namespace,"IsLoginByUserName",new String[]{username,password,imei,"android"}));
		String xml = client.getResponse();
		String result = "";
		try {
			JSONObject jsonObjs = new JSONObject(xml);					
			result = jsonObjs.getString("IsLoginByUserNameResult");	
			result = SecurityUtils.stripSuffix(result);
		} catch (JSONException e) {
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
			e.printStackTrace();
		}	
		
		return result;
	}
	
	/**
	 * Returns the raw response text when it cannot be parsed, rather than "" or null. Callers may
	 * get server output that is not JSON. Unlike the neighbouring calls, a failure here leaves the
	 * service URL unchanged.
	 */
	public String registerAction(String userName, String tel, String password, String imei, String name)
	{
		client.execute(client.buildRequest(namespace,"ActionRegster",new String[]{userName,tel,password,imei,name,"android"}));
		String xml = client.getResponse();
		try {
			JSONObject jsonObjs = new JSONObject(xml);					
			xml = jsonObjs.getString("ActionRegsterResult");	
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		
		return xml;
	}

	/**
	 * Uses buildPlainRequest with no arguments. The reply is parsed as a bare JSON array, not
	 * wrapped in a Result key. Id, store id and image URL are required, so one entry missing any
	 * of them makes the whole call return null.
	 */
	public List getAdvertList()
	{
		//	 获取广告列表
		client.execute(client.buildPlainRequest(namespace,"GetAdvertList",null));
		
		String xml = client.getResponse();
		
		List advertList = null;
		try {
			JSONArray jsonObjs = new JSONArray(xml);
			advertList = new ArrayList();
			for(int i=0; i<jsonObjs.length(); i++){
            	JSONObject jsonObj = jsonObjs.getJSONObject(i);
            	ServiceEntry ad = new ServiceEntry();
            	ad.setId(jsonObj.getInt("Advert_ID"));
            	ad.setStoreId(jsonObj.getInt("Advert_Stores_ID"));
            	ad.setImageUrl(jsonObj.getString("Advert_Img_Url"));
            	// The redirect is the only optional field; null or absent becomes "".
            	if(jsonObj.isNull("Advert_Redrect"))
            		ad.setRedirect("");
            	else
            		ad.setRedirect(jsonObj.getString("Advert_Redrect"));
            	advertList.add(ad);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
			advertList = null;
		}
				
		return advertList;
	}
	
	/**
	 * Coordinates are sent as Java's decimal text, e.g. 31.23 becomes "31.23". Every food field is
	 * read without a null check. One entry missing a key, or holding a non-numeric value for an
	 * int field, returns null for the whole list.
	 */
	public List getFoodList(double latitude, double longitude)
	{
	
		client.execute(client.buildRequest(namespace,"GetListFood",new String[]{String.valueOf(latitude).toString(), String.valueOf(longitude).toString()}));
		
		String xml = client.getResponse();
		
		List foodList = null;
		try {   
			JSONArray jsonObjs = new JSONArray(xml);
			foodList = new ArrayList();
			for(int i=0; i<jsonObjs.length(); i++){
            	JSONObject jsonObj = jsonObjs.getJSONObject(i);
            	
            	ShopItem foodEntry = new ShopItem();
            	foodEntry.setId(jsonObj.getInt("Foods_Id"));
            	foodEntry.setStoreId(jsonObj.getInt("Foods_BeloneStores_Id"));
            	foodEntry.setName(jsonObj.getString("Foods_Name"));
            	foodEntry.setIntroduce(jsonObj.getString("Foods_Indroduce"));
            	foodEntry.setRecommendNum(jsonObj.getInt("Foods_Recommend_Num"));
            	foodEntry.setPrice(jsonObj.getString("Foods_Price"));
            	
            	foodEntry.setImageUrl(jsonObj.getString("Foods_Img_Url"));
            	foodEntry.setChefId(jsonObj.getInt("Foods_Belonecheef_Id"));
            	foodEntry.setFoodStyleId(jsonObj.getInt("Foods_Belonefoodstyle_Id"));
            	foodEntry.setProcedure(jsonObj.getString("Foods_Procedure"));
            	foodEntry.setStyleId(jsonObj.getInt("Foods_StyleId"));
            	foodEntry.setComboId(jsonObj.getInt("Foods_Belonecombo_Id"));
            	foodEntry.setIsBest(jsonObj.getInt("Foods_Isbest"));        	
            	foodEntry.setIsDiscount(jsonObj.getInt("Foods_Isdiscount"));
            	foodEntry.setIsRecommend(jsonObj.getInt("Foods_IsRecommend"));
            	foodEntry.setIsNew(jsonObj.getInt("Foods_Isnew"));            	
            	foodEntry.setMakeTime(jsonObj.getString("Foods_Make_Time"));            	
            	foodList.add(foodEntry);
            	
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ServerConfig.serviceUrl = ServerConfig.serviceUrl.replace("api2","api");
			foodList = null;
		}
				
		return foodList;
	}

	
	/**
	 * The reply's result key holds base64 text of gzipped JSON, which is decoded before parsing.
	 * This method never returns null. On any error it returns the stores already added, which may
	 * be none or only the entries before the bad one.
	 */
	public List getNearbyStores(double latitude, double longitude, String currentAddress )
	{
		// The fourth argument is always this fixed text, passed through unchanged.
		client.execute(client.buildRequest(namespace,"GetZBStores_total",new String[]{String.valueOf(latitude), String.valueOf(longitude),currentAddress, "周边"}));
		
		List storeList = new ArrayList();		
		String xml = client.getResponse();
		
		try {
			String adPic = "";
			JSONObject  gzipt = new JSONObject(xml);
			// The order is required: base64-decode first, then gunzip, then parse the resulting
			// text as a JSON array. An IOException from gunzip does not switch the service URL; a
			// JSONException does.
			adPic =  gunzip(base64Decode(gzipt.getString("GetZBStores_totalResult"))) ;
			JSONArray jsonObjs = new JSONArray(adPic);
			for(int i=0; i<jsonObjs.length(); i++){
            	JSONObject jsonObj = jsonObjs.getJSONObject(i);
            	StoreInfo storeInfo = new StoreInfo();
            	storeInfo.setId(jsonObj.getInt("Stores_ID"));             	
            	storeInfo.setName(jsonObj.getString("Stores_Name"));
            	storeInfo.setIntroduce(jsonObj.getString("Stores_Indroduce")); 
            	
            	// A missing image URL is stored as the four-letter text "null", not as "", unlike
            	// the other optional text fields.
            	if(jsonObj.isNull("Stores_Image_Url"))
            		storeInfo.setImageUrl("null");
            	else
            		storeInfo.setImageUrl(jsonObj.getString("Stores_Image_Url"));
            	
            	storeInfo.setTel(jsonObj.getString("Stores_Tel"));
            	
            	if(jsonObj.isNull("Stores_Postion_X"))
            		storeInfo.setPositionX(0.0);
            	else
            		storeInfo.setPositionX(jsonObj.getDouble("Stores_Postion_X")); 
            	
            	if(jsonObj.isNull("Stores_Postion_Y"))            		
            		storeInfo.setPositionY(0.0);
            	else
            		storeInfo.setPositionY(jsonObj.getDouble("Stores_Postion_Y"));
            	
            	if(jsonObj.isNull("Stores_Isdiscount")) 
            		storeInfo.setDiscount("");
            	else
            		storeInfo.setDiscount(jsonObj.getString("Stores_Isdiscount").trim());
            	
            	storeInfo.setIsRecommend(jsonObj.getInt("Stores_IsRecommend")); 
            	storeInfo.setIsPartner(jsonObj.getInt("Stores_Ispartner"));
            	storeInfo.setFoodStyleId(jsonObj.getInt("Stores_Foodstyle_Id"));
            	storeInfo.setFavorableNumber(jsonObj.getInt("Stores_Favorable_Number"));
            	storeInfo.setConsumption(jsonObj.getInt("Stores_Consumption")); 
            	storeInfo.setCityId(jsonObj.getInt("Stores_City_Id"));
            	storeInfo.setSiteNumber(jsonObj.getInt("Stores_Site_Number"));
            	storeInfo.setSiteCanUse(jsonObj.getInt("Stores_Sitecanuser"));
            	storeInfo.setTasteStyle(jsonObj.getInt("Stores_Tastestyle"));
            	storeInfo.setRegDate(jsonObj.getString("Stores_Reg_Date"));
            	storeInfo.setRegTime(jsonObj.getString("Stores_Reg_Time"));
            	storeInfo.setRegOpen(jsonObj.getString("Stores_Reg_Open"));
            	storeInfo.setAddress(jsonObj.getString("Stores_Address"));
            	
            	if(jsonObj.isNull("Stores_Distance"))            		
            		storeInfo.setDistance(0.0);
            	else
            		storeInfo.setDistance(jsonObj.getDouble("Stores_Distance"));
            	
            	storeInfo.setAreaId(jsonObj.getInt("Stores_BeloneArea_ID"));
            	
            	if(jsonObj.isNull("Stores_discountper")) 
            		storeInfo.setDiscountPercent("0");
            	else
            		storeInfo.setDiscountPercent(jsonObj.getString("Stores_discountper"));
            	
            	storeInfo.setIsBelong(jsonObj.getInt("Stores_IsBelone"));  
            	
            	if(jsonObj.isNull("Stores_PicBigUrl")) 
            		storeInfo.setBigPicUrl("");
            	else
            		storeInfo.setBigPicUrl(jsonObj.getString("Stores_PicBigUrl"));
            	
            	// Only 0, 1 and 2 are kept. A null key or any other number, e.g. -1 or 7, is
            	// stored as 3. A non-numeric value makes getInt throw and ends the loop.
            	if(jsonObj.isNull("STORES_SHOP_ID_DP")) 
	        	{	
	        		storeInfo.setDpShopId(3);
	        	}
	        	else if(jsonObj.getInt("STORES_SHOP_ID_DP") >=0 && jsonObj.getInt("STORES_SHOP_ID_DP") <= 2)
	        	{	
	        		storeInfo.setDpShopId(jsonObj.getInt("STORES_SHOP_ID_DP"));
	        	}
	        	else
	        	{
	        		storeInfo.setDpShopId(3);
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
	
	/**
	 * Unlike getNearbyStores, the whole response body is the base64 gzip text, with no JSON
	 * wrapper. Image URL and both positions are required here, so a store missing them fails the
	 * call. Any error returns null.
	 */
	public List searchStoresInCity(double x, double y, String city, int id) // --　gzip/base64/json
	{
		List storeList = null; 
		
		client.execute(client.buildRequest(namespace,"SearchCity",new String[]{String.valueOf(x), String.valueOf(y), city,
		        					String.valueOf(id)}));	
		 
		String xml = client.getResponse();
		
		try {
	
			// base64 is decoded before gunzip; gunzip failure lands in the IOException branch
			// below.
			String adPic = gunzip(base64Decode(xml));
			ChatUtil.noop("SearchCity", adPic);
			storeList = new ArrayList();
			JSONArray jsonObjs = new JSONArray(adPic); 
			
			for(int i=0; i<jsonObjs.length(); i++){
            	JSONObject jsonObj = jsonObjs.getJSONObject(i);
            	StoreInfo storeInfo = new StoreInfo();
            	storeInfo.setId(jsonObj.getInt("Stores_ID"));   
            	storeInfo.setName(jsonObj.getString("Stores_Name"));
            	storeInfo.setIntroduce(jsonObj.getString("Stores_Indroduce")); 

            	storeInfo.setImageUrl(jsonObj.getString("Stores_Image_Url"));
            	storeInfo.setTel(jsonObj.getString("Stores_Tel"));
            	storeInfo.setPositionX(jsonObj.getDouble("Stores_Postion_X")); 
            	storeInfo.setPositionY(jsonObj.getDouble("Stores_Postion_Y")); 

            	if(jsonObj.isNull("Stores_Isdiscount")) 
            		storeInfo.setDiscount("");
            	else
            		storeInfo.setDiscount(jsonObj.getString("Stores_Isdiscount").trim());
            	
            	storeInfo.setIsRecommend(jsonObj.getInt("Stores_IsRecommend")); 
            	storeInfo.setIsPartner(jsonObj.getInt("Stores_Ispartner"));
            	storeInfo.setFoodStyleId(jsonObj.getInt("Stores_Foodstyle_Id"));
            	storeInfo.setFavorableNumber(jsonObj.getInt("Stores_Favorable_Number"));
            	storeInfo.setConsumption(jsonObj.getInt("Stores_Consumption")); 
            	storeInfo.setCityId(jsonObj.getInt("Stores_City_Id"));
            	storeInfo.setSiteNumber(jsonObj.getInt("Stores_Site_Number"));
            	storeInfo.setSiteCanUse(jsonObj.getInt("Stores_Sitecanuser"));
            	storeInfo.setTasteStyle(jsonObj.getInt("Stores_Tastestyle"));
            	storeInfo.setRegDate(jsonObj.getString("Stores_Reg_Date"));
            	storeInfo.setRegTime(jsonObj.getString("Stores_Reg_Time"));
            	storeInfo.setRegOpen(jsonObj.getString("Stores_Reg_Open"));
            	storeInfo.setAddress(jsonObj.getString("Stores_Address"));
            	
            	if(jsonObj.isNull("Stores_Distance"))            		
            		storeInfo.setDistance(0.0);
            	else
            		storeInfo.setDistance(jsonObj.getDouble("Stores_Distance"));
            	
            	storeInfo.setAreaId(jsonObj.getInt("Stores_BeloneArea_ID"));
            	
            	if(jsonObj.isNull("Stores_discountper")) 
            		storeInfo.setDiscountPercent("0");
            	else
            		storeInfo.setDiscountPercent(jsonObj.getString("Stores_discountper"));
            	
            	storeInfo.setIsBelong(jsonObj.getInt("Stores_IsBelone"));  
            	
            	if(jsonObj.isNull("Stores_PicBigUrl")) 
            		storeInfo.setBigPicUrl("");
            	else
            		storeInfo.setBigPicUrl(jsonObj.getString("Stores_PicBigUrl"));
            	
            	if(jsonObj.isNull("STORES_SHOP_ID_DP")) 
	        	{	
	        		storeInfo.setDpShopId(3);
	        	}
	        	else if(jsonObj.getInt("STORES_SHOP_ID_DP") >=0 && jsonObj.getInt("STORES_SHOP_ID_DP") <= 2)
	        	{	
	        		storeInfo.setDpShopId(jsonObj.getInt("STORES_SHOP_ID_DP"));
	        	}
	        	else
	        	{
	        		storeInfo.setDpShopId(3);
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
	
	/**
	 * The reply is a bare JSON array. The area id is not read here, so it keeps StoreInfo's
	 * default. Tel and position are optional, but the other store fields are required. Any error
	 * returns null.
	 */
	public List getStoreLikesByUser(int userId)
	{
		client.execute(client.buildRequest(namespace,"GetListStoreLikeByUser",new String[]{String.valueOf(userId)}));
		String xml = client.getResponse();
		
		List storeList = null;
		try {
			JSONArray jsonObjs = new JSONArray(xml);
			storeList = new ArrayList();
			for(int i=0; i<jsonObjs.length(); i++){
            	JSONObject jsonObj = jsonObjs.getJSONObject(i);
            	StoreInfo storeInfo = new StoreInfo();
            	storeInfo.setId(jsonObj.getInt("Stores_ID"));
            	storeInfo.setIntroduce(jsonObj.getString("Stores_Indroduce"));
            	
            	storeInfo.setImageUrl(jsonObj.getString("Stores_Image_Url"));
            	// A missing phone number becomes "" here, while the other store lists require it.
            	if(jsonObj.isNull("Stores_Tel"))
            		storeInfo.setTel("");
            	else
            		storeInfo.setTel(jsonObj.getString("Stores_Tel"));
            	
            	storeInfo.setName(jsonObj.getString("Stores_Name"));

            	if(jsonObj.isNull("Stores_Postion_X"))
            		storeInfo.setPositionX(0.0);
            	else
            		storeInfo.setPositionX(jsonObj.getDouble("Stores_Postion_X")); 
            	
            	if(jsonObj.isNull("Stores_Postion_Y"))            		
            		storeInfo.setPositionY(0.0);
            	else
            		storeInfo.setPositionY(jsonObj.getDouble("Stores_Postion_Y"));
            	
            	if(jsonObj.isNull("Stores_Isdiscount")) 
            		storeInfo.setDiscount("");
            	else
            		storeInfo.setDiscount(jsonObj.getString("Stores_Isdiscount").trim());
            	
            	storeInfo.setIsRecommend(jsonObj.getInt("Stores_IsRecommend")); 
            	storeInfo.setIsPartner(jsonObj.getInt("Stores_Ispartner"));
            	storeInfo.setFoodStyleId(jsonObj.getInt("Stores_Foodstyle_Id"));
            	storeInfo.setFavorableNumber(jsonObj.getInt("Stores_Favorable_Number"));
            	storeInfo.setConsumption(jsonObj.getInt("Stores_Consumption")); 
            	storeInfo.setCityId(jsonObj.getInt("Stores_City_Id"));
            	storeInfo.setSiteNumber(jsonObj.getInt("Stores_Site_Number"));
            	storeInfo.setSiteCanUse(jsonObj.getInt("Stores_Sitecanuser"));
            	storeInfo.setTasteStyle(jsonObj.getInt("Stores_Tastestyle"));
            	storeInfo.setRegDate(jsonObj.getString("Stores_Reg_Date"));
            	storeInfo.setRegTime(jsonObj.getString("Stores_Reg_Time"));
            	storeInfo.setRegOpen(jsonObj.getString("Stores_Reg_Open"));
            	storeInfo.setAddress(jsonObj.getString("Stores_Address"));
            	
            	if(jsonObj.isNull("Stores_Distance"))            		
            		storeInfo.setDistance(0.0);
            	else
            		storeInfo.setDistance(jsonObj.getDouble("Stores_Distance"));
            	
            	if(jsonObj.isNull("Stores_discountper")) 
            		storeInfo.setDiscountPercent("0");
            	else
            		storeInfo.setDiscountPercent(jsonObj.getString("Stores_discountper"));
            	
            	storeInfo.setIsBelong(jsonObj.getInt("Stores_IsBelone"));  
            	
            	if(jsonObj.isNull("Stores_PicBigUrl")) 
            		storeInfo.setBigPicUrl("");
            	else
            		storeInfo.setBigPicUrl(jsonObj.getString("Stores_PicBigUrl"));
            	
            	if(jsonObj.isNull("STORES_SHOP_ID_DP")) 
	        	{	
	        		storeInfo.setDpShopId(3);
	        	}
	        	else if(jsonObj.getInt("STORES_SHOP_ID_DP") >=0 && jsonObj.getInt("STORES_SHOP_ID_DP") <= 2)
	        	{	
	        		storeInfo.setDpShopId(jsonObj.getInt("STORES_SHOP_ID_DP"));
	        	}
	        	else
	        	{
	        		storeInfo.setDpShopId(3);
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
}
