// Stand-in for a GMS-internal type (q3.e_2; its real name is not known), handed out by app.callback.ValueSource.
package q3;

public class e_2 {
}
