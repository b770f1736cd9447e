/*
 * Retrofit GET that fetches the winners article for a tournament id, sends the location code as
 * the Cblcode header and returns the raw response.
 */
package pch.apps.pchsweeps.persistence.tournament

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface TournamentAPI {
	@GET("tournament/winners/article/{id}")
	fun getWinnersArticle(@Path("id") tournamentId: Int,
	                      @Header("Cblcode") cbl: String): Single<Response<ResponseBody>>

}
