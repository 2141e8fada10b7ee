// Stand-in for the missing app.callback.SourceProvider: hands out a q3.e_2 source.
package app.callback;

public abstract class SourceProvider {
    public abstract q3.e_2 getSource();
}
