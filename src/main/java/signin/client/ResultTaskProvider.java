package signin.client;

/**
 * Implementations hand out the pending Stage result as an x3.h_2.
 */
public interface ResultTaskProvider {
    x3.h_2<Stage> getResultTask();
}
