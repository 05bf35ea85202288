package edu.synevex.eclipse;

import android.widget.Toast;

/**
 * Logs a failed request and shows the error message in a short toast.
 */
class ErrorResponseListener implements b.a.a.s.a_2 {
	final CalendarClickListener2 owner;

	ErrorResponseListener(CalendarClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void a(b.a.a.x error) {
		b.a.a.y.a(owner.activity.TAG, "Error: " + error.getMessage());
		Toast.makeText(owner.activity.getApplicationContext(), error.getMessage(),
				Toast.LENGTH_SHORT).show();
	}
}
