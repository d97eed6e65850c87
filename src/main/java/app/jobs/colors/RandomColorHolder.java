/*
 * Provides two static helpers, initials and randomColor, plus a serializable holder of job-related
 * lists. When a holder is deserialized, the freshly read object becomes the shared static
 * instance.
 */
package app.jobs.colors;

import android.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

import org.json.simple.JSONArray;

public final class RandomColorHolder implements Serializable {

    public static RandomColorHolder instance = new RandomColorHolder();

    /**
     * Splits on single spaces and takes the first character of at most three words, stopping early
     * at an empty word. "Senior Java Developer Lead" gives "SJD", while "Data  Analyst" splits
     * into Data, an empty word and Analyst, and gives only "D". A null name throws
     * NullPointerException.
     */
    public static String initials(String jobName) {
        String[] words = jobName.split(" ");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 3 && i != words.length; i++) {
            if (words[i].equals("") || words[i].equals(null)) {
                break;
            }
            builder.append(words[i].charAt(0));
        }
        return builder.toString();
    }

    public static Integer randomColor() {
        Random rand = new Random();
        int index = rand.nextInt(11);
        return JobColors.getInstance().palette[index];
    }

    public ArrayList searches;
    public ArrayList jobs;
    public JSONArray jsonJobs;
    public ArrayList recentJobs;
    public ArrayList favorites;
    public ArrayList filters;
    public ArrayList alerts;
    /**
     * Runs before readResolve during deserialization. If defaultReadObject throws, the exception
     * is logged, instance is left unchanged, and readResolve then returns the previous instance
     * instead of the partly read object.
     */
    private void readObject(ObjectInputStream in) {
        try {
            if (in != null) {
                in.defaultReadObject();
            }
            // and to maintain singleton
            instance = this;
        } catch (IOException e) {
            com.telrorix.app.jobs.util.Utility logger = com.telrorix.app.jobs.util.Utility.getInstance();
            e.toString();
            logger.getClass();
            Log.e("RandomColorHolder", "Failed to read saved holder", e);
        } catch (Exception e) {
            com.telrorix.app.jobs.util.Utility logger = com.telrorix.app.jobs.util.Utility.getInstance();
            e.toString();
            logger.getClass();
            Log.e("RandomColorHolder", "Failed to read saved holder", e);
        }
    }
    private Object readResolve() {
        return instance;
    }
}
