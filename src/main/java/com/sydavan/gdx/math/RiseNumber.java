/*
 * Animates a displayed number toward a target value. setActualValue stores the target and derives
 * a per-second rate from the current gap and the duration, and start arms the run flag. Each
 * getVisualValue call then advances the shown value by rate times the elapsed time, clamped at the
 * target. When the shown value has reached the target during a run, run is cleared and the end
 * listener fires.
 */
package com.sydavan.gdx.math;

public class RiseNumber {
	
	private float duration = 1.5f;//增长到目标值所需时间
	private float actualValue = 0;//实际值
	private float visualValue = 0;//视觉值，，，为了让显示的值持续增长
	private float bulking;//膨胀率，也就是平均每秒变化的速度
	private boolean rise = true;//true:递增   false:递减
	boolean run = false;

	public RiseNumber(float duration,boolean rise){
		this.duration = duration;
		this.rise = rise;
	}
	
	public float getActualValue() {
		return actualValue;
	}
	
	public float getVisualValue(float stateTime) {
		if(!run)
			return visualValue;
		
		boolean finish = true;
		if(rise){
			if(visualValue < actualValue){
				run = true;
				finish = false;
				visualValue = Math.min(actualValue, visualValue+bulking*stateTime);
			}
		}else{
			if(visualValue > actualValue){
				run = true;
				finish = false;
				visualValue = Math.max(actualValue, visualValue-bulking*stateTime);
			}
		}
		
		// Reached only while run is true. If the target lies on the side opposite to rise, finish
		// stays true, so the run ends on the first call without moving the value.
		if(finish && run){
			run = false;
			if(endListener != null){
				endListener.onEndFinish();
			}
		}
		
		return visualValue;
	}

	public boolean isRun() {
		return run;
	}

	public void reset(){
		setActualValue(0);
		setVisualValue(0);
	}
	
	public void setActualValue(float actualValue) {
		this.actualValue = actualValue;
		float gap = actualValue - visualValue;
		if(!rise){
			gap = visualValue - actualValue;
		}
		// Example: shown 0, target 30, duration 1.5 gives a rate of 20 per second, so 0.1 s steps
		// give 2, 4, … until the value is clamped at 30.
		bulking = gap/duration;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}
	
	public void setVisualValue(float visualValue) {
		this.visualValue = visualValue;
	}
	
	public void start(){
		run = true;
	}
	
	EndListener endListener;

	public void setOnEndListener(EndListener l) {
		endListener = l;
	}
	
	public interface EndListener {
		public void onEndFinish();
	}
	
}
