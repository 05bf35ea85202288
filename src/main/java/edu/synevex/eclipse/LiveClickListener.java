package edu.synevex.eclipse;

import android.view.View;

/**
 * Opens the When to watch dialog of the activity reached through the CountdownUpdater.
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
		host.activity.showTimeHelp();
	}
}
