/*
 * Launches the app as a launcher would, from the manifest's launch intent, and walks the guide
 * pager that opens first. Each page's background image and start button are collected, and the
 * page indicator is drawn to a recording canvas. The start button must then open MainActivity and
 * finish the guide.
 */
package com.zentelix.stopcry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the app as a launcher does: the activity comes from the manifest's launch intent. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is loaded by the name in the launch intent, so the test follows whatever
		// activity the manifest marks as launcher.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void launchShowsFourGuidePagesAndTheLastBeginsMain() throws Exception {
		Activity guide = launch();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());

		// Which image each page shows, and whether its start button shows.
		Map<Integer, Boolean> beginShown = new HashMap<Integer, Boolean>();
		View begin = null;
		for (int i = 0; i < 4; i++) {
			// Pages are jumped to without animation, and the looper is idled so the move settles
			// before the children are read.
			pager.setCurrentItem(i, false);
			shadowOf(Looper.getMainLooper()).idle();
			// The pager also keeps neighbouring pages as children, so one page is seen several
			// times. The map keyed by image merges the repeats, but it would still catch a button
			// shown on the wrong page.
			for (int c = 0; c < pager.getChildCount(); c++) {
				View page = pager.getChildAt(c);
				ImageView image = (ImageView) page.findViewById(R.id.img_background);
				View button = page.findViewById(R.id.btn_begin);
				beginShown.put(shadowOf(image.getDrawable()).getCreatedFromResId(),
						button.getVisibility() == View.VISIBLE);
				// Only the fourth page's button should be visible, so begin ends up holding it.
				if (button.getVisibility() == View.VISIBLE) {
					begin = button;
				}
			}
		}
		Map<Integer, Boolean> expected = new HashMap<Integer, Boolean>();
		expected.put(R.drawable.img_help01, false);
		expected.put(R.drawable.img_help02, false);
		expected.put(R.drawable.img_help03, false);
		expected.put(R.drawable.img_help04, true);
		assertEquals(expected, beginShown);

		// The filled dot follows the pager to the last of the four outlined dots.
		Canvas canvas = new Canvas();
		guide.findViewById(R.id.indicatorView1).draw(canvas);
		assertEquals(shadowOf(canvas).getDrawnCircle(4).centerX,
				shadowOf(canvas).getDrawnCircle(0).centerX, 0.01);

		begin.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
