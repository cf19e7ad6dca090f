/*
 * Bare screen: it removes the title bar and never sets content, so it opens as an empty window.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class GameActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
