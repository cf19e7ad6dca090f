// Stand-in for the Baidu map SDK's MKSearch, the vendor's map service, which can't be had: with no road
// or transit data, each route search builds one plan that goes straight from the start to the end
// point, its length the great-circle distance between them, and a reverse geocode names the nearest
// place of a small table of places (city, district, street). Results reach the listener on the main
// thread.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {

	// Error code passed with a failed search: nothing was found (start and end are one point).
	private static final int ERROR_RESULT_NOT_FOUND = 100;

	private static final String[] DIRECTIONS = { "北", "东北", "东", "东南", "南", "西南", "西", "西北" };

	// The places a reverse geocode can name: city, district, street, and the street's latitude and
	// longitude in degrees.
	private static final Object[][] PLACES = {
			{ "广州市", "越秀区", "第十甫路", 23.1206, 113.2513 },
			{ "广州市", "越秀区", "中山四路", 23.1250, 113.2750 },
			{ "广州市", "越秀区", "环市东路", 23.1340, 113.2950 },
			{ "广州市", "天河区", "体育西路", 23.1357, 113.3240 },
			{ "广州市", "天河区", "马场路", 23.1250, 113.3380 },
			{ "广州市", "海珠区", "新港中路", 23.0950, 113.3250 },
			{ "广州市", "海珠区", "华洲路", 23.0600, 113.3350 },
			{ "广州市", "白云区", "广州大道北", 23.2050, 113.3300 },
			{ "广州市", "黄埔区", "黄埔大道东", 23.1100, 113.4300 },
			{ "深圳市", "福田区", "深南大道", 22.5430, 114.0580 },
			{ "北京市", "东城区", "东长安街", 39.9150, 116.4040 },
			{ "上海市", "黄浦区", "南京东路", 31.2363, 121.4802 } };

	private final Handler handler = new Handler(Looper.getMainLooper());
	private BMapManager mapManager;
	private MKSearchListener listener;
	private int transitPolicy;

	public boolean init(BMapManager mapManager, MKSearchListener listener) {
		this.mapManager = mapManager;
		this.listener = listener;
		return true;
	}

	public int setTransitPolicy(int policy) {
		this.transitPolicy = policy;
		return 0;
	}

	public int reverseGeocode(final GeoPoint point) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					Object[] nearest = PLACES[0];
					for (Object[] place : PLACES) {
						if (DistanceUtil.getDistance(point, at(place)) < DistanceUtil.getDistance(point, at(nearest))) {
							nearest = place;
						}
					}
					MKAddrInfo info = new MKAddrInfo();
					info.type = 1;
					info.geoPt = point;
					info.addressComponents = new MKGeocoderAddressComponent();
					info.addressComponents.district = (String) nearest[1];
					info.addressComponents.street = (String) nearest[2];
					info.strAddr = nearest[0] + info.addressComponents.district + info.addressComponents.street;
					listener.onGetAddrResult(info, 0);
				}
			}
		});
		return 0;
	}

	public int walkingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					MKWalkingRouteResult result = new MKWalkingRouteResult();
					result.start = start;
					MKRoutePlan plan = new MKRoutePlan();
					plan.routes.add(route(start, end, "步行"));
					result.plans.add(plan);
					boolean found = DistanceUtil.getDistance(start.pt, end.pt) > 0;
					listener.onGetWalkingRouteResult(found ? result : null, found ? 0 : ERROR_RESULT_NOT_FOUND);
				}
			}
		});
		return 0;
	}

	public int drivingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					MKDrivingRouteResult result = new MKDrivingRouteResult();
					result.start = start;
					MKRoutePlan plan = new MKRoutePlan();
					plan.routes.add(route(start, end, "驾车"));
					result.plans.add(plan);
					boolean found = DistanceUtil.getDistance(start.pt, end.pt) > 0;
					listener.onGetDrivingRouteResult(found ? result : null, found ? 0 : ERROR_RESULT_NOT_FOUND);
				}
			}
		});
		return 0;
	}

	public int transitSearch(String city, final MKPlanNode start, final MKPlanNode end) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					double distance = DistanceUtil.getDistance(start.pt, end.pt);
					MKTransitRouteResult result = new MKTransitRouteResult();
					result.start = start;
					MKTransitRoutePlan plan = new MKTransitRoutePlan();
					plan.start = start.pt;
					plan.end = end.pt;
					MKLine line = new MKLine();
					line.title = String.format("直达线路（约%.1f公里）", distance / 1000);
					line.getOnStop = new MKPoiInfo();
					line.getOnStop.name = "起点";
					line.getOffStop = new MKPoiInfo();
					line.getOffStop.name = "终点";
					plan.lines.add(line);
					result.plans.add(plan);
					boolean found = distance > 0;
					listener.onGetTransitRouteResult(found ? result : null, found ? 0 : ERROR_RESULT_NOT_FOUND);
				}
			}
		});
		return 0;
	}

	private static GeoPoint at(Object[] place) {
		return new GeoPoint((int) ((Double) place[3] * 1E6), (int) ((Double) place[4] * 1E6));
	}

	/** One route straight from start to end: its length and one step saying where to go. */
	private static MKRoute route(MKPlanNode start, MKPlanNode end, String mode) {
		MKRoute route = new MKRoute();
		route.start = start.pt;
		route.distance = (int) Math.round(DistanceUtil.getDistance(start.pt, end.pt));
		double bearing = Math.toDegrees(Math.atan2(
				(end.pt.getLongitudeE6() - start.pt.getLongitudeE6()) * Math.cos(Math.toRadians(start.pt.getLatitudeE6() / 1E6)),
				end.pt.getLatitudeE6() - start.pt.getLatitudeE6()));
		MKStep step = new MKStep();
		step.content = "从起点向" + DIRECTIONS[(int) Math.round((bearing + 360) / 45) % 8] + mode + route.distance + "米，到达终点";
		route.steps.add(step);
		return route;
	}

	/**
	 * Releases the search [sic, SDK spelling]; results still pending are dropped.
	 */
	public void destory() {
		listener = null;
		mapManager = null;
	}
}
