// Replacement for MVPArt's me.jessyan.art.base.App: the Application hands out the AppComponent.
package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
