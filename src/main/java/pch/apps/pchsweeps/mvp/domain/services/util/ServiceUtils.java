/*
 * Static helpers for service failures: handleError logs the exception and clears the stored token,
 * and getErrorBody turns a Retrofit error body into text.
 */
package pch.apps.pchsweeps.mvp.domain.services.util;

import okhttp3.ResponseBody;

import pch.apps.pchsweeps.utils.AppPref;

import retrofit2.Response;

import timber.log.Timber;

public class ServiceUtils {

	public static void handleError(AppPref appPref, String logStr, Exception e) {
		e.printStackTrace();
		Timber.e(e, logStr);
		e.getMessage();

		appPref.clearToken();

	}

	public static String getErrorBody(Response<ResponseBody> response) {
		// Stays empty when there is no error body, and a read failure returns a fixed fallback
		// text instead.
		String error = "";
		try {
			if (response.errorBody() != null) {
				error = new String(response.errorBody().bytes());
			}
			Timber.e(error);
		} catch (Exception e1) {
			e1.printStackTrace();
			error = "Error while trying to get the error...(lol)";
		}
		return error;
	}
}
