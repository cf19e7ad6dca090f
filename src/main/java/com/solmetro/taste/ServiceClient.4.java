package com.solmetro.taste;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solmetro.classes.Tag2;

// Calls a remote service and maps its JSON replies to objects.
// On a JSON error the service address falls back from "api2" to "api".
public class ServiceClient {

    private ApiClient client = null;

    private String namespace = "";

    public List listCityStores(double lat, double lng, String city, int num) {
        List list = null;

        client.setUrl(client.buildPathUrl(namespace, "GetCityStores_sub",
                new String[] { String.valueOf(lat), String.valueOf(lng),
                    city, String.valueOf(num), "城市" }));

        String content = client.readUrlContent();
        try {
            JSONObject json = new JSONObject(content);
            String result = json.getString("GetCityStores_subResult");
            result = gunzip(base64Decode(result));

            JSONArray ja = new JSONArray(result);

            list = new ArrayList();

            for (int i = 0; i < ja.length(); i++) {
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

        client.setUrl(client.buildPathUrl(namespace, "GetFoodByStoreId",
                new String[]{String.valueOf(storeId)}));

        String content = client.readUrlContent();
        try {
            JSONArray ja = new JSONArray(content);
            list = new ArrayList();

            for (int i = 0; i < ja.length(); i++) {
                JSONObject json = ja.getJSONObject(i);

                ShopItem item = new ShopItem();
                item.setId(json.getInt("Foods_Id"));         //0
                item.setDistance(json.getInt("Foods_BeloneStores_Id"));    //1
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

        client.setUrl(client.buildPathUrl(namespace, "ActionUpdateUnsureMessage",
                new String[] { String.valueOf(uid), String.valueOf(flag) }));

        String content = client.readUrlContent();
        updated = content.equals("{\"ActionUpdateUnsureMessageResult\":true}");

        return updated;
    }

    /**
     * 根据电话判断是否好友
     */
    public boolean isFriendByTel(String username, String tel) {
        boolean updated = false;

        client.setUrl(client.buildPathUrl(namespace, "IsFrienByTel",
                new String[] { username, tel }));

        String content = client.readUrlContent();
        updated = content.equals("{\"IsFrienByTelResult\":true}");

        return updated;
    }

    /* 一键注册接口 */
    public UserInfo oneKeyRegister(String uid, String pwd) {
        UserInfo user = new UserInfo();

        client.setUrl(client.buildPathUrl(namespace, "OneKeyActionRegster",
                new String[] { uid, pwd, "android" }));

        String content = client.readUrlContent();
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
            user.setStudyLevel(0);
            user.setRankLevel(0);
            if (json.isNull("UserInfo_address")) {
                user.setPhotoUrl("");
            } else {
                user.setPhotoUrl(json.getString("UserInfo_address"));
            }
        } catch (JSONException e) {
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

        client.setUrl(client.buildPathUrl(namespace, "FindPassword",
                new String[] { username }));

        String content = client.readUrlContent();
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
        List list = new ArrayList();

        client.setUrl(client.buildPathUrl(namespace, "GetTaTable", null));

        String content = client.readUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("GetTaTableResult");
            JSONArray ja = new JSONArray(s);

            for (int i = 0; i < ja.length(); i++) {
                JSONObject json = ja.getJSONObject(i);
                RegionBean r = new RegionBean();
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

        client.setUrl(client.buildPathUrl(namespace, "GetStoresSiteInfo",
                new String[] { String.valueOf(storesId) }));

        String content = client.readUrlContent();
        try {
            JSONArray ja = new JSONArray(content);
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

        client.setUrl(client.buildPathUrl(namespace, "ActionDelFriend",
                new String[] { String.valueOf(userId), String.valueOf(pid) }));

        String content = client.readUrlContent();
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

        client.setUrl(client.buildPathUrl(namespace, "GetStoreInfo",
                new String[] { String.valueOf(shopId) }));

        String content = client.readUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("GetStoreInfoResult");
            JSONObject json = new JSONObject(s);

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

        client.setUrl(client.buildPathUrl(namespace, "GetSortListStores", null));

        String content = client.readUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("GetSortListStoresResult");
            JSONArray ja = new JSONArray(s);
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

        client.setUrl(client.buildPathUrl(namespace, "UpdateIshareWb",
                new String[] { String.valueOf(userId), String.valueOf(hasWb) }));

        String content = client.readUrlContent();
        updated = content.equals("{\"UpdateIshareWbResult\":true}");

        return updated;
    }

    public boolean deleteBuyRecord(String ids) {
        boolean deleted = true;

        client.setUrl(client.buildPathUrl(namespace, "ActionDelBuyRecord",
                new String[] { ids }));

        String content = client.readUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("ActionDelBuyRecordResult");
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

        client.setUrl(client.buildPathUrl(namespace, "AddPleaseFoodVistorNum",
                new String[] { strPleaseid, Uid }));

        String content = client.readUrlContent();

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

        client.setUrl(client.buildPathUrl(namespace, "GetPleaseFoodSureStatus",
                new String[] { String.valueOf(inviteId), String.valueOf(inviteAnswerId) }));

        String content = client.readUrlContent();

        try {
            status = Integer.valueOf(content);
        } catch (Exception e) {
        }

        return status;
    }

    public List listAllUserLevels() {
        List list = null;

        client.setUrl(client.buildPathUrl(namespace, "GetAllLevelList", null));
        String content = client.readUrlContent();

        try {
            JSONObject obj = new JSONObject(content);
            String s = obj.getString("GetAllLevelListResult");
            JSONArray ja = new JSONArray(s);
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
        List list = new ArrayList();

        client.setUrl(client.buildPathUrl(namespace, "GetListAreaByCItyId", new String[] { String.valueOf(cityId) }));

        String content = client.readUrlContent();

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

        client.setUrl(client.buildPathUrl(namespace, "ActionDelFromBaseRecord", new String[] { ids }));

        String content = client.readUrlContent();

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
        client.setUrl(client.buildPathUrl(namespace, "GetISBBSZan", new String[] { tcid, uid }));

        return Boolean.parseBoolean(client.readUrlContent());
    }

}
