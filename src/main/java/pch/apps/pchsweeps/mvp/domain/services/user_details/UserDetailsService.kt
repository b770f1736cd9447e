/*
 * Declares access to user details with RxJava 1 types. getPersonalInfo is the only member that
 * returns directly rather than through a stream.
 */
package pch.apps.pchsweeps.mvp.domain.services.user_details

import rx.Completable
import rx.Observable

interface UserDetailsService {
    fun getUserDetails(): Observable<HashMap<String, String>>
    fun getCachedUserLevel(): Observable<String>
    fun setUserLevel(levelName: String): Completable
    fun getPersonalInfo(): HashMap<String, String>
}
