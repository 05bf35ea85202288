package edu.synevex.eclipse;

import java.util.HashMap;
import java.util.Map;

class MainDataRequest extends com.android.volley.toolbox.StringRequest
{
	final MainActivity activity;

	MainDataRequest(final MainActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * Builds a new map on every call, holding only an Accept header that asks for JSON with a pk
	 * parameter.
	 */
	@Override public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError
	{
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/json;pk=YOUR_POLICY_KEY");
		return headers;
	}
}
