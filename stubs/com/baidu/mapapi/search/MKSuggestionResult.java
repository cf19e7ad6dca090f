// Stand-in for the Baidu map SDK's MKSuggestionResult: a search-suggestion result; the app reads none of its members.
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
