// Stand-in for a GMS-internal base class (q3.c_2; its real name is not known), extended by app.callback.ResultHolder.
package q3;

public class c_2 {
}
