/*
 * Starts MainActivity against a real MusicService. The service is created first, and its binder is
 * registered with the application's shadow before the activity is set up. The activity's bind
 * therefore receives that binder, and tests can inspect the same service through the fields.
 */
package com.zentelix.stopcry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** MainActivity started with the real MusicService bound, as the system binds it. */
class MainScreen {
	final Application app = RuntimeEnvironment.getApplication();
	final MusicService service = Robolectric.buildService(MusicService.class).create().get();
	final ActivityController<MainActivity> controller;
	final MainActivity activity;

	MainScreen() {
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, MusicService.class), service.onBind(null));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}
}
