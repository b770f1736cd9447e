/*
 * Declares fetching credentials as an Observable of string-to-string HashMaps.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.user;

import java.util.HashMap;

import rx.Observable;

public interface FetchUserUrlCredentialsUseCase {
 Observable<HashMap<String, String>> fetchCredentials();
}
