/*
 * A q3.c_2 subclass whose only state is the Layout passed at construction.
 */
package app.callback;

final class ResultHolder extends q3.c_2 {

    final Layout layout;

    ResultHolder(Layout layout) {
        this.layout = layout;
    }

}
