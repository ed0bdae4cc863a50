/*
 * Builds Retrofit clients for the app's servers: Companion.client gives an OkHttp client one
 * timeout for connecting, reading and writing and adds GsonConverters, which reads each response
 * body into the requested type through a Gson adapter.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import server.ServerType;

/** Retrofit clients of the app's servers; answers are read as JSON with Gson. */
public final class ServiceLocator {
    /**
     * A static singleton, so callers reach client through ServiceLocator.Companion.
     */
    public static final Companion Companion = new Companion();

    private ServiceLocator() {
    }

    public static final class Companion {
        /** A client of the server, waiting at most timeoutSeconds for each step of a call. */
        public Retrofit client(ServerType serverType, int timeoutSeconds) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();
            return new Retrofit.Builder()
                    .baseUrl(serverType.getBaseUrl() + "/")
                    .client(client)
                    .addConverterFactory(new GsonConverters())
                    .build();
        }
    }

    private static final class GsonConverters extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The adapter is looked up once per converter and reused for every body.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return body -> {
                // try-with-resources closes the body once it is parsed, even when parsing throws.
                try (ResponseBody answer = body) {
                    return adapter.fromJson(answer.charStream());
                }
            };
        }
    }
}
