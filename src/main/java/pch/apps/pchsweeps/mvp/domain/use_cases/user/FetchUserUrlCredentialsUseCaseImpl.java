/*
 * Fetches credentials by returning UserDetailsService.getUserDetails() directly. It adds no
 * mapping, caching or error handling, so callers see that service's Observable and its map values
 * as they are.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.user;

import java.util.HashMap;

import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService;

import rx.Observable;

public class FetchUserUrlCredentialsUseCaseImpl implements FetchUserUrlCredentialsUseCase {

  public final UserDetailsService userDetailsService;

  public FetchUserUrlCredentialsUseCaseImpl(UserDetailsService userDetailsService) {
    this.userDetailsService = userDetailsService;
  }

  @Override
  public final Observable<HashMap<String, String>> fetchCredentials() {
    return userDetailsService.getUserDetails();
  }
}
