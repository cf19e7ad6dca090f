/*
 * Sends requests to a remote service under serviceUrl and returns each response body as a string.
 * postAddress and postStoreIds POST a JSON body built from their arguments, while getRequest
 * issues a GET to a path that buildUrl assembles from a method name and path segments. Each public
 * method builds its own client and catches every exception, prints it and returns "", so "" covers
 * both failures and empty replies.
 */
package com.solmetro.classes;

import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ApiClient {

	// 地址接口所在的服务（末尾带 "/"）
	public static String serviceUrl = "https://api.service.example/GetLayoutData.svc/";

	/**
	 * Wraps four values under "myaddress", mapping getStatus to UserAddress_Id, getId to
	 * UserAddress_UserId, getLabel to UserAddress_address and getCount to UserAddress_IsDefault;
	 * the reply body is returned whatever the HTTP status.
	 */
	public static String postAddress(String Methed, QueryOptions param) {
		String url = serviceUrl
				+ Methed;
		HttpPost request = new HttpPost(url);
		HttpClient c = new DefaultHttpClient();
		String result = "";
		try {
			JSONObject jsonAddress = new JSONObject();
			jsonAddress.put("UserAddress_Id", param.getStatus());
			jsonAddress.put("UserAddress_UserId", param.getId());
			jsonAddress.put("UserAddress_address", param.getLabel());
			jsonAddress.put("UserAddress_IsDefault", param.getCount());
			
			JSONObject json = new JSONObject();
			json.put("myaddress", jsonAddress);
			StringEntity se = new StringEntity(json.toString(), HTTP.UTF_8);
			se.setContentType("application/json");
			request.setEntity(se);
			HttpResponse response = c.execute(request);
			HttpEntity resEntity = response.getEntity();
			result = EntityUtils.toString(resEntity, "UTF-8");
			System.out.println("..."+json.toString());
			System.out.println("地址操作结果-->...." + result);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs in finally so the connection is released on success and failure alike.
			c.getConnectionManager().shutdown();
		}
		return result;

	}

	/**
	 * Returns the body only for status 200; any other status, or any exception, yields "". For
	 * example, getRequest("GetX", "7") fetches serviceUrl + "GetX/7".
	 */
	public static String getRequest(String Methed, String... params) {
		String result = "";
		String url = buildUrl(Methed, params);
		HttpGet request = new HttpGet(url);
		try {

			HttpParams httpParameters = new BasicHttpParams();
			// Connection attempts give up after 30 seconds and reads after 50 seconds without
			// data.
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 30 * 1000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50 * 1000);

			// Only https on port 443 is registered, so this client reaches https URLs such as
			// serviceUrl.
			SchemeRegistry schemeRegistry = new SchemeRegistry();  
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));  
			final ClientConnectionManager clientConnectionManager =  new ThreadSafeClientConnManager(httpParameters, schemeRegistry);  
			
			HttpClient client = new DefaultHttpClient(clientConnectionManager, httpParameters);
			try {
			
			// set head
			request.addHeader(com.solmetro.taste.ApiClient.AUTHORIZATION_HEADER,
					"<API_KEY>");

			HttpResponse response = client.execute(request);

			// 验证响应码 200 表示空出 HttpStatus.SC_OK
			int statCode = response.getStatusLine().getStatusCode();
			if (statCode == HttpStatus.SC_OK) {
				result = EntityUtils.toString(response.getEntity());
			}
			} finally {
				clientConnectionManager.shutdown();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}
	/**
	 * Each element must be an Integer; the list [3, 8] is sent as {"mystores":[3,8]}. A
	 * non-Integer element throws ClassCastException, which is caught, so the method returns "".
	 */
	public static String postStoreIds(List PushstoreIds) {
		String result = "";
		String url = serviceUrl + "GetZBPushAddressStores";
		HttpPost request = new HttpPost(url);
		HttpClient client = com.solmetro.taste.ApiClient.createHttpClient();
		request.addHeader(com.solmetro.taste.ApiClient.AUTHORIZATION_HEADER,
				"<API_KEY>");
		try {
			JSONArray arr = new JSONArray();
			Iterator items = PushstoreIds.iterator();
			while (items.hasNext()) {
				int value = ((Integer) items.next()).intValue();
				arr.put(value);
			}
			JSONObject json = new JSONObject();
			json.put("mystores", arr);
			StringEntity se = new StringEntity(json.toString(),HTTP.UTF_8);
			se.setContentType("application/json");
			request.setEntity(se);
			HttpResponse response = client.execute(request);
			HttpEntity resEntity = response.getEntity();
			result = EntityUtils.toString(resEntity, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		
		return result;
	}

	/**
	 * Appends methed to serviceUrl and then each param after a "/"; ("GetA", "5", "x") gives
	 * serviceUrl + "GetA/5/x". With an empty methed, serviceUrl is left out, so ("", "5") gives
	 * just "/5".
	 */
	private static String buildUrl(String methed, String... params) {

		String result = "";
		if (!"".equals(methed)) {
			
			result = serviceUrl +methed;

		}

		if (params != null && params.length > 0) {
			for (String param : params) {
				result += "/" + param;
			}

			return result;
		}

		return result;
	}

}
