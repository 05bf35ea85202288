/*
 * Volley string request tied to a MainActivity whose only addition is a fixed Accept header;
 * results reach the listeners given to the constructor.
 */
package edu.synevex.eclipse;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MainJsonRequest extends StringRequest
{
	final MainActivity activity;

	MainJsonRequest(final MainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * A new map is built per call, carrying only the Accept header with its literal value.
	 */
	@Override public Map<String, String> getHeaders() throws AuthFailureError
	{
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/json;pk=YOUR_POLICY_KEY");
		return headers;
	}
}
