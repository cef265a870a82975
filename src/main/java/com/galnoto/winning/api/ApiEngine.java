/*
 * Builds the one Retrofit client the app uses and unwraps the server's code, msg and data reply.
 * An interceptor adds the logged-in user's id, read from Global as each request is sent.
 * getApiObservable runs the call on an io thread and turns any code other than 200 into an error
 * carrying msg. It then delivers the data, or that error, on the main thread to an HttpSubscriber.
 */
package com.galnoto.winning.api;

import com.galnoto.winning.global.Global;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiEngine {
    /**
     * Created when the class loads, so the winning.baseUrl property must be set before ApiEngine
     * is first used; the URL cannot change afterwards.
     */
    private static final ApiEngine instance = new ApiEngine();
    private final ApiService apiService;

    private ApiEngine() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // This is checked per request, so calls made while logged out carry no userId.
                // setQueryParameter replaces any userId already in the URL: for user id 7,
                // order/list?type=10&userId=3 is sent with userId=7.
                if (Global.getUser() != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .setQueryParameter("userId", Global.getUser().getId() + "").build()).build();
                }
                return chain.proceed(request);
            }
        }).build();
        apiService = new Retrofit.Builder().baseUrl(System.getProperty("winning.baseUrl", "http://localhost:8080/"))
                .client(client).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class);
    }

    public static ApiEngine getInstance() {
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public <T> Observable<T> getApiObservable(Observable<Result<T>> observable) {
        return observable.map(new Function<Result<T>, T>() {
            @Override
            public T apply(Result<T> result) throws Exception {
                if (result.code != 200) {
                    throw new Exception(result.msg);
                }
                return result.data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static class Result<T> {
        int code;
        String msg;
        T data;
    }
}
