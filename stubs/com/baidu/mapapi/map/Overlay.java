// Stand-in for the Baidu map SDK's Overlay: something added to the (non-rendering) map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
