// Stand-in for a GMS games column-name holder (e3.e_2; its real name is not known): L names the int column.
package e3;

public final class e_2 {
    public final String L;

    public e_2(String L) {
        this.L = L;
    }
}
