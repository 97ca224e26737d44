/*
 * Started service that turns a remaining-time value into an alarm for AlarmReceiver.
 * onStartCommand reads the extras, and setAlarm schedules a broadcast at now plus that time,
 * starting the receiver's counter at 0.
 */
package sdk.gplus.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.Time;

import com.sydavan.gdx.utils.LeDate;

public class pushService extends Service
{
	 IBinder mBinder;      // interface for clients that bind
	 boolean mAllowRebind; // indicates whether onRebind should be used
	 int mStartMode;
	 int timeNum;  
	 int remainingTime;

	   private void setAlarm(){
		  Time alarmTime = new Time();
		  alarmTime.setToNow();
		  
		  // Needs the LeDate string to have at least three colon-separated integer fields;
		  // otherwise the indexing or Integer.valueOf throws. For example, adding 1:30:00 to 22:45
		  // gives hour 23, minute 75, which toMillis normalises to 00:15 the next day.
		  String str = LeDate.getTimeFormatHour(remainingTime);
		  String[] strs = str.split(":");
		  
		  int h = Integer.valueOf(strs[0]);
		  int m = Integer.valueOf(strs[1]);
		  int s = Integer.valueOf(strs[2]);
		  
		  alarmTime.hour += h;
		  alarmTime.minute += m;
		  alarmTime.second += s;
		  
		  long nextTimes = alarmTime.toMillis(true);
		  
		  Intent intent = new Intent(this, AlarmReceiver.class);
		  intent.putExtra("com.dorvalia.jabbersuperjump", 0);
		  intent.putExtra("timeNum", timeNum);
		  intent.putExtra("remainingTime", remainingTime);
		  // Uses the same request code and intent as AlarmReceiver, so a new start replaces any
		  // pending push alarm.
		  PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		  AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
		  am.cancel(sender);
		  am.set(AlarmManager.RTC_WAKEUP, nextTimes,sender);
		  
	  }
	  
	 @Override  
	    public void onCreate() {  
	        super.onCreate();  
	    }  
	 @Override  
	    public int onStartCommand(Intent intent, int flags, int startId) {  
	        if(intent != null){
	        	remainingTime = intent.getIntExtra("remaining", 0);
	        	timeNum = intent.getIntExtra("ReceiveAwardNum", 0);
	        	setAlarm();
	        }
	        super.onStartCommand(intent, flags, startId);  
	        // If the process is killed, the last intent is redelivered and setAlarm runs again.
	        return Service.START_REDELIVER_INTENT;  
	    }  
	  @Override  
	    public IBinder onBind(Intent arg0) {  
	        return null;  
	    }  
	  
	    @Override  
	    public boolean onUnbind(Intent intent) {  
	        return mAllowRebind;  
	    }  
	   
	    @Override  
	    public void onDestroy() {  
	    }
		    @Override  
		     public void onRebind(Intent intent) {  
		           
		    }  
}
