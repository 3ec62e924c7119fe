/*
 * Generic callback over a result type T that declares no methods.
 */
package com.norvodor.norvodor.net.callback;

public interface Callback<T> {
}
