// Stand-in for the Baidu map SDK's Overlay: the base type of the layers kept in MapView.getOverlays().
package com.baidu.mapapi.map;

public abstract class Overlay {
}
