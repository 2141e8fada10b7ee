package signin.client;

import com.google.android.gms.tasks.Task;

/**
 * Implementations hand out the pending Stage result as a Task.
 */
public interface ResultTaskProvider {
    Task<Stage> getResultTask();
}
