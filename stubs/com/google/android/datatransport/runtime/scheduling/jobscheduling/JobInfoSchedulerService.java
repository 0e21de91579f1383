// Stand-in for datatransport's JobInfoSchedulerService: the job that uploads the stored events of
// one transport context (extras "backendName", "priority", "attemptNumber"). There is no backend:
// the upload leaves the events stored, then the job finishes without a reschedule (TaskRunnable
// role 6).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Base64;

import com.example.demoapplication.common.TaskRunnable;

public class JobInfoSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        String backendName = params.getExtras().getString("backendName");
        String extras = params.getExtras().getString("extras");
        int priority = params.getExtras().getInt("priority");
        int attemptNumber = params.getExtras().getInt("attemptNumber");
        i6.c_2 level = i6.c_2.values()[Math.max(0, Math.min(priority, i6.c_2.values().length - 1))];
        l6.j_2 transportContext = new l6.j_2(backendName, extras == null ? null : Base64.decode(extras, Base64.DEFAULT), level);
        l6.s.a().d.a(transportContext, attemptNumber);
        new TaskRunnable(6, this, params).run();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
