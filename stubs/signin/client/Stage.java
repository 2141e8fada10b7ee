// Stand-in for the missing signin.client.Stage: the result type of ResultTaskProvider's task (type only).
package signin.client;

public final class Stage {
}
