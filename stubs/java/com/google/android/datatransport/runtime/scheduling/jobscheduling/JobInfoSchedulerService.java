/*
 * Returning false ends the job at once, while Firebase's service starts an upload for the job and
 * returns true.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** Stand-in for Firebase datatransport's upload job (not served; the program sends no telemetry): has nothing to upload. */
public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
