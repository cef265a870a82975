/*
 * Declares the server endpoints as Retrofit calls relative to the base URL set in ApiEngine. login
 * posts form fields; the others are GETs with query parameters. Each reply is a Result envelope,
 * meant to be unwrapped by ApiEngine.getApiObservable.
 */
package com.galnoto.winning.api;

import com.galnoto.winning.api.ApiEngine.Result;
import com.galnoto.winning.bean.Order;
import com.galnoto.winning.bean.User;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @FormUrlEncoded
    @POST("login")
    Observable<Result<User>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * While a user is logged in, the interceptor overwrites the userId given here with that user's
     * id.
     */
    @GET("order/list")
    Observable<Result<List<Order>>> getOrderList(@Query("type") int type, @Query("userId") int userId);

    @GET("order/info")
    Observable<Result<Order>> getOrderInfo(@Query("id") int orderId);

    @GET("order/grab")
    Observable<Result<String>> doOrder(@Query("id") int orderId);

    @GET("order/arrive")
    Observable<Result<String>> doGet(@Query("id") int orderId);

    @GET("order/done")
    Observable<Result<String>> doOk(@Query("id") int orderId);

    @GET("user/name")
    Observable<Result<User>> updateName(@Query("name") String name);

    @GET("feedback")
    Observable<Result<String>> feedback(@Query("content") String content);
}
