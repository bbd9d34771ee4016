package com.torneza.newlink.io.net;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import com.torneza.newlink.config.ParallelExecutorFactory;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * base async task
 */
public abstract class ParallelAsyncTask<Params, Progress, Result> {

    /**
     * Wraps a single AsyncTask, and an AsyncTask can be executed only once, so each
     * ParallelAsyncTask instance can run only once.
     */
    @SuppressLint("NewApi")
    private final AsyncTask<Params, Progress, Result> mTask;

    public ParallelAsyncTask() {
        // The anonymous subclass forwards each AsyncTask callback to the overridable methods of
        // this wrapper. doInBackground runs on the worker thread, and the others run on the UI
        // thread.
        mTask = new AsyncTask<Params, Progress, Result>() {
            @Override
            protected Result doInBackground(Params... params) {
                return ParallelAsyncTask.this.doInBackground(params);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                ParallelAsyncTask.this.onPreExecute();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                ParallelAsyncTask.this.onPostExecute(result);
            }

            @Override
            protected void onProgressUpdate(Progress... values) {
                super.onProgressUpdate(values);
                ParallelAsyncTask.this.onProgressUpdate(values);
            }

            @Override
            protected void onCancelled(Result result) {
                ParallelAsyncTask.this.onCancelled(result);
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                ParallelAsyncTask.this.onCancelled();
            }
        };
    }

    /**
     * Runs the command on AsyncTask's default executor.
     * @param command runnable task
     */
    @SuppressLint("NewApi")
    public static void execute(Runnable command) {
        // This runs on AsyncTask's shared executor, not on
        // ParallelExecutorFactory.parallelExecutor, which the instance execute uses.
        AsyncTask.execute(command);
    }

    /**
     * Runs on the UI thread before {@link #doInBackground}.
     * 
     * @see AsyncTask#onPreExecute()
     */
    protected void onPreExecute() {
    }

    /**
     * Runs on a background thread. The value returned is passed to onPostExecute, or to
     * onCancelled if the task was cancelled.
     */
    protected abstract Result doInBackground(Params... params);

    /**
     * Runs on the UI thread after {@link #doInBackground}.
     * 
     * @see AsyncTask#onPostExecute
     */
    protected void onPostExecute(Result result) {
    }

    /**
     * Runs on the UI thread after {@link AsyncTask#publishProgress} is invoked.
     * 
     * @see AsyncTask#onProgressUpdate
     */
    protected void onProgressUpdate(Progress... values) {
    }

    /**
     * Default implementation delegates to {@link #onCancelled()}.
     */
    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {

    }

    /**
     * execute a task
     * 
     * @param params
     * @return task
     */
    @SuppressLint("NewApi")
    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        // From Honeycomb on, AsyncTask.execute runs tasks one at a time, so the parallel executor
        // is passed explicitly. Older releases already ran execute() on a thread pool.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return mTask.executeOnExecutor(
                ParallelExecutorFactory.parallelExecutor,
                params);
        } else {
            return mTask.execute(params);
        }
    }

    /**
     * cancel task
     * 
     * @param mayInterruptIfRunning
     * @return
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return mTask.cancel(mayInterruptIfRunning);
    }

    /**
     * get task status
     * 
     * @return status
     */
    public final AsyncTask.Status getStatus() {
        return mTask.getStatus();
    }

    /**
     * Waits if necessary for the computation to complete, and then retrieves its result.
     * 
     * @return The computed result.
     * @throws CancellationException If the computation was cancelled.
     * @throws ExecutionException If the computation threw an exception.
     * @throws InterruptedException If the current thread was interrupted while waiting.
     * @see AsyncTask#get(long, TimeUnit) AsyncTask#get
     * 
     */
    public final Result get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        // Blocks the calling thread until the task finishes or the timeout expires; calling it on
        // the UI thread stalls the UI.
        return mTask.get(timeout, unit);
    }

    /**
     * Waits if necessary for the computation to complete, and then retrieves its result.
     * 
     * @return result of doInBackground
     * @throws InterruptedException task cancel
     * @throws ExecutionException task error
     * @see AsyncTask#get AsyncTask#get
     */
    public final Result get() throws InterruptedException, ExecutionException {
        // Blocks with no time limit until doInBackground returns.
        return mTask.get();
    }

    /**
     * isCancelled
     * 
     * @return true if cancelled
     */
    public final boolean isCancelled() {
        return mTask.isCancelled();
    }

}
