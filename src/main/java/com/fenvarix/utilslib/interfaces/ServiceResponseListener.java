/*
 * makeServiceCall calls this from onPostExecute with the raw reply body, and only when the request
 * succeeded.
 */
package com.fenvarix.utilslib.interfaces;

public interface ServiceResponseListener {
	void onServiceResponse(String response);
}
