/*
 * Declares Retrofit HTTP calls where each call passes the full target URL through @Url, with
 * parameters and headers supplied as maps. The methods differ in HTTP verb, in where the map goes
 * (URL query, form fields or a raw body) and in return style: an RxJava Observable or a suspend
 * function. Every method returns the raw Response<ResponseBody>, so callers check the status and
 * parse the body themselves.
 */
package com.obvavex.base.model

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {
    @GET
    fun fetchData(@Url url: String, @QueryMap map: MutableMap<String, Any>, @HeaderMap header: MutableMap<String, Any?>): Observable<Response<ResponseBody>>

    @FormUrlEncoded
    @POST
    suspend fun fetchDataSuspend(@Url url: String, @FieldMap map: MutableMap<String, Any?>, @HeaderMap header: MutableMap<String, Any?>): Response<ResponseBody>

    @POST
    suspend fun postBodySuspend(@Url url: String, @Body s: RequestBody, @HeaderMap header: MutableMap<String, Any?>): Response<ResponseBody>

    @FormUrlEncoded
    @POST
    fun fetchQueryData(@Url url: String, @FieldMap map: MutableMap<String, Any?>, @HeaderMap header: MutableMap<String, Any?>): Observable<Response<ResponseBody>>

    @POST
    fun postBody(@Url url: String, @Body s: RequestBody, @HeaderMap header: MutableMap<String, Any?>): Observable<Response<ResponseBody>>

    /**
     * This is a GET, so the map is sent as URL query parameters, not as a body.
     */
    @GET
    fun fetchPostData(@Url url: String, @QueryMap map: MutableMap<String, Any?>, @HeaderMap header: MutableMap<String, Any?>): Observable<Response<ResponseBody>>
    /**
     * The map is sent as URL query parameters, not as form fields.
     */
    @PUT
    fun fetchPutData(@Url url: String, @QueryMap map: MutableMap<String, Any?>, @HeaderMap header: MutableMap<String, Any?>): Observable<Response<ResponseBody>>
    @GET
    suspend fun fetchPostDataSuspend(@Url url: String, @QueryMap map: MutableMap<String, Any?>, @HeaderMap header: MutableMap<String, Any?>): Response<ResponseBody>
}
