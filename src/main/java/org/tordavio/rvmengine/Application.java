/*
 * Builds the Dagger graph once at process start and injects this object. Its dispatching injector
 * is then returned from androidInjector(), so activities calling AndroidInjection.inject receive
 * their fields. It also installs a process-wide handler that turns any uncaught throwable into an
 * ErrorActivity launch and then ends the process.
 */
package org.tordavio.rvmengine;

import android.content.Intent;
import android.os.Process;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.tordavio.rvmengine.activity.error.ErrorActivity;
import org.tordavio.rvmengine.wiring.DaggerAppComponent;

/**
 * Builds the Dagger component that injects every activity, and shows any uncaught error, such as
 * a bad configuration, on ErrorActivity.
 */
public class Application extends android.app.Application implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before any activity asks for androidInjector(); until then the field is still
        // null.
        DaggerAppComponent.builder().application(this).build().inject(this);

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Intent intent = ErrorActivity.createIntentFromException(Application.this, throwable);
                // An application context has no task of its own, so starting an activity from it
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // The previous default handler is replaced, not chained, so the process is ended
                // here right after the start request instead of running that handler.
                Process.killProcess(Process.myPid());
            }
        });
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
