/*
 * Builds the OkHttp client and Retrofit instance used for network calls and keeps the latest one
 * as a shared instance. Each construction checks TLS against the platform's default certificate
 * store and logs full request and response bodies. It sets 30-second connect, read and write
 * timeouts and adds cache and JSON content-type headers to every request. Bodies pass through
 * StringConverterFactory, so service methods work with String bodies, while the RxJava adapter
 * turns calls into Observables. Every construction overwrites the static retrofit and httpClient
 * fields.
 */
package com.norvodor.norvodor.net;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * RetrofitClient封装单例类, 实现网络请求
 */

public final class RetrofitClient {

    //服务器IP地址
    public static String baseUrl = "http://192.168.1.102:8081/NorvoDor/";
    /**
     * Stored only when getInstance receives a non-null context; the holder's static block reads
     * it.
     */
    private static Context context;
    private static Retrofit retrofit;
    private static OkHttpClient httpClient;
    SSLSocketFactory sslSocketFactory = null;
    X509TrustManager trustManager;
    private ApiService apiService;

    private RetrofitClient() {
    }

    private RetrofitClient(Context context) {
        // Ignores the context and passes a null URL, so the static default base URL is used.
        this((String) null);
    }

    private RetrofitClient(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            // The parameter shadows the static field, so this.baseUrl reads the default, and a
            // null or empty argument falls back to it.
            baseUrl = this.baseUrl;
        }
        // 使用系统默认的证书校验
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates; the
            // first trust manager is taken as the X509 one that OkHttp needs alongside the socket
            // factory.
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new X509TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Wrapped as unchecked, so a missing algorithm makes construction, and with it
            // getInstance, throw.
            throw new RuntimeException(e);
        }
        final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        httpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(hostnameVerifier)
                .addInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {
                        // As an application interceptor it runs once per call, so the two headers
                        // are added before any redirects or retries.
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("Cache-Control", "max-age=60")
                                .addHeader("Content-Type", "application/json;charset=UTF-8")
                                .build());
                    }
                })
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(new StringConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 重新创建实例并替换单例
     */
    public static RetrofitClient getInstance(Context c, String baseUrl) {
        // A null context keeps the one stored earlier.
        if (c != null) {
            context = c;
        }
        // Each call builds a new client and replaces the shared instance. Callers holding an older
        // instance keep the old base URL. The holder is loaded first: its static block builds the
        // default client, which must not replace the one built here.
        RetrofitClient previous = SingletonHolder.instance;
        SingletonHolder.instance = new RetrofitClient(baseUrl);
        return SingletonHolder.instance;
    }

    // 核心部分: 此处体现了关键字"static"的作用: 使得该内部类只会被Java虚拟机加载一次(在Java程序运行时)
    private static final class SingletonHolder {

        // 步骤1:单例变量
        private static RetrofitClient instance;

        static {
            // 步骤3:初始化单例变量
            instance = new RetrofitClient(context);
        }
    }


}
