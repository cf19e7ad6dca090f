// Stand-in for the Baidu map SDK's MKPoiResult: a POI search result; the app reads none of its members.
package com.baidu.mapapi.search;

public class MKPoiResult {
}
