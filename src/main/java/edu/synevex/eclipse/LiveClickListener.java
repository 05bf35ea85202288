package edu.synevex.eclipse;

import android.view.View;

/**
 * Hides the countdown views of the activity reached through the CountdownUpdater.
 */
class LiveClickListener  implements View.OnClickListener
{
	final CountdownUpdater host;

	LiveClickListener(CountdownUpdater host)
	{
		super();
		this.host = host;
	}

	@Override
	public void onClick(View view)
	{
		host.activity.hideCountdownViews();
	}
}
