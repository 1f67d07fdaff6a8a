// Replacement for MVPArt's me.jessyan.art.integration.RepositoryManager: makes each Retrofit service (RxJava2 adapter,
// Gson) on the base URL and OkHttp set-up the app hands it, and each repository with itself as its manager.
package me.jessyan.art.integration;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Context context;
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(Context context, String baseUrl, OkHttpClient client) {
        this.context = context;
        this.retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Makes a new repository on each call, even for a class asked for before, while MVPArt's
     * manager keeps one per class and returns it again.
     */
    @Override
    public <T extends IModel> T createRepository(Class<T> repository) {
        try {
            return repository.getConstructor(IRepositoryManager.class).newInstance(this);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create " + repository, e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            s = retrofit.create(service);
            services.put(service, s);
        }
        return (T) s;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
