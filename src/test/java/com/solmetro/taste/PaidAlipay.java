package com.solmetro.taste;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-side switch of the Alipay stand-in (which answers every payment unpaid): a test that needs a
 * paid order runs with this shadow, {@code @Config(shadows = PaidAlipay.class, instrumentedPackages =
 * "com.alipay.android.app.sdk")}, and each payment then answers paid (status 9000).
 */
@Implements(com.alipay.android.app.sdk.a.class)
public class PaidAlipay {

	@Implementation
	protected String a(String orderInfo) {
		return "resultStatus={9000};memo={支付成功};result={" + orderInfo + "}";
	}
}
