package edu.synevex.eclipse;

class MainErrorListener implements b.a.a.s.a_2
{
	final MainActivity activity;

	MainErrorListener(final MainActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Only prints the failure; nothing on the activity changes, so the screen keeps what it
	 * already shows.
	 */
	@Override public void a(b.a.a.x error)
	{
		System.out.println("JSON Request: Something went wrong!");
		error.printStackTrace();
	}
}
