/*
 * Declares no endpoints; RetrofitClient creates its Retrofit proxy from this interface.
 */
package com.norvodor.norvodor.net;

public interface ApiService {

}
