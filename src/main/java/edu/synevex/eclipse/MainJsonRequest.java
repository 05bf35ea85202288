package edu.synevex.eclipse;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that keeps the MainActivity which created it; this class never reads that field.
 */
class MainJsonRequest extends b.a.a.a.o
{
	final MainActivity activity;

	MainJsonRequest(final MainActivity activity, int method, String url, b.a.a.s.b_2<String> listener, b.a.a.s.a_2 errorListener)
	{
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * Builds a new map on every call, holding only an Accept header that asks for JSON with a pk
	 * parameter.
	 */
	@Override public Map<String, String> e() throws b.a.a.a_2
	{
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/json;pk=YOUR_POLICY_KEY");
		return headers;
	}
}
