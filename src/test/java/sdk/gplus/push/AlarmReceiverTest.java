/*
 * Calls AlarmReceiver.onReceive directly at set clock times under Robolectric. The results are
 * read back from the shadow alarm and notification managers. Every delivery must leave exactly one
 * pending alarm, and deliver returns that alarm so a test can check its time or deliver its saved
 * intent again. The last test follows the notification's tap intent into a freshly set up activity
 * until the game shows its loading screen.
 */
package sdk.gplus.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.evvibex.adventure2107.MainActivityTest;
import com.evvibex.adventure2107.R;
import com.evvibex.adventure2107.device.FakeGLThread;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.LoadingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

import sdk.game.shaw.ADAgent;

/** The piggy-bank reminder: alarms delivered at set hours post the notification or reschedule. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    /**
     * The shadows belong to the application's own managers, so they see what the receiver
     * schedules and posts through app.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    static long at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so minutes, seconds and milliseconds are all 0 and
        // at(15, 12) is exactly noon on the 15th in the default time zone.
        calendar.clear();
        calendar.set(2030, Calendar.JANUARY, day, hour, 0);
        return calendar.getTimeInMillis();
    }

    /** Delivers the alarm intent at the given day and hour (the clock only moves forward); returns the one alarm left pending. */
    ShadowAlarmManager.ScheduledAlarm deliver(Intent intent, int day, int hour) {
        SystemClock.setCurrentTimeMillis(at(day, hour));
        new AlarmReceiver().onReceive(app, intent);
        // After a second delivery the count is still one, so each reschedule takes the place of
        // the alarm already pending.
        assertEquals(1, alarms.getScheduledAlarms().size());
        return alarms.peekNextScheduledAlarm();
    }

    static Intent alarm(int timeNum, int remainingTime) {
        return new Intent().putExtra("timeNum", timeNum).putExtra("remainingTime", remainingTime)
                .putExtra("com.dorvalia.jabbersuperjump", 0);
    }

    @Test
    public void remindersPostTheNotificationAndRescheduleByDays() {
        // Delivered at noon on the 15th with timeNum 1 and 7200 remaining, the alarm posts
        // notification 1000.
        ShadowAlarmManager.ScheduledAlarm next = deliver(alarm(1, 7200), 15, 12);
        Notification notification = notifications.getNotification(1000);
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.app_message1), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
        assertEquals(at(16, 12), next.triggerAtTime);
        Intent again = shadowOf(next.operation).getSavedIntent();
        // The rescheduled intent carries timeNum -1 instead of the 1 it was delivered with.
        assertEquals(-1, again.getIntExtra("timeNum", 0));

        // Delivered at 8:00 on the 16th with timeNum -1, it schedules 8:00 on the 19th, three days
        // on, and posts app_message2.
        assertEquals(at(19, 8), deliver(again, 16, 8).triggerAtTime);
        assertEquals(app.getString(R.string.app_message2),
                notifications.getNotification(1000).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void outsideTheAllowedHoursTheReminderOnlyReschedules() {
        // Each case below is pushed to the next day: 1:00 stays at 1:00, timeNum 0 at noon stays
        // at noon, remainingTime 0 at 13:00 stays at 13:00, and timeNum -1 at 23:00 moves to 9:00.
        assertEquals(at(16, 1), deliver(alarm(1, 7200), 15, 1).triggerAtTime);
        assertEquals(at(16, 12), deliver(alarm(0, 7200), 15, 12).triggerAtTime);
        assertEquals(at(16, 13), deliver(alarm(1, 0), 15, 13).triggerAtTime);
        assertEquals(at(16, 9), deliver(alarm(-1, 7200), 15, 23).triggerAtTime);
        // None of the four deliveries posts a notification.
        assertEquals(0, notifications.size());
    }

    @Test
    public void tappingTheReminderStartsTheGameInAFreshProcess() throws Throwable {
        deliver(alarm(1, 7200), 15, 12);
        Intent tap = shadowOf(notifications.getNotification(1000).contentIntent).getSavedIntent();
        ADAgent.overAd = ADAgent.pauseAD = null; // the reminder comes days later, to a new process
        MyGame.exitable = null;
        ActivityController<? extends AndroidApplication> controller = Robolectric.buildActivity(
                Class.forName(tap.getComponent().getClassName()).asSubclass(AndroidApplication.class), tap).setup();
        FakeGLThread glThread = MainActivityTest.render(controller.get());
        assertTrue(MyGame.getInstance().getScreen() instanceof LoadingScreen);
        controller.get().finish();
        // The thread is finished last: its finish() rethrows anything the renderer threw while the
        // activity was being torn down.
        controller.pause().stop().destroy();
        glThread.finish();
    }
}
