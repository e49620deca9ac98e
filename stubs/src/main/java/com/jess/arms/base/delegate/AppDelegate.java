// Stand-in for the MVPArms 2.x fork (com.jess.arms): builds the AppComponent from the manifest's ConfigModules.
package com.jess.arms.base.delegate;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.integration.RepositoryManager;

import java.io.IOException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Used by {@link com.jess.arms.base.BaseApplication}; an {@code App} of its own can call it too. */
public final class AppDelegate {

    private AppDelegate() {
    }

    /**
     * Applies every ConfigModule named in the manifest to one GlobalConfigModule.Builder, creates
     * Gson, the repository manager, the RxErrorHandler and the AppManager (which from now on follows
     * every activity) from the result and binds them into the component.
     */
    public static AppComponent createAppComponent(Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : new ManifestParser(application).parse()) {
            module.applyOptions(application, builder);
        }
        GlobalConfigModule config = builder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // an entity may hold the Throwable of a failed load; it travels as its message, as a JVM host
        // does not let Gson reflect into java.lang
        gsonBuilder.registerTypeHierarchyAdapter(Throwable.class, new TypeAdapter<Throwable>() {
            @Override
            public void write(JsonWriter out, Throwable value) throws IOException {
                if (value == null) out.nullValue();
                else out.value(String.valueOf(value.getMessage()));
            }

            @Override
            public Throwable read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return new Throwable(in.nextString());
            }
        });
        if (config.gsonConfiguration() != null) {
            config.gsonConfiguration().configGson(application, gsonBuilder);
        }
        Gson gson = gsonBuilder.create();

        return DaggerAppComponent.builder()
                .application(application)
                .repositoryManager(new RepositoryManager(application, config, gson))
                .rxErrorHandler(new RxErrorHandler(application, config.responseErrorListener()))
                .imageLoader(new ImageLoader())
                .appManager(new AppManager(application))
                .gson(gson)
                .build();
    }
}
