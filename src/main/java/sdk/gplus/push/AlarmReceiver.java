/*
 * Handles the scheduled push broadcast: onReceive decides from the time of day and the intent's
 * extras whether to post a notification. It then reschedules itself through setNextAlarm or
 * resetAlarm. The intent carries a counter that setNextAlarm increments and nativePush reads to
 * pick the message, so each repeat waits longer and shows a later message. All alarms use request
 * code 0 with the same intent, so each new one replaces the pending one.
 */
package sdk.gplus.push;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.Time;
import android.util.Log;

import com.evvibex.adventure2107.MainActivity;
import com.evvibex.adventure2107.R;

@SuppressLint("NewApi")
public class AlarmReceiver extends BroadcastReceiver
{
	private SharedPreferences getSharedPreferences(String name,int mode){
		return null;
	}
	private Context mCtx;
	private static final String PushStr = "timeNum";
	 @Override  
	  public void onReceive(Context context, Intent intent) {
		 mCtx = context;
		 
		 int timeNum =  intent.getIntExtra(PushStr, -1);//得到推送次数
		 int remainingTime = intent.getIntExtra("remainingTime", 0);
		 // Clearing the count in the intent that gets rescheduled makes every later firing see -1
		 // and take the daytime-check path.
		 intent.putExtra(PushStr, -1);
		 Time now = new Time();
		 now.setToNow();
		 
		   // For example, timeNum 3 only reschedules. timeNum -1 with remainingTime 3600 pushes
		   // and reschedules at 14:00, but resets at 23:30.
		   if((timeNum >= 0 && timeNum != 1) || remainingTime == 0){
			   setNextAlarm(mCtx,intent);
		   }
		   else {
			if(timeNum == 1){
				// With timeNum 1, a firing before 02:00 only reschedules.
				if(now.hour < 2){
					setNextAlarm(mCtx,intent);
					return;
				}
				nativePush(mCtx, intent);
				setNextAlarm(mCtx,intent);
			}
			// Also reached after the timeNum 1 branch; outside 08:00–23:00, resetAlarm then
			// replaces the alarm just set.
			if(now.hour < 23 && now.hour >= 8){
				if (timeNum != 1) {
					nativePush(mCtx, intent);
					setNextAlarm(mCtx,intent);
					
				}
			}else{
				Log.e("onReceive", "reset");
				resetAlarm(mCtx,intent);
			}
		} 
	  }
	 /**
	  * Before 08:00 this moves to 08:00 today, otherwise ten hours ahead with minutes kept. For
	  * example, 23:15 becomes hour 33, which toMillis normalises to 09:15 the next day.
	  */
	 private void resetAlarm(Context context,Intent intent){
		 Time alarmTime = new Time();
	        alarmTime.setToNow();
	        if (alarmTime.hour < 8) {
				alarmTime.hour += (8 - alarmTime.hour);
			}else{
				alarmTime.hour += 10;
			}
	        long nextTimes = alarmTime.toMillis(true);
	        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	        am.cancel(sender);
	        am.set(AlarmManager.RTC_WAKEUP, nextTimes,sender);
	 }
	
	 private void setNextAlarm(Context context,Intent intent){
		 int receive = intent.getIntExtra("com.dorvalia.jabbersuperjump", 0);
		  int[] ALARM_Days = new int[]{1,3,5,7,9};
	      // Counters 0, 1, 2 and 3 wait 1, 3, 5 and 7 days, and anything from 4 up waits 9; the
	      // stored value keeps rising past 4.
	      receive = receive > 4 ? 4 : receive;
	      Time alarmTime = new Time();
	      alarmTime.setToNow();
	      alarmTime.monthDay += ALARM_Days[receive];
	      long nextTimes = alarmTime.toMillis(true);
	      intent.putExtra("com.dorvalia.jabbersuperjump", ++receive);
	      PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	      AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	      am.cancel(sender);
	      am.set(AlarmManager.RTC_WAKEUP, nextTimes,sender);
	 }
	 private void nativePush(Context context,Intent intent){
		 
		    NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		    // Cancelling id 1000 before notifying keeps a single notification on screen.
		    notificationManager.cancel(1000);
		    String title = context.getString(R.string.app_name);
		    String pushMessage = "";
		    int receive = intent.getIntExtra("com.dorvalia.jabbersuperjump", 0);
		    if(receive == 0) {
		    	pushMessage = context.getString(R.string.app_message1);
		    }else if(receive == 1){
		    	pushMessage = context.getString(R.string.app_message2);	    				    	
		    }else if(receive == 2){
		    	pushMessage = context.getString(R.string.app_message3);	
		    }else{
		    	pushMessage = context.getString(R.string.app_message4);	
		    }
		    long when = System.currentTimeMillis();
			Intent notificationIntent = new Intent(context, MainActivity.class);
			notificationIntent.setAction(Intent.ACTION_MAIN);
			notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			PendingIntent contentIntent = PendingIntent .getActivity(context, 0, notificationIntent, 0);
			Notification notification = new Notification.Builder(context).setContentTitle(title).setContentText(pushMessage).setSmallIcon(R.drawable.icon).setWhen(when).setContentIntent(contentIntent).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).build();
			// The assignment replaces the builder's flags with auto-cancel alone, so tapping
			// removes the notification.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notificationManager.notify(1000, notification);
	 }
}
