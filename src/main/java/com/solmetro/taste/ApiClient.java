/*
 * Sends the app's requests to a JSON web service and turns the replies into model objects, flags
 * or plain strings. Nearly every public method follows one path: copy fields from a model object
 * or the arguments into a JSONObject, POST it as UTF-8 application/json to ServerConfig.serviceUrl
 * plus an endpoint name through a fresh client from createHttpClient, then read the whole reply as
 * text and map it to the return type, printing any caught exception and returning a fixed default.
 * State is shared through the static ServerConfig.serviceUrl, which getPleaseFoodList can rewrite,
 * and through the GoodTasteApplication status info, which the purchase and gift calls overwrite
 * with text cut from their replies. The two GET readers, loadResponse and fetchUrlContent, read
 * the instance field url, so setUrl must be called before them. Each network call blocks its
 * thread until the reply arrives or the request fails, so callers need to run them off the UI
 * thread.
 */
package com.solmetro.taste;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.elvario.RankEntry;
import com.solmetro.classes.Book;
import com.solmetro.classes.Bounds;
import com.solmetro.classes.Category;
import com.solmetro.classes.ChatMessage;
import com.solmetro.classes.ChatMessage2;
import com.solmetro.classes.DdpRecord;
import com.solmetro.classes.DeviceInfo;
import com.solmetro.classes.FeedItem;
import com.solmetro.classes.FileEntry;
import com.solmetro.classes.FriendInfo;
import com.solmetro.classes.IdLabel;
import com.solmetro.classes.ImageMeta;
import com.solmetro.classes.LinkItem;
import com.solmetro.classes.ListItem2;
import com.solmetro.classes.Location;
import com.solmetro.classes.MediaInfo;
import com.solmetro.classes.MenuItem2;
import com.solmetro.classes.NearbyUser;
import com.solmetro.classes.OrderDetail;
import com.solmetro.classes.PleaseFoodFriend;
import com.solmetro.classes.PleaseFoodItem;
import com.solmetro.classes.Product;
import com.solmetro.classes.PublishParams;
import com.solmetro.classes.UserInfo;
import com.solmetro.classes.UserProfile2;
import com.solmetro.classes.ViewState;

/**
 * The POST methods keep no per-request state on the instance and each one builds its own
 * HttpClient, so only the GET readers depend on the instance fields url and responseBody. Most
 * methods report failure by returning a default value (false, null, 0, 2, "", "error" or a fixed
 * message) rather than throwing, so callers must check the return value. Only encoding, I/O and
 * JSON exceptions are caught in most methods; runtime exceptions such as NullPointerException,
 * ClassCastException or index errors from bad input reach the caller.
 */
public class ApiClient{
	/**
	 * Header name attached by every POST that calls addHeader. It is public and not final, so
	 * assigning it anywhere changes the header name for all later requests from every instance.
	 */
	public static String AUTHORIZATION_HEADER="Authorization";
	/**
	 * Written only by loadResponse. It starts as an empty string and keeps its previous value when
	 * a load throws, so a stale body can survive a failed reload.
	 */
	private String responseBody = "";
	/**
	 * Target of loadResponse and fetchUrlContent, changed only through setUrl. The POST methods
	 * ignore it and build their URLs from ServerConfig.serviceUrl instead.
	 */
	private String url = "";
	/**
	 * Created once per ApiClient, with this instance passed to the DelayedRunner constructor.
	 */
	Runnable task = new DelayedRunner(this);
	/**
	 * Builds a new client with its own thread-safe connection manager on every call, so no
	 * connection pool is shared between requests. The connect timeout is 30 000 ms and the socket
	 * read timeout 50 000 ms, so a server that accepts the connection and then stays silent holds
	 * the caller for about 50 seconds before an IOException subclass ends the call.
	 */
	public static HttpClient createHttpClient() {  
	    BasicHttpParams params = new BasicHttpParams();  
	  
	// 设置一些基本参数  
	    HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);  
	    HttpConnectionParams.setSoTimeout(params, 50 * 1000);  
	  
	// 设置我们的HttpClient支持HTTPS模式  
	    SchemeRegistry schReg = new SchemeRegistry();  
		// Only the "https" scheme on port 443 is registered in this registry, so every address
		// used with a client from here must be https; the connection manager has no entry for
		// plain http.
		schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
	  
