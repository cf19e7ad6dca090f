// Stand-in for the Baidu map SDK's MKShareUrlResult: a share-link result; the app reads none of its members.
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
