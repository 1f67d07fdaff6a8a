// Replacement for MVPArt's me.jessyan.art.mvp.IRepositoryManager: makes repositories and Retrofit services.
package me.jessyan.art.mvp;

import android.content.Context;

public interface IRepositoryManager {
    <T extends IModel> T createRepository(Class<T> repository);

    <T> T createRetrofitService(Class<T> service);

    Context getContext();
}
