/*
 * Click handler that opens the time help dialog of the TwitterActivity reached through the given
 * CountdownRunnable.
 */
package edu.synevex.eclipse;

import android.view.View;

class CountdownClickListener implements View.OnClickListener
{
	final CountdownRunnable countdown;

	CountdownClickListener(CountdownRunnable countdownRunnable)
	{
		this.countdown = countdownRunnable;
	}

	@Override
	public void onClick(View view)
	{
		countdown.activity.showTimeHelpDialog();
	}
}
