/*
 * Holds one q3.e_2, set at construction, and returns it unchanged from getSource.
 */
package app.callback;

final class ValueSource extends SourceProvider {

    final q3.e_2 source;

    ValueSource(q3.e_2 source) {
        super();

        this.source = source;
    }

    @Override
    public final q3.e_2 getSource() {
        return source;
    }

}
