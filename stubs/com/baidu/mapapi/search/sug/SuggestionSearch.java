// Stand-in for the Baidu search SDK's SuggestionSearch: the callers only hold a reference.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
}