	// 使用线程安全的连接管理来创建HttpClient  
	    ThreadSafeClientConnManager conMgr = new ThreadSafeClientConnManager(params, schReg);  
	    HttpClient httpClient = new DefaultHttpClient(conMgr, params);
	    ((AbstractHttpClient)httpClient).addRequestInterceptor(new UserAgentInterceptor());
	    return httpClient;  
	}  
	
	/**
	 * 新增请单
	 * @param base Please_Food 
	 * @param friends Pleasefoodfriender
	 * @return
	 */
	public int addPleaseFood(ViewState base, List friends)
	{
		// Stays 0 unless the reply parses as an integer, so 0 is returned for network, JSON and
		// number-format failures alike; a caller cannot tell a real reply of 0 from an error.
		int result = 0;
		String strUrl=ServerConfig.serviceUrl+ "/ActionAddFriendPF";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();
		try {
			JSONObject _entity = new JSONObject();
			// The JSON keys do not follow the ViewState getter names. The pairing is fixed by
			// position and matches what getPleaseFoodList reads back (PleaseFood_ID goes through
			// getIndex here and setIndex there, PleaseFood_UserID through getTotal and setTotal,
			// and so on), so a change on one side needs the same change on the other.
			_entity.put("PleaseFood_ID", base.getIndex());
			_entity.put("PleaseFood_UserID", base.getTotal());
			_entity.put("PleaseFood_PepoleNum", base.getCurrent());
			_entity.put("PleaseFood_PepoleNum_Hope", base.getOffset());
			_entity.put("PleaseFood_Sex", base.getColumns());
			_entity.put("PleaseFood_Date", base.getPrefix());
			_entity.put("PleaseFood_Time", base.getSuffix());
			_entity.put("PleaseFood_Action_Date", base.getLabel());
			_entity.put("PleaseFood_Action_Time", base.getTag());
			_entity.put("PleaseFood_BZ", base.getHint());
			_entity.put("PleaseFood_Stores", base.getDesc());
			_entity.put("PleaseFood_IsPartner", base.getFlags());
			// The position comes from the session object, with the latitude under the X key and
			// the longitude under the Y key; updatePleaseFood sends these same keys from getNote
			// and getSummary instead.
			_entity.put("PleaseFood_User_Postion_X", base.getSession().getLatitude());
			_entity.put("PleaseFood_User_Postion_Y", base.getSession().getLongitude());
			_entity.put("PleaseFood_Area", base.getRank());
			_entity.put("PleaseFood_IS_Over", base.getScore());
			_entity.put("PleaseFood_Type", base.getMisses());
			_entity.put("PleaseFood_Title", base.getCode());
			_entity.put("PLEASEFOOD_STORES_ID", base.getWidth());
			_entity.put("PleaseFood_IsHideFriend", base.getHeight());
			_entity.put("PleaseFood_MyPlease", base.getMode());
			_entity.put("PleaseFood_MeetingType", base.getCaption());
			_entity.put("PleaseFood_Nick", base.getUrl());	//昵称
			_entity.put("PleaseFood_Birth", base.getImageUrl());
			_entity.put("PleaseFood_Tel", base.getThumbUrl());		//电话
			_entity.put("PleaseFood_Img", base.getVideoUrl());
			
			// Every element of friends must be a PleaseFoodFriend; any other type makes the cast
			// throw ClassCastException, which none of the catch clauses handle, so it reaches the
			// caller. An empty list sends an empty array under "info2".
			JSONArray friend_entity = new JSONArray();
			for(int i = 0; i < friends.size(); i++)
			{
				JSONObject jsonObject = new JSONObject();
				PleaseFoodFriend objPleaseFoodFriend = (PleaseFoodFriend)friends.get(i);
				// Both record IDs are sent as 0; only the friend ID and the hide flag come from
				// each list entry.
				jsonObject.put("FriendPleaseFood_ID", 0);
				jsonObject.put("FriendPleaseFood_PleaseFoodId", 0);
				jsonObject.put("FriendPleaseFood_FriendId", objPleaseFoodFriend.getFriendId());
				jsonObject.put("FriendPleaseFood_IsHide", objPleaseFoodFriend.isHide());
				friend_entity.put(jsonObject);
			}
			
			//新增礼物
			ChatMessage objGifts = base.getDetail();
			// With no gift attached an empty object is still sent under PleaseFood_Gifs, so the
			// key is always present. The field pairing here (type to GifsNum, fromId to GifsID,
			// content to GifsName, userId to GifsPrice, state to GifsIsShow) is the one
			// getPleaseFoodList uses to rebuild the gift.
			JSONObject jo = new JSONObject();
			if(objGifts != null) {	
				jo.put("GifsNum", objGifts.type);	//礼物个数
				jo.put("GifsID", objGifts.fromId);		//礼物ID
				jo.put("GifsName", objGifts.content);		//礼物名字
				jo.put("GifsPrice", objGifts.userId);		//礼物花费金额
				jo.put("GifsIsShow", objGifts.state);	//是否在ZB中显示
				jo.put("_id", "");
			}
			_entity.put("PleaseFood_Gifs", jo);
			
			// The finished body has the shape {"info": request fields, "info2": friend array},
			// with the gift nested inside "info".
			JSONObject o_entity = new JSONObject();
			o_entity.put("info", _entity);
			o_entity.put("info2", friend_entity);
			// The body is encoded as UTF-8; setContentType then replaces the text/plain type the
			// StringEntity constructor sets, so the server sees an application/json body.
			StringEntity entity = new StringEntity(o_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			
			// execute blocks until the reply headers arrive or a timeout from createHttpClient
			// fires; timeouts and connection errors are IOException subclasses and land in the
			// catch clause below.
			HttpResponse httpResponse = client.execute(httpRequest);
			//取得HTTP response
			String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8"); 
			// Integer.valueOf needs the bare number as the whole body: a reply of "57" gives 57,
			// while " 57" with a space, an empty body or a JSON object throws
			// NumberFormatException, which is caught and leaves the result at 0.
			result = Integer.valueOf(strResult);
			
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}catch (IOException e) {		
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}catch (NumberFormatException e){
			e.printStackTrace();
		}
		return result;
	}
	
	public int addUnsureMessage(ImageMeta objUserRelUnsure)
	{
		// Three-way result: 1 when the body is exactly "true", 0 when it is exactly "false", and 2
		// for any other body and for every caught failure, because those paths never assign the
		// variable.
		int iResult=2;
		String uri = ServerConfig.serviceUrl+ "/ActionAddUnsureMessage";
		HttpPost httpRequest= new HttpPost(uri); 
		HttpClient client = createHttpClient();
		try 
		{
			JSONObject _entity = new JSONObject();
			// The ImageMeta getters carry the unsure-relation fields by position: getPosition is
			// the message ID, getWidth the user ID, getHeight the friend ID, getPath the remark
			// and getFlags the read flag.
			_entity.put("UserRelUnsure_Message_Id", objUserRelUnsure.getPosition());
			_entity.put("UserRelUnsure_User_Id", objUserRelUnsure.getWidth());
			_entity.put("UserRelUnsure_Friend_Id", objUserRelUnsure.getHeight());
			_entity.put("UserRelUnsure_BZ", objUserRelUnsure.getPath());
			_entity.put("UserRelUnsure_IsRead", objUserRelUnsure.getFlags());
			JSONObject o_entity = new JSONObject();
			o_entity.put("info", _entity);
			StringEntity entity = new StringEntity(o_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			
			
			HttpResponse httpResponse = client.execute(httpRequest);
			//取得HTTP response
			String userId= EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			
			if(userId.equals("true"))
				iResult=1;
			else if(userId.equals("false"))
				iResult=0;
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}catch (IOException e) {		
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return iResult;
	}
	
	public int postCross(Bounds obj)
	{
		// Unlike addUnsureMessage, an unrecognised body here leaves 0, the same value as "false";
		// only a caught exception sets 2. So 2 means the request itself failed, and 0 covers both
		// a rejection and a reply the method does not recognise.
		int iResult=0;
		String uri = ServerConfig.serviceUrl+ "/ActionCross";
		HttpPost httpRequest= new HttpPost(uri); 
		HttpClient client = createHttpClient();
		try 
		{
			JSONObject _entity = new JSONObject();
			// The Bounds getters are reused by position: getLeft is the message ID, getTop the
			// user ID, getRight the friend ID, getCaption the remark and getBottom the cross flag.
			_entity.put("UserRelsure_Message_Id", obj.getLeft());
			_entity.put("UserRelsure_User_Id", obj.getTop());
			_entity.put("UserRelsure_Friend_Id", obj.getRight());
			_entity.put("UserRelsure_BZ", obj.getCaption());
			_entity.put("UserRelsure_IsCross", obj.getBottom());
			JSONObject o_entity = new JSONObject();
			o_entity.put("info", _entity);
			StringEntity entity = new StringEntity(o_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			
			HttpResponse httpResponse = client.execute(httpRequest);
			//取得HTTP response
			String userId= EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			
			if(userId.equals("true"))
				iResult=1;
			else if(userId.equals("false"))
				iResult=0;
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
			iResult=2;
		}catch (IOException e) {		
			e.printStackTrace();
			iResult=2;
		}catch (JSONException e) {
			e.printStackTrace();
			iResult=2;
		}
		return iResult;
	}
	
	/**
	 * 
	 * @param key
	 * @param userid
	 * @return 服务端返回的info，出错时返回“网络异常”
	 */
	public String shareToPlatform(String key,String userid)
	{
		// Every failure, including a reply that is not JSON or has no "info" key, returns this
		// fallback text, so callers see the same message for network errors and for malformed
		// replies.
		String strResult = "网络异常";
		String strUrl=ServerConfig.serviceUrl+ "/ActionShareToPlatform";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();
		try 
		{
			JSONObject _entity = new JSONObject();
			// The body is flat rather than wrapped in an outer object, and its own "info" key is
			// sent as an empty string; the reply's "info" value is what the method returns.
			_entity.put("key", key);
			_entity.put("userid", userid);
			_entity.put("info", "");
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			// EntityUtils reads the whole reply into memory and decodes it with the charset the
			// response declares, using UTF-8 only when none is declared.
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			JSONObject _jsonString = new JSONObject(temp);
			// A missing "info" key makes getString throw JSONException, which keeps the fallback
			// text; any present value is returned as text.
			strResult  = _jsonString.getString("info");
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}catch (IOException e) {		
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return strResult;
	}
	

	public String postGuessMeImage(String name,String content,String type,String userid)
	{
		// Returns the reply body unchanged on success and the literal "error" after any caught
		// exception, so a server that itself answers "error" looks the same as a failed request.
		String strResult = "error";
		String strUrl=ServerConfig.serviceUrl+ "/PostGuessMeImage";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("name", name);
			_entity.put("content", content);
			_entity.put("type", type);
			_entity.put("userid", userid);
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			strResult  = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}catch (IOException e) {		
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return strResult;
	}
	
	
	//-------------------------------------------
	public String buildQueryUrl( String baseUrl, String method, String[] params) {
		// Joins query parameters with "&" after a "?". Example: baseUrl "host", method "m", params
		// {"a=1","b=2"} build "&a=1&b=2", the leading "&" is cut, and the result is
		// "host/m?a=1&b=2". Parameters are used exactly as given, with no URL encoding. An empty
		// baseUrl or method returns null, a null params array gives "host/m" with no "?", and a
		// null baseUrl is not treated as empty, so the result starts with "null/".
		String url = null;
		String strParams = "";
		if(!"".equals(baseUrl) && !"".equals(method)) {
			url = baseUrl + "/" + method;
		
			if(params != null) {
				for (int i = 0; i < params.length; i++) {
					strParams += "&" + params[i];
				}
				// With an empty params array strParams is still "", and substring(1, 0) throws
				// StringIndexOutOfBoundsException, so callers must pass null, not an empty array,
				// when there are no parameters.
				strParams = strParams.substring(1, strParams.length());
				url += "?" + strParams;
			}
		}
		return url;
	}
	
	/**
	 * Called by loadResponse for replies whose status is not 200, so error pages are read into
	 * text as well.
	 */
	protected String readEntityToString(HttpEntity entity) {
		// The declared content length sizes the buffer: a reply declaring 2 000 bytes gets a 2
		// 000-char buffer, while an unknown length (-1) or 0 falls back to 10 000. The long length
		// is cast to int, so only lengths that fit in an int are used as declared.
		int initialBufferCapacity = (int) entity.getContentLength();
		if (initialBufferCapacity <= 0) {
			initialBufferCapacity = 1000 * 10;
		}
		StringBuffer sb = new StringBuffer(initialBufferCapacity);
		// The content is decoded as UTF-8 whatever charset the response declares. Read errors are
		// printed and give null instead of a partial result.
		try {
			InputStreamReader r = new InputStreamReader(entity.getContent(),
					HTTP.UTF_8);
			final char[] buffer = new char[initialBufferCapacity];
			int bytesRead;
			while ((bytesRead = r.read(buffer, 0, buffer.length - 1)) > 0) {
				sb.append(buffer, 0, bytesRead);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return null;

		} catch (IOException e) {
			e.printStackTrace();
			return null;

		}
		return sb.toString();
	}
	//----------------------------------------
	public String submitDianCan(JSONArray dientField,JSONArray yuDinField,int UserId,int siteId,String message,String status,boolean isWaiMai,String address,String LXR,String Tel, String flowercount, int isJfPey, String money)
	{
		// Builds the order body once and sends it to one of two endpoints chosen by isWaiMai. The
		// raw reply text is returned, or "" after a caught failure, so callers must parse and
		// check the reply themselves.
		String strUrl="";
		try 
		{
			
			JSONObject _entity = new JSONObject();
			// Body layout: dientField goes under "info" and yuDinField under "info2", next to the
			// flat order fields; flowercount and money are sent as strings and isJfPey as an int.
			_entity.put("info", dientField);
			_entity.put("UserId", UserId);
			_entity.put("info2", yuDinField);
			
			_entity.put("siteid",siteId);
			_entity.put("bz", message);
			_entity.put("ispay", status);
			_entity.put("LXR",LXR);
			_entity.put("Tel",Tel);
			
			_entity.put("flowernum", flowercount);
			_entity.put("isjfpay", isJfPey);
			_entity.put("money", money);
			//外卖订单走单独的接口并带上地址
			if(isWaiMai)
			{
				// Only takeaway orders use this endpoint and carry "address"; for the other
				// endpoint the address argument is ignored.
				strUrl=ServerConfig.serviceUrl+ "/ActionDianCanWM";
				_entity.put("address", address);
			}
			else
			{
				strUrl=ServerConfig.serviceUrl+ "/ActionDianCan";
			}
			
			HttpPost httpRequest= new HttpPost(strUrl);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			
			HttpClient client = createHttpClient();
			// Constructing a java.net.URL throws MalformedURLException, a subclass of IOException,
			// for an address it cannot parse, so such an address ends in the "" return before
			// execute runs.
			URL url = new URL(strUrl);
			System.out.println("请求接口：-->"+strUrl+",请求json-->"+_entity.toString());
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			return temp;
	}catch (UnsupportedEncodingException e) {			
		e.printStackTrace();
	}catch (IOException e) {		
		e.printStackTrace();
	}catch (JSONException e) {
		e.printStackTrace();
	}
	return "";
}

	
	//----------------------------------------
	
	public List getStoreListByFoodStyle(double curLongitude,double curLatitude,int zoneId,int cityId,int foodType,int startIndex)
	{
		// Returns one page of stores: null after any caught failure, and an empty list when the
		// decoded array is empty. The longitude is sent as "x" and the latitude as "y", the
		// opposite of the X/Y order addPleaseFood uses for its position keys.
		String strUrl=ServerConfig.serviceUrl+ "/GetStoreLisyByFoodsStyle_total";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();
		List storeList = null;
		try 
		{
			
			JSONObject _entity = new JSONObject();
			_entity.put("x", curLongitude);
			_entity.put("y", curLatitude);
			_entity.put("areaid", zoneId);
			_entity.put("cityid", cityId);
			_entity.put("foodtype", foodType);
			_entity.put("pageindex", startIndex);
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			ChatUtil.noop("GetStoreLisy", temp);
			JSONObject _jsonString = new JSONObject(temp);
	
			// The result field is passed through ServiceClient.base64Decode and then
			// ServiceClient.gunzip before being parsed as a JSON array; the nesting fixes that
			// order, and any exception from those helpers that is not one of the three caught
			// types reaches the caller.
			String _infoStr = _jsonString.getString("GetStoreLisyByFoodsStyle_totalResult");
			_infoStr = ServiceClient.gunzip(ServiceClient.base64Decode(_infoStr));
			JSONArray _storeList = new JSONArray(_infoStr);
			// The list is created only after the decoded text parses as an array, so null always
			// means failure and an empty list means the server sent no stores.
			storeList = new ArrayList();
			int i =0;
			for(i=0;i<_storeList.length();i++)
			{
				JSONObject _store = _storeList.getJSONObject(i);
				StoreInfo _obj = new StoreInfo();
				// StoreInfo setter names do not match the server keys (Stores_ID goes to setType,
				// Stores_Indroduce to setAddress, Stores_Tel to setOpenHours, Stores_Distance to
				// setAvgPrice and so on), so code reading these objects must follow this pairing.
				// getInt, getString and getDouble throw on a missing key, and because the
				// JSONException is caught outside the loop, one bad record turns the whole page
				// into null.
				_obj.setType(_store.getInt("Stores_ID"));
				_obj.setStoreName(_store.getString("Stores_Name"));
				_obj.setAddress(_store.getString("Stores_Indroduce"));
				_obj.setPhone(_store.getString("Stores_Image_Url"));
				_obj.setOpenHours(_store.getString("Stores_Tel"));
				
				_obj.setLatitude(_store.getDouble("Stores_Postion_X"));
				_obj.setLongitude(_store.getDouble("Stores_Postion_Y"));
				// Optional keys get defaults instead of failing: a null discount flag becomes ""
				// (and a present one is trimmed), a null discount percent becomes "0", and a null
				// big-picture address becomes "".
				if(_store.isNull("Stores_Isdiscount"))
					_obj.setImageUrl("");
				else
					_obj.setImageUrl(_store.getString("Stores_Isdiscount").trim());
				_obj.setScore(_store.getInt("Stores_IsRecommend"));
				_obj.setReviewCount(_store.getInt("Stores_Ispartner"));
				_obj.setPriceLevel(_store.getInt("Stores_Foodstyle_Id"));
				_obj.setSeatCount(_store.getInt("Stores_Favorable_Number"));
				
				_obj.setVisitCount(_store.getInt("Stores_Consumption"));
				_obj.setOrderCount(_store.getInt("Stores_City_Id"));
				_obj.setStyleId(_store.getInt("Stores_Site_Number"));
				_obj.setStatus(_store.getInt("Stores_Sitecanuser"));
				
				_obj.setCategoryId(_store.getInt("Stores_Tastestyle"));
				_obj.setCuisine(_store.getString("Stores_Reg_Date"));
				_obj.setMenuUrl(_store.getString("Stores_Reg_Time"));
				_obj.setDescription(_store.getString("Stores_Reg_Open"));
				
				_obj.setArea(_store.getString("Stores_Address"));
				_obj.setAvgPrice(_store.getDouble("Stores_Distance"));
				_obj.setSales(_store.getInt("Stores_BeloneArea_ID"));
				if(_store.isNull("Stores_discountper"))
				{
					_obj.setTags("0");
				}
				else
				{
					_obj.setTags(_store.getString("Stores_discountper"));
				}
				
				_obj.setLevel(_store.getInt("Stores_IsBelone"));
				
				if(_store.isNull("Stores_PicBigUrl"))
					_obj.setNotice("");
				else
					_obj.setNotice(_store.getString("Stores_PicBigUrl"));
				
				//商家展示方式只接受0-2，其余都按3处理
				if(_store.isNull("STORES_SHOP_ID_DP"))
					_obj.setDisplayType(3);
				else if(_store.getInt("STORES_SHOP_ID_DP") >= 0 && _store.getInt("STORES_SHOP_ID_DP") <= 2)
					_obj.setDisplayType(_store.getInt("STORES_SHOP_ID_DP"));
				else
					_obj.setDisplayType(3);
				
				// The display type set just above is clamped: a STORES_SHOP_ID_DP of 2 is kept,
				// while 7, -1 or a null key all become 3.
				storeList.add(_obj);
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
			storeList = null;
		}catch (IOException e) {		
			e.printStackTrace();
			storeList = null;
		}catch (JSONException e) {
			e.printStackTrace();
			storeList = null;
		}
		return storeList;
	}
	
	/**
	 * Same request as getStoreListByFoodStyle plus "storetype" carrying flagResult, posted to a
	 * different endpoint whose own result key is read below. The record parsing is a line-for-line
	 * copy, so any change to one mapping must be made in both methods.
	 */
	public List getOtherStoreListByFoodStyle(double curLongitude,double curLatitude,int zoneId,int cityId,int foodType,int startIndex,int flagResult)
	{
		String strUrl=ServerConfig.serviceUrl+ "/GetOtherStoreLisyByFoodsStyle_total";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();
		List storeList = null;
		try 
		{
			
			JSONObject _entity = new JSONObject();
			_entity.put("x", curLongitude);
			_entity.put("y", curLatitude);
			_entity.put("areaid", zoneId);
			_entity.put("cityid", cityId);
			_entity.put("foodtype", foodType);
			_entity.put("pageindex", startIndex);
			_entity.put("storetype", flagResult);
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			ChatUtil.noop("GetOtherStoreLis", temp);
			JSONObject _jsonString = new JSONObject(temp);
	
			// Same decode chain as the other store list: base64Decode first, then gunzip, then
			// array parsing.
			String _infoStr = _jsonString.getString("GetOtherStoreLisyByFoodsStyle_totalResult");
			_infoStr = ServiceClient.gunzip(ServiceClient.base64Decode(_infoStr));
			JSONArray _storeList = new JSONArray(_infoStr);
			storeList = new ArrayList();
			int i =0;
			for(i=0;i<_storeList.length();i++)
			{
				JSONObject _store = _storeList.getJSONObject(i);
				StoreInfo _obj = new StoreInfo();
				_obj.setType(_store.getInt("Stores_ID"));
				_obj.setStoreName(_store.getString("Stores_Name"));
				_obj.setAddress(_store.getString("Stores_Indroduce"));
				_obj.setPhone(_store.getString("Stores_Image_Url"));
				_obj.setOpenHours(_store.getString("Stores_Tel"));
				
				_obj.setLatitude(_store.getDouble("Stores_Postion_X"));
				_obj.setLongitude(_store.getDouble("Stores_Postion_Y"));
				if(_store.isNull("Stores_Isdiscount"))
					_obj.setImageUrl("");
				else
					_obj.setImageUrl(_store.getString("Stores_Isdiscount").trim());
				_obj.setScore(_store.getInt("Stores_IsRecommend"));
				_obj.setReviewCount(_store.getInt("Stores_Ispartner"));
				_obj.setPriceLevel(_store.getInt("Stores_Foodstyle_Id"));
				_obj.setSeatCount(_store.getInt("Stores_Favorable_Number"));
				
				_obj.setVisitCount(_store.getInt("Stores_Consumption"));
				_obj.setOrderCount(_store.getInt("Stores_City_Id"));
				_obj.setStyleId(_store.getInt("Stores_Site_Number"));
				_obj.setStatus(_store.getInt("Stores_Sitecanuser"));
				
				_obj.setCategoryId(_store.getInt("Stores_Tastestyle"));
				_obj.setCuisine(_store.getString("Stores_Reg_Date"));
				_obj.setMenuUrl(_store.getString("Stores_Reg_Time"));
				_obj.setDescription(_store.getString("Stores_Reg_Open"));
				
				_obj.setArea(_store.getString("Stores_Address"));
				_obj.setAvgPrice(_store.getDouble("Stores_Distance"));
				_obj.setSales(_store.getInt("Stores_BeloneArea_ID"));
				if(_store.isNull("Stores_discountper"))
				{
					_obj.setTags("0");
				}
				else
				{
					_obj.setTags(_store.getString("Stores_discountper"));
				}
				
				_obj.setLevel(_store.getInt("Stores_IsBelone"));
				
				if(_store.isNull("Stores_PicBigUrl"))
					_obj.setNotice("");
				else
					_obj.setNotice(_store.getString("Stores_PicBigUrl"));
				
				//商家展示方式只接受0-2，其余都按3处理
				if(_store.isNull("STORES_SHOP_ID_DP"))
					_obj.setDisplayType(3);
				else if(_store.getInt("STORES_SHOP_ID_DP") >= 0 && _store.getInt("STORES_SHOP_ID_DP") <= 2)
					_obj.setDisplayType(_store.getInt("STORES_SHOP_ID_DP"));
				else
					_obj.setDisplayType(3);
				storeList.add(_obj);
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
			storeList = null;
		}catch (IOException e) {		
			e.printStackTrace();
			storeList = null;
		}catch (JSONException e) {
			e.printStackTrace();
			storeList = null;
		}
		return storeList;
	}
	

	
	public List getDdpGameUsersNear(int uid, int indexPage,double curLongitude,double curLatitude)
	{
		// Returns nearby players as RankEntry objects, one per array element; null after a caught
		// failure and an empty list for an empty array.
		String strUrl=ServerConfig.serviceUrl+ "/ActionGetDDpGameUserListByNear";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();
		List userList = null;
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("userid", uid);
			_entity.put("x", curLongitude);
			_entity.put("y", curLatitude);
			_entity.put("pageindex", indexPage);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			ChatUtil.noop("getgameuserdata", temp);
			JSONObject _jsonString = new JSONObject(temp);
			
			// The result is read as a string and that string is parsed as an array, so the server
			// may send the array either as JSON text or as a real array, whose getString form
			// parses the same way.
			JSONArray _userList = new JSONArray(_jsonString.getString("ActionGetDDpGameUserListByNearResult"));
			userList = new ArrayList();
			int i =0;
			for(i=0;i<_userList.length();i++)
			{
				JSONObject _user = _userList.getJSONObject(i);
				RankEntry _obj = new RankEntry();
				// Each field is set only when present and not null, so absent ones keep whatever
				// the RankEntry constructor leaves there.
				if(!_user.isNull("NearLyDDPGame_Userid"))
					_obj.setId( _user.getInt("NearLyDDPGame_Userid"));
				if(!_user.isNull("NearLyDDPGame_Nick"))
					_obj.setName(_user.getString("NearLyDDPGame_Nick"));
				if(!_user.isNull("NearLyDDPGame_Url"))
					_obj.setDetail(_user.getString("NearLyDDPGame_Url"));
				userList.add(_obj);
			}
			
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
			userList = null;
		}catch (IOException e) {		
			e.printStackTrace();
			userList = null;
		}catch (JSONException e) {
			e.printStackTrace();
			userList = null;
		}
		return userList;
	}
	
	public List updateNearlyDdp(DdpRecord ddpInfo, int indexPage)
	{
		// Uploads the caller's own record and receives a page of nearby records in the same reply;
		// the method returns that page, or null after a caught failure.
		String strUrl=ServerConfig.serviceUrl+ "/UpdateDDPinfo";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();
		List userList = null;
		try 
		{
			JSONObject _entity = new JSONObject();
			JSONObject _myddp = new JSONObject();
			_myddp.put("id", ddpInfo.id);
			_myddp.put("NearLyDDP_UserId", ddpInfo.userId);
			_myddp.put("NearLyDDP_Nick", ddpInfo.nick);
			_myddp.put("NearLyDDP_Birthday", ddpInfo.birthday);
			_myddp.put("NearLyDDP_Url", ddpInfo.url);
			_myddp.put("NearLyDDP_Sex", ddpInfo.sex);
			JSONArray myNearPostion = new JSONArray();
			// position must hold at least two values; a shorter array throws
			// ArrayIndexOutOfBoundsException, which none of the catch clauses handle.
			myNearPostion.put(ddpInfo.position[0]);
			myNearPostion.put(ddpInfo.position[1]);
			_myddp.put("NearLyDDP_Postion", myNearPostion);
			_myddp.put("NearLyDDP_Date", ddpInfo.date);
			_myddp.put("NearLyDDP_Time", ddpInfo.time);
			_myddp.put("NearLyDDP_Target", ddpInfo.target);
			_myddp.put("NearLyDDP_AgeArea", ddpInfo.ageArea);
			_myddp.put("NearLyDDP_TextContent", ddpInfo.textContent);
			_myddp.put("NearLyDDP_ImgContent", ddpInfo.imgContent);
			_myddp.put("NearLyDDP_VoicContent", ddpInfo.voiceContent);
			_myddp.put("NearLyDDP_IsOpen", ddpInfo.isOpen);
			// Sex and age come from the GoodTasteApplication singleton at call time, not from
			// ddpInfo.
			_myddp.put("NearLyDDP_MySex", GoodTasteApplication.getInstance().getUserSex());
			_myddp.put("NearLyDDP_Myage", GoodTasteApplication.getInstance().getUserAge());
			_entity.put("myddp", _myddp);
			_entity.put("indexpage",indexPage);
			
			// The JSON body is already built, so clearing these two fields does not change what is
			// sent; it empties the caller's image and voice text in ddpInfo before the upload, and
			// they stay empty afterwards even when the request fails. System.gc only asks the VM
			// to collect.
			ddpInfo.imgContent = "";
			ddpInfo.voiceContent = "";
			System.gc();
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");

			userList = new ArrayList();
			// Unlike getDdpGameUsersNear, this result key must hold a real JSON array; a string
			// value makes getJSONArray throw JSONException and the method returns null.
			JSONArray _ddpList = new JSONObject(temp).getJSONArray("UpdateDDPinfoResult");
			
			int i =0;
			for(i=0;i<_ddpList.length();i++)
			{
				JSONObject _usid = _ddpList.getJSONObject(i);
				DdpRecord _obj = new DdpRecord();
				// Every field has a default for a JSON null or absent key (empty string or 0), so
				// sparse records still parse.
				if(_usid.isNull("id"))
					_obj.id = "";
				else
					_obj.id = _usid.getString("id");
				
				if(_usid.isNull("NearLyDDP_UserId"))
					_obj.userId = 0;
				else
					_obj.userId = _usid.getInt("NearLyDDP_UserId");
				
				if(_usid.isNull("NearLyDDP_Birthday"))
					_obj.birthday = "";
				else
					_obj.birthday = _usid.getString("NearLyDDP_Birthday");
				
				if(_usid.isNull("NearLyDDP_Url"))
					_obj.url = "";
				else
					_obj.url = _usid.getString("NearLyDDP_Url");
				
				if(_usid.isNull("NearLyDDP_Sex"))
					_obj.sex = 0;
				else
					_obj.sex = _usid.getInt("NearLyDDP_Sex");
				
				if(!_usid.isNull("NearLyDDP_Postion"))
				{
					JSONArray _ddpPostion = _usid.getJSONArray("NearLyDDP_Postion");
					
					// Only the first two entries of a position array are read; extra entries are
					// ignored, and an array with fewer than two numbers throws and discards the
					// whole page.
					double[] ddpPostion = new double[2];
					for (int j = 0; j < 2; j++) {
						ddpPostion[j] = _ddpPostion.getDouble(j);
					}
					_obj.position =ddpPostion;
				}
				else
					_obj.position = null;
				
				if(_usid.isNull("NearLyDDP_Date"))
					_obj.date = "";
				else
					_obj.date = _usid.getString("NearLyDDP_Date");
				
				if(_usid.isNull("NearLyDDP_Time"))
					_obj.time = "";
				else
					_obj.time = _usid.getString("NearLyDDP_Time");
				
				if(_usid.isNull("NearLyDDP_Target"))
					_obj.target = "";
				else
					_obj.target = _usid.getString("NearLyDDP_Target");
				
				if(_usid.isNull("NearLyDDP_AgeArea"))
					_obj.ageArea = "";
				else
					_obj.ageArea = _usid.getString("NearLyDDP_AgeArea");
				
				if(_usid.isNull("NearLyDDP_TextContent"))
					_obj.textContent = "";
				else
					_obj.textContent = _usid.getString("NearLyDDP_TextContent");
				
				if(_usid.isNull("NearLyDDP_ImgContent"))
					_obj.imgContent = "";
				else
					_obj.imgContent = _usid.getString("NearLyDDP_ImgContent");
				
				if(_usid.isNull("NearLyDDP_VoicContent"))
					_obj.voiceContent = "";
				else
					_obj.voiceContent = _usid.getString("NearLyDDP_VoicContent");
				
				if(_usid.isNull("NearLyDDP_IsOpen"))
					_obj.isOpen = 0;
				else
					_obj.isOpen = _usid.getInt("NearLyDDP_IsOpen");
				
				if(_usid.isNull("NearLyDDP_Nick"))
					_obj.nick = "";
				else
					_obj.nick = _usid.getString("NearLyDDP_Nick");
				
				if(_usid.isNull("NearLyDDP_AdvUser"))
					_obj.advUser = 0;
				else
					_obj.advUser = _usid.getInt("NearLyDDP_AdvUser");
				
				if(_usid.isNull("NearLyDDP_MySex"))
					_obj.mySex = 0;
				else
					_obj.mySex = _usid.getInt("NearLyDDP_MySex");
				
				if(_usid.isNull("NearLyDDP_Myage"))
					_obj.myAge = 0;
				else
					_obj.myAge = _usid.getInt("NearLyDDP_Myage");
				userList.add(_obj);
			}
			return userList;
		
		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public List getPleaseFoodList(String curLongitude,String curLatitude,int indexPage)
	{
		// Coordinates travel as strings here. On success every parsed ViewState is returned; when
		// the reply cannot be parsed, the global service address is also changed (see below) and
		// null is returned.
		String strUrl=ServerConfig.serviceUrl+ "/GetZBPFList";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("x", curLongitude);
			_entity.put("y", curLatitude);
			_entity.put("pageindex", indexPage);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			ChatUtil.noop("GetZBPFList", temp);
			List pfList = new ArrayList();
			// The inner try separates reply parsing from request building: only JSON problems in
			// the reply reach the address-switch step, while failures building or sending the
			// request go to the outer catch clauses and just return null.
			try{
			JSONObject _jsonString = new JSONObject(temp);

			
			// As in getDdpGameUsersNear, the array arrives as JSON text inside a string field and
			// is parsed a second time.
			JSONArray _pfList = new JSONArray(_jsonString.getString("GetZBPFListResult"));
			int i =0;
			for(i=0;i<_pfList.length();i++)
			{
				JSONObject _pf = _pfList.getJSONObject(i);
				ViewState _obj = new ViewState();
				_obj.setIndex(_pf.getInt("PleaseFood_ID"));
				_obj.setTotal(_pf.getInt("PleaseFood_UserID"));
				_obj.setCurrent(_pf.getInt("PleaseFood_PepoleNum"));
				_obj.setOffset(_pf.getInt("PleaseFood_PepoleNum_Hope"));
				
				_obj.setColumns(_pf.getInt("PleaseFood_Sex"));
				_obj.setPrefix(_pf.getString("PleaseFood_Date"));
				_obj.setSuffix(_pf.getString("PleaseFood_Time"));
				_obj.setLabel(_pf.getString("PleaseFood_Action_Date"));
				
				_obj.setTag(_pf.getString("PleaseFood_Action_Time"));
				_obj.setHint(_pf.getString("PleaseFood_BZ"));
				_obj.setDesc(_pf.getString("PleaseFood_Stores"));
				_obj.setFlags(_pf.getInt("PleaseFood_IsPartner"));
				// The X/Y values come back as strings into note and summary, which is where
				// updatePleaseFood reads them when re-sending the request; the numeric pair from
				// PleaseFood_Postion goes separately into samples.
				_obj.setNote(_pf.getString("PleaseFood_User_Postion_X"));
				_obj.setSummary(_pf.getString("PleaseFood_User_Postion_Y"));
				_obj.setRank(_pf.getInt("PleaseFood_Area"));
				
				_obj.setScore(_pf.getInt("PleaseFood_IS_Over"));
				_obj.setHits(_pf.getInt("PleaseFood_Distance"));
				_obj.setHeight(_pf.getInt("PleaseFood_IsHideFriend"));
				_obj.setWidth(_pf.getInt("PLEASEFOOD_STORES_ID"));
				_obj.setCode(_pf.getString("PleaseFood_Title"));
				if(_pf.isNull("PleaseFood_MeetingType"))
					_obj.setCaption("");
				else
					_obj.setCaption(_pf.getString("PleaseFood_MeetingType"));
					
				// PleaseFood_Postion holds a JSON array as text and is parsed again here. A null
				// key gives {0.0, 0.0}; an array shorter than two values throws JSONException,
				// which is caught by the inner handler and ends the whole page.
				if(_pf.isNull("PleaseFood_Postion"))
				{
					double[] _PleaseFood_Postion = {0.0,0.0};
					_obj.setSamples(_PleaseFood_Postion);
				}
				else
				{
					JSONArray _postion = new JSONArray(_pf.getString("PleaseFood_Postion"));
					double[] _PleaseFood_Postion = new double[2];
					_PleaseFood_Postion[0] = _postion.getDouble(0);
					_PleaseFood_Postion[1] = _postion.getDouble(1);
					_obj.setSamples(_PleaseFood_Postion);
				}
				
				// Defaults when a key is null or absent: mode 1, caption "", user sex (quality) 1,
				// advanced-user status 0, and "" for nickname, birth, phone and image.
				if(_pf.isNull("PleaseFood_MyPlease"))
					_obj.setMode(1);
				else
					_obj.setMode(_pf.getInt("PleaseFood_MyPlease"));
				
				if(_pf.isNull("PleaseFood_Nick"))
					_obj.setUrl("");	//昵称
				else
					_obj.setUrl(_pf.getString("PleaseFood_Nick"));	//昵称
				
				if(_pf.isNull("PleaseFood_Birth"))
					_obj.setImageUrl("");
				else
					_obj.setImageUrl(_pf.getString("PleaseFood_Birth"));
				
				if(_pf.isNull("PleaseFood_Tel"))
					_obj.setThumbUrl("");	//电话
				else
					_obj.setThumbUrl(_pf.getString("PleaseFood_Tel"));	//电话
				
				if(_pf.isNull("PleaseFood_Img"))
					_obj.setVideoUrl("");
				else
					_obj.setVideoUrl(_pf.getString("PleaseFood_Img"));
				
				if(_pf.isNull("PleaseFood_UserSex"))
					_obj.setQuality(1);	//用户性别
				else
					_obj.setQuality(_pf.getInt("PleaseFood_UserSex"));	//用户性别
				
				if(_pf.isNull("PleaseFood_IsAdvUser"))
					_obj.setStatus(0);
				else
					_obj.setStatus(_pf.getInt("PleaseFood_IsAdvUser"));
				
				//增加礼物
				ChatMessage obj = new ChatMessage();
				// A missing gift sets detail to null. Otherwise the gift, also sent as JSON text,
				// is parsed and mapped back with the same field pairing addPleaseFood writes, each
				// absent field defaulting to 0 or "".
				if(_pf.isNull("PleaseFood_Gifs"))
					_obj.setDetail((ChatMessage)null);
				else
				{
					JSONObject objGifs = new JSONObject(_pf.getString("PleaseFood_Gifs"));
					if(objGifs.isNull("GifsPrice"))
						obj.userId = 0;
					else
						obj.userId = objGifs.getInt("GifsPrice");
					if(objGifs.isNull("GifsIsShow"))
						obj.state = 0;
					else
						obj.state = objGifs.getInt("GifsIsShow"); 
					if(objGifs.isNull("GifsName"))
						obj.content = "";
					else
						obj.content = objGifs.getString("GifsName");
					if(objGifs.isNull("GifsNum"))
						obj.type = 0;
					else
						obj.type = objGifs.getInt("GifsNum");
					
					if(objGifs.isNull("GifsID"))
						obj.fromId = 0;
					else
						obj.fromId = objGifs.getInt("GifsID"); 
					_obj.setDetail(obj);
				}
				
				pfList.add(_obj);
			}
			return pfList;
		}catch (JSONException e) {
			e.printStackTrace();
			//解析失败时把接口地址从api2切回api
			String tempMainUrl = ServerConfig.serviceUrl;
			ServerConfig.serviceUrl = tempMainUrl.replace("api2", "api");
			Log.e("GetZBPFListResult", e.getMessage());
		}
		return null;
			
		}catch (JSONException e) {
			e.printStackTrace();
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}catch (ClientProtocolException e) {			
			e.printStackTrace();
		}catch (IOException e) {		
			e.printStackTrace();
		}	
		return null;
	}
	
	
	public List getNearlyBbsList(String curLongitude,String curLatitude,int cityId,int indexPage,int[] pagenum)
	{
		// Loads one page of board posts near a point and writes the reply's pagenum value into
		// pagenum[0]. Returns null after a caught failure; the list starts empty, so a reply with
		// an empty array returns an empty list. The cityId argument is sent under the key
		// "userid".
		String strUrl=ServerConfig.serviceUrl+ "/GetNearlybbslist";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();
		List bbsList = new ArrayList();
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("x", curLongitude);
			_entity.put("y", curLatitude);
			_entity.put("pageindex", indexPage);
			_entity.put("userid", cityId);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");

			JSONArray jsonArray = new JSONObject(temp).getJSONArray("GetNearlybbslistResult");
			for (int j = 0; j < jsonArray.length(); j++) {
				// Product setters carry the post fields: title is the post ID, type the author's
				// user ID (-1 when absent), code the post title, sales the reply count,
				// description the time, color the content, price the like count, quantity the
				// report count and weight the share count; addNearlyBbs writes the same pairing.
				Product product = new Product();
				JSONObject jsonObject = jsonArray.getJSONObject(j);
				if(!jsonObject.isNull("_id"))
					product.setTitle(jsonObject.getString("_id"));
				else
					product.setTitle("");
				
				if(!jsonObject.isNull("NearlyBBS_UserId"))
					product.setType(jsonObject.getInt("NearlyBBS_UserId"));
				else
					product.setType(-1);
				
				if(!jsonObject.isNull("NearlyBBS_Title"))
					product.setCode(jsonObject.getString("NearlyBBS_Title"));
				else
					product.setCode("");
				
				if(!jsonObject.isNull("NearlyBBS_ReplayNum"))
					product.setSales(jsonObject.getInt("NearlyBBS_ReplayNum"));//销量显示回复信息
				else
					product.setSales(0);
				if(!jsonObject.isNull("NearlyBBS_Time"))
					product.setDescription(jsonObject.getString("NearlyBBS_Time"));
				else
					product.setDescription("");
				
				if(!jsonObject.isNull("NearlyBBS_Content"))
					product.setColor(jsonObject.getString("NearlyBBS_Content"));
				else
					product.setColor("");
				
				if(!jsonObject.isNull("NearlyBBS_Distance"))
					product.setSize(jsonObject.getString("NearlyBBS_Distance"));
				else
					product.setSize("");
				
				if(!jsonObject.isNull("NearlyBBS_Nick"))
					product.setBrand(jsonObject.getString("NearlyBBS_Nick"));
				else
					product.setBrand("");
				
				if(!jsonObject.isNull("NearlyBBS_Sex"))
					product.setStock(jsonObject.getInt("NearlyBBS_Sex"));
				else
					product.setStock(0);
				
				if(!jsonObject.isNull("NearlyBBS_url"))
					product.setLabel(jsonObject.getString("NearlyBBS_url"));
				else
					product.setLabel("");
				
				if(!jsonObject.isNull("NearlyBBS_BirthDay"))
					product.setNotes(jsonObject.getString("NearlyBBS_BirthDay"));
				else
					product.setNotes("");
				
				if(!jsonObject.isNull("NearlyBBS_ImgName"))
				{
					// Each image name must be a JSON string; any other element type makes the cast
					// throw ClassCastException, which none of the catch clauses handle.
					JSONArray _imgArr = jsonObject.getJSONArray("NearlyBBS_ImgName");
					List _imgStr = new ArrayList();
					for(int i=0;i<_imgArr.length();i++)
					{
						_imgStr.add((String)_imgArr.get(i));
					}
					product.setItems(_imgStr);
				}
				else
					product.setItems((List)null);
				
				// A position needs at least two numbers; extras are ignored, and a null key leaves
				// location null.
				if(!jsonObject.isNull("NearlyBBS_Postion"))
				{
					JSONArray imgArr = jsonObject.getJSONArray("NearlyBBS_Postion");
					double[] _NearlyBBS_Postion = new double[2];
					for (int i = 0; i < 2; i++) {
						_NearlyBBS_Postion[i] = imgArr.getDouble(i);
					}
					product.setLocation(_NearlyBBS_Postion);
				}
				else
					product.setLocation((double[])null);
				
				if(!jsonObject.isNull("picname"))
				{
					JSONArray imgArr = jsonObject.getJSONArray("picname");
					List tagsArr = new ArrayList();
					for(int i = 0; i < imgArr.length(); i++)
					{
						tagsArr.add(imgArr.getString(i));
					}
					product.setTags(tagsArr);
				}
				else
					product.setTags((List)null);
				
				if(!jsonObject.isNull("NearlyBBS_DZNum"))
					product.setPrice(jsonObject.getInt("NearlyBBS_DZNum"));//用来描述点赞
				else
					product.setPrice(0);
				
				if(!jsonObject.isNull("NearlyBBS_ReportNum"))
					product.setQuantity(jsonObject.getInt("NearlyBBS_ReportNum"));
				else
					product.setQuantity(0);
				
				if(!jsonObject.isNull("NearlyBBS_ShareNum"))
					product.setWeight(jsonObject.getInt("NearlyBBS_ShareNum"));
				else
					product.setWeight(0);
				
				if(!jsonObject.isNull("NearlyBBS_IsDZ"))
					product.setWidth(jsonObject.getInt("NearlyBBS_IsDZ"));
				else
					product.setWidth(0);
				
				if(!jsonObject.isNull("NearlyBBS_IsReport"))
					product.setHeight(jsonObject.getInt("NearlyBBS_IsReport"));
				else
					product.setHeight(0);
				
				bbsList.add(product);
			}
			// pagenum must have at least one slot. The reply text is parsed twice more here; with
			// no pagenum key, or a null one, the caller's value is left unchanged.
			if(!(new JSONObject(temp)).isNull("pagenum"))
			{
				pagenum[0] = (new JSONObject(temp)).getInt("pagenum");
			}
		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			bbsList = null;
		}catch (IOException e) {
			e.printStackTrace();
			bbsList = null;
		}catch (JSONException e) {
			e.printStackTrace();
			bbsList = null;
		}
		
		return bbsList;
	}
	

	/**
	 * 将url的响应内容读取到内存中
	 */
	public void loadResponse(){
		// Sends a GET to url and stores the reply text in responseBody. A 200 reply is read with
		// EntityUtils; any other status is read from the same entity through readEntityToString,
		// so error pages are stored too. Any exception leaves responseBody unchanged. The client
		// here is a plain DefaultHttpClient, so it has neither the timeouts nor the interceptor
		// that createHttpClient adds.
		try {
			//创建GET对象
			HttpGet request = new HttpGet(url);
			request.setHeader("Accept", "application/json");
			request.setHeader("Content-type", "application/json");
			
			HttpGet httpGet=new HttpGet(url);
			//创建HttpClient对象 
			DefaultHttpClient httpClient=new DefaultHttpClient();
			//HttpClient发送get请求
			HttpResponse httpResponse=httpClient.execute(httpGet);
			int responseCount = httpResponse.getStatusLine().getStatusCode();
			HttpEntity httpEntity=httpResponse.getEntity();
			String strResp = "";
			if(httpResponse.getStatusLine().getStatusCode()==200){
			
				//取出响应字符串
				strResp=EntityUtils.toString(httpResponse.getEntity(),HTTP.UTF_8);
				
			}
			System.out.println("strResp=" + strResp);
			//将响应内容以utf-8读取出来保存到responseBody
			responseBody = (responseCount == 200) ? strResp : readEntityToString(httpEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void addProxyInfo(Category category)
	{
		// Registers a phone number against a proxy ID under "myuser". The reply is only written to
		// the log and nothing is returned, so callers cannot tell whether it succeeded.
		String strUrl=ServerConfig.serviceUrl+ "/ActionAddProxyInfo";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject myuser = new JSONObject();
			myuser.put("ProxyUser_ProxyId", category.getKind());
			myuser.put("ProxyUser_Tel", category.getLabel());
            JSONObject obj = new JSONObject();
			obj.put("myuser", myuser);
			
			StringEntity entity = new StringEntity(obj.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			
			Log.i("ActionAddProxyInfo-------->", temp);
			
			
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 发送请求的URL
	 */
	public void setUrl(String url) {
		// Must be called before loadResponse or fetchUrlContent, which both read this field at
		// call time; while it still holds the initial empty string their requests have no host to
		// connect to.
		this.url = url;
	}
	
	public boolean addUserNameOfGames(int userId, int MaleNum, int FemaleNum)
	{
		// Returns true only when the reply text equals the literal compared below character for
		// character; any other reply, including one with extra spaces or more keys, gives false.
		boolean rValue = false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionAddUserNameOfGames";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();
			JSONObject o_entity = new JSONObject();			

			// Body shape: {"myname": {user ID, male count, female count}}.
			_entity.put("NameOfGamescs_Userid", userId);
			_entity.put("NameOfGamescs_MaleNum", MaleNum);
			_entity.put("NameOfGamescs_FemaleNum", FemaleNum);
			
			o_entity.put("myname", _entity);
			
			StringEntity entity = new StringEntity(o_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			ChatUtil.noop("ReportWifiProblem", temp);
			if(temp.equals("{\"ReportWifiProblemResult\":true}"))
			{
				rValue = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return rValue;
	}
	
	public boolean insertFirstInstallData(DeviceInfo di)
	{
		// Sends one record under "mydata"; the market ID is always "UU", and success needs the
		// exact reply text shown in the comment below.
		boolean rValue = false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionInsertFirstInstallData";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();
			JSONObject o_entity = new JSONObject();			

			// Keys do not follow the DeviceInfo field names: extraInfo is sent as DateTime,
			// channel as IP, sourceCode as Version and manufacturer as MobileType.
			_entity.put("FirstInstallData_IMIE", di.imei);
			_entity.put("FirstInstallData_DateTime", di.extraInfo);
			_entity.put("FirstInstallData_IP", di.channel);
			_entity.put("FirstInstallData_NetWrok", di.networkType);
			_entity.put("FirstInstallData_Provide", di.operatorName);
			_entity.put("FirstInstallData_Version", di.sourceCode);
			_entity.put("FirstInstallData_MobileType", di.manufacturer);
			_entity.put("FirstInstallData_SoftVersion", di.versionCode);
			_entity.put("FirstInstallData_MarketId", "UU");
			
			o_entity.put("mydata", _entity);
			
			StringEntity entity = new StringEntity(o_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			//{"ActionInsertFirstInstallDataResult":true}
			if(("{\"ActionInsertFirstInstallDataResult\":true}").equals(temp))
			{
				rValue = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return rValue;
	}
	public boolean postAddMoney(FriendInfo fi)
	{
		// Returns true only when the first item of the reply is the word true; the second item is
		// stored as status info in either case.
		boolean rValue = false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionPostAddMoney";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();

			// Keys and getters do not line up by name: getNickname goes to Flower, getTel to
			// Money, getImgUrl to Date, getType to UserId; the object passed in must be filled
			// with this pairing in mind.
			_entity.put("FromBaseJf_Flower", fi.getNickname());
			_entity.put("FromBaseJf_Id", fi.getUserId());
			_entity.put("FromBaseJf_Money", fi.getTel());
			_entity.put("FromBaseJf_Date", fi.getImgUrl());
			_entity.put("FromBaseJf_Time", fi.getCustomId());
			_entity.put("FromBaseJf_Isshow", fi.getGroupId());
			_entity.put("FromBaseJf_AddType", fi.getFriendName());
			_entity.put("FromBaseJf_UserId", fi.getType());
			
			JSONObject o_entity = new JSONObject();			
			o_entity.put("myFromBasejf", _entity);
			
			StringEntity entity = new StringEntity(o_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			// The reply is cut as text, not parsed as JSON: the flag is what lies between the
			// first character and the first comma, and the message is everything after that comma
			// except the last character. For a reply "[true,done]", memory is "true" and HGinfo is
			// "done"; a quoted item keeps its quotes. A reply without a comma makes substring
			// throw StringIndexOutOfBoundsException, which is not caught here.
			String memory = temp.substring(1, temp.indexOf(","));
			String HGinfo = temp.substring(temp.indexOf(",")+1,temp.length()-1);	
			// Status info is written before the flag is checked, so a rejected request also
			// replaces it.
			GoodTasteApplication.getInstance().setStatusInfo(HGinfo);
				
			if(memory.equals("true"))
			{
				rValue = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}catch (IOException e) {		
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return rValue;
	}
	
	public boolean insertUserPositionInfo(NearbyUser usi){
		boolean isSuccess = false;
		String strUrl=ServerConfig.serviceUrl+ "/InsertUserPostionInfo";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			// Body shape: {"myuserinfo": {...}}, with the user ID, X and Y, date, time, nickname,
			// image, distance, record ID and sex.
			JSONObject myuserinfo = new JSONObject();
			myuserinfo.put("NearLyUsers_UserId", usi.getUserId());
			myuserinfo.put("NearLyUsers_X", usi.getX());
			myuserinfo.put("NearLyUsers_Y", usi.getY());
			// The location array holds Y first and X second, the reverse of the separate X and Y
			// keys above.
			JSONArray location = new JSONArray();
			location.put(usi.getY());
			location.put(usi.getX());
			myuserinfo.put("NearLyUsers_Location", location);
			myuserinfo.put("NearLyUsers_Date", usi.getDate());
			myuserinfo.put("NearLyUsers_Time", usi.getTime());
			myuserinfo.put("NearLyUsers_Nick", usi.getNick());
			myuserinfo.put("NearLyUsers_ImgUrl", usi.getImgUrl());
			myuserinfo.put("NearLyUsers_Distance", usi.getDistance());
			myuserinfo.put("ID", usi.getRecordId());
			myuserinfo.put("NearLyUsers_Sex", usi.getSex());
			
			JSONObject obj = new JSONObject();
			obj.put("myuserinfo", myuserinfo);
			StringEntity entity = new StringEntity(obj.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			// Success requires the reply to equal this literal exactly.
			if(temp.equals("{\"InsertUserPostionInfoResult\":true}"))
			{
				isSuccess = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return isSuccess;
	}
	
	
	public boolean addNearlyBbs(Product product)
	{
		// Posts a new board entry using the same Product field pairing that getNearlyBbsList reads
		// back.
		boolean isSuccess = false;
		String strUrl=ServerConfig.serviceUrl+ "/AddNearlyBBs";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject obj = new JSONObject();
			JSONObject mybbs = new JSONObject();
			mybbs.put("NearlyBBS_UserId", product.getType());
			mybbs.put("NearlyBBS_Title", product.getCode());
			mybbs.put("NearlyBBS_Time", product.getDescription());
			mybbs.put("NearlyBBS_Content", product.getColor());
			mybbs.put("NearlyBBS_Distance", product.getSize());
			mybbs.put("NearlyBBS_Nick", product.getBrand());
			mybbs.put("NearlyBBS_Sex", product.getStock());
			mybbs.put("NearlyBBS_url", product.getLabel());
			mybbs.put("NearlyBBS_BirthDay", product.getNotes());
			JSONArray location = new JSONArray();
			// getLocation must return at least two numbers and getItems a non-null list of
			// strings; otherwise ArrayIndexOutOfBoundsException, NullPointerException or
			// ClassCastException escapes, since only encoding, I/O and JSON errors are caught.
			location.put(product.getLocation()[0]);
			location.put(product.getLocation()[1]);
			mybbs.put("NearlyBBS_Postion", location);
			JSONArray items = new JSONArray();
			// The cast to List<String> is unchecked, so a non-String element fails only when the
			// loop reaches it.
			for(String item:(List<String>)product.getItems()){
				items.put(item);
			}
			
			mybbs.put("NearlyBBS_ImgName", items);
			obj.put("mybbs", mybbs);
			StringEntity entity = new StringEntity(obj.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(temp.equals("{\"AddNearlyBBsResult\":true}"))
			{
				isSuccess = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return isSuccess;
	}
	
	public boolean postBbsZan(ListItem2 item)
	{
		// Success requires the exact reply literal compared below. Body shape: {"mygood": {...}},
		// where getAlias is the record ID, getCode the post ID, getSortOrder the user ID, getTotal
		// the sex and getRemark the nickname.
		boolean success = false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionBBsZan";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject myGood = new JSONObject();
			JSONObject _entity = new JSONObject();
			_entity.put("_id", item.getAlias());
			_entity.put("NearlyBBsGood_BBSID", item.getCode());
			_entity.put("NearlyBBsGood_Userid", item.getSortOrder());
			_entity.put("NearlyBBsGood_UserUrl", item.getUrl());
			_entity.put("NearlyBBsGood_Sex", item.getTotal());
			_entity.put("NearlyBBsGood_Nick", item.getRemark());
			
			myGood.put("mygood", _entity);
			

			
			StringEntity entity = new StringEntity(myGood.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("{\"ActionBBsZanResult\":true}").equals(temp))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}catch (IOException e) {		
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	/**ActionADDPFDPList
	 * PFDPList_ID，PFDPList_UserId，PFDPList_Date，PFDPList_Time，PFDPList_Content，PFDPList_Belone
	 * @return
	 */
	public boolean addPfdpList(UserProfile2 objUserProfile)
	{
		// Always sends PFDPList_ID 0, while updatePfdpList sends getAmount there; success is the
		// bare reply "true".
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionADDPFDPList";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try
		{
			JSONObject _entity = new JSONObject();
			_entity.put("PFDPList_ID", 0);
			_entity.put("PFDPList_UserId", objUserProfile.getPoints());
			_entity.put("PFDPList_Date", objUserProfile.getTitle());
			_entity.put("PFDPList_Time", objUserProfile.getAvatar());
			_entity.put("PFDPList_Content", objUserProfile.getNickname());
			_entity.put("PFDPList_Belone", objUserProfile.getLevel());			
			
			JSONObject jsonInfo = new JSONObject();
			jsonInfo.put("info", _entity);
			
			StringEntity entity = new StringEntity(jsonInfo.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(temp.equals("true"))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	
	/**ActionAddPaymentRecord
	 * PaymentRecord_Belonepayment_Id，PaymentRecord_Belonestore_Id，PaymentRecord_Id，PaymentRecord_MenuId，PaymentRecord_FlowNumber，
	 * PaymentRecord_PayDate，PaymentRecord_Payer，PaymentRecord_PayTime，PaymentRecord_Money
	 * @param objMenuItem
	 * @return
	 */
	public boolean addPaymentRecord(MenuItem2 objMenuItem)
	{
		// Body shape: {"myrecord": {...}}, with getSort as the payment ID, getTotal the store ID,
		// getLevel the menu ID, getName the flow number, getCount the payer and getLabel the
		// amount. Success is the bare reply "true".
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionAddPaymentRecord";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();
					_entity.put("PaymentRecord_Belonepayment_Id", objMenuItem.getSort());
					_entity.put("PaymentRecord_Belonestore_Id", objMenuItem.getTotal());
					_entity.put("PaymentRecord_Id", objMenuItem.getId());
					_entity.put("PaymentRecord_MenuId", objMenuItem.getLevel());
					_entity.put("PaymentRecord_FlowNumber", objMenuItem.getName());
					_entity.put("PaymentRecord_PayDate",objMenuItem.getUrl());
					_entity.put("PaymentRecord_Payer",objMenuItem.getCount());
					_entity.put("PaymentRecord_PayTime",objMenuItem.getIcon());
					_entity.put("PaymentRecord_Money",objMenuItem.getLabel());
			JSONObject jsonInfo = new JSONObject();
			jsonInfo.put("myrecord", _entity);
			
			StringEntity entity = new StringEntity(jsonInfo.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("true").equals(temp))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	
	public boolean uploadImageToPhotos(FeedItem fi,String[] errorFlag)
	{
		// Returns the server's result flag and copies the reply's "error" text into errorFlag[0].
		// Because every exception is caught, true needs both keys: a reply with the flag but no
		// "error" key throws after rValue is set, and the catch resets it to false. errorFlag
		// needs at least one slot; an empty array also ends in false.
		boolean rValue = false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionUploadImageToPhotos";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();
			JSONObject o_entity = new JSONObject();			

			// Picture keys are filled from FeedItem getters by position: getTitle is the record
			// ID, getContent the file name, getDate the content, getCount the owner's user ID and
			// getLocation the address.
			_entity.put("_id", fi.getTitle());
			_entity.put("Picture_name", fi.getContent());
			_entity.put("Picture_Content", fi.getDate());
			_entity.put("Picture_date", fi.getTime());			
			_entity.put("Picture_Belone_User_id", fi.getCount());
			_entity.put("Picture_description", fi.getName());
			_entity.put("Picture_show", fi.getIndex());
			_entity.put("Picture_nick", fi.getImageUrl());
			_entity.put("Picture_url", fi.getLocation());
			_entity.put("Picture_Sex", fi.getType());
			
			
			o_entity.put("myphotos", _entity);
			
			StringEntity entity = new StringEntity(o_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			rValue = new JSONObject(temp).getBoolean("ActionUploadImageToPhotosResult");
			errorFlag[0] = new JSONObject(temp).getString("error");
		}catch (Exception e) {
			e.printStackTrace();
			rValue = false;
		}
		return rValue;
	}
	
	public boolean updatePleaseFood(ViewState objPleaseFood) {
		boolean success=false;
		// Sends only the core request fields: no gift, type, title, nickname, phone or image, and
		// the position as the note and summary strings rather than the session coordinates used
		// when creating. Success is the bare reply "true".
		String strUrl=ServerConfig.serviceUrl+ "/ActionUpdatePF";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("PleaseFood_ID", objPleaseFood.getIndex());
			_entity.put("PleaseFood_UserID", objPleaseFood.getTotal());
			_entity.put("PleaseFood_PepoleNum", objPleaseFood.getCurrent());
			_entity.put("PleaseFood_PepoleNum_Hope", objPleaseFood.getOffset());
			_entity.put("PleaseFood_Sex", objPleaseFood.getColumns());
			_entity.put("PleaseFood_Date", objPleaseFood.getPrefix());
			_entity.put("PleaseFood_Time", objPleaseFood.getSuffix());
			_entity.put("PleaseFood_Action_Date", objPleaseFood.getLabel());
			_entity.put("PleaseFood_Action_Time", objPleaseFood.getTag());
			_entity.put("PleaseFood_BZ", objPleaseFood.getHint());
			_entity.put("PleaseFood_Stores", objPleaseFood.getDesc());
			_entity.put("PleaseFood_IsPartner", objPleaseFood.getFlags());
			_entity.put("PleaseFood_User_Postion_X", objPleaseFood.getNote());
			_entity.put("PleaseFood_User_Postion_Y", objPleaseFood.getSummary());
			_entity.put("PleaseFood_Area", objPleaseFood.getRank());
			_entity.put("PleaseFood_IS_Over", objPleaseFood.getScore());
			_entity.put("PLEASEFOOD_STORES_ID", objPleaseFood.getWidth());
			
			JSONObject jsonInfo = new JSONObject();
			jsonInfo.put("info", _entity);
			
			StringEntity entity = new StringEntity(jsonInfo.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("true").equals(temp))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	public boolean pushMessage(ChatMessage2 cm)
	{
		// Body shape: {"myPushdata": {...}} with the twelve message fields; success is the bare
		// reply "true".
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionPushmessage";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("Pushserver_Content", cm.content);
			_entity.put("Pushserver_Ispush", cm.isPush);
			_entity.put("Pushserver_Isread", cm.isRead);
			_entity.put("Pushserver_Isshow", cm.isShow);
			_entity.put("Pushserver_Date", cm.date);
			_entity.put("Pushserver_Lifetime", cm.lifetime);
			_entity.put("Pushserver_Time", cm.time);
			_entity.put("Pushserver_Token_Custom", cm.tokenCustom);
			_entity.put("Pushserver_Token_Id", cm.tokenId);
			_entity.put("Pushserver_Type", cm.type);
			_entity.put("Pushserver_User_Id", cm.userId);
			_entity.put("Content_Type", cm.contentType);
			
			
			JSONObject jsonInfo = new JSONObject();
			jsonInfo.put("myPushdata", _entity);
			
			StringEntity entity = new StringEntity(jsonInfo.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("true").equals(temp))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	
	public boolean pushMessageStream(ChatMessage2 cm,String destion,String fromNick)
	{
		// Sends the same message fields as pushMessage, wrapped with two extra keys: destion is
		// sent under "stream" and fromNick under "type". Success is the bare reply "true".
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionPushmessageStream";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("Pushserver_Content", cm.content);
			_entity.put("Pushserver_Ispush", cm.isPush);
			_entity.put("Pushserver_Isread", cm.isRead);
			_entity.put("Pushserver_Isshow", cm.isShow);
			_entity.put("Pushserver_Date", cm.date);
			_entity.put("Pushserver_Lifetime", cm.lifetime);
			_entity.put("Pushserver_Time", cm.time);
			_entity.put("Pushserver_Token_Custom", cm.tokenCustom);
			_entity.put("Pushserver_Token_Id", cm.tokenId);
			_entity.put("Pushserver_Type", cm.type);
			_entity.put("Pushserver_User_Id", cm.userId);
			_entity.put("Content_Type", cm.contentType);
			
			
			
			JSONObject jsonInfo = new JSONObject();
			jsonInfo.put("stream", destion);
			jsonInfo.put("mydata", _entity);
			jsonInfo.put("type", fromNick);
			
			StringEntity entity = new StringEntity(jsonInfo.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("true").equals(temp))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	
	//添加回复
	public boolean addReplay(UserInfo mUserInfo)
	{
		// Starts as true and is cleared on any other reply or any caught failure, so the result is
		// true only for the exact reply shown in the comment below.
		boolean isSuccess = true;
		String strUrl=ServerConfig.serviceUrl+ "/AddReplayByid";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject obj = new JSONObject();
			JSONObject myrpaly = new JSONObject();
			// Reply keys do not follow the UserInfo getter names: getName is the date, getAvatar
			// the time, getNickname the content, getAddress the parent post ID, getLevel the
			// target user ID and getRemark the target nickname.
			myrpaly.put("ReplayBBs_UserId", mUserInfo.getIndex());
			myrpaly.put("ReplayBBs_Date", mUserInfo.getName());
			myrpaly.put("ReplayBBs_Time", mUserInfo.getAvatar());
			myrpaly.put("ReplayBBs_Content", mUserInfo.getNickname());
			myrpaly.put("ReplayBBs_Belone_id", mUserInfo.getAddress());
			myrpaly.put("ReplayBBs_Distance", mUserInfo.getDescription());
			myrpaly.put("ReplayBBs_Nick", mUserInfo.getUrl());
			myrpaly.put("ReplayBBs_Sex", mUserInfo.getKind());
			myrpaly.put("ReplayBBs_Url", mUserInfo.getNote());
			myrpaly.put("ReplayBBs_TargetUserid", mUserInfo.getLevel());
			myrpaly.put("ReplayBBs_TargetNick", mUserInfo.getRemark());
			myrpaly.put("ReplayBBs_IsReplyUser", mUserInfo.getRank());
			JSONArray location = new JSONArray();
			// getLocation must have at least two entries; fewer throws
			// ArrayIndexOutOfBoundsException, which escapes to the caller.
			location.put(mUserInfo.getLocation()[0]);
			location.put(mUserInfo.getLocation()[1]);
			myrpaly.put("ReplayBBs_Postion", location);
			obj.put("myrpaly", myrpaly);
			
			StringEntity entity = new StringEntity(obj.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String result = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			//{"AddReplayByidResult":true}
			if(!("{\"AddReplayByidResult\":true}").equals(result))
			{
				isSuccess=false;
			}
		}catch (UnsupportedEncodingException e) {			
			isSuccess=false;
			e.printStackTrace();
		}
		catch (IOException e) {		
			isSuccess=false;
			e.printStackTrace();
		}
		catch (JSONException e) {
			isSuccess=false;
			e.printStackTrace();
		}
		return isSuccess;
	}
	
	
	//ActionReportUsers
	public boolean reportUsers(PublishParams txtContents) {
		// Files a user report, mapping PublishParams fields by position: id is the record ID, mode
		// the processed flag, type the reporting user, count the reported user and imagePath the
		// content. Success requires the exact reply literal.
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionReportUsers";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();
			JSONObject myusers = new JSONObject();
			myusers.put("_id", txtContents.id);
			myusers.put("ReportAllUsers_IsProc", txtContents.mode);
			myusers.put("ReportAllUsers_ReportUserid", txtContents.type);
			myusers.put("ReportAllUsers_Userid", txtContents.count);
			myusers.put("ReportAllUsers_Content", txtContents.imagePath);

			_entity.put("myusers", myusers);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("{\"ActionReportUsersResult\":true}").equals(temp))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	public boolean updateUserInfoSummary(Book Userinfo_summary, MediaInfo UserLike)
	{
		// Sends the summary and the like record together in one request; true only when the reply
		// is exactly "true". Every exception, including a NullPointerException from a null
		// argument, is caught and yields false.
		boolean backFlag = false;
		String strUrl=ServerConfig.serviceUrl + "/ActionUpdateUserinfoSummary";
		
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();
		try
		{
			// The summary goes under "mysummary" and the like record under "mylike". The like
			// record's getter names do not match the keys.
			JSONObject o_entity = new JSONObject();
			o_entity.put("UserInfo_summary_id", Userinfo_summary.getId());
			o_entity.put("UserInfo_summary_Nick", Userinfo_summary.getNickName());
			o_entity.put("UserInfo_summary_Birthday", Userinfo_summary.getBirthday());
			
			o_entity.put("UserInfo_summary_Email", Userinfo_summary.getEmail());
			o_entity.put("UserInfo_summary_City", Userinfo_summary.getCity());
			
			o_entity.put("UserInfo_summary_Province", Userinfo_summary.getProvince());
			o_entity.put("UserInfo_summary_postionC", Userinfo_summary.getPositionC());
			
			o_entity.put("UserInfo_summary_postionP", Userinfo_summary.getPositionP());
			o_entity.put("UserInfo_summary_Level", Userinfo_summary.getLevel());
			
			o_entity.put("UserInfo_summary_Store", Userinfo_summary.getStore());
			o_entity.put("UserInfo_summary_Sex", Userinfo_summary.getSex());
			
			JSONObject o_entity2 = new JSONObject();
			
			o_entity2.put("Userlike_ID", UserLike.getWidth());
			o_entity2.put("Userlike_User_ID", UserLike.getHeight());
			
			o_entity2.put("Userlike_LA_ID", UserLike.getDuration());
			o_entity2.put("Userlike_XA_ID", UserLike.getBitrate());
			
			o_entity2.put("Userlike_SA_ID", UserLike.getFrames());
			o_entity2.put("Userlike_TA_ID", UserLike.getChannels());
			
			o_entity2.put("Userlike_FoodType", UserLike.getCodec());
			o_entity2.put("UserLike_Food", UserLike.getMimeType());
			
			JSONObject o_entity3 = new JSONObject();
			
			o_entity3.put("mysummary", o_entity);
			o_entity3.put("mylike", o_entity2);
			
			StringEntity entity = new StringEntity(o_entity3.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");
			
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse2 = client.execute(httpRequest);
			
			String temp =EntityUtils.toString(httpResponse2.getEntity(),"UTF-8");		
			
			System.out.println("修改结果-->"+temp);
			if(temp.equals("true"))
				backFlag = true;
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return backFlag;
	}
	public boolean reportWifiProblem(FileEntry fe) {
		// Body shape: {"mywifi": {...}} with the user ID, MAC, SSID and share ID; success requires
		// the exact reply literal.
		boolean isSuccess = false;
		String strUrl=ServerConfig.serviceUrl+ "/ReportWifiProblem";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject obj = new JSONObject();
			JSONObject mywifi = new JSONObject();
			mywifi.put("WifiReport_Userid", fe.userId);
			mywifi.put("WifiReport_mac", fe.mac);
			mywifi.put("WifiReport_ssid", fe.ssid);
			mywifi.put("WifiReport_Wifishareid", fe.wifiShareId);
			obj.put("mywifi", mywifi);
			
			StringEntity entity = new StringEntity(obj.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			ChatUtil.noop("ReportWifiProblem", temp);
			if(temp.equals("{\"ReportWifiProblemResult\":true}"))
			{
				isSuccess = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return isSuccess;
	}
	
	//ActionReportBBS
	public boolean reportBbs(LinkItem objLinkItem) {
		// Reports a board post with a fixed reason text; the LinkItem's label is the record ID,
		// its address the post ID and its index the reporting user. Success requires the exact
		// reply literal.
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionReportBBS";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();
			JSONObject myreport = new JSONObject();
			myreport.put("_id", objLinkItem.getLabel());
			myreport.put("ReportUser_BBSId", objLinkItem.getAddress());
			myreport.put("ReportUser_UserId", objLinkItem.getIndex());
			myreport.put("ReportUser_Reson", "举报");

			_entity.put("myreport", myreport);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("{\"ActionReportBBSResult\":true}").equals(temp))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	//ActionInsertExcption
	public boolean insertException(IdLabel objIdLabel)
	{
		// Sends an error report under "myexcption" with the user ID and the text; success is
		// decided by the exact literal compared below.
		boolean isSuccess = false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionInsertExcption";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject obj = new JSONObject();
			JSONObject myexcption = new JSONObject();
			myexcption.put("AndroidExcptioncs_Userid", objIdLabel.id);
			// org.json's put with a null value removes the key, so the date/time key is left out
			// of the body rather than sent as JSON null.
			myexcption.put("AndroidExcptioncs_Datetime", null);
			myexcption.put("AndroidExcptioncs_ExcptionInfo", objIdLabel.label);
			obj.put("myexcption", myexcption);
			
			StringEntity entity = new StringEntity(obj.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			ChatUtil.noop("ReportWifiProblem", temp);
			if(temp.equals("{\"ReportWifiProblemResult\":true}"))
			{
				isSuccess = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return isSuccess;
	}
	//UpdateWifiShareInfo
	public boolean updateWifiShareInfo(Location location) {
		// Starts as true and turns false for any reply other than the exact literal, or after any
		// caught failure.
		boolean isSuccess = true;
		String strUrl=ServerConfig.serviceUrl+ "/UpdateWifiShareInfo";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject obj = new JSONObject();
			JSONObject mywifi = new JSONObject();
			mywifi.put("_id", location.label);
			mywifi.put("WifiShare_UserId", location.zoom);
			// The same null put leaves WifiShare_DateTime out of the body.
			mywifi.put("WifiShare_DateTime", null);
			mywifi.put("WifiShare_Mac", location.url);
			mywifi.put("WifiShare_Password", location.country);
			
			JSONArray locationArr = new JSONArray();
			// coordinates must hold at least two values; a shorter array throws
			// ArrayIndexOutOfBoundsException, which escapes.
			locationArr.put(location.coordinates[0]);
			locationArr.put(location.coordinates[1]);
			mywifi.put("WifiShare_Postion", locationArr);
			mywifi.put("WifiShare_SSID", location.city);
			
			mywifi.put("WifiShare_IsReport",location.postalCode);
			
			obj.put("mywifi", mywifi);
			
			StringEntity entity = new StringEntity(obj.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			ChatUtil.noop("UpdateWifiShareInfo", temp);
			if(!temp.equals("{\"UpdateWifiShareInfoResult\":true}"))
			{
				isSuccess = false;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
			isSuccess = false;
		}
		catch (IOException e) {		
			e.printStackTrace();
			isSuccess = false;
		}
		catch (JSONException e) {
			e.printStackTrace();
			isSuccess = false;
		}
		return isSuccess;
	}
	
	//ActionInsertAnswer
	public boolean insertAnswer(PleaseFoodItem objPleaseFoodItem)
	{
		// Registers an answer with ID 0 and distance "0"; getUserId, getDate and getTime fill the
		// user and the X/Y keys, and getPepoleNum the parent ID. Success is the bare reply "true".
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionInsertAnswer";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("AnswerList_ID", 0);
			_entity.put("AnswerList_UserID", objPleaseFoodItem.getUserId());
			_entity.put("AnswerList_Postion_X", objPleaseFoodItem.getDate());
			_entity.put("AnswerList_Postion_Y", objPleaseFoodItem.getTime());
			_entity.put("AnswerList_BeloneID", objPleaseFoodItem.getPepoleNum());
			_entity.put("distance", "0");
			
			JSONObject jsonInfo = new JSONObject();
			jsonInfo.put("mylist", _entity);
			
			StringEntity entity = new StringEntity(jsonInfo.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("true").equals(temp))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	//ActionInsertAnswerSure
	public boolean insertAnswerSure(PleaseFoodItem objPleaseFoodItem)
	{
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/ActionInsertAnswerSure";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try 
		{
			
			JSONObject _entity = new JSONObject();
			// Same shape as insertAnswer with "Sure" in every key; the distance key here is
			// "Distance" with a capital D, while insertAnswer sends "distance".
			_entity.put("AnswerListSure_ID", 0);
			_entity.put("AnswerListSure_UserID", objPleaseFoodItem.getUserId());
			_entity.put("AnswerListSure_Postion_X", objPleaseFoodItem.getDate());
			_entity.put("AnswerListSure_Postion_Y", objPleaseFoodItem.getTime());
			_entity.put("AnswerListSure_BeloneID", objPleaseFoodItem.getPepoleNum());
			_entity.put("Distance", "0");
			
			JSONObject jsonInfo = new JSONObject();
			jsonInfo.put("mylist", _entity);
			
			StringEntity entity = new StringEntity(jsonInfo.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("true").equals(temp))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	
	//商品购买
	public boolean postBuyProduction(OrderDetail obj) {
		// Records a purchase and returns whether the reply's first item is true; the message part
		// replaces the application status info, as in postAddMoney. Starts as true and is cleared
		// on a false flag or any caught failure.
		boolean isSuccess =true;
		String strUrl = ServerConfig.serviceUrl + "/ActionPostBuyProduction";
		
		HttpPost httpRequest= new HttpPost(strUrl);
		HttpClient client = createHttpClient();           
		try
		{
			JSONObject o_entity = new JSONObject();
			o_entity.put("BuyRecord_id", obj.getId());
			o_entity.put("BuyRecord_Flower", obj.getName());
			o_entity.put("BuyRecord_Price", obj.getAddress());
			o_entity.put("BuyRecord_Num", obj.getLevel());
			o_entity.put("BuyRecord_Date", obj.getPhone());
			o_entity.put("BuyRecord_Time", obj.getEmail());
			o_entity.put("BuyRecord_Total", obj.getRemark());
			o_entity.put("BuyRecord_isshow", obj.getCount());
			
			JSONObject o_userInfo = new JSONObject();
			// Only the user ID comes from the order; the other UserInfo_* keys are filled with
			// fixed literals ("123", 0 or "android") so the nested user object has every key.
			o_userInfo.put("UserInfo_Id", obj.getPayment().getUserId());
			o_userInfo.put("UserInfo_Tel", "123");
			o_userInfo.put("UserInfo_Pass", "123");
			o_userInfo.put("UserInfo_Name", "123");
			o_userInfo.put("UserInfo_Sex", 0);
			o_userInfo.put("UserInfo_Userlike_ID", 0);
			o_userInfo.put("UserInfo_Alreadyeate_Stores_Id", 0);
			o_userInfo.put("UserInfo_Choose_Stores_Id", 0);
			o_userInfo.put("UserInfo_Reg_Date", "123");
			o_userInfo.put("UserInfo_Reg_Time", "123");
			o_userInfo.put("UserInfo_Lastlogin_Date", "123");
			o_userInfo.put("UserInfo_Lastlogin_Time", "123");
			o_userInfo.put("UserInfo_Lastlogin_Mobiletype", "android");
			o_userInfo.put("UserInfo_Image_Url", "123");
			o_userInfo.put("UserInfo_JF", 0);
			o_userInfo.put("UserInfo_SYTime", "123");
			o_userInfo.put("UserInfo_IsShareWx", 0);
			o_userInfo.put("UserInfo_IsShareWb", 0);
			o_userInfo.put("IsCompleteZL",0);
			o_entity.put("BuyRecord_UserInfo", o_userInfo);
			
			JSONObject o_production = new JSONObject();
			// Product details come from getCategory, and the user ID from getPayment; a null
			// category or payment throws NullPointerException, which is not caught.
			o_production.put("Production_Id", obj.getCategory().getType());
			o_production.put("Production_Name", obj.getCategory().getName());
			o_production.put("Production_Indroduce", obj.getCategory().getValue());
			o_production.put("Production_ImgUrl", obj.getCategory().getExtra());
			o_entity.put("BuyRecord_Production", o_production);
			
			JSONObject postEntity = new JSONObject();
			postEntity.put("myBuyRecord", o_entity);
			
			StringEntity entity = new StringEntity(postEntity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			// Same text split as postAddMoney: "[true,msg]" gives flag "true" and message "msg"; a
			// reply without a comma throws an uncaught StringIndexOutOfBoundsException.
			String memory = temp.substring(1, temp.indexOf(","));
			String HGinfo = temp.substring(temp.indexOf(",")+1,temp.length()-1);	
			GoodTasteApplication.getInstance().setStatusInfo(HGinfo);
			
			if(!memory.equals("true"))
			{
				isSuccess = false;
			}
		}
		catch (UnsupportedEncodingException e) {			
			isSuccess = false;
			e.printStackTrace();
		}
		catch (IOException e) {	
			isSuccess = false;
			e.printStackTrace();
		}
		catch (JSONException e) {
			isSuccess = false;
			e.printStackTrace();
		}

		return isSuccess;
	}
	//商品使用积分购买
	public boolean postPayByJf(OrderDetail obj,String storeId,String menuId) {
		// Same body and reply handling as postBuyProduction, plus storeId and menuId at the top
		// level, posted to the points-payment endpoint.
		boolean isSuccess =true;
		
		String strUrl = ServerConfig.serviceUrl + "/ActionPostPayByJf";
		
		HttpPost httpRequest= new HttpPost(strUrl);
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject o_entity = new JSONObject();
			o_entity.put("BuyRecord_id", obj.getId());
			o_entity.put("BuyRecord_Flower", obj.getName());
			// This first value under BuyRecord_Production is replaced by the later put of
			// o_production under the same key, so only the product object is sent.
			o_entity.put("BuyRecord_Production", obj.getCategory());
			o_entity.put("BuyRecord_Price", obj.getAddress());
			o_entity.put("BuyRecord_Num", obj.getLevel());
			o_entity.put("BuyRecord_Date", obj.getPhone());
			o_entity.put("BuyRecord_Time", obj.getEmail());
			o_entity.put("BuyRecord_Total", obj.getRemark());
			o_entity.put("BuyRecord_isshow", obj.getCount());
			
			JSONObject o_userInfo = new JSONObject();
			o_userInfo.put("UserInfo_Id", obj.getPayment().getUserId());
			o_userInfo.put("UserInfo_Tel", "123");
			o_userInfo.put("UserInfo_Pass", "123");
			o_userInfo.put("UserInfo_Name", "123");
			o_userInfo.put("UserInfo_Sex", 0);
			o_userInfo.put("UserInfo_Userlike_ID", 0);
			o_userInfo.put("UserInfo_Alreadyeate_Stores_Id", 0);
			o_userInfo.put("UserInfo_Choose_Stores_Id", 0);
			o_userInfo.put("UserInfo_Reg_Date", "123");
			o_userInfo.put("UserInfo_Reg_Time", "123");
			o_userInfo.put("UserInfo_Lastlogin_Date", "123");
			o_userInfo.put("UserInfo_Lastlogin_Time", "123");
			o_userInfo.put("UserInfo_Lastlogin_Mobiletype", "android");
			o_userInfo.put("UserInfo_Image_Url", "123");
			o_userInfo.put("UserInfo_JF", 0);
			o_userInfo.put("UserInfo_SYTime", "123");
			o_userInfo.put("UserInfo_IsShareWx", 0);
			o_userInfo.put("UserInfo_IsShareWb", 0);
			o_userInfo.put("IsCompleteZL",0);
			o_entity.put("BuyRecord_UserInfo", o_userInfo);
			
			JSONObject o_production = new JSONObject();
			o_production.put("Production_Id", obj.getCategory().getType());
			o_production.put("Production_Name", obj.getCategory().getName());
			o_production.put("Production_Indroduce", obj.getCategory().getValue());
			o_production.put("Production_ImgUrl", obj.getCategory().getExtra());
			o_entity.put("BuyRecord_Production", o_production);
			
			JSONObject myBuyRecord = new JSONObject();
			myBuyRecord.put("myBuyRecord", o_entity);
			// storeid and menuid sit beside myBuyRecord at the top level of the body, not inside
			// it.
			myBuyRecord.put("storeid",storeId);
			myBuyRecord.put("menuid",menuId);

			StringEntity entity = new StringEntity(myBuyRecord.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			String memory = temp.substring(1, temp.indexOf(","));
			String HGinfo = temp.substring(temp.indexOf(",")+1,temp.length()-1);	
			GoodTasteApplication.getInstance().setStatusInfo(HGinfo);
			
			if(!memory.equals("true"))
			{
				isSuccess = false;
			}
		}
		catch (UnsupportedEncodingException e) {			
			isSuccess = false;
			e.printStackTrace();
		}
		catch (IOException e) {		
			isSuccess = false;
			e.printStackTrace();
		}
		catch (JSONException e) {
			isSuccess = false;
			e.printStackTrace();
		}

		return isSuccess;
	}
	
	//ActionPostBuyTel
	//---------------------话费购买-----------
	public boolean postBuyTel(OrderDetail obj) {
		// Same body and reply handling as postBuyProduction, posted to the phone-credit endpoint.
		boolean isSuccess =true;
		
		String strUrl = ServerConfig.serviceUrl + "/ActionPostBuyTel";
		
		HttpPost httpRequest= new HttpPost(strUrl);
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject o_entity = new JSONObject();
			o_entity.put("BuyRecord_id", obj.getId());
			o_entity.put("BuyRecord_Flower", obj.getName());
			// As in postPayByJf, the later put of o_production replaces this value under the same
			// key.
			o_entity.put("BuyRecord_Production", obj.getCategory());
			o_entity.put("BuyRecord_Price", obj.getAddress());
			o_entity.put("BuyRecord_Num", obj.getLevel());
			o_entity.put("BuyRecord_Date", obj.getPhone());
			o_entity.put("BuyRecord_Time", obj.getEmail());
			o_entity.put("BuyRecord_Total", obj.getRemark());
			o_entity.put("BuyRecord_isshow", obj.getCount());
			
			JSONObject o_userInfo = new JSONObject();
			o_userInfo.put("UserInfo_Id", obj.getPayment().getUserId());
			o_userInfo.put("UserInfo_Tel", "123");
			o_userInfo.put("UserInfo_Pass", "123");
			o_userInfo.put("UserInfo_Name", "123");
			o_userInfo.put("UserInfo_Sex", 0);
			o_userInfo.put("UserInfo_Userlike_ID", 0);
			o_userInfo.put("UserInfo_Alreadyeate_Stores_Id", 0);
			o_userInfo.put("UserInfo_Choose_Stores_Id", 0);
			o_userInfo.put("UserInfo_Reg_Date", "123");
			o_userInfo.put("UserInfo_Reg_Time", "123");
			o_userInfo.put("UserInfo_Lastlogin_Date", "123");
			o_userInfo.put("UserInfo_Lastlogin_Time", "123");
			o_userInfo.put("UserInfo_Lastlogin_Mobiletype", "android");
			o_userInfo.put("UserInfo_Image_Url", "123");
			o_userInfo.put("UserInfo_JF", 0);
			o_userInfo.put("UserInfo_SYTime", "123");
			o_userInfo.put("UserInfo_IsShareWx", 0);
			o_userInfo.put("UserInfo_IsShareWb", 0);
			o_userInfo.put("IsCompleteZL",0);
			o_entity.put("BuyRecord_UserInfo", o_userInfo);
			
			JSONObject o_production = new JSONObject();
			o_production.put("Production_Id", obj.getCategory().getType());
			o_production.put("Production_Name", obj.getCategory().getName());
			o_production.put("Production_Indroduce", obj.getCategory().getValue());
			o_production.put("Production_ImgUrl", obj.getCategory().getExtra());
			o_entity.put("BuyRecord_Production", o_production);
			
			JSONObject myBuyRecord = new JSONObject();
			myBuyRecord.put("myBuyRecord", o_entity);

			StringEntity entity = new StringEntity(myBuyRecord.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			String memory = temp.substring(1, temp.indexOf(","));
			String HGinfo = temp.substring(temp.indexOf(",")+1,temp.length()-1);	
			GoodTasteApplication.getInstance().setStatusInfo(HGinfo);
			
			if(!memory.equals("true"))
			{
				isSuccess = false;
			}
		}
		catch (UnsupportedEncodingException e) {			
			isSuccess = false;
			e.printStackTrace();
		}
		catch (IOException e) {		
			isSuccess = false;
			e.printStackTrace();
		}
		catch (JSONException e) {
			isSuccess = false;
			e.printStackTrace();
		}

		return isSuccess;
	}
	
	//ActionPostBuyAdversUser
	public boolean postBuyAdversUser(OrderDetail obj) {
		// Same body and reply handling as postBuyProduction with four extra fields, posted to its
		// own endpoint.
		boolean isSuccess =true;
		
		String strUrl = ServerConfig.serviceUrl + "/ActionPostBuyAdversUser";
		
		HttpPost httpRequest= new HttpPost(strUrl);
		HttpClient client = createHttpClient();           
		try 
		{
			JSONObject o_entity = new JSONObject();
			o_entity.put("BuyRecord_id", obj.getId());
			o_entity.put("BuyRecord_Flower", obj.getName());
			// Replaced by the later put of o_production under the same key.
			o_entity.put("BuyRecord_Production", obj.getCategory());
			o_entity.put("BuyRecord_Price", obj.getAddress());
			o_entity.put("BuyRecord_Num", obj.getLevel());
			o_entity.put("BuyRecord_Date", obj.getPhone());
			o_entity.put("BuyRecord_Time", obj.getEmail());
			o_entity.put("BuyRecord_Total", obj.getRemark());
			o_entity.put("BuyRecord_isshow", obj.getCount());
			// The extra fields come from getCode (TJId), getStatus (ProxyId), getDate (ProxyName)
			// and getTime (ProxyPass).
			o_entity.put("BuyRecord_TJId", obj.getCode());
			o_entity.put("BuyRecord_ProxyId", obj.getStatus());
			o_entity.put("BuyRecord_ProxyName", obj.getDate());
			o_entity.put("BuyRecord_ProxyPass", obj.getTime());
			
			JSONObject o_userInfo = new JSONObject();
			o_userInfo.put("UserInfo_Id", obj.getPayment().getUserId());
			o_userInfo.put("UserInfo_Tel", "123");
			o_userInfo.put("UserInfo_Pass", "123");
			o_userInfo.put("UserInfo_Name", "123");
			o_userInfo.put("UserInfo_Sex", 0);
			o_userInfo.put("UserInfo_Userlike_ID", 0);
			o_userInfo.put("UserInfo_Alreadyeate_Stores_Id", 0);
			o_userInfo.put("UserInfo_Choose_Stores_Id", 0);
			o_userInfo.put("UserInfo_Reg_Date", "123");
			o_userInfo.put("UserInfo_Reg_Time", "123");
			o_userInfo.put("UserInfo_Lastlogin_Date", "123");
			o_userInfo.put("UserInfo_Lastlogin_Time", "123");
			o_userInfo.put("UserInfo_Lastlogin_Mobiletype", "android");
			o_userInfo.put("UserInfo_Image_Url", "123");
			o_userInfo.put("UserInfo_JF", 0);
			o_userInfo.put("UserInfo_SYTime", "123");
			o_userInfo.put("UserInfo_IsShareWx", 0);
			o_userInfo.put("UserInfo_IsShareWb", 0);
			o_userInfo.put("IsCompleteZL",0);
			o_entity.put("BuyRecord_UserInfo", o_userInfo);
			
			JSONObject o_production = new JSONObject();
			o_production.put("Production_Id", obj.getCategory().getType());
			o_production.put("Production_Name", obj.getCategory().getName());
			o_production.put("Production_Indroduce", obj.getCategory().getValue());
			o_production.put("Production_ImgUrl", obj.getCategory().getExtra());
			o_entity.put("BuyRecord_Production", o_production);
			
			JSONObject myBuyRecord = new JSONObject();
			myBuyRecord.put("myBuyRecord", o_entity);

			StringEntity entity = new StringEntity(myBuyRecord.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			String memory = temp.substring(1, temp.indexOf(","));
			String HGinfo = temp.substring(temp.indexOf(",")+1,temp.length()-1);	
			GoodTasteApplication.getInstance().setStatusInfo(HGinfo);
			
			if(!memory.equals("true"))
			{
				isSuccess = false;
			}
		}
		catch (UnsupportedEncodingException e) {			
			isSuccess = false;
			e.printStackTrace();
		}
		catch (IOException e) {		
			isSuccess = false;
			e.printStackTrace();
		}
		catch (JSONException e) {
			isSuccess = false;
			e.printStackTrace();
		}

		return isSuccess;
	}
		
	 public boolean updateGifsByPfid(String pfid,String beloneUserId,String isGiven)
	 {
			// Returns the reply's boolean flag; false when the flag is null or absent and after
			// any caught failure.
			String strUrl=ServerConfig.serviceUrl+ "/UpdateGifsBypfid";
			HttpPost httpRequest= new HttpPost(strUrl); 
			HttpClient client = createHttpClient();           
			try
			{
				JSONObject myuser = new JSONObject();
				myuser.put("pfid",pfid);
				myuser.put("beloneuserid",beloneUserId);
				myuser.put("isgiven",isGiven);
				
				StringEntity entity = new StringEntity(myuser.toString(), HTTP.UTF_8);
				entity.setContentType("application/json");		
				httpRequest.setEntity(entity);
				httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
				HttpResponse httpResponse = client.execute(httpRequest);
				
				String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
				JSONObject jos = new JSONObject(temp);
				boolean back = false;
				// A JSON null or absent flag leaves back false; a value getBoolean cannot read as
				// a boolean, such as a number, throws JSONException and also returns false.
				if(jos.isNull("UpdateGifsBypfidResult") == false)
					back = jos.getBoolean("UpdateGifsBypfidResult");
				
				if(!jos.isNull("error"))
				{
					// The status info gets the last comma-separated piece of "error": "a,b,c"
					// stores "c", and text without a comma is stored whole. buyGifsReduceJf takes
					// the second piece instead.
					String summer = jos.getString("error");
					String[] summers = summer.split(",");
					GoodTasteApplication.getInstance().setStatusInfo(summers[summers.length-1]);
				}
				
			
				return back;
			}
			catch (UnsupportedEncodingException e) {			
				e.printStackTrace();
			}catch (IOException e) {		
				e.printStackTrace();
			}catch (JSONException e) {
				e.printStackTrace();
			}
			return false;
	 }
	 
	 public boolean pushGuessMe(String userid,String beloneUserId,String imageUrl,String amrUrl,int pfid,String content)
	 {
			// pfid is sent as text through String.valueOf, so 15 goes out as "15". Success is the
			// bare reply "true".
			boolean success=false;
			String strUrl=ServerConfig.serviceUrl+ "/PushmessageGuessme";
			HttpPost httpRequest= new HttpPost(strUrl); 
			HttpClient client = createHttpClient();           
			try
			{
				JSONObject myuser = new JSONObject();
				myuser.put("from", userid);
				myuser.put("destion", beloneUserId);
				myuser.put("imageurl", imageUrl);
				myuser.put("amrurl", amrUrl);
				myuser.put("pleasefoodid", String.valueOf(pfid));
				myuser.put("contentext", content);
			
		
				StringEntity entity = new StringEntity(myuser.toString(), HTTP.UTF_8);
				entity.setContentType("application/json");		
				httpRequest.setEntity(entity);
				httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
				HttpResponse httpResponse = client.execute(httpRequest);
				
				String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
				if(("true").equals(temp))
				{
					success = true;
				}
			return success;
			}
			catch (UnsupportedEncodingException e) {			
				e.printStackTrace();
			}
			catch(IOException e) {
				e.printStackTrace();
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			return success;
	 }
	
	public String postGuessMeVoice(String name,String content,String type,String userid)
	{
		// Same contract as postGuessMeImage at the voice endpoint: the raw reply on success,
		// "error" after a caught failure.
		String strResult = "error";
		String strUrl=ServerConfig.serviceUrl+ "/PostGuessMeVoice";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("name", name);
			_entity.put("content", content);
			_entity.put("type", type);
			_entity.put("userid", userid);
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			strResult  = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}catch (IOException e) {		
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return strResult;
	}

	 //----------------------------------
	 public String buildPathUrl( String baseUrl, String method, String[] params) {
			// Path form of buildQueryUrl: params {"a","b"} give "/a/b", the leading slash is cut,
			// and the result is "host/m/a/b". Values are used as given, with no encoding. As
			// there, an empty array throws StringIndexOutOfBoundsException at the substring, so
			// pass null for no parameters.
			String url = null;
			String strParams = "";
			if(!"".equals(baseUrl) && !"".equals(method)) {
				url = baseUrl + "/" + method;
			
				if(params != null) {
					for (int i = 0; i < params.length; i++) {
						strParams += "/" + params[i];
					}
					strParams = strParams.substring(1, strParams.length());
					url += "/" + strParams;
				}
			}
			return url;
		}
	 
	public List getNearlyBbsListByUserId(String curLongitude,String curLatitude,int indexPage,int userId,int[] pagenum)
	{
		// Same as getNearlyBbsList but limited to one user: userId is sent as "userid" and the
		// reply is read from its own result key. The post parsing is an exact copy, so both
		// methods need the same edits.
		String strUrl=ServerConfig.serviceUrl+ "/GetNearlybbslistByUserid";
		HttpPost httpRequest= new HttpPost(strUrl); 
		
		HttpClient client = createHttpClient();
		List bbsList = new ArrayList();
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("x", curLongitude);
			_entity.put("y", curLatitude);
			_entity.put("pageindex", indexPage);
			_entity.put("userid", userId);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");

			JSONArray jsonArray = new JSONObject(temp).getJSONArray("GetNearlybbslistByUseridResult");
			for (int j = 0; j < jsonArray.length(); j++) {
				Product product = new Product();
				JSONObject jsonObject = jsonArray.getJSONObject(j);
				if(!jsonObject.isNull("_id"))
					product.setTitle(jsonObject.getString("_id"));
				else
					product.setTitle("");
				
				if(!jsonObject.isNull("NearlyBBS_UserId"))
					product.setType(jsonObject.getInt("NearlyBBS_UserId"));
				else
					product.setType(-1);
				
				if(!jsonObject.isNull("NearlyBBS_Title"))
					product.setCode(jsonObject.getString("NearlyBBS_Title"));
				else
					product.setCode("");
				
				if(!jsonObject.isNull("NearlyBBS_ReplayNum"))
					product.setSales(jsonObject.getInt("NearlyBBS_ReplayNum"));//销量显示回复信息
				else
					product.setSales(0);
				if(!jsonObject.isNull("NearlyBBS_Time"))
					product.setDescription(jsonObject.getString("NearlyBBS_Time"));
				else
					product.setDescription("");
				
				if(!jsonObject.isNull("NearlyBBS_Content"))
					product.setColor(jsonObject.getString("NearlyBBS_Content"));
				else
					product.setColor("");
				
				if(!jsonObject.isNull("NearlyBBS_Distance"))
					product.setSize(jsonObject.getString("NearlyBBS_Distance"));
				else
					product.setSize("");
				
				if(!jsonObject.isNull("NearlyBBS_Nick"))
					product.setBrand(jsonObject.getString("NearlyBBS_Nick"));
				else
					product.setBrand("");
				
				if(!jsonObject.isNull("NearlyBBS_Sex"))
					product.setStock(jsonObject.getInt("NearlyBBS_Sex"));
				else
					product.setStock(0);
				
				if(!jsonObject.isNull("NearlyBBS_url"))
					product.setLabel(jsonObject.getString("NearlyBBS_url"));
				else
					product.setLabel("");
				
				if(!jsonObject.isNull("NearlyBBS_BirthDay"))
					product.setNotes(jsonObject.getString("NearlyBBS_BirthDay"));
				else
					product.setNotes("");
				
				if(!jsonObject.isNull("NearlyBBS_ImgName"))
				{
					JSONArray _imgArr = jsonObject.getJSONArray("NearlyBBS_ImgName");
					List _imgStr = new ArrayList();
					for(int i=0;i<_imgArr.length();i++)
					{
						_imgStr.add((String)_imgArr.get(i));
					}
					product.setItems(_imgStr);
				}
				else
					product.setItems((List)null);
				
				if(!jsonObject.isNull("NearlyBBS_Postion"))
				{
					JSONArray imgArr = jsonObject.getJSONArray("NearlyBBS_Postion");
					double[] _NearlyBBS_Postion = new double[2];
					for (int i = 0; i < 2; i++) {
						_NearlyBBS_Postion[i] = imgArr.getDouble(i);
					}
					product.setLocation(_NearlyBBS_Postion);
				}
				else
					product.setLocation((double[])null);
				
				if(!jsonObject.isNull("picname"))
				{
					JSONArray imgArr = jsonObject.getJSONArray("picname");
					List tagsArr = new ArrayList();
					for(int i = 0; i < imgArr.length(); i++)
					{
						tagsArr.add(imgArr.getString(i));
					}
					product.setTags(tagsArr);
				}
				else
					product.setTags((List)null);
				
				if(!jsonObject.isNull("NearlyBBS_DZNum"))
					product.setPrice(jsonObject.getInt("NearlyBBS_DZNum"));//用来描述点赞
				else
					product.setPrice(0);
				
				if(!jsonObject.isNull("NearlyBBS_ReportNum"))
					product.setQuantity(jsonObject.getInt("NearlyBBS_ReportNum"));
				else
					product.setQuantity(0);
				
				if(!jsonObject.isNull("NearlyBBS_ShareNum"))
					product.setWeight(jsonObject.getInt("NearlyBBS_ShareNum"));
				else
					product.setWeight(0);
				
				if(!jsonObject.isNull("NearlyBBS_IsDZ"))
					product.setWidth(jsonObject.getInt("NearlyBBS_IsDZ"));
				else
					product.setWidth(0);
				
				if(!jsonObject.isNull("NearlyBBS_IsReport"))
					product.setHeight(jsonObject.getInt("NearlyBBS_IsReport"));
				else
					product.setHeight(0);
				
				bbsList.add(product);
			}
			if(!(new JSONObject(temp)).isNull("pagenum"))
			{
				pagenum[0] = (new JSONObject(temp)).getInt("pagenum");
			}
		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			bbsList = null;
		}catch (IOException e) {
			e.printStackTrace();
			bbsList = null;
		}catch (JSONException e) {
			e.printStackTrace();
			bbsList = null;
		}
		
		return bbsList;
	}
	
	//ActionUPdatePFDPList
	public boolean updatePfdpList(UserProfile2 objUserProfile)
	{
		boolean success=false;
		// Same body as addPfdpList except that the record ID is taken from getAmount instead of
		// being 0. Success is the bare reply "true".
		String strUrl=ServerConfig.serviceUrl+ "/ActionUPdatePFDPList";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try
		{
			JSONObject _entity = new JSONObject();
			_entity.put("PFDPList_ID", objUserProfile.getAmount());
			_entity.put("PFDPList_UserId", objUserProfile.getPoints());
			_entity.put("PFDPList_Date", objUserProfile.getTitle());
			_entity.put("PFDPList_Time", objUserProfile.getAvatar());
			_entity.put("PFDPList_Content", objUserProfile.getNickname());
			_entity.put("PFDPList_Belone", objUserProfile.getLevel());			
			
			JSONObject jsonInfo = new JSONObject();
			jsonInfo.put("info", _entity);
			
			StringEntity entity = new StringEntity(jsonInfo.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(temp.equals("true"))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	
	public boolean delUserLocation(String userId)
	{
		// Sends only the user ID; success requires the exact reply literal.
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/DelUserLocation";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try
		{
			JSONObject _entity = new JSONObject();
			_entity.put("userid", userId);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(temp.equals("{\"DelUserLocationResult\":true}"))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	
	public boolean buyGifsReduceJf(String userId,String price,String flowers)
	{
		// Returns the reply flag. When "error" splits into at least two comma-separated pieces,
		// the second one becomes status info: "a,b,c" stores "b", while a single piece leaves
		// status info unchanged.
		String strUrl=ServerConfig.serviceUrl+ "/BuyGifsReduceJf";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try
		{
			JSONObject myuser = new JSONObject();
			myuser.put("userid",userId);
			myuser.put("Price",price);
			myuser.put("flowers",flowers);
			
			StringEntity entity = new StringEntity(myuser.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			JSONObject jos = new JSONObject(temp);
			boolean back = false;
			if(jos.isNull("BuyGifsReduceJfResult") == false)
				back = jos.getBoolean("BuyGifsReduceJfResult");
			
			if(!jos.isNull("error"))
			{
				String[] summers = jos.getString("error").split(",");
				if(summers != null && summers.length > 1)
					GoodTasteApplication.getInstance().setStatusInfo(summers[1]);
			}
			
			return back;
		}
		catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}catch (IOException e) {		
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 以GET方式读取url的响应内容
	 */
	public String fetchUrlContent()
	{
		// Reads url with GET and returns the whole body as text, or "" after any exception. It
		// builds its own client with the same timeouts and https-only registry as createHttpClient
		// but without the interceptor, and the finally block shuts the connection manager down
		// whether or not reading succeeds. The status code is not checked, so an error page's body
		// is returned like a normal one.
		String strResult = "";
		try
		{
			BasicHttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
			HttpConnectionParams.setSoTimeout(params, 50 * 1000);
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			ThreadSafeClientConnManager conMgr = new ThreadSafeClientConnManager(params, schReg);
			HttpClient client = new DefaultHttpClient(conMgr, params);
			try
			{
			HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(url));
			httpGet.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			InputStream content = client.execute(httpGet).getEntity().getContent();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try
			{
			//按10K分块读取响应内容
			byte[] buffer = new byte[10240];
			int read;
			while ((read = content.read(buffer)) != -1)
			{
				// The chunks are collected as bytes and turned into text once, using the platform
				// default charset.
				bytes.write(buffer, 0, read);
			}
			}
			finally
			{
				// Closes the stream even when a read fails, before the outer finally shuts the
				// connection manager down.
				content.close();
			}
			strResult = bytes.toString();
			return strResult;
			}
			finally
			{
				conMgr.shutdown();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}
	
	public String updatePicture(String name,String content,String type,String produce)
	{
		// Same contract as postGuessMeImage at the picture endpoint: the raw reply on success,
		// "error" after any caught failure.
		String strResult = "error";
		String strUrl=ServerConfig.serviceUrl+ "/Update_Pictrue";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("name", name);
			_entity.put("content", content);
			_entity.put("type", type);
			_entity.put("produce", produce);
			String body = _entity.toString();
			if(body != null)
			{
				StringEntity entity = new StringEntity(body, HTTP.UTF_8);
				entity.setContentType("application/json");	
				httpRequest.setEntity(entity);
				httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
				HttpResponse httpResponse = client.execute(httpRequest);
				strResult  = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
			strResult = "error";
		}catch (IOException e) {		
			e.printStackTrace();
			strResult = "error";
		}catch (JSONException e) {
			e.printStackTrace();
			strResult = "error";
		}
		return strResult;
	}
	
	public boolean delNearlyBbs(String id)
	{
		// Sends only the post ID; success requires the exact reply literal, and every exception,
		// runtime ones included, is caught and yields false.
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/DelNearlyBBs";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try
		{
			JSONObject _entity = new JSONObject();
			_entity.put("id", id);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("{\"DelNearlyBBsResult\":true}").equals(temp))
			{
				success = true;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}
	
	public boolean connToWifiReduceJf(String id,String userId,String ssid)
	{
		// Body is flat with the record ID, user ID and SSID; success requires the exact reply
		// literal.
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/ConnToWifiReduceJF";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try
		{
			JSONObject _entity = new JSONObject();
			_entity.put("_id", id);
			_entity.put("userid", userId);
			_entity.put("ssid", ssid);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(temp.equals("{\"ConnToWifiReduceJFResult\":true}"))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	
	public List getNearlyUserList(String curLongitude,String curLatitude,String userId,String indexPage)
	{
		// Returns nearby users other than the caller, null after a caught failure and an empty
		// list when nobody else is in the page.
		String strUrl=ServerConfig.serviceUrl+ "/GetNearlyUserList";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();
		ChatUtil.noop("indexpage", indexPage);
		List userList = null;
		try 
		{
			JSONObject _entity = new JSONObject();
			_entity.put("x", curLongitude);
			_entity.put("y", curLatitude);
			_entity.put("userid", userId);
			_entity.put("indexpage", indexPage);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");	
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			ChatUtil.noop("GetNearlyUserList", temp);
			JSONArray jsonArray = new JSONObject(temp).getJSONArray("GetNearlyUserListResult");
			userList = new ArrayList();
			// userId must be a decimal integer string; otherwise Integer.parseInt throws
			// NumberFormatException, which is not among the caught types. The request has already
			// been sent by then.
			int myUserId = Integer.parseInt(userId);
			for (int j = 0; j < jsonArray.length(); j++) {
				// Records whose user ID equals the caller's are skipped: for userId "42", an entry
				// with NearLyUsers_UserId 42 is left out and all others are kept.
				JSONObject jsonObject = jsonArray.getJSONObject(j);
				//跳过当前用户自己
				if(myUserId != jsonObject.getInt("NearLyUsers_UserId"))
				{
					NearbyUser user = new NearbyUser();
					if(jsonObject.isNull("_ID"))
						user.setRecordId("");
					else
						user.setRecordId(jsonObject.getString("_ID"));
					
					// Numeric fields fall back to -1 (user ID and sex) or -1.0 (X and Y) when
					// null, so callers can tell an absent value from a real 0.
					if(jsonObject.isNull("NearLyUsers_UserId"))
						user.setUserId(-1);
					else
						user.setUserId(jsonObject.getInt("NearLyUsers_UserId"));
					
					if(jsonObject.isNull("NearLyUsers_Sex"))
						user.setSex(-1);
					else
						user.setSex(jsonObject.getInt("NearLyUsers_Sex"));
					
					if(jsonObject.isNull("NearLyUsers_X"))
						user.setX(-1.0);
					else
						user.setX(jsonObject.getDouble("NearLyUsers_X"));
					
					if(jsonObject.isNull("NearLyUsers_Y"))
						user.setY(-1.0);
					else
						user.setY(jsonObject.getDouble("NearLyUsers_Y"));
					
					// Each slash in the date is replaced by a hyphen before storing.
					if(jsonObject.isNull("NearLyUsers_Date"))
						user.setDate("");
					else
						user.setDate(jsonObject.getString("NearLyUsers_Date").replace("/", "-"));
					
					if(jsonObject.isNull("NearLyUsers_Time"))
						user.setTime("");
					else
						user.setTime(jsonObject.getString("NearLyUsers_Time"));
					
					if(jsonObject.isNull("NearLyUsers_Nick"))
						user.setNick("");
					else
						user.setNick(jsonObject.getString("NearLyUsers_Nick"));
					
					if(jsonObject.isNull("NearLyUsers_ImgUrl"))
						user.setImgUrl("");
					else
						user.setImgUrl(jsonObject.getString("NearLyUsers_ImgUrl"));
					
					if(jsonObject.isNull("NearLyUsers_Distance"))
						user.setDistance("");
					else
						user.setDistance(jsonObject.getString("NearLyUsers_Distance"));
					
					if(jsonObject.isNull("NearLyUsers_Sign"))
						user.setSign("");
					else
						user.setSign(jsonObject.getString("NearLyUsers_Sign"));
					
					// A null birthday gets a fixed default date string instead of "".
					if(jsonObject.isNull("NearLyUsers_Birthday"))
						user.setBirthday("1990-01-01");
					else
						user.setBirthday(jsonObject.getString("NearLyUsers_Birthday"));
					
					userList.add(user);
				}
			}
		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			userList = null;
		}catch (IOException e) {
			e.printStackTrace();
			userList = null;
		}catch (JSONException e) {
			e.printStackTrace();
			userList = null;
		}
		return userList;
	}
	
	public boolean sendMessageAfterTel(String tel)
	{
		// Sends only the phone number; success requires the exact reply literal.
		boolean success=false;
		String strUrl=ServerConfig.serviceUrl+ "/SendMessageAfterTel";
		HttpPost httpRequest= new HttpPost(strUrl); 
		HttpClient client = createHttpClient();           
		try
		{
			JSONObject _entity = new JSONObject();
			_entity.put("tel", tel);
			
			StringEntity entity = new StringEntity(_entity.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");		
			httpRequest.setEntity(entity);
			httpRequest.addHeader(AUTHORIZATION_HEADER, "YOUR_AUTH_TOKEN");
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String temp = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			if(("{\"SendMessageAfterTelResult\":true}").equals(temp))
			{
				success = true;
			}
		}catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		catch (IOException e) {		
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}

}
