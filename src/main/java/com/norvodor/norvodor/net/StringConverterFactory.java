/*
 * Lets Retrofit read responses and send request bodies as raw strings. Only the String type gets a
 * converter, and returning null for any other type tells Retrofit to ask the next registered
 * factory.
 */
package com.norvodor.norvodor.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class StringConverterFactory extends Converter.Factory {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain");

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                @Override
                public final String convert(ResponseBody value) throws IOException {
                    // Reads the whole body into memory and closes it, decoding with the charset
                    // from its content type.
                    return value.string();
                }
            };
        }
        return null;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] methodAnnotations, Annotation[] parameterAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<String, RequestBody>() {
                @Override
                public final RequestBody convert(String value) throws IOException {
                    // Encodes the string with the text/plain media type, and with no charset
                    // given, OkHttp uses UTF-8.
                    return RequestBody.create(TEXT_PLAIN, value);
                }
            };
        }
        return null;
    }
}
