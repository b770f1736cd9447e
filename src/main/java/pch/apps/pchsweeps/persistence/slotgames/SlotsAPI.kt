/*
 * Retrofit declarations of the slot machine and slot tournament HTTP endpoints. Every call sends
 * the location code in a Cblcode header and returns an RxJava Single of the raw
 * Response<ResponseBody>. Checking the status and parsing the body fall to callers such as
 * SlotMachinesDaoImpl. Paths are relative, so they resolve against the base URL of the Retrofit
 * instance that builds this interface.
 */
package pch.apps.pchsweeps.persistence.slotgames

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SlotsAPI {
    @GET("get-machine/{machineId}")
    fun getMachine(@Path("machineId") machineId: Int,
                   @Header("Cblcode") cblCode: String): Single<Response<ResponseBody> >

    /**
     * The map is sent as the request body, encoded by the converter the Retrofit instance was
     * built with.
     */
    @POST("slots/tournament/play")
    fun postTournamentPlay(@Body body: Map<String, String>,
                           @Header("Cblcode") cblCode: String): Single<Response<ResponseBody> >

    /**
     * Both path values are inserted into the URL as integers. For example, tournament 7 with 10
     * entries requests slots/tournament/dailyleaderboard/7/10.
     */
    @GET("slots/tournament/dailyleaderboard/{tournamentID}/{entries}")
    fun getTournamentDailyLeaderBoard(@Path("tournamentID") tournamentID: Int,
                                      @Path("entries") entries: Int,
                                      @Header("Cblcode") cblCode: String): Single<Response<ResponseBody> >

    @GET("slots/tournament/alltimeleaderboard/{entries}")
    fun getTournamentAllTimeLeaderboard(@Path("entries") entries: Int,
                                        @Header("Cblcode") cblCode: String): Single<Response<ResponseBody> >

    @POST("slots/tournament/user/stats")
    fun postTournamentUserStats(@Body body: Map<String, String>,
                                @Header("Cblcode") cblCode: String): Single<Response<ResponseBody> >

    @GET("slots/machine/paytabledata/{id}")
    fun getMachinePayTableData(@Path("id") machineId: Int,
                               @Header("Cblcode") cblCode: String): Single<Response<ResponseBody> >

    @GET("slots/machine/get/{id}")
    fun getMachineGet(@Path("id") machineId: Int,
                      @Header("Cblcode") cblCode: String): Single<Response<ResponseBody> >

}
