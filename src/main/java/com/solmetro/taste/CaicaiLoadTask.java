package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.Attribute;
import com.solmetro.classes.ViewState;

/**
 * Loads the details and store info from the backend.
 */
class CaicaiLoadTask extends AsyncTask {

	/** The hosting activity. */
	final ReciGuessMeActivity activity;

	/**
	 * Creates a task bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	CaicaiLoadTask(ReciGuessMeActivity activity) {
		super();
		this.activity = activity;
	}

	/** Fetches the details in the background.
	 * @param params unused
	 * @return the detail
	 */
	protected ViewState fetchDetails(Void... params) {
		// Fetch details and store info
		ServiceClient client = new ServiceClient();
		// Runs in the background. The second request needs getSamples from the first, so the order
		// is fixed.
		ViewState viewState = client.getPleaseFoodById(activity.application.getInviteInfo().getPleaseFoodId());
		StoreInfo storeInfo = client.getStoreInfo(viewState.getWidth());
		activity.application.setProfileInfo(viewState);
		activity.application.getProfileInfo().setSession(storeInfo);
		return viewState;
	}

	/** Adds the result item to the list.
	 * @param viewState viewState
	 */
	protected void showResult(ViewState viewState) {
		Attribute attr = new Attribute();
		attr.setKind(3);
		attr.setValue(viewState.getDesc());
		// Runs on the UI thread; the new kind-3 row is added and the list sorted before the
		// refresh.
		activity.items.add(attr);

		CaicaiwoshishuiActivity.sortMessages(activity.items);

		activity.adapter.notifyDataSetChanged();
	}

	/** {@inheritDoc} */
	@Override
	protected Object doInBackground(Object... params) {
		// Raw AsyncTask types, so arguments and results are cast through to the typed helpers.
		return fetchDetails((Void[]) params);
	}

	/** {@inheritDoc} */
	@Override
	protected void onPostExecute(Object result) {
		showResult((ViewState) result);
	}
}
