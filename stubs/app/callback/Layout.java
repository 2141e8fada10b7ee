// Stand-in for the missing app.callback.Layout: the value a ResultHolder carries (type only).
package app.callback;

public final class Layout {
}
