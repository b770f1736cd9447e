/*
 * Runs the job's runnable on the calling thread, then passes the same job to onComplete.
 */
package app.jobs

import com.moengage.core.internal.executor.Job

class JobCompletionTask(private val job: Job,
                        private val onComplete: (job: Job) -> Unit) : Runnable {
    override fun run() {
        job.runnable.run()
        onComplete(job)
    }
}
