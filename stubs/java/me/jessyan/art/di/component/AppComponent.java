// Replacement for MVPArt's me.jessyan.art.di.component.AppComponent: the app-wide repository manager and error handler.
package me.jessyan.art.di.component;

import android.app.Application;

import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * A plain class built by hand here, while MVPArt's AppComponent is a Dagger component that also
 * hands out more app-wide objects.
 */
public class AppComponent {
    private final Application application;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;

    public AppComponent(Application application, String baseUrl, OkHttpClient client, RxErrorHandler rxErrorHandler) {
        this.application = application;
        this.repositoryManager = new RepositoryManager(application, baseUrl, client);
        this.rxErrorHandler = rxErrorHandler;
    }

    public Application application() {
        return application;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }
}
