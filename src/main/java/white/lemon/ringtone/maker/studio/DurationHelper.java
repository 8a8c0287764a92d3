package white.lemon.ringtone.maker.studio;

public class DurationHelper {
	/**
	 * Returns the given percentage of the duration, rounded down to whole seconds, in milliseconds
	 * */
 public int percentOfSeconds(int percent, int duration) {		
		
		double seconds = duration / 1000;		
		double totalPercentSeconds = (percent / 100.0) * seconds;		
		int result = (int) totalPercentSeconds;		
		result *= 1000;		
		return result;
		
	}	
	/** Function to get Progress percentage
	 * @param currentDuration
	 * @param totalDuration
	 * */
 public int percentProgress(long currentDuration, long totalDuration){
		
		Double percentage = (double) 0;		
		long currentSeconds = (int) (currentDuration / 1000);
		long totalSeconds = (int) (totalDuration / 1000);		
		percentage =(((double)currentSeconds)/totalSeconds)*100;
		return percentage.intValue();		
	}	
	/**
	 * Function to convert milliseconds time to Timer Format
	 * Hours:Minutes:Seconds
	 * */
 public String formatTime(long milliseconds) {
		
		String finalTimerString = "";		
		String secondsString = "";
		
		int hours = (int)(milliseconds / (1000*60*60));
		int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
		int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
		
		if (hours > 0){
			
			finalTimerString = hours + ":";
			
		}
		if (seconds < 10){			
			secondsString = "0" + seconds;			
		}else{			
			secondsString = "" + seconds;			
		}		
		finalTimerString = finalTimerString + minutes + ":" + secondsString;
		return finalTimerString;		
	}
}
