package n;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import k.m0;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the REST library's client, as RetrofitClient hands it out; hands on to Retrofit,
 * with d_2 as the call type, m0 for text bodies and Gson for the rest. b(Class) makes a service.
 */
public final class Retrofit {
    private final retrofit2.Retrofit retrofit;

    public Retrofit(String baseUrl) {
        retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    @Override
                    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, retrofit2.Retrofit r) {
                        if (getRawType(returnType) != d_2.class) return null;
                        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
                        return new CallAdapter<Object, d_2<Object>>() {
                            @Override
                            public Type responseType() {
                                return bodyType;
                            }

                            @Override
                            public d_2<Object> adapt(Call<Object> call) {
                                return new d_2<>(call);
                            }
                        };
                    }
                })
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, retrofit2.Retrofit r) {
                        return type == m0.class ? (Converter<ResponseBody, m0>) body -> new m0(body.string()) : null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
